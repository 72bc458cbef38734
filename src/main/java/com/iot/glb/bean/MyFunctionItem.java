/*
 * An immutable menu row built by its constructor. Marker icon values tell a list which kind of row
 * to draw.
 */
package com.iot.glb.bean;

/**
 * A fixed menu row: its title, its icon resource (0 marks a divider row, -2 a title row) and the
 * activity it opens (null when the row opens none).
 */
public class MyFunctionItem {

    private String title;
    private int icon;
    private Class<?> cla;

    /**
     * Pass icon 0 for a divider or -2 for a title row; cla may be null for rows that open nothing.
     */
    public MyFunctionItem(String title, int icon, Class<?> cla) {
        this.title = title;
        this.icon = icon;
        this.cla = cla;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Null for rows that open no activity.
     */
    public Class<?> getCla() {
        return cla;
    }
}
