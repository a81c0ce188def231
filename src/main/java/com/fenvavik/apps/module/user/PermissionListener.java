package com.fenvavik.apps.module.user;

/**
 * Told by BaseActivity.requestPermission when the permissions it asked for are granted.
 */
public interface PermissionListener {
    void onSuccess();
}
