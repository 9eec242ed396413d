/*
 * Shows the service page and routes six clicks bound through the generated view binding. Three
 * entries open the same notice dialog from DialogFunctionTest. The other three start
 * WebViewActivity, passing a hash route of the service web app under the "url_h5" extra, which
 * that activity reads to choose its page.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.WebViewActivity;
import com.brivetia.juu.util.base.BaseFragment;
import com.brivetia.juu.util.dialog.DialogFunctionTest;

public class ServiceFragment extends BaseFragment {

    /**
     * Creates the fragment with no arguments bundle, so both parameters have no effect on what it
     * shows.
     */
    public static ServiceFragment newInstance(String param1, String param2) {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * These ids must match the ones the view binding looks up; any id listed here but absent from
     * the layout makes the binding throw when the view is created.
     */
    @OnClick({R.id.service_clean0, R.id.service_clean1, R.id.service_clean2, R.id.service_clean3
            , R.id.clean_Group_0, R.id.clean_Group_2})
    public void onclick(View v) {
        Intent i;
        switch (v.getId()) {
            // The web entries differ only in the hash route: the main list page, or the detail
            // page with index 0 or 2 in its query string.
            case R.id.service_clean0:
                i = new Intent(mActivity, WebViewActivity.class);
                i.putExtra("url_h5", "http://h5.service.example/" + "#/pages/homeService/homeService");
                startActivity(i);
                break;
            case R.id.service_clean1:
                // The three dialog entries show the same dialog and do not open any page.
                DialogFunctionTest.alertDialog(mActivity);
                break;
            case R.id.service_clean2:
                DialogFunctionTest.alertDialog(mActivity);
                break;
            case R.id.service_clean3:
                DialogFunctionTest.alertDialog(mActivity);
                break;
            case R.id.clean_Group_0:
                i = new Intent(mActivity, WebViewActivity.class);
                i.putExtra("url_h5", "http://h5.service.example/" + "#/pages/homeService/detail/serviceDetail?index=0");
                startActivity(i);
                break;
            case R.id.clean_Group_2:
                i = new Intent(mActivity, WebViewActivity.class);
                i.putExtra("url_h5", "http://h5.service.example/" + "#/pages/homeService/detail/serviceDetail?index=2");
                startActivity(i);
                break;
        }

    }

}
