package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Child;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Child entries.
 */
public class ChildListResponse {

    private int code;
    private String msg;
    private List<Child> data;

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

    public List<Child> getData() {
        return data;
    }

    public void setData(List<Child> data) {
        this.data = data;
    }
}
