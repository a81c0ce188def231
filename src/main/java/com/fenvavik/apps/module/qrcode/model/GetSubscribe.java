package com.fenvavik.apps.module.qrcode.model;

/** Follow-us / WeChat QR code reply. */
public class GetSubscribe {
}
