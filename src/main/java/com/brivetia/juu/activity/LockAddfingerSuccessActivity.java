/*
 * Confirmation screen shown after a fingerprint is recorded; it sets its title, and both the back
 * arrow and the submit button just close it through onBackPressed.
 */
package com.brivetia.juu.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.util.base.BaseActivity;

/**
 * 指纹录入成功
 */
public class LockAddfingerSuccessActivity extends BaseActivity {

    @BindView(R.id.page_title)
    TextView page_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_addfinger_success;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("指纹录入成功");
    }

    @OnClick({R.id.page_back, R.id.submit})
    public void onclick() {
        onBackPressed();
    }

}
