/*
 * A TextView that runs a CountDownTimer ticking once a second and shows each remaining time as
 * hours, minutes and seconds. start cancels any earlier timer before it builds a new one. stop,
 * and detaching from the window, cancel the timer without calling the listener. The end listener
 * is called when the timer finishes and also when start gets a value that isn't positive. mTimer
 * is null whenever no countdown is running.
 */
package com.sytavo.mall.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from the time given to start(millis), showing the remaining time as HH:mm:ss, and
 * tells the end listener when it reaches zero.
 */
public class CountdownView extends TextView {
    private CountDownTimer mTimer;
    private OnCountdownEndListener mOnCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from millis (milliseconds); a running countdown is replaced.
     */
    public void start(long millis) {
        // Cancelling first means repeated calls to start never leave two timers writing to this
        // view.
        stop();
        // Zero or negative durations end at once, and the listener is called synchronously inside
        // start.
        if (millis <= 0) {
            showTime(0);
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        // Shows the full time at once, without waiting for the first tick.
        showTime(millis);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a listener that calls start again keeps the
                // new timer.
                mTimer = null;
                showTime(0);
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    /**
     * Stops the countdown without calling the end listener.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds. For example, 1500 ms shows 00:00:02, so only a true zero
        // shows 00:00:00, and 3725000 ms shows 01:02:05. Hours are not wrapped at 24, so 100 hours
        // shows as 100:00:00.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from updating a view that is no longer on screen. The end listener is not
        // called.
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
