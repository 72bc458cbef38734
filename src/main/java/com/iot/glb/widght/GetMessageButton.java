/*
 * The countdown runs on a Handler tied to the thread that created the button, one tick per second.
 * startCountdown saves the label, disables the button and runs the first tick at once. Each tick
 * shows the seconds left, counts down and posts itself again; when the count reaches zero,
 * stopCountdown restores everything.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * "Get code" button for SMS codes. While counting down it is disabled and shows the seconds left
 * (60s, 59s, ... 1s); when the count ends or is stopped it is enabled again with the text it had
 * before the countdown.
 */
public class GetMessageButton extends Button {

    private static final int SECONDS = 60;

    private final Handler handler = new Handler();
    private CharSequence originalText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the ticks show 60s down to 1s; the tick one second after 1s finds
            // 0 and ends the countdown, about 60 seconds in total.
            if (secondsLeft == 0) {
                stopCountdown();
                return;
            }
            setText(secondsLeft + "s");
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public GetMessageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始倒计时 */
    public void startCountdown() {
        originalText = getText();
        setEnabled(false);
        secondsLeft = SECONDS;
        tick.run();
    }

    /** 停止倒计时，恢复按钮 */
    public void stopCountdown() {
        // Removing the pending tick first keeps it from writing a count over the restored text.
        handler.removeCallbacks(tick);
        secondsLeft = 0;
        setEnabled(true);
        // Nothing to restore when no countdown has run yet.
        if (originalText != null) {
            setText(originalText);
        }
    }

    /** The same as startCountdown. */
    public void startCountDown() {
        startCountdown();
    }

    /** The same as stopCountdown. */
    public void stopCountDown() {
        stopCountdown();
    }

    /** 重置按钮，同 stopCountdown */
    public void reset() {
        stopCountdown();
    }
}
