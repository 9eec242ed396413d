/*
 * Shows a customer-service page whose phone number comes from the application's dictionary data
 * and which, once the user confirms in a dialog, places or dials a call to that number. initView
 * sets the status bar through the hosting SingleShowActivity, sets the title and fills
 * servicePhone. The click handler reads that same field later and uses a fixed number when it
 * stayed empty. The WeChat button only shows a toast.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseFragment;

public class CustomerserviceFragment extends BaseFragment {


    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.about_phone)
    TextView about_phone;

    /**
     * Set once in initView and read again by the call dialog; it stays null when the dictionary
     * lookup fails.
     */
    String servicePhone;

    @Override
    protected void initView() {
        super.initView();
        ((SingleShowActivity) mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("在线客服");


        // Any failure along this chain, such as a missing group or an empty list, is swallowed, so
        // servicePhone stays null and about_phone keeps its current text.
        try {
            servicePhone = MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue();
        } catch (Exception e) {

        }
        if (!StringUtil.isEmpty(servicePhone)) {
            about_phone.setText(servicePhone);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customerservice;
    }

    @OnClick({R.id.page_back, R.id.to_call, R.id.to_wechate})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.to_call:
                // The callback builds the tel: URI only when it runs, so it uses whatever
                // servicePhone holds at that moment.
                DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定拨打服务电话？", "拨打", "取消", true, new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        Uri uri;
                        if (!StringUtil.isEmpty(servicePhone)) {
                            uri = Uri.parse("tel:" + servicePhone);
                        } else {
                            uri = Uri.parse("tel:4000000000");
                        }

                        // ACTION_CALL places the call directly and can throw, for example without
                        // call permission. In that case the same URI is sent with ACTION_DIAL,
                        // which opens the dialer with the number filled in.
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void dissActivity() {

                    }
                });
                break;
            case R.id.to_wechate:
                toastShow("打开微信");
                break;
        }
    }

}
