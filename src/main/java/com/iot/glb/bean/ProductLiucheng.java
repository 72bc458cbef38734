/*
 * Read-only pair of a step name and an image reference; nothing in it assigns them.
 */
package com.iot.glb.bean;

/**
 * One step of a product's application process (liucheng): name and step image.
 */
public class ProductLiucheng {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
