package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * Wallet totals in fen. balance is the whole wallet, available the part that can be withdrawn.
 * Serializable because BalanceCashFragment receives it through its arguments Bundle.
 */
public class BanlanceModle implements Serializable {
    private int available;
    private int balance;

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
