package com.fenvavik.apps.module.pay;

/**
 * EventBus message carrying a payment outcome to the pay screens. Actions 1-6 mean a payment was
 * made (2 Alipay, 3 balance, 6 WeChat ...), 7 means the pay screen should close.
 */
public class PayMsg {

    private final int action;

    public PayMsg(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
