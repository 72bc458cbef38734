/*
 * Start-up configuration with getters only.
 */
package com.iot.glb.bean;

import java.util.ArrayList;

/**
 * Configuration sent at start-up: the search tabs, the small-loan tabs, the home menus and the
 * student flag.
 */
public class Dynamic {

    /**
     * Each list is null when the reply omits it, so callers must check before iterating.
     */
    private ArrayList<Usertype> searchs;
    private ArrayList<Hot> smalls;
    private ArrayList<Menu> menus;
    /**
     * The flag is text, not a boolean.
     */
    private String student;

    public ArrayList<Usertype> getSearchs() {
        return searchs;
    }

    public ArrayList<Hot> getSmalls() {
        return smalls;
    }

    public ArrayList<Menu> getMenus() {
        return menus;
    }

    public String getStudent() {
        return student;
    }
}
