/*
 * Two-button confirmation dialog: onCreate inflates dialog_choice and wires both buttons to the
 * listener, and the caller then fills the text and labels through the setters. The listener field
 * is read at click time, so unlike the setters, which touch views, it may be set before or after
 * show().
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iot.glb.R;

/**
 * A message with two choices, submit and quit (dialog_choice). Neither button closes the dialog
 * by itself: each only tells the listener, which dismisses it. The setters need onCreate to have
 * run, that is, they are called after show().
 */
public class ChoiceDialog extends Dialog {

    /**
     * Told which button was pressed.
     */
    public interface OnDialogListener {
        void onSubmit();

        void onQuit();
    }

    /**
     * These views are null until onCreate, which Dialog runs on the first show(), so a setter
     * called earlier throws.
     */
    private TextView contentText;
    private TextView submitButton;
    private TextView quitButton;
    private OnDialogListener dialogListener;

    public ChoiceDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        contentText = (TextView) findViewById(R.id.content_tv);
        submitButton = (TextView) findViewById(R.id.dialog_confirm_btn);
        quitButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a press does nothing and the dialog stays open.
                if (dialogListener != null) {
                    dialogListener.onSubmit();
                }
            }
        });
        // The back key still cancels the dialog, as Dialog is cancelable by default, and that path
        // calls neither onSubmit nor onQuit.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onQuit();
                }
            }
        });
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    /**
     * A null text keeps the default label (确定).
     */
    public void setSubmitText(String text) {
        if (text != null) {
            submitButton.setText(text);
        }
    }

    /**
     * A null text keeps the default label (取消).
     */
    public void setQuitText(String text) {
        if (text != null) {
            quitButton.setText(text);
        }
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
