/*
 * Holder of three free-text profile strings, each described by its own comment.
 */
package com.norvirel.fqchildren.request;

public class ReqEditTutorDepict {
    /**
     * 个人简介
     */
    public String content;

    /**
     * 专业介绍
     */
    public String expert;

    /**
     * 育儿经验
     */
    public String empiric;
}
