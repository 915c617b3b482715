/*
 * Response envelope holding an int code, a message and a list of IndexCourse groups. Each group
 * carries three separate course lists, t0, t1 and t2. All fields are private and are reached only
 * through plain getters and setters.
 */
package com.norvirel.fqchildren.response;

import com.norvirel.fqchildren.bean.Course;

import java.util.List;

public class IndexCourseResponse {

    private int code;
    private String msg;
    private List<IndexCourse> data;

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

    public List<IndexCourse> getData() {
        return data;
    }

    /**
     * Accepts an untyped List and stores it as the IndexCourse list that getData returns.
     */
    public void setData(List data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing IndexCourseResponse
     * instance.
     */
    public class IndexCourse {

        private List<Course> t0;

        private List<Course> t1;

        private List<Course> t2;


        public List<Course> getT0() {
            return t0;
        }

        public void setT0(List<Course> t0) {
            this.t0 = t0;
        }

        public List<Course> getT1() {
            return t1;
        }

        public void setT1(List<Course> t1) {
            this.t1 = t1;
        }

        public List<Course> getT2() {
            return t2;
        }

        public void setT2(List<Course> t2) {
            this.t2 = t2;
        }

    }
}
