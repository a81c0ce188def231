package com.fenvavik.apps.shared.bean;

import java.util.List;

/** An order: orderMain holds its code, state and amounts (cents), products its lines, refund the refund if any. */
public class Order {
    public OrderMain orderMain;
    public List<CartItem> products;
    public RefundEntity refund;

    public static class OrderMain {
        public String orderCode;
        public int status;
        public String statusStr;
        public String createDate;
        public String payTypeStr;
        public long productMoney;
        public long freight;
        public long couponMoney;
        public long totalMoney;
        public String storeName;
        public String contacts;
        public String phone;
        public String address;
        public String buyerRemark;
        public String sellerRemark;
        public String expressCode;
        public String groupCode;
        public String buyerMemberId;
    }

    /** refundType 1 money only, 2 goods; refundStatus 0 applied, 1 agreed, 2 goods sent. */
    public static class RefundEntity {
        public String refundId;
        public int refundType;
        public int refundStatus;
        public String reason;
        public long applyMoney;
        public long money;
        public String remark;
        public String expressName;
        public String expressCode;
        public List<String> images;
    }
}
