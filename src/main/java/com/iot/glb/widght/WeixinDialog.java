/*
 * Views are looked up in onCreate, where cancel is wired to dismiss. The copy button only gets
 * what the caller supplies: a listener and a LoanList tag. setLoanList and setLoan overwrite the
 * same tag, so whichever runs last wins. The two text setters write the method lines directly.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.LoanList;

/**
 * How to reach a lender that has a WeChat account: two method lines (its app, its account) and a
 * copy button (dialog_confirm_weixin) carrying the application as its tag; the click is the
 * caller's, who copies the account. Only cancel dismisses by itself, and the setters need onCreate
 * to have run, that is, after show().
 */
public class WeixinDialog extends Dialog {
    private TextView firstMethodText;
    private TextView secondMethodText;
    private TextView copyButton;

    public WeixinDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_weixin);
        firstMethodText = (TextView) findViewById(R.id.one_notice);
        secondMethodText = (TextView) findViewById(R.id.two_notice);
        copyButton = (TextView) findViewById(R.id.dialog_confirm_weixin);
        // Local only, since its one job is to dismiss.
        TextView cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the copy listener, so nothing is copied on cancel.
                dismiss();
            }
        });
    }

    /**
     * Not wrapped with dismiss(), so the listener has to close the dialog.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        copyButton.setOnClickListener(listener);
    }

    /**
     * The application whose account is copied; the listener reads it back with v.getTag().
     */
    public void setLoanList(LoanList loanList) {
        // Stored as an Object on the view, so the listener must cast v.getTag() back to LoanList.
        copyButton.setTag(loanList);
    }

    /**
     * The same as setLoanList.
     */
    public void setLoan(LoanList loan) {
        copyButton.setTag(loan);
    }

    /**
     * The method lines keep the layout's own text until these are called.
     */
    public void setFirstMethodText(String text) {
        firstMethodText.setText(text);
    }

    public void setSecondMethodText(String text) {
        secondMethodText.setText(text);
    }
}
