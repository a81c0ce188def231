package com.fenvavik.apps.shared.basic;

/**
 * Hands a value back to the caller once it is known.
 */
public abstract class BaseCallback<T> {
    public abstract void callback(T data);
}
