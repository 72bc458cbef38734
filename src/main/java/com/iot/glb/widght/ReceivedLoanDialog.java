/*
 * Three setters write straight into views found in onCreate. The cancel button is the only control
 * wired here. The confirm button's listener and tag both come from the caller, so one listener can
 * tell the answers apart by reading the tag.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Asks the user to confirm what happened to a loan (received, or not passed): a title, a line of
 * explanation and a confirm button (dialog_loan_confirm) whose tag says which answer it gives; the
 * click is the caller's, who reports it. Only cancel dismisses by itself, and the setters need
 * onCreate to have run, that is, after show().
 */
public class ReceivedLoanDialog extends Dialog {
    private TextView titleText;
    private TextView contentText;
    private TextView confirmButton;

    /**
     * Uses the same loadDialog style as the package's other dialogs.
     */
    public ReceivedLoanDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reciever_loan);
        titleText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_notice);
        confirmButton = (TextView) findViewById(R.id.dialog_loan_confirm);
        // Kept as a local, since nothing needs the cancel button once its listener is set.
        TextView cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without telling the caller, so cancelling reports no answer.
                dismiss();
            }
        });
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setContentText(String content) {
        contentText.setText(content);
    }

    /**
     * Not wrapped with dismiss(): the caller closes the dialog once the answer is taken.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * The answer the confirm button stands for; the listener reads it back with v.getTag().
     */
    public void setConfirmTag(String tag) {
        // A String tag that replaces any earlier one, so the same dialog can be given the other
        // answer.
        confirmButton.setTag(tag);
    }
}
