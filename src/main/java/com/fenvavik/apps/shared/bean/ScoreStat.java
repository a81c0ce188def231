package com.fenvavik.apps.shared.bean;

/** Score statistics of the member. */
public class ScoreStat {
    public MemberScoreEntity memberScore;

    public static class MemberScoreEntity {
        public long totalScore;
    }
}
