/*
 * Adds only two renamed setters over HotPhoneDialog, so it shows the same dialog_hot_phone layout
 * and keeps the same call-button tag and listener behaviour.
 */
package com.iot.glb.widght;

import android.content.Context;

import com.iot.glb.bean.LoanList;

/**
 * The lender hotline of a row of the loan list: the phone line with a call button
 * (dialog_confirm_btn) carrying the application as its tag; the click is the caller's, who dials.
 * Only cancel dismisses by itself, and the setters need onCreate to have run, that is, after
 * show().
 */
public class PhoneDialog extends HotPhoneDialog {

    public PhoneDialog(Context context) {
        super(context);
    }

    public void setPhoneText(String text) {
        setMessage(text);
    }

    /**
     * The application whose lender is called; the listener reads it back with v.getTag().
     */
    public void setLoan(LoanList loan) {
        // Stored as the call button's tag, replacing any earlier one.
        setLoanList(loan);
    }
}
