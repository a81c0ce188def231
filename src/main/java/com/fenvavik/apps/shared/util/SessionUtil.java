/*
 * Keeps the login as the User's Gson JSON under one key of a private preferences file. Every read
 * parses a fresh User from storage, and no copy is held in memory.
 */
package com.fenvavik.apps.shared.util;

import android.content.SharedPreferences;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.shared.bean.User;
import com.google.gson.Gson;

/**
 * The logged-in user, kept in the app's preferences so the login outlives a restart.
 * setLoginUser(null) logs out.
 */
public class SessionUtil {

    private static final String PREFS = "session";
    private static final String KEY_USER = "loginUser";
    private static SessionUtil instance;

    public static synchronized SessionUtil getInstance() {
        if (instance == null) {
            instance = new SessionUtil();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, 0);
    }

    public boolean isLogin() {
        return getLoginUser() != null;
    }

    public User getLoginUser() {
        String json = prefs().getString(KEY_USER, null);
        // Changing the returned User saves nothing; pass it to setLoginUser to keep the change.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void setLoginUser(User user) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs().edit().putString(KEY_USER, user == null ? null : new Gson().toJson(user)).apply();
    }
}
