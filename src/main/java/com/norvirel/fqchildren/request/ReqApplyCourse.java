/*
 * Plain public-field holder for a course application: account, course, area, parent, child and
 * contact.
 */
package com.norvirel.fqchildren.request;

public class ReqApplyCourse {
    public String account;
    public String courseId;
    public String classArea;
    public String parentName;
    public String childName;
    public int childAge;
    public String contactPhone;
}
