/*
 * Holds one family adviser's profile as sent by the server; Gson fills the four strings by field
 * name, and any key left out of the JSON leaves its field null.
 */
package com.norvirel.fqchildren.bean;

/**
 * A family adviser (FA). nickname is Base64-encoded UTF-8; account is the certificate number.
 */
public class FABean {
    private String account;
    /**
     * getNickname returns the encoded text; decode it before display.
     */
    private String nickname;
    private String headImg;
    private String depict;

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

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
