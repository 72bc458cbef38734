/*
 * Read-only pair of a tab's usertype code and display title; nothing in it assigns them.
 */
package com.iot.glb.bean;

/**
 * One search tab (user type) enabled by the start-up configuration.
 */
public class Usertype {

    private String usertype;
    private String title;

    public String getUsertype() {
        return usertype;
    }

    public String getTitle() {
        return title;
    }
}
