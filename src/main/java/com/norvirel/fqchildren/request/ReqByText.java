/*
 * Single-field holder carrying one text string, starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqByText {
    public String text;
}
