package com.fenvavik.apps.shared.bean;

/** The member's balances (cents; coins in their own unit). */
public class ProfitData {
    public long profitSumMoney;
    public long profitSumCoin;
    public long availableMoney;
    public long availableCoin;
}
