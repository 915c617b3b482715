package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.InviteUser;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of InviteUser entries.
 */
public class InviteUserListResponse {

    private int code;
    private String msg;
    private List<InviteUser> data;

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

    public List<InviteUser> getData() {
        return data;
    }

    public void setData(List<InviteUser> data) {
        this.data = data;
    }
}
