package com.fenvavik.apps.shared.bean;

/** Red envelopes waiting for the member. */
public class RedDialog {
    public int redEnvelopeNum;
}
