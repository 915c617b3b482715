package com.norvirel.fqchildren.bean;

/**
 * The latest app version: code is the version code as a string.
 */
public class VersionData {
    private String code;
    private String name;
    private String depict;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
}
