/*
 * Banner data with getters only; every field is a String.
 */
package com.iot.glb.bean;

/**
 * One banner image of the home screen and what it links to.
 */
public class HomeImage {

    private String id;
    private String imagepath;
    private String bak;
    /**
     * The product the banner links to, as an id string.
     */
    private String productid;

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getBak() {
        return bak;
    }

    public String getProductid() {
        return productid;
    }
}
