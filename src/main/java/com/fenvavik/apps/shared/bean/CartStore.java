package com.fenvavik.apps.shared.bean;

import java.util.ArrayList;
import java.util.List;

/** The cart lines of one store. */
public class CartStore {
    public String id;
    public String name;
    public List<CartItem> products = new ArrayList<>();

    /** Sum of price times amount over the lines; a group buy counts tempPrice, the saved retail price. */
    public long getTotal(boolean isGroupBuy) {
        long sum = 0;
        for (CartItem item : products) {
            sum += (isGroupBuy ? item.tempPrice : item.retailPrice) * item.amount;
        }
        return sum;
    }
}
