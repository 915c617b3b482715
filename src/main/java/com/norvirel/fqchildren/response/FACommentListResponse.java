package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.FAComment;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of FAComment entries.
 */
public class FACommentListResponse {

    private int code;
    private String msg;
    private List<FAComment> data;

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

    public List<FAComment> getData() {
        return data;
    }

    public void setData(List<FAComment> data) {
        this.data = data;
    }
}
