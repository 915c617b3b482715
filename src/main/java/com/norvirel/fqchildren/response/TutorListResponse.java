package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Tutor;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Tutor entries.
 */
public class TutorListResponse {

    private int code;
    private String msg;
    private List<Tutor> data;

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

    public List<Tutor> getData() {
        return data;
    }

    public void setData(List<Tutor> data) {
        this.data = data;
    }
}
