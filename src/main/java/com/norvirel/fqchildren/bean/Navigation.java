/*
 * Holds the label and icon address of one navigation entry; both stay null if the server omits
 * them.
 */
package com.norvirel.fqchildren.bean;

/**
 * A navigation entry on the course page.
 */
public class Navigation {
    private String name;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
