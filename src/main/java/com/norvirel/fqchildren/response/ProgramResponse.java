package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Program;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Program entries.
 */
public class ProgramResponse {

    private int code;
    private String msg;
    private List<Program> data;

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

    public List<Program> getData() {
        return data;
    }

    public void setData(List<Program> data) {
        this.data = data;
    }
}
