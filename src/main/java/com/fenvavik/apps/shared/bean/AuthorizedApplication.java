/*
 * Plain public fields with no logic; the code that fills or shows an application reads and writes
 * them directly.
 */
package com.fenvavik.apps.shared.bean;

/** A dealer authorization application / certificate. */
public class AuthorizedApplication {
    public String memberId;
    public String company;
    public String businessLicense;
    public String legalEntity;
    public String wechat;
    public String reason;
    public String certImage;
}
