/*
 * onCreate inflates dialog_photo_notice and wires both buttons itself; the caller only supplies
 * the confirm action. The listener is read at click time, so unlike the views in the other dialogs
 * it may be set before show().
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calvovo.jielema.R;

/**
 * Tells that the SMS code went to a number other than the logged-in one and offers other
 * products. Cancel only closes the dialog; the other button closes it and then calls the
 * listener given to setButtonClickListener.
 */
public class PhoneChangeDialog extends Dialog {
    private View.OnClickListener buttonClickListener;

    public PhoneChangeDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_notice);
        findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the dialog already closed, so it
                // can start another screen without closing the dialog itself; it receives the
                // confirm button as v.
                dismiss();
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            }
        });
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }
}
