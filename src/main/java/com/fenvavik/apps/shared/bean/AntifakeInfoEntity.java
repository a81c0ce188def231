package com.fenvavik.apps.shared.bean;

import java.util.ArrayList;
import java.util.List;

/** One anti-fake code and its sku; grouped per sku with antiFakeIds and num when shipping. */
public class AntifakeInfoEntity {
    public String antifakeId;
    public String skuId;
    public String skuName;
    public String skuImage;
    public int num;
    public List<String> antiFakeIds = new ArrayList<>();
}
