package com.fenvavik.apps.shared.bean;

/** Reply of login: the session token sent with later requests. */
public class UserToken {
    public String token;
}
