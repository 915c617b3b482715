/*
 * Plain public-field holder for a child's profile; headImg defaults to an empty string.
 */
package com.norvirel.fqchildren.request;

public class ReqAddChild {
    public String _id;
    public String nickname;
    public long birthday;
    public String sex;
    public String headImg = "";
}
