/*
 * A single read-only String.
 */
package com.iot.glb.bean;

/**
 * One rotating loan text line of the home screen.
 */
public class HomeLoanText {

    private String name;

    public String getName() {
        return name;
    }
}
