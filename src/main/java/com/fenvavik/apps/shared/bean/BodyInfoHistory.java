package com.fenvavik.apps.shared.bean;

import java.util.List;

/** One month section of the weighing history: its first record, all its records and the month summary. */
public class BodyInfoHistory {
    public BodyInfoExtra bodyInfoExtra;
    public List<BodyInfoExtra> bodyInfoExtraList;
    public BodyInfoHistoryEx bodyInfoHistoryEx;
}
