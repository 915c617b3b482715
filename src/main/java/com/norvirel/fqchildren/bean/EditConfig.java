/*
 * Holds one child's settings: three on/off switches and five numeric proportions, plus a local
 * _id, exposed through plain getters and setters. Nothing here checks that the proportions are in
 * range or add up to any total, so callers must enforce such rules.
 */
package com.norvirel.fqchildren.bean;

public class EditConfig {
    /**   "childId":25--------孩子id
     "autoAdd":true --------- 自动添加感悟
     "autoNotified":true------- 自动消息推送
     "autoDiatribe":true-------- 自动发生诉说
     "money":10.5-------------- 储蓄比例
     "perTarget":20.6 --------- 目标比例
     "perFree":17.7-------------自由比例
     "perLove":1 --------------爱心比例
     "perLarge":2-------------- 大脑比例
     */
    private String _id;
    /**
     * Held as a String, although the sample shows 25 as a number.
     */
    private String childId; //childId":25--------孩子id
    private boolean autoAdd; //"autoAdd":true --------- 自动添加感悟
    private boolean autoNotified; //"autoNotified":true------- 自动消息推送
    private boolean autoDiatribe; //"autoDiatribe":true-------- 自动发生诉说
    /**
     * The only double among the numeric settings; the four per fields below are floats.
     */
    private double money;       //"money":10.5-------------- 储蓄比例
    /**
     * Stored as a float: 20.6 becomes 20.6f, which widens to a double of about 20.6000004, so
     * compare it with a tolerance rather than ==.
     */
    private float perTarget;   //"perTarget":20.6 --------- 目标比例
    private float perFree;     //"perFree":17.7-------------自由比例
    private float perLove;     //"perLove":1 --------------爱心比例
    private float perLarge;    //"perLarge":2-------------- 大脑比例

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public boolean isAutoAdd() {
        return autoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        this.autoAdd = autoAdd;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isAutoDiatribe() {
        return autoDiatribe;
    }

    public void setAutoDiatribe(boolean autoDiatribe) {
        this.autoDiatribe = autoDiatribe;
    }

    public float getPerTarget() {
        return perTarget;
    }

    public void setPerTarget(float perTarget) {
        this.perTarget = perTarget;
    }

    public float getPerFree() {
        return perFree;
    }

    public void setPerFree(float perFree) {
        this.perFree = perFree;
    }

    public float getPerLove() {
        return perLove;
    }

    public void setPerLove(float perLove) {
        this.perLove = perLove;
    }

    public float getPerLarge() {
        return perLarge;
    }

    public void setPerLarge(float perLarge) {
        this.perLarge = perLarge;
    }

    public boolean isAutoNotified() {
        return autoNotified;
    }

    public void setAutoNotified(boolean autoNotified) {
        this.autoNotified = autoNotified;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
