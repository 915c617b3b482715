package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK: a point of interest near a located position.
 */
public class Poi {
    private final String mId;
    private final String mName;
    private final double mRank;

    public Poi(String id, String name, double rank) {
        mId = id;
        mName = name;
        mRank = rank;
    }

    public String getName() {
        return mName;
    }
}
