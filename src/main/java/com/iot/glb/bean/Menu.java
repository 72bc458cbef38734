/*
 * One grid entry with a name, subname and tag. The setters let a screen build entries locally as
 * well as read them from a reply.
 */
package com.iot.glb.bean;

/**
 * One entry of the home function grid; the tag selects its icon and action.
 */
public class Menu {

    private String name;
    private String subname;
    /**
     * The value a screen switches on to pick an icon and action.
     */
    private String tag;

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
