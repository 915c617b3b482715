package com.norvirel.fqchildren.response;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of strings; callers read the first one (a token, url or id).
 */
public class StringResponse {

    private int code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
