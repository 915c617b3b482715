/*
 * Holder of a phone and a password, both defaulting to empty strings.
 */
package com.norvirel.fqchildren.request;

public class ReqByPhone {
    public String phone = "";
    public String password = "";

}
