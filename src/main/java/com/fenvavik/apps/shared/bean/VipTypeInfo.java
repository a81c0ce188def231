package com.fenvavik.apps.shared.bean;

/** One operator (vip) type (user/getVipTypeInfo). */
public class VipTypeInfo {
}
