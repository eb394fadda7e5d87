package com.mirotor.antqueen.util;

import android.os.CountDownTimer;

/**
 * A count-down that also reports how far it has run, as a percentage of the whole.
 */
public abstract class CountdownTimerUtil {

    private final long millisInFuture;
    private final CountDownTimer timer;

    public CountdownTimerUtil(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int percent = (int) ((CountdownTimerUtil.this.millisInFuture - millisUntilFinished) * 100
                        / CountdownTimerUtil.this.millisInFuture);
                CountdownTimerUtil.this.onTick(millisUntilFinished, percent);
            }

            @Override
            public void onFinish() {
                CountdownTimerUtil.this.onFinish();
            }
        };
    }

    /** Called every interval with the time left and the percentage elapsed. */
    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public final void start() {
        timer.start();
    }
}
