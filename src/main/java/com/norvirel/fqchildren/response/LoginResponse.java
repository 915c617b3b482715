package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.UserInfo;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of UserInfo entries. code 0 is success; login also answers -2 and -3.
 */
public class LoginResponse {

    private int code;
    private String msg;
    private List<UserInfo> data;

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

    public List<UserInfo> getData() {
        return data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }
}
