package com.fenvavik.apps.shared.bean;

/** Body-scale profile of the member; status 0 means height, age and sex are not set yet. */
public class BodyInfo {
    public int status;
    public BodyInfoExtra bodyInfo;
}
