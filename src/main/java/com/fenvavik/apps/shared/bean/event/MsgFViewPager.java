package com.fenvavik.apps.shared.bean.event;

/**
 * EventBus message asking MainActivity to open the publish dialog; action 1 opens it in link mode.
 */
public class MsgFViewPager {
    private int action;

    public MsgFViewPager(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
