/*
 * Serves as a row in a sectioned list: either a header carrying a title and an isMore flag, or an
 * item wrapping one MyCourse.
 */
package com.norvirel.fqchildren.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyCourseSection extends SectionEntity<MyCourse> {

    private boolean isMore;

    public MyCourseSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item rows never set isMore, so it keeps its default of false.
     */
    public MyCourseSection(MyCourse myCourse) {
        super(myCourse);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
