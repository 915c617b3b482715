/*
 * Holder of a search text plus the chosen result's type, title and key.
 */
package com.norvirel.fqchildren.request;

public class ReqReportSearch {
    public String searchText;
    public String resultType;
    public String resultTitle;
    public String keyInfo;
}
