package com.norvirel.fqchildren.bean;

/**
 * A height and weight record of a child; tagTime is in ms.
 */
public class BodyRecord {
    private long tagTime;
    private double height;    //身高 cm
    private double weight;    //体重 kg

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
}
