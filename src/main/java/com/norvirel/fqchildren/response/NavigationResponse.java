package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Navigation;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Navigation entries.
 */
public class NavigationResponse {

    private int code;
    private String msg;
    private List<Navigation> data;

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

    public List<Navigation> getData() {
        return data;
    }

    public void setData(List<Navigation> data) {
        this.data = data;
    }
}
