package com.fenvavik.apps.shared.bean;

import java.util.ArrayList;

/** Sign-in state, today's and tomorrow's reward (cents) and the daily reward row. */
public class Sign {
    public boolean isSignIn;
    public int signInDays;
    public long amount;
    public long tomorrowAmount;
    public String typeStr;
    public String rules;
    public ArrayList<SignInDailyInfosEntity> signInDailyInfos;

    public static class SignInDailyInfosEntity {
        /** yyyy-MM-dd */
        public String date;
        public long amount;
    }
}
