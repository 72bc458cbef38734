/*
 * A Serializable holder that groups the loan part and the borrower part of one application in a
 * single object.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * A loan application as sent to the Apply service: the loan form and the borrower who fills it in.
 */
public class Apply implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Apply objects readable when the class changes.
     * Serializing an Apply also needs both field types to be Serializable; LoanForm is.
     */
    private static final long serialVersionUID = 1L;

    private LoanForm loanForm;
    private UserBorrower userBorrower;

    public LoanForm getLoanForm() {
        return loanForm;
    }

    public void setLoanForm(LoanForm loanForm) {
        this.loanForm = loanForm;
    }

    public UserBorrower getUserBorrower() {
        return userBorrower;
    }

    public void setUserBorrower(UserBorrower userBorrower) {
        this.userBorrower = userBorrower;
    }
}
