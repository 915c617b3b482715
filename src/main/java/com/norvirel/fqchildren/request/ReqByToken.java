/*
 * Single-field holder carrying one token string, starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqByToken {
    public String token;
}
