package com.fenvavik.apps.module.NearStore.model;

/** Near-by store reply of store/getNearByStoreDetail and store/getNearByStoreList. */
public class NearStoreModel {
}
