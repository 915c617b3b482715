/*
 * Holds a parent's media entry: the parent id, account and a video URL as strings, all null until
 * set.
 */
package com.norvirel.fqchildren.bean;

public class FAMien {
    //    家长编号
    private String _id;
    //    家长账号
    private String account;
    //    视频url
    private String mediaUrl;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
