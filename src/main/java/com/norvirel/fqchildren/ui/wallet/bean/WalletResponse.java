package com.norvirel.fqchildren.ui.wallet.bean;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of Wallet entries.
 */
public class WalletResponse {

    private int code;
    private String msg;
    private List<Wallet> data;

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

    public List<Wallet> getData() {
        return data;
    }

    public void setData(List<Wallet> data) {
        this.data = data;
    }
}
