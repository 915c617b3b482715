/*
 * Holds a child's wallet: an id, the child's id, an unallocated balance and four pots for love,
 * savings, daily and large spending, each with a double amount and a String note, plus a note for
 * the unallocated balance. All access is through plain getters and setters that store values as
 * given, with no checks on sign, range or null.
 */
package com.norvirel.fqchildren.ui.wallet.bean;

//钱包
public class Wallet {
    private String _id;
    private String childId;
    private double undistributed;    //未分类余额
    private double moneyLove;    //爱心钱
    private double moneyTarget;    //储蓄钱
    private double moneyFree;    //日常开销
    private double moneyLarge;    //大额开销
    /**
     * Each note field pairs with the money field of the same suffix; noteUnd goes with
     * undistributed.
     */
    private String noteLove;
    private String noteTarget;
    private String noteFree;
    private String noteLarge;
    private String noteUnd;

    /**
     * The accessors keep the field's leading underscore, so the property reads as _id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Amounts are doubles, so sums across the pots can carry binary rounding error.
     */
    public double getUndistributed() {
        return undistributed;
    }

    public void setUndistributed(double undistributed) {
        this.undistributed = undistributed;
    }

    public double getMoneyLove() {
        return moneyLove;
    }

    public void setMoneyLove(double moneyLove) {
        this.moneyLove = moneyLove;
    }

    public double getMoneyTarget() {
        return moneyTarget;
    }

    public void setMoneyTarget(double moneyTarget) {
        this.moneyTarget = moneyTarget;
    }

    public double getMoneyFree() {
        return moneyFree;
    }

    public void setMoneyFree(double moneyFree) {
        this.moneyFree = moneyFree;
    }

    public double getMoneyLarge() {
        return moneyLarge;
    }

    public void setMoneyLarge(double moneyLarge) {
        this.moneyLarge = moneyLarge;
    }

    public String getNoteLove() {
        return noteLove;
    }

    public void setNoteLove(String noteLove) {
        this.noteLove = noteLove;
    }

    public String getNoteTarget() {
        return noteTarget;
    }

    public void setNoteTarget(String noteTarget) {
        this.noteTarget = noteTarget;
    }

    public String getNoteFree() {
        return noteFree;
    }

    public void setNoteFree(String noteFree) {
        this.noteFree = noteFree;
    }

    public String getNoteLarge() {
        return noteLarge;
    }

    public void setNoteLarge(String noteLarge) {
        this.noteLarge = noteLarge;
    }

    public String getNoteUnd() {
        return noteUnd;
    }

    public void setNoteUnd(String noteUnd) {
        this.noteUnd = noteUnd;
    }
}
