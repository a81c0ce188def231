package com.fenvavik.apps.shared.bean;

/** Reply of user/hasPassword: whether the member has set a payment password. */
public class HasPasswordModel {
    public boolean hasPassword;
}
