package com.fenvavik.apps.shared.bean;

/** Status figures of the Me page. */
public class MyStatus {
    public int messageCount;
    public int couponCount;
    public int hasSignInActivity;
    public int rankingPower;
    public int applyCertificateStatus;
    public int partnerUpgradeAmount;
}
