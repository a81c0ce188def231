package com.fenvavik.apps.shared.bean;

/** Reply of user/addWithNoPass. */
public class CheckNumber {
}
