/*
 * Drives a countdown on a TextView. Construction disables clicks and sets the blue colour. Each
 * tick shows the whole seconds left followed by the given suffix, dividing milliseconds by 1000
 * with truncation, so 4999 ms shows 4. The finish shows 0s, re-enables clicks and calls the
 * optional ReshActivity callback. Nothing runs until the caller invokes the inherited start().
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.brivetia.juu.R;

public class CountDownFingerUtils extends CountDownTimer {

    private TextView btn_code;
    private Context context;
    private String str;
    private  ReshActivity reshActivity;
    public interface ReshActivity{
        void dissActivity();
    }
    public CountDownFingerUtils(Context context, TextView btn_code, long millisInFuture, long countDownInterval,String str, ReshActivity reshActivity) {
        super(millisInFuture, countDownInterval);
        this.btn_code = btn_code;
        this.context=context;
        this.str=str;
        this.reshActivity=reshActivity;
        // 设置为false 用户无法点击
        this.btn_code.setClickable(false);
        this.btn_code.setTextColor(context.getResources().getColor(R.color.blue));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 不断显示剩余的时间 然后将毫秒转换为秒
        btn_code.setText((millisUntilFinished / 1000+ str));
    }

    @Override
    public void onFinish() {
        btn_code.setText("0s");
        // 设置为true 用户可以点击
        btn_code.setClickable(true);
        btn_code.setTextColor(context.getResources().getColor(R.color.blue));
        // The callback may be null; this check lets callers pass none.
        if(reshActivity!=null){
            reshActivity.dissActivity();
        }

    }

}
