/*
 * Holds one child's reflection entry: a local database id, the tagTime that numbers it and its
 * text, exposed only through getters and setters.
 */
package com.norvirel.fqchildren.bean;

public class ChildTalk {
    /**
     "childId": 25,
     "_id": 1,
     "tagTime": 1509601901271,
     "childContent": "孩子的感悟001"
     */
    //本地数据库存储Id
    private long _id;	//本地数据库存储Id
    //孩子的感悟编号
    private long tagTime; //孩子的感悟编号
    //日记内容
    private String childContent; //日记内容

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getTagTime() {
        return tagTime;
    }

    public void setTagTime(long tagTime) {
        this.tagTime = tagTime;
    }

    public String getChildContent() {
        return childContent;
    }

    public void setChildContent(String childContent) {
        this.childContent = childContent;
    }
}
