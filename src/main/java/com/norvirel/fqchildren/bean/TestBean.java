/*
 * Holds a single public string field, test, with no accessors.
 */
package com.norvirel.fqchildren.bean;

public class TestBean {
    /**
     * test : cssn2018
     */

    public String test;
}
