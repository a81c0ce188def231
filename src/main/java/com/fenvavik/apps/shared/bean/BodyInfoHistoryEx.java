package com.fenvavik.apps.shared.bean;

/** Month summary sent beside the weighing history page. */
public class BodyInfoHistoryEx {
    public String month;
}
