package com.fenvavik.apps.shared.page.bean;

/** One element of a custom page layout (the store page config). */
public class Element {
}
