/*
 * Login holder with password, phone, openId and platform, all starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqLogin {
    public String password;
    public String phone;              //手机号
    public String openId;
    public String platform;         //平台标识
}
