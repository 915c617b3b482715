package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.ChildTalk;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of ChildTalk entries.
 */
public class ChildContentListResponse {

    private int code;
    private String msg;
    private List<ChildTalk> data;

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

    public List<ChildTalk> getData() {
        return data;
    }

    public void setData(List<ChildTalk> data) {
        this.data = data;
    }
}
