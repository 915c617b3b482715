/*
 * Plain public-field holder for one diary entry's text, media, location, privacy and height and
 * weight figures. The two ids start null. Every other String starts as an empty string, and
 * privacy starts as public.
 */
package com.norvirel.fqchildren.request;

public class ReqAddDiary {

    public String diaryId;                                  //可能为空,如为空则新建
    public String childId;                                  //指定对象的Id
    public long tagTime;                                    //日期
    public double weight;          //体重
    public double height;          //身高
    public String title = "";                               //日记标题
    public String sound = "";                               //音频录制对象
    public String video = "";                               //视频对象
    public String placeName = "";                           //地理位置名称
    public String longitude = "";           //经度
    public String latitude = "";             //纬度
    public String privacy = "public";                       //隐私性
    public String mainContent = "";                         //主要内容
    public String childContent = "";                        //宝贝成长

    /**
     * Tags and images are each carried as one String, not as a list.
     */
    public String tabList = "";           //@之标签
    public String imgList = "";             //内容图片
    public String faAccount = "";    //日记顾问
    public String inviteMsg = "";  //邀请参与人
}
