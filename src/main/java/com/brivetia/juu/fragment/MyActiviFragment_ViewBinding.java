/*
 * Connects MyActiviFragment's annotated fields and its click handler to the inflated layout. The
 * constructor resolves the pager, the refresh layout and the four tab views by id into the
 * fragment's fields, then attaches debouncing listeners to the two tab containers, both forwarding
 * to target.onclick. unbind clears those fields, removes the listeners and may run only once.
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

public class MyActiviFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private MyActiviFragment target;

  /**
   * The two tab containers are kept only so unbind can detach their listeners.
   */
  private View reFabu;

  private View rePing;

  public MyActiviFragment_ViewBinding(final MyActiviFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when its id is absent or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.re_fabu_tv = Utils.findRequiredViewAsType(source, R.id.re_fabu_tv, "field 're_fabu_tv'", TextView.class);
    target.re_fabu_vi = Utils.findRequiredViewAsType(source, R.id.re_fabu_vi, "field 're_fabu_vi'", ImageView.class);
    target.re_ping_tv = Utils.findRequiredViewAsType(source, R.id.re_ping_tv, "field 're_ping_tv'", TextView.class);
    target.re_ping_ti = Utils.findRequiredViewAsType(source, R.id.re_ping_ti, "field 're_ping_ti'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_fabu, "method 'onclick'");
    reFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_ping, "method 'onclick'");
    rePing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyActiviFragment target = this.target;
    // Clearing the target before anything else makes a repeated unbind throw instead of detaching
    // the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smartrefreshlayout = null;
    target.re_fabu_tv = null;
    target.re_fabu_vi = null;
    target.re_ping_tv = null;
    target.re_ping_ti = null;

    // Removing the listeners stops clicks on the retained views from reaching the fragment after
    // unbinding.
    reFabu.setOnClickListener(null);
    reFabu = null;
    rePing.setOnClickListener(null);
    rePing = null;
  }
}
