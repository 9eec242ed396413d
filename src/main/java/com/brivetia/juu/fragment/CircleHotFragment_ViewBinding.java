/*
 * Connects CircleHotFragment's six view fields to views found by id inside a source view, and
 * detaches them again. The constructor looks up each id as a required view of the expected type
 * and stores it in the target's field. unbind clears the stored target before nulling each field,
 * so calling it twice throws IllegalStateException.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleHotFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the check for bindings already cleared.
   */
  private CircleHotFragment target;

  @UiThread
  public CircleHotFragment_ViewBinding(CircleHotFragment target, View source) {
    this.target = target;

    target.detail_banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detail_banner'", CustomBanner.class);
    target.indicator_recycler = Utils.findRequiredViewAsType(source, R.id.indicator_recycler, "field 'indicator_recycler'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.to_select0 = Utils.findRequiredViewAsType(source, R.id.to_select0, "field 'to_select0'", LinearLayout.class);
    target.to_select1 = Utils.findRequiredViewAsType(source, R.id.to_select1, "field 'to_select1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_banner = null;
    target.indicator_recycler = null;
    target.smartrefreshlayout = null;
    target.recyclerview = null;
    target.to_select0 = null;
    target.to_select1 = null;
  }
}
