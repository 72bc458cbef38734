/*
 * Inflates dialog_team_work on first show and keeps only the confirm button; the rest of the
 * layout is never touched from code.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Business cooperation contacts, with one button (dialog_confirm) whose click is the caller's,
 * who dismisses. The setter needs onCreate to have run, that is, after show().
 */
public class TeamWorkDialog extends Dialog {
    private TextView confirmButton;

    public TeamWorkDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_work);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm);
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
