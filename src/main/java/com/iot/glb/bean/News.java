/*
 * A Serializable notice. isread is the only field with a setter, so a screen can mark it as read
 * locally.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * One message or activity notice of the user.
 */
public class News implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    /**
     * The name reamrk is used as written.
     */
    private String reamrk;
    private String detail;
    private String createtime;
    private String startdate;
    private String enddate;
    /**
     * A text flag; setIsread changes only this local copy.
     */
    private String isread;
    private String productid;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getReamrk() {
        return reamrk;
    }

    public String getDetail() {
        return detail;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getProductid() {
        return productid;
    }

    public String getUrl() {
        return url;
    }
}
