/*
 * A Serializable row with getters only. Every field is a String, including amounts and rates, so
 * arithmetic needs parsing first.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * One loan order in the list of the user's loans.
 */
public class LoanList implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String productid;
    private String loanpurpose;
    private String createtime;
    private String imagepath;
    /**
     * Amount and term as text, exactly as received.
     */
    private String loanamount;
    private String loanlong;
    private String rate;
    /**
     * Decides how rate should be read; null when the reply omits it.
     */
    private String ratetype;
    private String target;
    private String weixinno;
    private String creditorphone;
    /**
     * jumptype and jumpurl together decide where tapping the row goes.
     */
    private String jumptype;
    private String jumpurl;

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getLoanpurpose() {
        return loanpurpose;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getLoanamount() {
        return loanamount;
    }

    public String getLoanlong() {
        return loanlong;
    }

    public String getRate() {
        return rate;
    }

    public String getRatetype() {
        return ratetype;
    }

    public String getTarget() {
        return target;
    }

    public String getWeixinno() {
        return weixinno;
    }

    public String getCreditorphone() {
        return creditorphone;
    }

    public String getJumptype() {
        return jumptype;
    }

    public String getJumpurl() {
        return jumpurl;
    }
}
