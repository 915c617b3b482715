/*
 * Holds yearly invitation counts (total sent, commented by a parent, sent blank) as doubles, with
 * a natural ordering that puts the latest year first.
 */
package com.norvirel.fqchildren.bean;

import android.support.annotation.NonNull;

public class InviteStatistics implements Comparable<InviteStatistics>{
    /**年*/
    private int year;
    /**合计发出*/
    private double total;
    /**已经点评*/
    private double fa;
    /**发出空白*/
    private double reg;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getFa() {
        return fa;
    }

    public void setFa(double fa) {
        this.fa = fa;
    }

    public double getReg() {
        return reg;
    }

    public void setReg(double reg) {
        this.reg = reg;
    }

    /**
     * Descending by year: 2018 against 2017 returns -1, so a sorted list starts with 2018; equal
     * years compare as 0.
     */
    @Override
    public int compareTo(@NonNull InviteStatistics o) {
        if (year > o.getYear()) {
            return -1;
        } else if (year == o.getYear()) {
            return 0;
        } else {
            return 1;
        }
    }
}
