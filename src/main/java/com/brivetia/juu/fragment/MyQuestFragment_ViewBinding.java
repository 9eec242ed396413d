/*
 * Binds MyQuestFragment to its layout with Butter Knife. The constructor fills eight required view
 * fields and routes clicks on re_fabu, re_ping and re_reply through debouncing listeners to
 * onclick. unbind can be called only once; it nulls those fields and detaches the three listeners
 * through the container references kept here.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a repeated unbind throw.
   */
  private MyQuestFragment target;

  private View fabuView;

  private View pingView;

  private View replyView;

  public MyQuestFragment_ViewBinding(final MyQuestFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException here, naming the quoted
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.re_fabu_tv = Utils.findRequiredViewAsType(source, R.id.re_fabu_tv, "field 're_fabu_tv'", TextView.class);
    target.re_fabu_vi = Utils.findRequiredViewAsType(source, R.id.re_fabu_vi, "field 're_fabu_vi'", ImageView.class);
    target.re_ping_tv = Utils.findRequiredViewAsType(source, R.id.re_ping_tv, "field 're_ping_tv'", TextView.class);
    target.re_ping_ti = Utils.findRequiredViewAsType(source, R.id.re_ping_ti, "field 're_ping_ti'", ImageView.class);
    target.re_reply_tv = Utils.findRequiredViewAsType(source, R.id.re_reply_tv, "field 're_reply_tv'", TextView.class);
    target.re_reply_vi = Utils.findRequiredViewAsType(source, R.id.re_reply_vi, "field 're_reply_vi'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_fabu, "method 'onclick'");
    fabuView = view;
    // The debounce lets only one click through until the first is handled, so a rapid double tap
    // on a tab leads to a single setTabStatusColor call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_ping, "method 'onclick'");
    pingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_reply, "method 'onclick'");
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.smartrefreshlayout = null;
    target.re_fabu_tv = null;
    target.re_fabu_vi = null;
    target.re_ping_tv = null;
    target.re_ping_ti = null;
    target.re_reply_tv = null;
    target.re_reply_vi = null;

    // Detaching each listener before dropping the reference stops the container views from keeping
    // the fragment reachable through the anonymous listener.
    fabuView.setOnClickListener(null);
    fabuView = null;
    pingView.setOnClickListener(null);
    pingView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
