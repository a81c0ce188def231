package com.fenvavik.apps.module.user.model;

/** Reply of the score and coin sign-in. */
public class SignModel {
}
