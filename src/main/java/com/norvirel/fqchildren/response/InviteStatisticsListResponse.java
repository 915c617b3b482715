package com.norvirel.fqchildren.response;

import java.util.List;
import java.util.Map;

/**
 * Response wrapper with a code, a message and a list of raw maps, one per year, such as
 * {"2019": {"total": n, "fa": n, "reg": n}}.
 */
public class InviteStatisticsListResponse {

    private int code;
    private String msg;
    private List<Map> data;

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

    public List<Map> getData() {
        return data;
    }

    public void setData(List<Map> data) {
        this.data = data;
    }
}
