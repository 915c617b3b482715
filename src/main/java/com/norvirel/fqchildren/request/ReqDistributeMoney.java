/*
 * Holder for a money distribution: child, wallet type, target time, description and amount.
 */
package com.norvirel.fqchildren.request;

public class ReqDistributeMoney {
    public String childId;
    public String walletType;
    public long targetTime;
    public String depict;
    public double money;
}
