package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Image;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Image entries.
 */
public class ImageListResponse {

    private int code;
    private String msg;
    private List<Image> data;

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

    public List<Image> getData() {
        return data;
    }

    public void setData(List<Image> data) {
        this.data = data;
    }
}
