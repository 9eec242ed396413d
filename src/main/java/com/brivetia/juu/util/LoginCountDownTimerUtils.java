/*
 * Drives a code button's label from a CountDownTimer. The caller starts it with start(), each tick
 * rewrites the text and blocks clicks, and onFinish restores both.
 */
package com.brivetia.juu.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数加 unit 且不可点击，
 * 结束后显示 finishText 并恢复可点击。
 */
public class LoginCountDownTimerUtils extends CountDownTimer {
    private TextView btn_code;
    private String unit;
    private String finishText;

    public LoginCountDownTimerUtils(Activity activity, TextView btn_code, long millisInFuture,
                                    long countDownInterval, String unit, String finishText) {
        super(millisInFuture, countDownInterval);
        this.btn_code = btn_code;
        this.unit = unit;
        this.finishText = finishText;
    }

    /**
     * Runs once per interval. The seconds come from integer division, so 59800 ms left shows "59"
     * followed by unit.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // 设置为false 用户无法点击
        btn_code.setClickable(false);
        // 不断显示剩余的时间 然后将毫秒转换为秒
        btn_code.setText(millisUntilFinished / 1000 + unit);
    }

    @Override
    public void onFinish() {
        btn_code.setText(finishText);
        // 设置为true 用户可以点击
        btn_code.setClickable(true);
    }
}
