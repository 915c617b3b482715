package com.norvirel.fqchildren.response;

/**
 * Response with a code and a message. code -3 means the third-party account is already bound; the
 * callers read no data.
 */
public class TPResponse {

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
