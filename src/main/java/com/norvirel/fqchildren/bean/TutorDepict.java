/*
 * Holds a tutor's profile page data as five strings filled by field name; nickname needs Base64
 * decoding before display, and a key missing from the JSON leaves its field null.
 */
package com.norvirel.fqchildren.bean;

/**
 * A tutor's profile text. nickname is Base64-encoded UTF-8.
 */
public class TutorDepict {
    private String nickname;
    private String headImg;
    /**
     * depict, empiric and expert are free text that the getters return unchanged.
     */
    private String depict;    //简介
    private String empiric;    //经验
    private String expert;    //擅长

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

    public String getEmpiric() {
        return empiric;
    }

    public void setEmpiric(String empiric) {
        this.empiric = empiric;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }
}
