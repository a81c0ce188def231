package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.List;

/** One spec of a product (e.g. colour) with its values. */
public class Property implements Serializable {
    public String name;
    public List<PropertyValue> values;
}
