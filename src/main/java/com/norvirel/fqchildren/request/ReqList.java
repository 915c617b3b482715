/*
 * Paged query holder: page starts at 1 and limit takes the shared Constants.LIMIT value, with
 * optional text, nickname and account filters.
 */
package com.norvirel.fqchildren.request;

import com.norvirel.fqchildren.constant.Constants;

public class ReqList {
    public int page = 1;       // 页数
    public int limit = Constants.LIMIT;      //条数
    public String text;         //搜索文本
    public String nickname;     //昵称
    public String account;      // 用户Account
}
