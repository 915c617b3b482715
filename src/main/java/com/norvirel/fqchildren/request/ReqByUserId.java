/*
 * Single-field holder carrying one user id string, starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqByUserId {

    //用户Id
    public String userId;
}
