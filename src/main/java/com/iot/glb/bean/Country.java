/*
 * A Serializable holder for a city's display name only.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * A city picked in the city chooser.
 */
public class Country implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
