/*
 * Holds a parent's comment on a diary entry together with the invitation message, identified by
 * diaryId and the parent's account. Ids are kept as strings here, although the sample shows
 * diaryId as a number. Only diaryId, the parent fields, inviteMsg and insertTime have accessors.
 */
package com.norvirel.fqchildren.bean;

public class CommentInvite {
    /**
     * "diaryId":128,
     "faAccount":"10000000000",
     "faName":"父亲姓名",
     "faHead":"http://xxx.xxx",
     "faComment":"点评",
     "inviteMsg":"邀请信",
     "insertTime":时间戳
     */
    //本地数据库存储Id
    private String _id;	//本地数据库存储Id
    //孩子的感悟编号
    private String diaryId; //孩子的感悟编号
    private String faAccount;	//家长账号
    private String faName;	//家长姓名
    private String faHead;	//家长头像
    private String faComment;	//家长点评
    private String inviteMsg;	//邀请消息
    private boolean faState;
    /**
     * The only numeric field; it stays 0 until set, while the String fields stay null.
     */
    private long insertTime;

    /**
     * Returned as text, so callers comparing diary ids compare strings, not numbers.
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
