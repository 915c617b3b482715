/*
 * Holder of a child's three config flags and one money amount; the booleans default to false.
 */
package com.norvirel.fqchildren.request;

public class ReqEditConfig {
    public String childId;
    public boolean autoDiatribe;
    public double money;
    public boolean autoAdd;
    public boolean autoNotified;
}
