/*
 * List query with page, text, area id and level; limit defaults to 10000.
 */
package com.norvirel.fqchildren.request;

public class ReqFAList {
    public int page;
    public int limit = 10000;
    public String text;
    public int areaId;
    public int level;
}
