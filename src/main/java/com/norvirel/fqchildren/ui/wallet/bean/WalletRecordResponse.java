package com.norvirel.fqchildren.ui.wallet.bean;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of DayRecordBean entries. code -2 means "take this week".
 */
public class WalletRecordResponse {

    private int code;
    private String msg;
    private List<DayRecordBean> data;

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

    public List<DayRecordBean> getData() {
        return data;
    }

    public void setData(List<DayRecordBean> data) {
        this.data = data;
    }
}
