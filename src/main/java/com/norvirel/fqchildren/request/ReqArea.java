/*
 * Plain public-field holder for a province, city and area triple.
 */
package com.norvirel.fqchildren.request;

public class ReqArea {
    public String province;
    public String city;
    public String area;
}
