package com.norvirel.fqchildren.bean;

/**
 * A user who registered through the current user's invitation. nickname is Base64-encoded UTF-8;
 * regTime is in ms.
 */
public class InviteUser {
    private String nickname;
    private String phone;
    private long regTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }
}
