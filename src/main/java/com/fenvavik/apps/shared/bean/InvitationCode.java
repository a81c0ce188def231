package com.fenvavik.apps.shared.bean;

/** The member's invitation QR code image. */
public class InvitationCode {
    public String imgUrl;
}
