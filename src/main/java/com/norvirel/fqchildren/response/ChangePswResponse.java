package com.norvirel.fqchildren.response;

/**
 * Response with a code and a message; the callers read no data.
 */
public class ChangePswResponse {

    private int code;
    private String msg;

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
}
