package com.norvirel.fqchildren.request;

/**
 * Paged query for notifications sent before endTime (ms); page starts at 1.
 */
public class ReqMessage {
    private int page;     // 页数
    private int limit;    //条数
    private long endTime;       //截止时间

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
