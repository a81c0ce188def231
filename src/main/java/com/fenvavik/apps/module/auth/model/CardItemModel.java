package com.fenvavik.apps.module.auth.model;

/** One bank card of bank/list. */
public class CardItemModel {
}
