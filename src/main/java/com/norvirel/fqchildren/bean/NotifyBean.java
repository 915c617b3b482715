/*
 * Holds one notification as plain fields: text to show, two int codes that choose the icon and the
 * tap action, the action's argument and its insert time.
 */
package com.norvirel.fqchildren.bean;

/**
 * A notification message. type 2 and 3 pick the icon; action 2 opens the course given by actionData.
 */
public class NotifyBean {
    private String title;
    private String message;
    private int type;
    /**
     * Defaults to 0 when the key is missing; 0 is not action 2, so such a notification opens no
     * course.
     */
    private int action;
    /**
     * Read as a course id when action is 2; null when the key is absent.
     */
    private String actionData;
    private long insertTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
