package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.BodyRecord;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of BodyRecord entries.
 */
public class BodyRecordListResponse {

    private int code;
    private String msg;
    private List<BodyRecord> data;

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

    public List<BodyRecord> getData() {
        return data;
    }

    public void setData(List<BodyRecord> data) {
        this.data = data;
    }
}
