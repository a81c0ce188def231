package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/** A delivery address (address/getDefault); travels back from the address list as the "address" extra. */
public class Address implements Serializable {
    public String addressId;
    public String contacts;
    public String phone;
    public String provinceId;
    public String province;
    public String city;
    public String district;
    public String detail;
    /** 身份证号 for cross-border orders */
    public String identityCard;

    /** Province, city, district and street address run together, as a Chinese address is written. */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, district, detail}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
