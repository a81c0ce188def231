/*
 * Wraps one page of members in datas. Only the member entries are Serializable, so a single member
 * can be put in an extra on its own, while the page wrapper cannot.
 */
package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.List;

/** A page of family (team) members. */
public class Family {
    public List<DatasEntity> datas;

    public static class DatasEntity implements Serializable {
        public String memberId;
        public String nickName;
        public String headImage;
        public String phone;
        public String memberStr;
        public String vipTypeStr;
    }
}
