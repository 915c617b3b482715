package com.norvirel.fqchildren.bean;

/**
 * One picture of the family advisers' moments.
 */
public class FAMoment {
    private String resUrl;

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }
}
