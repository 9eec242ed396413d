/*
 * Puts a fixed title and a version line from the launching intent on screen in initViews.
 * setListener then routes the back button and both document links through one click listener.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.base.BaseActivity;

/**
 * "关于" page opened from the settings. Shows the version name that SettingActivity passes as the
 * "versionName" extra and links to the user agreement and the privacy policy.
 */
public class SettingAboutActivity extends BaseActivity {

    TextView page_title;
    TextView about_version;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_about;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        about_version = findViewById(R.id.about_version);
        page_title.setText("关于");
        // If the extra is absent, getStringExtra returns null and the concatenation shows the text
        // "null" after the label.
        about_version.setText("版本号：" + getIntent().getStringExtra("versionName"));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // All three views share this one listener. The switch on getId picks the action, and an id
        // not listed does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.page_back:
                        onBackPressed();
                        break;
                    case R.id.about_regist://用户协议
                        JumpUtil.jupmRegist(mActivity);
                        break;
                    case R.id.about_privacy://隐私政策
                        JumpUtil.jupmPrivacy(mActivity);
                        break;
                }
            }
        };
        findViewById(R.id.page_back).setOnClickListener(listener);
        findViewById(R.id.about_regist).setOnClickListener(listener);
        findViewById(R.id.about_privacy).setOnClickListener(listener);
    }
}
