/*
 * Counts 60 seconds in one-second ticks on a bound text button, showing the whole seconds left and
 * enabling the button again when the count ends or is cancelled.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait of a "get verification code" button: start disables the button and counts
 * down on it ("59秒后重发" ...); at the end, or on onCancel, it is enabled again with "重新获取".
 * cancel only stops the count.
 */
public class TimeCount extends CountDownTimer {

    /**
     * Must be bound before start, since every tick and the finish write to it.
     */
    private TextView button;

    public TimeCount(Context context) {
        super(60000, 1000);
    }

    public void bindButton(TextView button) {
        this.button = button;
    }

    public void setButton(TextView button) {
        bindButton(button);
    }

    public void setView(TextView button) {
        bindButton(button);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // The seconds round up: 59,400 ms left shows 60 and 1 ms shows 1, so zero never shows
        // before the finish.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }

    public void onCancel() {
        // Stopping the timer first means no later tick disables the button again.
        cancel();
        onFinish();
    }
}
