/*
 * Paged query for one child, defaulting to page 1, limit 10000 and empty text. The second
 * constructor sets page, limit and childId and keeps the empty text.
 */
package com.norvirel.fqchildren.request;

public class ReqListByChildID {
    public int page = 1;
    public int limit = 10000;
    public String text = "";
    public String childId;

    public ReqListByChildID() {
    }

    public ReqListByChildID(int page, int limit, String childId) {
        this.page = page;
        this.limit = limit;
        this.childId = childId;
    }
}
