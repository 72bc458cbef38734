/*
 * onCreate inflates dialog_hot_phone_setting, wires cancel to dismiss and keeps only the call
 * button, which setListener later equips. The number itself comes from the layout, since no setter
 * changes any text.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * The settings screen's customer hotline: shows the number with a call button (dialog_confirm_btn)
 * whose click is the caller's, who dials. Only cancel dismisses by itself, and the setter needs
 * onCreate to have run, that is, after show().
 */
public class HotPhoneDialogSetting extends Dialog {
    private TextView callButton;

    public HotPhoneDialogSetting(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_phone_setting);
        // Found only in onCreate, so calling setListener before the first show() throws.
        callButton = (TextView) findViewById(R.id.dialog_confirm_btn);
        TextView cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Not wrapped with dismiss(), so the listener has to close the dialog.
     */
    public void setListener(View.OnClickListener listener) {
        // A later call replaces the earlier listener, since a view keeps one click listener.
        callButton.setOnClickListener(listener);
    }
}
