/*
 * Binds a GoodsSubmitPayResultFragment's views to its fields and sends clicks on three views to
 * its onclick method; unbind undoes both. The constructor looks up each view by id in the given
 * source view. It wraps every listener in a DebouncingOnClickListener and keeps the clicked views
 * in this object so unbind can clear them. unbind can run only once, after the constructor.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class GoodsSubmitPayResultFragment_ViewBinding implements Unbinder {
  private GoodsSubmitPayResultFragment target;

  private View payResultRepayView;
  private View pageBackView;
  private View payResultOrderView;

  public GoodsSubmitPayResultFragment_ViewBinding(final GoodsSubmitPayResultFragment target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.pay_result_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'pay_result_tv'", TextView.class);
    target.pay_result_price = Utils.findRequiredViewAsType(source, R.id.pay_result_price, "field 'pay_result_price'", TextView.class);
    target.pay_result_orderno = Utils.findRequiredViewAsType(source, R.id.pay_result_orderno, "field 'pay_result_orderno'", TextView.class);
    // pay_result_repay is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and kept here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.pay_result_repay, "field 'pay_result_repay' and method 'onclick'");
    target.pay_result_repay = Utils.castView(view, R.id.pay_result_repay, "field 'pay_result_repay'", TextView.class);
    payResultRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // page_back and pay_result_order are not fields of the target; only their listeners are set,
    // so this object holds the only references to them.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_order, "method 'onclick'");
    payResultOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSubmitPayResultFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again over fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.pay_result_tv = null;
    target.pay_result_price = null;
    target.pay_result_orderno = null;
    target.pay_result_repay = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target it captured.
    payResultRepayView.setOnClickListener(null);
    payResultRepayView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    payResultOrderView.setOnClickListener(null);
    payResultOrderView = null;
  }
}
