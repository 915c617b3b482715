package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.MyCourse;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of MyCourse entries.
 */
public class MyCourseResponse {

    private int code;
    private String msg;
    private List<MyCourse> data;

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

    public List<MyCourse> getData() {
        return data;
    }

    public void setData(List<MyCourse> data) {
        this.data = data;
    }
}
