package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.FABean;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of FABean entries.
 */
public class FAResponse {

    private int code;
    private String msg;
    private List<FABean> data;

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

    public List<FABean> getData() {
        return data;
    }

    public void setData(List<FABean> data) {
        this.data = data;
    }
}
