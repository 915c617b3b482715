/*
 * Plain holder of _id, childId and a media URL, all starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqByID {
    public String _id;
    public String childId;
    public String mediaUrl;
}
