package com.brivetia.juu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.mvp.modle.LoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调界面：微信授权登录（LoginActivity、SettingActivity 的 SendAuth.Req）结束后，微信打开本界面。
 * The result goes on as a LoginEvent: code 1 carries the auth code, 0 means the user cancelled,
 * 2 means WeChat refused or failed. The screen has no layout and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's IWXAPI was registered with the app id in MainApplication.registToWXQQ.
        MainApplication.getInstance().getWiapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MainApplication.getInstance().getWiapi().handleIntent(intent, this);
        finish();
    }

    /**
     * 微信发给本应用的请求，本应用不处理。
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //微信授权返回的code
                EventBus.getDefault().post(new LoginEvent(1, ((SendAuth.Resp) baseResp).code));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new LoginEvent(0, null));
            } else {
                EventBus.getDefault().post(new LoginEvent(2, null));
            }
        }
        finish();
    }
}
