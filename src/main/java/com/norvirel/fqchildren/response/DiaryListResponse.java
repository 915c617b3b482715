package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Diary;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Diary entries.
 */
public class DiaryListResponse {

    private int code;
    private String msg;
    private List<Diary> data;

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

    public List<Diary> getData() {
        return data;
    }

    public void setData(List<Diary> data) {
        this.data = data;
    }
}
