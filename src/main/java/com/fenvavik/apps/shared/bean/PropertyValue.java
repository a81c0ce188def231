package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/** One value of a spec; isSelected is the dialog's selection state. */
public class PropertyValue implements Serializable {
    public String id;
    public String value;
    public boolean isSelected;
}
