package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.NotifyBean;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of NotifyBean entries.
 */
public class NotifyResponse {

    private int code;
    private String msg;
    private List<NotifyBean> data;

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

    public List<NotifyBean> getData() {
        return data;
    }

    public void setData(List<NotifyBean> data) {
        this.data = data;
    }
}
