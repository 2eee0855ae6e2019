package com.norsania.norsania.utils;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * Countdown that reports the remaining seconds once per second.
 * Usage:
 * - SetCountDownTime(): remaining seconds
 * - start(): to start the countdown
 * - update value from onCountDown() and implement onFinish()
 * - cancel() when no longer needed
 */
public class SecondsCountDownTimer extends CountDownTimer {
    /**
     * Remaining countdown in milliseconds; it is decreased by one second on each tick that reports
     * a value.
     */
    private long countDownTimeInMillis;

    /**
     * The underlying timer always runs for one day, so the countdown must be shorter than that to
     * be reported in full.
     */
    private static final long EXPIRATION_TIME = TimeUnit.DAYS.toMillis(1);
    private static final long COUNTDOWN_INTERVAL = TimeUnit.SECONDS.toMillis(1);

    public SecondsCountDownTimer() {
        super(EXPIRATION_TIME, COUNTDOWN_INTERVAL);
    }

    /**
     * Should be called before start(); countdowns longer than one day are not reported correctly.
     */
    public void SetCountDownTime(long seconds) {
        countDownTimeInMillis = TimeUnit.SECONDS.toMillis(seconds);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time already drops by the one-second step taken per tick. Example: with
        // 10s set, the first tick gives 10,000 ms, so 10s is reported.
        long timeLeft = countDownTimeInMillis;

        // Once the remaining time reaches zero, ticks are ignored until the one-day timer ends.
        if (timeLeft > 0) {
            long newValue = TimeUnit.MILLISECONDS.toSeconds(timeLeft);
            onCountDown(newValue);
            countDownTimeInMillis -= COUNTDOWN_INTERVAL;
        }
    }

    @Override
    public void onFinish() {

    }

    protected void onCountDown(long newValueSeconds) {

    }
}
