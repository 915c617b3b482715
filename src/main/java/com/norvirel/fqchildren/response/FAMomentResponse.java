package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.FAMoment;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of FAMoment entries.
 */
public class FAMomentResponse {

    private int code;
    private String msg;
    private List<FAMoment> data;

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

    public List<FAMoment> getData() {
        return data;
    }

    public void setData(List<FAMoment> data) {
        this.data = data;
    }
}
