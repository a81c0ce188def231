package com.fenvavik.apps.module.auth.model;

/** Wallet reply of account/get. */
public class CardDetailModel {
}
