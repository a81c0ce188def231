package com.fenvavik.apps.shared.bean;

/** WeChat access token reply (weChatOpen/getAccessToken). */
public class WeChatLoginModel {
}
