/*
 * Course list query with page, search text, sort, type and class; limit defaults to 10000.
 */
package com.norvirel.fqchildren.request;

public class ReqCourseList {
    public int page;
    public int limit = 10000;
    public String text;
    public int sortType;
    public int typeId;
    public String classId;
}
