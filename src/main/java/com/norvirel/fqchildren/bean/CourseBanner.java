package com.norvirel.fqchildren.bean;

/**
 * A banner on the course page. url is a path relative to the app server; when it is empty the banner
 * opens the course given by courseId.
 */
public class CourseBanner {
    private String courseId;
    private String url;
    private String imageUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
