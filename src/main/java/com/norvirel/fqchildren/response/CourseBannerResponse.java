/*
 * Keeps a course-banner reply in three plain fields with no logic of its own. Nothing checks the
 * values, so code reads 0 and data null until a setter runs.
 */
package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.CourseBanner;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of CourseBanner entries.
 */
public class CourseBannerResponse {

    private int code;
    private String msg;
    private List<CourseBanner> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CourseBanner> getData() {
        // Returns the stored list itself, so a caller's edits change this object's data.
        return data;
    }

    public void setData(List<CourseBanner> data) {
        this.data = data;
    }
}
