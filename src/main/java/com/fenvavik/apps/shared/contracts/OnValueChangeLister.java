package com.fenvavik.apps.shared.contracts;

/**
 * Told when a value (e.g. NumberField's amount) changes.
 */
public interface OnValueChangeLister {
    void changed(int value);
}
