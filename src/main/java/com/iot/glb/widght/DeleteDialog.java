package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Asks whether to delete a loan application from the list. The delete button
 * (order_confrim_delete) carries the record as its tag and its click is the caller's, who deletes
 * and closes the dialog. Only cancel dismisses by itself, and the setters need onCreate to have
 * run, that is, after show().
 */
public class DeleteDialog extends Dialog {
    private TextView deleteButton;

    public DeleteDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_qulik);
        deleteButton = (TextView) findViewById(R.id.order_confrim_delete);
        TextView cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The record to delete; the listener reads it back with v.getTag().
     */
    public void setDeleteTag(Object object) {
        deleteButton.setTag(object);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }
}
