/*
 * Wires a MyPostFragment to its inflated layout through Butter Knife. The constructor looks up ten
 * required views by id and stores them in the fragment's fields. It then attaches a debouncing
 * click listener to each of the four tab containers (re_fabu, re_ping, re_reply, re_collect), and
 * every one of them forwards to the fragment's onclick. The binding keeps its own references to
 * those four containers so that unbind can detach their listeners, and unbind may run only once.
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

public class MyPostFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private MyPostFragment target;

  private View fabuView;

  private View pingView;

  private View replyView;

  private View collectView;

  public MyPostFragment_ViewBinding(final MyPostFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout change fails at bind time rather than at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.re_fabu_tv = Utils.findRequiredViewAsType(source, R.id.re_fabu_tv, "field 're_fabu_tv'", TextView.class);
    target.re_fabu_vi = Utils.findRequiredViewAsType(source, R.id.re_fabu_vi, "field 're_fabu_vi'", ImageView.class);
    target.re_ping_tv = Utils.findRequiredViewAsType(source, R.id.re_ping_tv, "field 're_ping_tv'", TextView.class);
    target.re_ping_ti = Utils.findRequiredViewAsType(source, R.id.re_ping_ti, "field 're_ping_ti'", ImageView.class);
    target.re_reply_tv = Utils.findRequiredViewAsType(source, R.id.re_reply_tv, "field 're_reply_tv'", TextView.class);
    target.re_reply_vi = Utils.findRequiredViewAsType(source, R.id.re_reply_vi, "field 're_reply_vi'", ImageView.class);
    target.re_collect_tv = Utils.findRequiredViewAsType(source, R.id.re_collect_tv, "field 're_collect_tv'", TextView.class);
    target.re_collect_vi = Utils.findRequiredViewAsType(source, R.id.re_collect_vi, "field 're_collect_vi'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_fabu, "method 'onclick'");
    fabuView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a double tap calls onclick once; all four containers share one handler,
    // which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.re_collect, "method 'onclick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.smartrefreshlayout = null;
    target.re_fabu_tv = null;
    target.re_fabu_vi = null;
    target.re_ping_tv = null;
    target.re_ping_ti = null;
    target.re_reply_tv = null;
    target.re_reply_vi = null;
    target.re_collect_tv = null;
    target.re_collect_vi = null;

    // Listeners are removed before the references are dropped so the container views no longer
    // hold anonymous listeners that capture the fragment.
    fabuView.setOnClickListener(null);
    fabuView = null;
    pingView.setOnClickListener(null);
    pingView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
