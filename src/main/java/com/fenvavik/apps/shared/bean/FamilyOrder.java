package com.fenvavik.apps.shared.bean;

/** Family order ledger (family/getFamilyOrderList). */
public class FamilyOrder {
}
