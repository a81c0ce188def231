package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in member (user/getUserInfo) and other members looked up by phone or invitation code.
 */
public class User implements Serializable {
    public String id;
    public String nickname;
    public String avatar;
    public String phone;
    public String invitationCode;
    /** 会员类型, 0 = 普通会员 */
    public int memberType;
    public String memberTypeStr;
    public int vipType;
    public String vipTypeStr;
    /** 1 = 门店 */
    public int isStore;
    public String storeTypeStr;
    /** share poster image urls */
    public List<String> posters;
}
