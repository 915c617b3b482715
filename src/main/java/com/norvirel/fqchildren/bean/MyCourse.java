/*
 * Holds one signed-up course as a list row; the four fields are filled by name from JSON and carry
 * no logic of their own.
 */
package com.norvirel.fqchildren.bean;

/**
 * A course the user has signed up for; insertTime is the sign-up time in ms.
 */
public class MyCourse {
    private String courseImg;
    private String courseTitle;
    private String parentName;
    /**
     * A long, so a missing key leaves 0 ms, the epoch, which shows as that date if formatted.
     */
    private long insertTime;

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
