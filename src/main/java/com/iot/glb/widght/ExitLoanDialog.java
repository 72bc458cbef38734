/*
 * Exit-survey dialog: onCreate inflates dialog_exit_loan, builds parallel arrays of the five
 * reason rows and their radios, and starts with nothing picked. Every tap goes through select, the
 * one place that stores the pick, sets all radio states and shows or hides the text box. The
 * confirm and continue buttons do nothing until the caller sets their listeners.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Asked when the user leaves an application page: why? Five reasons, one at a time (0 just
 * leaving, 1 already applied, 2 wants a phone consultation, 3 the product does not fit, 4 wants to
 * write something, which opens the text box), with a confirm and a "go on" button whose clicks
 * are the caller's. The caller reads the pick back with getSelectedPosition and the text with
 * getInputContent. initView and initData need onCreate to have run, that is, after show().
 */
public class ExitLoanDialog extends Dialog {
    /**
     * The last reason, the one that comes with a text box.
     */
    private static final int INPUT_POSITION = 4;

    /**
     * Index i in both arrays is the same reason, so the layout ids must stay in this pairing.
     */
    private View[] reasonRows;
    private RadioButton[] reasonRadios;
    private EditText inputEdit;
    private TextView confirmButton;
    private TextView continueButton;
    /**
     * Stays -1 until a reason is picked; only select writes it.
     */
    private int selectedPosition = -1;

    public ExitLoanDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_loan);
        // initData must follow initView, because it uses the views looked up there. onCreate runs
        // only on the first show(), so a dialog shown again keeps its last pick unless initData is
        // called.
        initView();
        initData();
    }

    /**
     * Looks the views up and makes a tap on a reason row, or on its radio, pick that reason.
     */
    public void initView() {
        reasonRows = new View[] {
                findViewById(R.id.suggestion_linear1),
                findViewById(R.id.suggestion_linear2),
                findViewById(R.id.suggestion_linear3),
                findViewById(R.id.suggestion_linear4),
                findViewById(R.id.suggestion_linear5) };
        reasonRadios = new RadioButton[] {
                (RadioButton) findViewById(R.id.suggestion_radio1),
                (RadioButton) findViewById(R.id.suggestion_radio2),
                (RadioButton) findViewById(R.id.suggestion_radio3),
                (RadioButton) findViewById(R.id.suggestion_radio4),
                (RadioButton) findViewById(R.id.suggestion_radio5) };
        inputEdit = (EditText) findViewById(R.id.suggestion_editText);
        confirmButton = (TextView) findViewById(R.id.dialog_loan_confirm_btn);
        continueButton = (TextView) findViewById(R.id.dialog_continue_btn);
        for (int i = 0; i < reasonRows.length; i++) {
            // A final copy of the loop index, since the anonymous listener cannot capture i
            // itself.
            final int position = i;
            View.OnClickListener pick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            };
            reasonRows[i].setOnClickListener(pick);
            // The radio gets the same listener because a tap on it does not reach the row; the
            // radio toggles itself first, then select sets every radio again.
            reasonRadios[i].setOnClickListener(pick);
        }
    }

    /**
     * Back to nothing picked (-1): every radio cleared, the text box emptied and hidden.
     */
    public void initData() {
        // No radio index equals -1, so every radio is unchecked and the box is hidden.
        select(-1);
        inputEdit.setText("");
    }

    private void select(int position) {
        selectedPosition = position;
        for (int i = 0; i < reasonRadios.length; i++) {
            // Setting every radio on each pick keeps at most one checked; for example, picking 2
            // after 4 unchecks 4 and hides the box.
            reasonRadios[i].setChecked(i == position);
        }
        inputEdit.setVisibility(position == INPUT_POSITION ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 to 4 in the order above, or -1 while nothing is picked.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The trimmed text of the box, "" when empty.
     */
    public String getInputContent() {
        // Returned whatever the pick is: select only hides the box, so text typed under reason 4
        // stays until initData clears it.
        return inputEdit.getText().toString().trim();
    }

    /**
     * Not wrapped with dismiss(): the caller closes the dialog once the pick is acceptable.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * The "go on" button, for staying on the page.
     */
    public void setContinueClickListener(View.OnClickListener listener) {
        continueButton.setOnClickListener(listener);
    }
}
