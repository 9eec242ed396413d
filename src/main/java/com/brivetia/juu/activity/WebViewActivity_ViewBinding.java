/*
 * Binds the web screen's back button, title, WebView and close button into the activity's fields
 * and sends both buttons' clicks to the activity's onclick. Lookups throw when an id is missing,
 * and the two buttons are also stored here so unbind can remove their listeners after clearing the
 * fields.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View rlBackView;
  private View rlCloseView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onclick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Debounced, so a quick double tap on back calls onclick once instead of stepping back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onclick'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.web_view = null;
    target.rl_close = null;

    // The listeners capture the activity, so they are detached to stop the views holding it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
