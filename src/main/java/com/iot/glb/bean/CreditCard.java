/*
 * A Serializable holder for one card offer. Every field is a String except usetime, so numbers
 * such as joincount stay in the form the server sent them and must be parsed before any
 * arithmetic.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * A credit card offer as listed on the home and credit-card screens, and opened in the jump
 * screen.
 */
public class CreditCard implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String imagepath;
    private String apply;
    private String joincount;
    private String targer;
    /**
     * url and phone have setters, so a screen can change them locally after the offer arrives.
     */
    private String url;
    private String phone;
    private String remark;
    /**
     * A primitive int, so it is 0 when the reply omits it.
     */
    private int usetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getApply() {
        return apply;
    }

    public String getJoincount() {
        return joincount;
    }

    public String getTarger() {
        return targer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUsetime() {
        return usetime;
    }
}
