/*
 * Holder of the old and new password strings, both starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqChangePassword {
    public String oldPass;
    public String newPass;
}
