/*
 * onCreate inflates dialog_hot_phone and keeps the message and call views. setMessage fills the
 * text, while setConfirmListener and setLoanList equip the call button. PhoneDialog reuses all of
 * this through its own setters.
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
 * A loan detail's lender hotline: a message line (e.g. "咨询热线:400-...") with a call button
 * (dialog_confirm_btn) carrying the application as its tag; the click is the caller's, who dials.
 * Only cancel dismisses by itself, and the setters need onCreate to have run, that is, after
 * show().
 */
public class HotPhoneDialog extends Dialog {
    /**
     * Both are found in onCreate, so they are null before the first show() and the setters would
     * throw.
     */
    private TextView messageText;
    private TextView callButton;

    public HotPhoneDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_phone);
        messageText = (TextView) findViewById(R.id.dialog_notice);
        callButton = (TextView) findViewById(R.id.dialog_confirm_btn);
        // The cancel view is kept only as a local, because nothing outside onCreate needs it.
        TextView cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Not wrapped with dismiss(), so the listener has to close the dialog.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        callButton.setOnClickListener(listener);
    }

    /**
     * The application whose lender is called; the listener reads it back with v.getTag().
     */
    public void setLoanList(LoanList loanList) {
        // A view holds one tag at a time, so a later call replaces the application the listener
        // will see.
        callButton.setTag(loanList);
    }
}
