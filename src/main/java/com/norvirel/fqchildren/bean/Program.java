/*
 * Holds one hot activity's display fields, a name, text, image and sign-up count, filled from JSON
 * by field name with no logic of its own.
 */
package com.norvirel.fqchildren.bean;

/**
 * A hot activity (program) listed like a course.
 */
public class Program {
    private String name;
    private String depict;
    private String image;
    /**
     * Spelled as in Course, so both classes read the same JSON key.
     */
    private int bmConut;    //报名人数

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBmConut() {
        return bmConut;
    }

    public void setBmConut(int bmConut) {
        this.bmConut = bmConut;
    }
}
