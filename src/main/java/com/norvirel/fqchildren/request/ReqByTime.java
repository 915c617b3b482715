package com.norvirel.fqchildren.request;

/**
 * Request body that carries a single timestamp; it defaults to 0.
 */
public class ReqByTime {

    //日期 时间戳
    public long time;
}
