package com.norvirel.fqchildren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as the login calls return it. Serializable because UserHelper stores it.
 * nickname is Base64-encoded UTF-8; roleList holds role ids such as "1002".
 */
public class UserInfo implements Serializable {
    private String account;    //用户账号
    private String phone;
    private String headImg;    //头像
    private String nickname;    //昵称 Base64
    private String area;    //地区
    private String tokenValue;    //登录令牌
    private List<String> roleList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public List<String> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<String> roleList) {
        this.roleList = roleList;
    }
}
