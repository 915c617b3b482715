package com.norvirel.fqchildren.bean;

import java.io.Serializable;

/**
 * A child of the signed-in user. Serializable because MySPUtils stores it as CHILD_INFO. isNull marks
 * the client-side placeholder slot ("add a child"); the server never sends it.
 */
public class Child implements Serializable {
    private String _id;
    private String nickname;
    private String sex;    //"m" 或 "f"
    private long birthday;    //生日 毫秒
    private boolean isNull;

    public Child() {
    }

    public Child(boolean isNull) {
        this.isNull = isNull;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean isNull) {
        this.isNull = isNull;
    }
}
