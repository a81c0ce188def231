/*
 * Plain data with no logic: store profile and location, contact, shipping settings, a QR code
 * image, and the sales, refund and comment counts shown for the store.
 */
package com.fenvavik.apps.shared.bean;

/** The member's own store (store/getMemberStore, store/getEditMemberStore). */
public class MemberStore {
    public String headImage;
    public String storeName;
    public String province;
    public String city;
    public String district;
    public String address;
    public String contacts;
    public String phone;
    public String expressName;
    public String shipAddress;
    public int shipType;
    public String shipTypeStr;
    public String wxQrCode;
    /** sales in cents */
    public long monthSaleMoney;
    public long totalSaleMoney;
    public int refundCount;
    public int commentCount;
}
