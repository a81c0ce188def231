package com.fenvavik.apps.module.auth.event;

/**
 * EventBus message telling screens that some status changed; the action says which
 * (e.g. MainActivity opens the first tab on 4 or 16384).
 */
public class MsgStatus {
    private int action;

    public MsgStatus(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
