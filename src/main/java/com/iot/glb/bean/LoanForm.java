/*
 * The loan half of an application. Values are set one by one through setters; productId is the
 * only field with a getter. Amounts and terms are Strings, so their format is whatever the caller
 * passes in.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * The loan part of an application: purpose, amount, term, repayment, product and statistics
 * module.
 */
public class LoanForm implements Serializable {

    /**
     * Fixed so serialized values stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String loanpurpose;
    /**
     * Stored as text with no range check here.
     */
    private String loanamount;
    private String loanlong;
    private String repaymentmonth;
    private String repaymentamount;
    private String productId;
    private String producttypeId;
    /**
     * The statistics module tag for this application.
     */
    private String module;

    public void setLoanpurpose(String loanpurpose) {
        this.loanpurpose = loanpurpose;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public void setLoanlong(String loanlong) {
        this.loanlong = loanlong;
    }

    public void setRepaymentmonth(String repaymentmonth) {
        this.repaymentmonth = repaymentmonth;
    }

    public void setRepaymentamount(String repaymentamount) {
        this.repaymentamount = repaymentamount;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * productId is the only field that can be both written and read back.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProducttypeId(String producttypeId) {
        this.producttypeId = producttypeId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
