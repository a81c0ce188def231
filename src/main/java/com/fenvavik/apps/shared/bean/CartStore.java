package com.fenvavik.apps.shared.bean;

import java.util.ArrayList;
import java.util.List;

/** The cart lines of one store. */
public class CartStore {
    public String id;
    public String name;
    public List<CartItem> products = new ArrayList<>();

    /**
     * Sum of price times amount over the lines. For a group buy, checkout has already put the group
     * price into retailPrice (the retail price is kept in tempPrice), so both cases sum retailPrice.
     */
    public long getTotal(boolean isGroupBuy) {
        long sum = 0;
        for (CartItem item : products) {
            sum += item.retailPrice * item.amount;
        }
        return sum;
    }
}
