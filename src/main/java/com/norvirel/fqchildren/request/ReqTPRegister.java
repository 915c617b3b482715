/*
 * Holder of openId and platform, with nickname and headImg defaulting to empty.
 */
package com.norvirel.fqchildren.request;

public class ReqTPRegister {
    public String openId;
    public String nickname = "";
    public String headImg = "";
    public String platform; //平台标识
}
