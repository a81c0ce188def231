package com.fenvavik.apps.shared.bean;

/** Charm growth statistics (charm/stat). */
public class Stat {
}
