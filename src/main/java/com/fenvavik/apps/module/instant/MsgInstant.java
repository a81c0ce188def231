package com.fenvavik.apps.module.instant;

/**
 * Sticky EventBus message from the flash-sale screens; action 2 asks the product detail to buy at
 * once.
 */
public class MsgInstant {

    private final int action;

    public MsgInstant(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
