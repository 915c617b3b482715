package com.norvirel.fqchildren.request;

/**
 * Feedback: the chosen category title, the text and the contact phone.
 */
public class ReqFeedback {
    public String title;
    public String content;
    public String phone;
}
