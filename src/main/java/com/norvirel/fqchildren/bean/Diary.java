/*
 * Carries one diary entry as the server sends it, with the parents' comments nested as Comment
 * objects; Gson fills the fields by their names, so each field name must match its JSON key, and
 * the getters return the stored lists themselves rather than copies, so callers share them with
 * this object.
 */
package com.norvirel.fqchildren.bean;

import java.util.List;

/**
 * One diary entry. tagTime is in ms; imgList holds image paths relative to the image host; comList
 * holds the parents' comments on it.
 */
public class Diary {
    /**
     * The server's key for the entry, read by Gson under exactly this name.
     */
    private String _id;
    private String title;    //日记标题
    private String mainContent;    //主要内容
    private String childContent;    //宝贝成长
    private String placeName;    //地理位置名称
    private String privacy;    //隐私性
    /**
     * Null when the key is absent from the JSON.
     */
    private String sound;    //音频
    private long tagTime;    //日期
    /**
     * height and weight are primitives, so an entry without them reads as 0.0 rather than as
     * missing, and callers cannot tell an unset value from a real zero.
     */
    private double height;    //身高
    private double weight;    //体重
    /**
     * Each list stays null, not empty, when its key is missing, so callers must check before
     * iterating.
     */
    private List<String> imgList;    //内容图片
    private List<String> tabList;    //标签
    /**
     * Comments arrive inside the diary; Gson builds a Comment for each element through the static
     * nested class's no-arg constructor.
     */
    private List<Comment> comList;    //点评

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainContent() {
        return mainContent;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public String getChildContent() {
        return childContent;
    }

    public void setChildContent(String childContent) {
        this.childContent = childContent;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public long getTagTime() {
        return tagTime;
    }

    public void setTagTime(long tagTime) {
        this.tagTime = tagTime;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getTabList() {
        return tabList;
    }

    public void setTabList(List<String> tabList) {
        this.tabList = tabList;
    }

    public List<Comment> getComList() {
        return comList;
    }

    public void setComList(List<Comment> comList) {
        this.comList = comList;
    }

    /**
     * A parent's comment as embedded in a diary. faName is Base64-encoded UTF-8.
     */
    public static class Comment {
        /**
         * getFaName returns the encoded form, so decode it before showing it.
         */
        private String faName;     //点评家长姓名
        private String faImg;      //点评家长头像
        private String faComment;  //点评

        public String getFaName() {
            return faName;
        }

        public void setFaName(String faName) {
            this.faName = faName;
        }

        public String getFaImg() {
            return faImg;
        }

        public void setFaImg(String faImg) {
            this.faImg = faImg;
        }

        public String getFaComment() {
            return faComment;
        }

        public void setFaComment(String faComment) {
            this.faComment = faComment;
        }
    }
}
