/*
 * Shows, in a WebView, a page whose address comes from the "url_h5" intent extra, with a back
 * button that walks the page history and a close button that leaves at once. The token headers go
 * with the first load only when the URL's host is in a fixed list, and getToken applies the same
 * host check before handing the token to page script. Script reaches this activity through the
 * "justTest" bridge to show toasts, open login, log out or read the token.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.WebUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.dialog.LoadingDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;

    @Override
    protected void initData() {
        super.initData();
        setAndroidNativeStatusBar(true);

        dialog = LoadingDialog.createLoadingDialog(mActivity, "加载中...");
        WebUtil.initWebViews(mActivity, web_view, dialog, tv_title, rl_close);
        String url_h5 = getIntent().getStringExtra("url_h5");
        // Registered before loadUrl because an interface added later is only visible to the page
        // after the next load.
        web_view.addJavascriptInterface(this, "justTest");
        // 登录 token 只发给自家的 H5 页面
        web_view.loadUrl(url_h5, isOwnPage(url_h5) ? getHeader() : new HashMap<String, String>());
    }

    /**
     * 是否自家的 H5 页面（协议、资讯、家政服务）：只有它们拿得到登录 token
     */
    static boolean isOwnPage(String url) {
        return url != null && Arrays.asList("juu-h5.example", "h5.example", "h5.service.example").contains(Uri.parse(url).getHost());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onclick(View view) {
        // Back goes through onBackPressed so it steps back in page history first; close finishes
        // even when history remains.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 公用的请求头
     */
    public static Map<String, String> getHeader() {
        // When nothing is stored the default "" is used, so the token header is still sent, just
        // empty.
        String string = (String) SPUtils.get("save_token", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("token", string);
        maps.put("clientType", "android");
        return maps;
    }

    /**
     * Overridden only to carry the annotation, which is what lets page script call the base
     * class's toast.
     */
    @Override
    @JavascriptInterface
    public void toastShow(String msg) {
        super.toastShow(msg);
    }

    @JavascriptInterface
    public void toLogin() {//跳转至登录界面
        Intent intent2 = new Intent(mActivity, LoginActivity.class);
        intent2.putExtra("from", "WebView");
        startActivity(intent2);
    }

    @JavascriptInterface
    public void outLogin() {//退出登录
        // The stored user is cleared before login opens, so the login screen starts from a
        // logged-out state.
        MainApplication.getInstance().getUserModle().clear();

        Intent intent2 = new Intent(mActivity, LoginActivity.class);
        intent2.putExtra("from", "WebView");
        startActivity(intent2);
    }

    @JavascriptInterface
    public String getToken() {//获取登录 token,未登录或当前页面不是自家的时返回 "false"
        String token = MainApplication.getInstance().getUserModle().getToken();
        // Returns the string "false", not null, both when no user is logged in and when the page
        // check fails; that check reads the URL from the WebView's tag, so a null tag also yields
        // "false".
        token = StringUtil.isEmpty(token) || !isOwnPage((String) web_view.getTag()) ? "false" : token;
        return token;
    }
}
