package com.fenvavik.apps.module.auth.model;

/** Identity check record of auth/get. */
public class AuthModel {
}
