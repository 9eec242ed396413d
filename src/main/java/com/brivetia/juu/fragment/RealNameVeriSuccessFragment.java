/*
 * Shows the face-verification success screen with a fixed title. The two back buttons and the
 * hardware back key all run onclick. It opens SingleShowActivity on the real-name info page and
 * finishes the current activity instead of returning to the screen below.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.BaseFragment;

/**
 * 实名认证成功界面
 */
public class RealNameVeriSuccessFragment extends BaseFragment {

    @BindView(R.id.page_title)
    TextView page_title;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_real_name_veri_success;
    }

    /**************************************************************************************
     *    界面控制方法
     **************************************************************************************/
    /**
     * 初始化界面控件(绑定监听也可以放这里)
     */
    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity)mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("人脸认证成功");
    }

    /**
     * Bound to both page_back and page_back1.
     */
    @OnClick({R.id.page_back, R.id.page_back1})
    public void onclick() {
        Intent intent = new Intent(mActivity, SingleShowActivity.class);
        intent.putExtra("pageType", 7); //实名信息
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 这里需要加上此句话 否则无法获取焦点
        getView().setFocusableInTouchMode(true);
        // 这里需要加上此句话 否则无法获取焦点
        getView().requestFocus();
        // Back-key down events are consumed and routed to onclick; every other key is left to the
        // default handling.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 这里写物理键盘返回按钮的逻辑
                    onclick();
                    return true;
                }
                return false;
            }
        });
    }

}
