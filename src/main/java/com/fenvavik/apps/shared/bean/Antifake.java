package com.fenvavik.apps.shared.bean;

import java.util.List;

/** Anti-fake code lookup reply; code 1 means the code is not usable. */
public class Antifake {
    public int code;
    public List<AntifakeInfoEntity> antifakeList;
}
