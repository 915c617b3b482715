package com.norvirel.fqchildren.response;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of booleans; callers read the first one.
 */
public class BooleanResponse {

    private int code;
    private String msg;
    private List<Boolean> data;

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

    public List<Boolean> getData() {
        return data;
    }

    public void setData(List<Boolean> data) {
        this.data = data;
    }
}
