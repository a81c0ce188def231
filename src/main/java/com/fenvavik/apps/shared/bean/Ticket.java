package com.fenvavik.apps.shared.bean;

/** One uploaded payment voucher image. */
public class Ticket {
    public String ticketUrl;
}
