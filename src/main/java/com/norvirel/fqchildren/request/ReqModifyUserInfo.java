/*
 * Holder of a new nickname and avatar string, both starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqModifyUserInfo {
    public String nickname;
    public String headImg;
}
