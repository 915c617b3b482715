package com.norvirel.fqchildren.bean;

/**
 * A tutor in the tutor list. nickname is Base64-encoded UTF-8; headImg is a path relative to the
 * image host.
 */
public class Tutor {
    private String account;
    private String nickname;
    private String headImg;
    private String area;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
