/*
 * Builds its views in onCreate and starts a one-second CountDownTimer there. The timer rewrites
 * the seconds-left line and, at zero, calls the OnJumpListener if one is set. The timer reads the
 * onJumpListener field only when it finishes, so the listener may be set before or after show().
 * cancelCountDown does nothing before the first show(), because the timer is still null then.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Shown once an application went through: names the product it went to and counts down
 * COUNT_DOWN_SECONDS seconds, after which the OnJumpListener is told to go on; the confirm button
 * goes on at once. The countdown starts in onCreate, that is, on the first show(), and the setters
 * need that too.
 */
public class RealProductNoticeDialog extends Dialog {
    /**
     * Length of the countdown and also the first number shown; the timer's total time is derived
     * from it.
     */
    private static final int COUNT_DOWN_SECONDS = 5;

    private TextView productNameText;
    private TextView timeText;
    private TextView confirmButton;
    private CountDownTimer countDownTimer;
    private OnJumpListener onJumpListener;

    /**
     * Told when the countdown runs out.
     */
    public interface OnJumpListener {
        void onJump();
    }

    public RealProductNoticeDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_product_notice);
        productNameText = (TextView) findViewById(R.id.dialog_notice);
        timeText = (TextView) findViewById(R.id.notice_time);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm);

        // Fills the line before the timer starts, so it reads 5 before any tick arrives.
        showSecondsLeft(COUNT_DOWN_SECONDS);
        // 5 * 1000L = 5000 ms in 1000 ms steps; the long literal keeps the product in long
        // arithmetic.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            // Ticks land a few ms short of whole seconds: 4998 ms left gives (4998 + 999) / 1000 =
            // 5, 3990 ms gives 4, and any positive value gives at least 1.
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text goes 5, 4, ... 1 rather than starting at 4.
                long seconds = (millisUntilFinished + 999) / 1000;
                showSecondsLeft(seconds);
            }

            @Override
            public void onFinish() {
                // Since every tick rounds up to at least 1, 0 is only ever shown here.
                showSecondsLeft(0);
                // The listener is optional; with none set the dialog stays open showing 0.
                if (onJumpListener != null) {
                    onJumpListener.onJump();
                }
            }
        };
        // Started only in onCreate, so it runs once per creation of the dialog's views.
        countDownTimer.start();
    }

    /**
     * Shared by onCreate, onTick and onFinish; writes the count followed by a fixed suffix.
     */
    private void showSecondsLeft(long seconds) {
        timeText.setText(seconds + "秒后自动跳转");
    }

    /**
     * The product the application went to; callers pass it coloured with Html.fromHtml.
     */
    public void setProductName(CharSequence productName) {
        productNameText.setText(productName);
    }

    /**
     * The confirm button. It is not wrapped with dismiss() or cancelCountDown(); the listener
     * does both.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    /**
     * Stops the countdown so the OnJumpListener is not told any more.
     */
    public void cancelCountDown() {
        // Null until onCreate has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
