package com.fenvavik.apps.module.user.model;

/** The member one level up (user/getUpMember). */
public class UpMemberModel {
}
