/*
 * Read-only holder for one recommended product (id, name, image path, company, phone); only
 * getters exist and nothing in it assigns the fields.
 */
package com.iot.glb.bean;

/**
 * A recommended product shown in the notice dialog when an application is not accepted.
 */
public class ProductDialogBean {

    private String id;
    private String name;
    private String imagepath;
    private String company;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }
}
