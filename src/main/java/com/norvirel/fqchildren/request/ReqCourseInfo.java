/*
 * Single-field holder carrying one course id string, starting null.
 */
package com.norvirel.fqchildren.request;

public class ReqCourseInfo {
    public String courseId;
}
