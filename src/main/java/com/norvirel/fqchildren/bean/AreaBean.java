package com.norvirel.fqchildren.bean;

/**
 * One selectable area in the area list; check is the selection state.
 */
public class AreaBean {
    private String content;
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
