/*
 * A Serializable card application with getters only.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * One credit card application of the user, with the page where its progress is looked up.
 */
public class MineCreditCard implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String remark;
    private String imagepath;
    private String jumpurl;

    public String getRemark() {
        return remark;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getJumpurl() {
        return jumpurl;
    }
}
