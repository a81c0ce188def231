package com.fenvavik.apps.shared.bean.api;

import java.util.ArrayList;

/**
 * One page of a paged list: the rows, an extra object the server sends beside them, and the paging counters.
 */
public class PaginationEntity<T, E> {
    public ArrayList<T> list;
    public E ex;
    public int page;
    public int totalPage;
    public int total;
}
