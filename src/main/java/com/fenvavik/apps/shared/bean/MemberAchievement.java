package com.fenvavik.apps.shared.bean;

/** Reply of achievement/getMemberAchievement. */
public class MemberAchievement {
}
