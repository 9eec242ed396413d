/*
 * Finds the order screen's five tab layouts, pager, title and two badge dots in a root view and
 * assigns them to the activity's fields; unbind sets them back to null. Each lookup is required,
 * so a missing id or a view of the wrong type fails with an exception naming the field.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.CustomViewPager;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * Uses the window's decor view, so the activity's layout must already be set.
   */
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    target.order_all = Utils.findRequiredViewAsType(source, R.id.order_all, "field 'order_all'", RelativeLayout.class);
    target.order_payment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'order_payment'", RelativeLayout.class);
    target.order_paypart = Utils.findRequiredViewAsType(source, R.id.order_paypart, "field 'order_paypart'", RelativeLayout.class);
    target.order_receiver = Utils.findRequiredViewAsType(source, R.id.order_receiver, "field 'order_receiver'", RelativeLayout.class);
    target.order_end = Utils.findRequiredViewAsType(source, R.id.order_end, "field 'order_end'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.order_payment_round = Utils.findRequiredViewAsType(source, R.id.order_payment_round, "field 'order_payment_round'", ImageView.class);
    target.order_receiver_round = Utils.findRequiredViewAsType(source, R.id.order_receiver_round, "field 'order_receiver_round'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderManagerActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_all = null;
    target.order_payment = null;
    target.order_paypart = null;
    target.order_receiver = null;
    target.order_end = null;
    target.viewpager = null;
    target.page_title = null;
    target.order_payment_round = null;
    target.order_receiver_round = null;
  }
}
