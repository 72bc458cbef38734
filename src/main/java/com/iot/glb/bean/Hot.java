/*
 * A single read-only String tag.
 */
package com.iot.glb.bean;

/**
 * One small-loan tab enabled by the start-up configuration.
 */
public class Hot {

    private String tag;

    public String getTag() {
        return tag;
    }
}
