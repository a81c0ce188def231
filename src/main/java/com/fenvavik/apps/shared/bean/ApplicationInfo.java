package com.fenvavik.apps.shared.bean;

/** The member's upgrade application (upgrade progress). status 1: none yet. */
public class ApplicationInfo {
    public int status;
    public String statusStr;
    public String applyVipTypeStr;
    public String realName;
    public String identifyCard;
    public String remark;
}
