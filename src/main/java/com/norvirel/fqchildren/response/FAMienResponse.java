package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.FAMien;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of FAMien entries.
 */
public class FAMienResponse {

    private int code;
    private String msg;
    private List<FAMien> data;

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

    public List<FAMien> getData() {
        return data;
    }

    public void setData(List<FAMien> data) {
        this.data = data;
    }
}
