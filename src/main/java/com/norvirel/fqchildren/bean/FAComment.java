/*
 * Holds one parent comment on a diary entry: the diary id, the commenting parent's account, name
 * and avatar, the comment, the invitation message and an insert time. It carries the same fields
 * as CommentInvite except the local id and state flag.
 */
package com.norvirel.fqchildren.bean;

public class FAComment {
    /**"diaryId":128,
     "faAccount":"10000000000",
     "faName":"父亲姓名",
     "faHead":"http://xxx.xxx",
     "faComment":"点评",
     "inviteMsg":"邀请信",
     "insertTime":时间戳
     */
    //日记单号
    private String diaryId;
    //点评家长账号
    private String faAccount;
    //点评家长姓名
    private String faName;
    //点评家长头像
    private String faHead;
    //点评
    private String faComment;
    //邀请消息
    private String inviteMsg;
    /**
     * Stays 0 until set; the String fields default to null.
     */
    private long insertTime;

    /**
     * A String id, so it matches other diary ids only by exact text.
     */
    public String getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(String diaryId) {
        this.diaryId = diaryId;
    }

    public String getFaAccount() {
        return faAccount;
    }

    public void setFaAccount(String faAccount) {
        this.faAccount = faAccount;
    }

    public String getFaName() {
        return faName;
    }

    public void setFaName(String faName) {
        this.faName = faName;
    }

    public String getFaHead() {
        return faHead;
    }

    public void setFaHead(String faHead) {
        this.faHead = faHead;
    }

    public String getFaComment() {
        return faComment;
    }

    public void setFaComment(String faComment) {
        this.faComment = faComment;
    }

    public String getInviteMsg() {
        return inviteMsg;
    }

    public void setInviteMsg(String inviteMsg) {
        this.inviteMsg = inviteMsg;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
