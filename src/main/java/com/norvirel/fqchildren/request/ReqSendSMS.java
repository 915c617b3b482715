/*
 * Single-field holder carrying one phone string, starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqSendSMS {
    public String phone;
}
