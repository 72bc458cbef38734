/*
 * onCreate inflates dialog_location_fail, wires cancel to dismiss and keeps the confirm button for
 * setOnConfirmListener. The message comes from the layout, since no setter changes any text.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Tells that no location could be had and offers to open the location settings. Only cancel
 * dismisses by itself; the confirm button (dialog_confirm_btn) is the caller's, and the setter
 * needs onCreate to have run, that is, after show().
 */
public class LocationfailDialog extends Dialog {
    private TextView confirmButton;

    public LocationfailDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_fail);
        // Null until onCreate has run on the first show(), so the setter fails before then.
        confirmButton = (TextView) findViewById(R.id.dialog_confirm_btn);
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
    public void setOnConfirmListener(View.OnClickListener listener) {
        // A later call replaces the earlier listener; with none set, confirm does nothing.
        confirmButton.setOnClickListener(listener);
    }
}
