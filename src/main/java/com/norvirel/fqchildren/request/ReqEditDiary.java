package com.norvirel.fqchildren.request;

/**
 * Has the same fields as ReqAddDiary but no diaryId. Note that childId is a long here, not a
 * String.
 */
public class ReqEditDiary {
    public long childId; // 宝宝Id
    public long tagTime; //日期
    public double weight; //体重 宝宝数据
    public double height; //身高  宝宝数据
    public String title = ""; //日记标题
    public String sound = ""; // 音频录制对象
    public String video = ""; // 视频对象
    public String placeName = ""; // 地理位置名称
    public String longitude = ""; // 经度
    public String latitude = ""; // 纬度
    public String privacy = "public";
    public String mainContent = ""; //主要内容
    public String childContent = ""; //宝贝成长
    public String tabList = ""; //@之标签
    public String imgList = ""; //内容图片
    public String faAccount = ""; // 日记顾问
    public String inviteMsg = "";
}
