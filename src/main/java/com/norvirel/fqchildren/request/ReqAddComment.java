/*
 * Plain public-field holder pairing a diary id with comment text.
 */
package com.norvirel.fqchildren.request;

public class ReqAddComment {

    public String diaryId;
    public String comment;
}
