package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Course;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of search results; each holds the matching courses.
 */
public class SearchResponse {

    private int code;
    private String msg;
    private List<SearchData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SearchData> getData() {
        return data;
    }

    public void setData(List<SearchData> data) {
        this.data = data;
    }

    /**
     * One search result block.
     */
    public static class SearchData {

        private List<Course> course;

        public List<Course> getCourse() {
            return course;
        }

        public void setCourse(List<Course> course) {
            this.course = course;
        }
    }
}
