package com.fenvavik.apps.shared.bean;

/** Reply of user/firstBindPhone. */
public class BindPhoneMsgModel {
}
