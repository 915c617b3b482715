package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Course;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Course entries.
 */
public class CourseResponse {

    private int code;
    private String msg;
    private List<Course> data;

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

    public List<Course> getData() {
        return data;
    }

    public void setData(List<Course> data) {
        this.data = data;
    }
}
