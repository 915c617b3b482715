/*
 * Carries a version-data reply in three fields with no behaviour beyond access. Until the setters
 * run, code is 0 and data is null, so callers test data before indexing it.
 */
package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.VersionData;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of VersionData entries.
 */
public class VersionDataResponse {

    private int code;
    private String msg;
    private List<VersionData> data;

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

    public List<VersionData> getData() {
        // Hands back the stored reference, or null if no list was set.
        return data;
    }

    public void setData(List<VersionData> data) {
        this.data = data;
    }
}
