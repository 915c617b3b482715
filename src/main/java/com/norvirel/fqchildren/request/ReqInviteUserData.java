/*
 * Single-field holder carrying one int userType, which defaults to 0.
 */
package com.norvirel.fqchildren.request;

public class ReqInviteUserData {
    public int userType;
}
