/*
 * Holder of an openId and a platform identifier, both starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqTP {
    public String openId;
    public String platform;         //平台标识
}
