package com.fenvavik.apps.shared.bean;

/** One freight setting of the member store (store/getStoreFreight, store/saveStoreFreight). */
public class StoreFreight {
    public String name;
    /** in cents */
    public long freight;
}
