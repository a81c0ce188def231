package com.fenvavik.apps.shared.bean;

/** Upgrade-to-partner lookup: the member found by phone and whether it can be upgraded. */
public class UpgradePartner {
    public User member;
    public boolean canUpgrade;
}
