/*
 * Sets the page title, and either of its two buttons closes the host activity; it holds no state
 * and sends no requests.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.BaseFragment;

/**
 * 预约成功界面（SingleShowActivity pageType 5），预约看房保存或支付成功后打开。
 */
public class AppointSuccessFragment extends BaseFragment {

    @BindView(R.id.page_title)
    TextView page_title;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_appoint_success;
    }

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("预约成功");
    }

    /**
     * Both buttons close the host; the booking screen has already finished behind it.
     */
    @OnClick({R.id.page_back, R.id.appoint_success_submit})
    public void onclick(View view) {
        // The view is not examined, so any id added to the @OnClick list would also close the
        // page.
        mActivity.finish();
    }
}
