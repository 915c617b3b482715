/*
 * Single-field holder carrying one account string, with no default.
 */
package com.norvirel.fqchildren.request;

public class ReqByAccount {
    public String account;
}
