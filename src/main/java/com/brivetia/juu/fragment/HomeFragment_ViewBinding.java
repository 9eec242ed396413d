/*
 * Binds the views of a HomeFragment layout to that fragment's fields and sends taps on nine views
 * to its onclick method. The constructor looks up each view by id in the given root view and
 * assigns the ones that have fields. It also attaches a debouncing click listener to each
 * clickable view and keeps that view in one of the fields view2 to view10. unbind undoes this: it
 * nulls the fragment fields, then detaches every listener and drops the stored views, and it may
 * run only once per binding.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.widget.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment until unbind clears it; a null target marks the binding as already
 * released.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * view2 to view10 keep the clickable views so unbind can remove their listeners; view2 is the
   * activity jump view, which is also a fragment field, while view3 to view10 are stored only
   * here.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  /**
   * Expects source to be the inflated root that contains every listed id; a missing id, or a view
   * of the wrong class, makes the lookup throw an IllegalStateException naming the field, so the
   * layout and these ids must change together.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UPMarqueeView.class);
    target.home_address = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'home_address'", TextView.class);
    target.detail_banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detail_banner'", CustomBanner.class);
    target.banner_group = Utils.findRequiredViewAsType(source, R.id.banner_group, "field 'banner_group'", RelativeLayout.class);
    target.banner_recyclerview = Utils.findRequiredViewAsType(source, R.id.banner_recyclerview, "field 'banner_recyclerview'", RecyclerView.class);
    target.top_news_icon = Utils.findRequiredViewAsType(source, R.id.top_news_icon, "field 'top_news_icon'", TextView.class);
    target.home_fast_mail_number = Utils.findRequiredViewAsType(source, R.id.home_fast_mail_number, "field 'home_fast_mail_number'", TextView.class);
    // Looked up without a type check, so the fragment field receives a plain View.
    target.limittime_group_idor = Utils.findRequiredView(source, R.id.limittime_group_idor, "field 'limittime_group_idor'");
    target.limittime_recyclerview = Utils.findRequiredViewAsType(source, R.id.limittime_recyclerview, "field 'limittime_recyclerview'", RecyclerView.class);
    target.everyday_group_idor = Utils.findRequiredView(source, R.id.everyday_group_idor, "field 'everyday_group_idor'");
    target.everyday_recyclerview = Utils.findRequiredViewAsType(source, R.id.everyday_recyclerview, "field 'everyday_recyclerview'", RecyclerView.class);
    target.home_activity = Utils.findRequiredViewAsType(source, R.id.home_activity, "field 'home_activity'", RelativeLayout.class);
    target.home_activity_img = Utils.findRequiredViewAsType(source, R.id.home_activity_img, "field 'home_activity_img'", ImageView.class);
    target.home_activity_name = Utils.findRequiredViewAsType(source, R.id.home_activity_name, "field 'home_activity_name'", TextView.class);
    target.home_activity_time = Utils.findRequiredViewAsType(source, R.id.home_activity_time, "field 'home_activity_time'", TextView.class);
    target.home_activity_price0 = Utils.findRequiredViewAsType(source, R.id.home_activity_price0, "field 'home_activity_price0'", TextView.class);
    target.home_activity_price1 = Utils.findRequiredViewAsType(source, R.id.home_activity_price1, "field 'home_activity_price1'", TextView.class);
    target.home_activity_type = Utils.findRequiredViewAsType(source, R.id.home_activity_type, "field 'home_activity_type'", TextView.class);
    target.home_activity_price2 = Utils.findRequiredViewAsType(source, R.id.home_activity_price2, "field 'home_activity_price2'", TextView.class);
    // The description names both the field and the method, because this one view is assigned to
    // the fragment and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.home_activity_jump, "field 'home_activity_jump' and method 'onclick'");
    target.home_activity_jump = view;
    view2 = view;
    // Every listener forwards the clicked view to the same target.onclick, which must tell the
    // views apart by id; the debouncing base class ignores further taps until the main thread
    // re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.home_acitivity_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_acitivity_recyclerview, "field 'home_acitivity_recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.limittime = Utils.findRequiredViewAsType(source, R.id.limittime, "field 'limittime'", LinearLayout.class);
    target.everyday_lin = Utils.findRequiredViewAsType(source, R.id.everyday_lin, "field 'everyday_lin'", LinearLayout.class);
    // From here on the views are needed only for clicks, so they are kept in the viewN fields but
    // are not assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.home_rentlist, "method 'onclick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fast_mail, "method 'onclick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limittime_group, "method 'onclick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_address_group, "method 'onclick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.everyday_group, "method 'onclick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_note, "method 'onclick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_loca_news, "method 'onclick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sign_lin, "method 'onclick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Releases every reference this binding created, so the fragment no longer holds views from the
   * old layout.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject a repeated call.
    this.target = null;

    target.upview1 = null;
    target.home_address = null;
    target.detail_banner = null;
    target.banner_group = null;
    target.banner_recyclerview = null;
    target.top_news_icon = null;
    target.home_fast_mail_number = null;
    target.limittime_group_idor = null;
    target.limittime_recyclerview = null;
    target.everyday_group_idor = null;
    target.everyday_recyclerview = null;
    target.home_activity = null;
    target.home_activity_img = null;
    target.home_activity_name = null;
    target.home_activity_time = null;
    target.home_activity_price0 = null;
    target.home_activity_price1 = null;
    target.home_activity_type = null;
    target.home_activity_price2 = null;
    target.home_activity_jump = null;
    target.home_acitivity_recyclerview = null;
    target.smartrefreshlayout = null;
    target.limittime = null;
    target.everyday_lin = null;

    // Detaching each listener stops taps on a view that outlives the binding from reaching the
    // released fragment; these fields are non-null here because the constructor either sets all of
    // them or throws.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
  }
}
