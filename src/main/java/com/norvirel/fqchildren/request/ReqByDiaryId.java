/*
 * Plain holder of two ids, _id and diaryId, both starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqByDiaryId {
    public String _id;
    public String diaryId;
}
