package com.fenvavik.apps.shared.bean;

/** Which delivery ways the order allows (1 = allowed): express, or into the cloud warehouse. */
public class CalcShipType {
    public int expressShip;
    public int cloudShip;
}
