package com.norvirel.fqchildren.response;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of doubles; callers read the first one (money in hundredths).
 */
public class DoubleResponse {

    private int code;
    private String msg;
    private List<Double> data;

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

    public List<Double> getData() {
        return data;
    }

    public void setData(List<Double> data) {
        this.data = data;
    }
}
