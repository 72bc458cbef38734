package com.iot.glb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button-like TextView: each tick shows the text the view had when the timer was
 * made, followed by the time left as hours:minutes:seconds (e.g. "催审 13:59:59"); when the time
 * is up the view gets its text back and is enabled and unselected. Stopping it with cancel()
 * leaves the view as the last tick left it.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView view;
    private final String tag;
    private final boolean enabledWhileCounting;
    private final CharSequence originalText;

    /**
     * @param millisInFuture       time left, in milliseconds
     * @param countDownInterval    time between ticks, in milliseconds
     * @param view                 the view that shows the count
     * @param tag                  the log tag of the screen
     * @param enabledWhileCounting false keeps the view disabled until the time is up
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView view, String tag,
            boolean enabledWhileCounting) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.tag = tag;
        this.enabledWhileCounting = enabledWhileCounting;
        this.originalText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        view.setEnabled(enabledWhileCounting);
        view.setText(String.format("%s %02d:%02d:%02d", originalText, seconds / 3600,
                seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        LogUtil.Log.debug(tag, "count down finished");
        view.setText(originalText);
        view.setEnabled(true);
        view.setSelected(false);
    }
}
