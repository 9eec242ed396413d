/*
 * Configures a WebView once for in-app browsing: it applies the settings and installs a
 * WebViewClient and a WebChromeClient whose callbacks drive the caller's loading dialog, title
 * text and close button. The callbacks keep references to the dialog, the title view and the close
 * view for every later page load.
 */
package com.brivetia.juu.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetia.juu.util.dialog.LoadingDialog;

/**
 * WebView 的公共设置：开启 JS 和本地存储，链接在当前 WebView 里打开，页面地址记在 tag 上，
 * 页面加载完关闭加载框，标题栏显示网页标题，能后退时显示关闭按钮。
 */
public class WebUtil {

    public static void initWebViews(Activity activity, WebView webView, final Dialog dialog,
                                    final TextView titleTv, final RelativeLayout closeView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays pages out by their viewport meta tag and zooms
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前 WebView 里打开
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 记下当前页面的地址：JS 桥不在主线程上，不能调 WebView 的方法来取
                view.setTag(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // closeDialog ignores a null or already closed dialog, so the repeated
                // page-finished calls from redirects and later navigations are harmless.
                LoadingDialog.closeDialog(dialog);
                // 已经进入二级页面时才显示关闭按钮
                closeView.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty or blank titles keep the previously shown title.
                if (!StringUtil.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }
        });
    }
}
