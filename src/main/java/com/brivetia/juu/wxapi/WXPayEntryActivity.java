/*
 * Receives the intent that the SDK opens after a payment and hands it to the app's shared IWXAPI.
 * That API calls back onResp on this activity. The screen finishes straight away in both onCreate
 * and onNewIntent, so it never stays visible.
 */
package com.brivetia.juu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.mvp.modle.SignEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调界面：微信支付（PayReq）结束后，微信打开本界面。
 * The pay result goes on as a SignEvent carrying BaseResp.errCode (0 success, -1 error, -2 user
 * cancelled) to HouseAppointActivity, GoodsSubmitOrderActivity and OrderManagerDetailActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getWiapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new delivery before the SDK parses it.
        setIntent(intent);
        MainApplication.getInstance().getWiapi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored, but the screen still closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new SignEvent(baseResp.errCode));
        }
        finish();
    }
}
