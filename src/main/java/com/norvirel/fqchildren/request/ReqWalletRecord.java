/*
 * Paged wallet record query, page 1 and limit 10000 by default, with child, type, time range and
 * sort filters.
 */
package com.norvirel.fqchildren.request;

public class ReqWalletRecord {
    public int page = 1;
    public int limit = 10000;
    public String text;
    public String childId;
    public String walletType;
    public long endTime;
    public long startTime;
    public String sort;
}
