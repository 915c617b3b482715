package com.norvirel.fqchildren.response;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of adviser areas (int id and title).
 */
public class FAAreaResponse {

    private int code;
    private String msg;
    private List<Area> data;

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

    public List<Area> getData() {
        return data;
    }

    public void setData(List<Area> data) {
        this.data = data;
    }

    /**
     * One adviser area: its numeric id and its title.
     */
    public static class Area {

        private int _id;
        private String title;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
