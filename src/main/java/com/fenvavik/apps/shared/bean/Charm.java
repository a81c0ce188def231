package com.fenvavik.apps.shared.bean;

/** One charm-value log row (charm/list). */
public class Charm {
}
