/*
 * Counts down on a TextView used as a send-code button, keeping it unclickable and showing the
 * whole seconds left, then restoring its label and clickability when time runs out.
 */
package com.solvivel.app.parlung.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ParlungCountDown extends CountDownTimer {
    private TextView tv_get_num;


    public ParlungCountDown(TextView tv_get_num, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv_get_num = tv_get_num;
    }

    @Override
    public void onFinish() {

        tv_get_num.setText("发送验证码");
        tv_get_num.setClickable(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_get_num.setClickable(false);

        // Integer division floors, so 59999 ms left shows as "59s".
        tv_get_num.setText(millisUntilFinished / 1000 + "s");

    }
}
