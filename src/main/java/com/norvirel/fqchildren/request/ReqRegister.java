/*
 * Registration holder: phone and password start null, while nickname and headImg start empty.
 */
package com.norvirel.fqchildren.request;

public class ReqRegister {
    public String phone;
    public String password;
    public String nickname = ""; //昵称
    public String headImg = "";  //头像
}
