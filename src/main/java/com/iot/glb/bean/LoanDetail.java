/*
 * A Serializable read-only order detail. All fields are Strings with getters only, so flags such
 * as isprompt and largeloan are text and are compared as strings, not booleans.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * Detail of one loan order of the user.
 */
public class LoanDetail implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String imagepath;
    private String createtime;
    private String loanpurpose;
    private String othercomment;
    private String producttype;
    private String instruction;
    private String userbstate;
    private String userpress;
    /**
     * Text flag; null when the reply omits it.
     */
    private String isprompt;
    private String failinfo;
    private String successinfo;
    /**
     * Text flag; null when the reply omits it.
     */
    private String largeloan;
    private String refproductid;
    private String otherurl;
    /**
     * URL string; null when absent.
     */
    private String androidpaymenturl;
    private String strategyurl;

    public String getImagepath() {
        return imagepath;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLoanpurpose() {
        return loanpurpose;
    }

    public String getOthercomment() {
        return othercomment;
    }

    public String getProducttype() {
        return producttype;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getUserbstate() {
        return userbstate;
    }

    public String getUserpress() {
        return userpress;
    }

    public String getIsprompt() {
        return isprompt;
    }

    public String getFailinfo() {
        return failinfo;
    }

    public String getSuccessinfo() {
        return successinfo;
    }

    public String getLargeloan() {
        return largeloan;
    }

    public String getRefproductid() {
        return refproductid;
    }

    public String getOtherurl() {
        return otherurl;
    }

    public String getAndroidpaymenturl() {
        return androidpaymenturl;
    }

    public String getStrategyurl() {
        return strategyurl;
    }
}
