/*
 * Holds one course as its JSON fields plus a client-only countdown, with a nested Title type for
 * each outline entry; Gson, which HttpModule wires into Retrofit, fills the fields by name because
 * none carries @SerializedName, so renaming _id, bmConut or any other field changes the key it
 * reads.
 */
package com.norvirel.fqchildren.bean;

import java.util.List;

/**
 * A course. bmEnd is the sign-up deadline in ms; countDownTimes is computed on the client from it and
 * is not part of the JSON.
 */
public class Course {
    private String _id;
    private String courseId;
    private String mainName;    //主标题
    private String minName;    //副标题
    private String image;    //封面
    private String depict;    //描述
    private String crowd;    //适合人群
    /**
     * An int, so a count missing from the JSON reads as 0 rather than as absent.
     */
    private int bmConut;    //报名人数
    /**
     * Stays 0 when the key is absent; 0 ms is the epoch, which lies before any current time.
     */
    private long bmEnd;    //报名截止时间
    /**
     * Null when the server sends no outline; the getter hands back the stored list itself, so
     * changes to it alter this course.
     */
    private List<Title> titleList;    //课程大纲

    /**
     * transient keeps this value out of Java serialization and, by Gson's default exclusion, out
     * of parsing and output, so it stays 0 until setCountDownTimes runs.
     */
    private transient long countDownTimes;    //倒计时 (客户端计算)

    public long getCountDownTimes() {
        return countDownTimes;
    }

    public void setCountDownTimes(long countDownTimes) {
        this.countDownTimes = countDownTimes;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getMinName() {
        return minName;
    }

    public void setMinName(String minName) {
        this.minName = minName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public int getBmConut() {
        return bmConut;
    }

    public void setBmConut(int bmConut) {
        this.bmConut = bmConut;
    }

    public long getBmEnd() {
        return bmEnd;
    }

    public void setBmEnd(long bmEnd) {
        this.bmEnd = bmEnd;
    }

    public List<Title> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<Title> titleList) {
        this.titleList = titleList;
    }

    /**
     * One outline item of a course.
     */
    public static class Title {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
