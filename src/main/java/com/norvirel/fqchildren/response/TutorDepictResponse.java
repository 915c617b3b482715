/*
 * Holds a tutor-description reply as plain fields reached through getters and setters. Nothing is
 * validated: code defaults to 0 and data to null until set.
 */
package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.TutorDepict;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of TutorDepict entries.
 */
public class TutorDepictResponse {

    private int code;
    private String msg;
    private List<TutorDepict> data;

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

    public List<TutorDepict> getData() {
        return data;
    }

    public void setData(List<TutorDepict> data) {
        // Keeps the given reference, so later changes to that list show through getData.
        this.data = data;
    }
}
