package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.EditConfig;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of EditConfig entries.
 */
public class EditConfigResponse {

    private int code;
    private String msg;
    private List<EditConfig> data;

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

    public List<EditConfig> getData() {
        return data;
    }

    public void setData(List<EditConfig> data) {
        this.data = data;
    }
}
