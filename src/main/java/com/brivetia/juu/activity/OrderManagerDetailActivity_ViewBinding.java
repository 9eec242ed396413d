/*
 * Looks up each view the order detail screen needs in its layout, stores it in the activity's
 * matching field, and routes clicks from nine of them to the activity's single onclick handler.
 * The constructor does every lookup at once and throws if any required id is missing or has the
 * wrong widget type, so a layout change that drops or retypes a view fails at bind time instead of
 * later. unbind undoes this work: it clears the activity's view fields, detaches each click
 * listener it set and forgets those views, and it may run only once per binding.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

/**
 * Holds the activity and its clickable views between binding and unbinding; one instance serves
 * one activity for one bind and unbind cycle.
 */
public class OrderManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private OrderManagerDetailActivity target;

  /**
   * Each of these nine fields keeps a view that was given a click listener, so unbind can detach
   * exactly those listeners; views bound without a listener are not kept here.
   */
  private View view7f080381;

  private View view7f080388;

  private View view7f080387;

  private View view7f080386;

  private View view7f080395;

  private View view7f080384;

  private View view7f080391;

  private View view7f0801bf;

  private View view7f08039c;

  /**
   * Searches the window's decor view, so the activity's content must already be set before this
   * runs, otherwise the required lookups find nothing and throw.
   */
  public OrderManagerDetailActivity_ViewBinding(OrderManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it to call onclick.
   */
  public OrderManagerDetailActivity_ViewBinding(final OrderManagerDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once untyped, cast for the activity
    // field, kept for unbinding and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not the requested class; the quoted text is used only for that message.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.indicator_tv = Utils.findRequiredViewAsType(source, R.id.indicator_tv, "field 'indicator_tv'", TextView.class);
    target.indicator_group = Utils.findRequiredViewAsType(source, R.id.indicator_group, "field 'indicator_group'", LinearLayout.class);
    target.indicator_type = Utils.findRequiredViewAsType(source, R.id.indicator_type, "field 'indicator_type'", TextView.class);
    target.indicator_name = Utils.findRequiredViewAsType(source, R.id.indicator_name, "field 'indicator_name'", TextView.class);
    target.orderdetail_orderNo = Utils.findRequiredViewAsType(source, R.id.orderdetail_orderNo, "field 'orderdetail_orderNo'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be stored for unbind
    // and cast separately for the activity field.
    view = Utils.findRequiredView(source, R.id.orderdetail_copy, "field 'orderdetail_copy' and method 'onclick'");
    target.orderdetail_copy = Utils.castView(view, R.id.orderdetail_copy, "field 'orderdetail_copy'", TextView.class);
    view7f080381 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap normally reaches onclick once. The
    // activity's onclick serves all nine sources and must tell them apart by the view it receives
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.orderdetail_time = Utils.findRequiredViewAsType(source, R.id.orderdetail_time, "field 'orderdetail_time'", TextView.class);
    target.group_receive = Utils.findRequiredViewAsType(source, R.id.group_receive, "field 'group_receive'", LinearLayout.class);
    target.receive_name = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receive_name'", TextView.class);
    target.receive_nameInd = Utils.findRequiredViewAsType(source, R.id.receive_nameInd, "field 'receive_nameInd'", TextView.class);
    target.receive_addressInd = Utils.findRequiredViewAsType(source, R.id.receive_addressInd, "field 'receive_addressInd'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    target.group_sendmsg = Utils.findRequiredViewAsType(source, R.id.group_sendmsg, "field 'group_sendmsg'", LinearLayout.class);
    target.group_send_name = Utils.findRequiredViewAsType(source, R.id.group_send_name, "field 'group_send_name'", TextView.class);
    target.group_goodsname = Utils.findRequiredViewAsType(source, R.id.group_goodsname, "field 'group_goodsname'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.group_sendtype = Utils.findRequiredViewAsType(source, R.id.group_sendtype, "field 'group_sendtype'", LinearLayout.class);
    target.group_sendtype_tv = Utils.findRequiredViewAsType(source, R.id.group_sendtype_tv, "field 'group_sendtype_tv'", TextView.class);
    target.group_allprice = Utils.findRequiredViewAsType(source, R.id.group_allprice, "field 'group_allprice'", LinearLayout.class);
    target.group_allprice_tv = Utils.findRequiredViewAsType(source, R.id.group_allprice_tv, "field 'group_allprice_tv'", TextView.class);
    target.group_youhui = Utils.findRequiredViewAsType(source, R.id.group_youhui, "field 'group_youhui'", LinearLayout.class);
    target.group_youhui_tv = Utils.findRequiredViewAsType(source, R.id.group_youhui_tv, "field 'group_youhui_tv'", TextView.class);
    target.group_pay = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'group_pay'", LinearLayout.class);
    target.group_pay_tv = Utils.findRequiredViewAsType(source, R.id.group_pay_tv, "field 'group_pay_tv'", TextView.class);
    target.group_time = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'group_time'", LinearLayout.class);
    target.group_time_tv = Utils.findRequiredViewAsType(source, R.id.group_time_tv, "field 'group_time_tv'", TextView.class);
    target.group_retreat = Utils.findRequiredViewAsType(source, R.id.group_retreat, "field 'group_retreat'", LinearLayout.class);
    target.group_retreat_tv = Utils.findRequiredViewAsType(source, R.id.group_retreat_tv, "field 'group_retreat_tv'", TextView.class);
    target.goodedetail_reallypay = Utils.findRequiredViewAsType(source, R.id.goodedetail_reallypay, "field 'goodedetail_reallypay'", TextView.class);
    // Same pattern as the copy view: the delete, customer, buy-again, pay, QR code and confirm
    // views below all feed the same onclick.
    view = Utils.findRequiredView(source, R.id.ordermanager_delete, "field 'ordermanager_delete' and method 'onclick'");
    target.ordermanager_delete = Utils.castView(view, R.id.ordermanager_delete, "field 'ordermanager_delete'", TextView.class);
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordermanager_customer, "field 'ordermanager_customer' and method 'onclick'");
    target.ordermanager_customer = Utils.castView(view, R.id.ordermanager_customer, "field 'ordermanager_customer'", TextView.class);
    view7f080387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordermanager_buyagain, "field 'ordermanager_buyagain' and method 'onclick'");
    target.ordermanager_buyagain = Utils.castView(view, R.id.ordermanager_buyagain, "field 'ordermanager_buyagain'", TextView.class);
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordermanager_topay, "field 'ordermanager_topay' and method 'onclick'");
    target.ordermanager_topay = Utils.castView(view, R.id.ordermanager_topay, "field 'ordermanager_topay'", TextView.class);
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordermanager_QRcode, "field 'ordermanager_QRcode' and method 'onclick'");
    target.ordermanager_QRcode = Utils.castView(view, R.id.ordermanager_QRcode, "field 'ordermanager_QRcode'", TextView.class);
    view7f080384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordermanager_sure, "field 'ordermanager_sure' and method 'onclick'");
    target.ordermanager_sure = Utils.castView(view, R.id.ordermanager_sure, "field 'ordermanager_sure'", TextView.class);
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as a plain View with no class check, so a widget of any type with this id is accepted.
    target.bottom_xian = Utils.findRequiredView(source, R.id.bottom_xian, "field 'bottom_xian'");
    target.bottom_menu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottom_menu'", LinearLayout.class);
    // The only clickable view in the sending group; it also goes to onclick.
    view = Utils.findRequiredView(source, R.id.group_send_call, "field 'group_send_call' and method 'onclick'");
    target.group_send_call = Utils.castView(view, R.id.group_send_call, "field 'group_send_call'", TextView.class);
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.indicator_groupwait = Utils.findRequiredViewAsType(source, R.id.indicator_groupwait, "field 'indicator_groupwait'", LinearLayout.class);
    target.indicator_groupwait_type = Utils.findRequiredViewAsType(source, R.id.indicator_groupwait_type, "field 'indicator_groupwait_type'", TextView.class);
    target.indicator_groupwait_name = Utils.findRequiredViewAsType(source, R.id.indicator_groupwait_name, "field 'indicator_groupwait_name'", TextView.class);
    target.group_sure = Utils.findRequiredViewAsType(source, R.id.group_sure, "field 'group_sure'", LinearLayout.class);
    target.group_sure_tv = Utils.findRequiredViewAsType(source, R.id.group_sure_tv, "field 'group_sure_tv'", TextView.class);
    target.group_resure = Utils.findRequiredViewAsType(source, R.id.group_resure, "field 'group_resure'", LinearLayout.class);
    target.group_resure_tv = Utils.findRequiredViewAsType(source, R.id.group_resure_tv, "field 'group_resure_tv'", TextView.class);
    // The back control gets a listener but no activity field, so this binding is the only place
    // that holds it for later detachment.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Releases the binding so the activity can be collected without the views' listeners keeping it
   * alive; a second call is an error.
   */
  @Override
  public void unbind() {
    OrderManagerDetailActivity target = this.target;
    // Guards against double unbinding: the first call leaves this.target null, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer reaches the activity even though
    // the local copy is still used below.
    this.target = null;

    // Clears each field the constructor assigned; a field added there must also be added here, or
    // the activity keeps a stale view after unbinding.
    target.page_title = null;
    target.indicator_tv = null;
    target.indicator_group = null;
    target.indicator_type = null;
    target.indicator_name = null;
    target.orderdetail_orderNo = null;
    target.orderdetail_copy = null;
    target.orderdetail_time = null;
    target.group_receive = null;
    target.receive_name = null;
    target.receive_nameInd = null;
    target.receive_addressInd = null;
    target.receive_address = null;
    target.group_sendmsg = null;
    target.group_send_name = null;
    target.group_goodsname = null;
    target.recyclerview = null;
    target.group_sendtype = null;
    target.group_sendtype_tv = null;
    target.group_allprice = null;
    target.group_allprice_tv = null;
    target.group_youhui = null;
    target.group_youhui_tv = null;
    target.group_pay = null;
    target.group_pay_tv = null;
    target.group_time = null;
    target.group_time_tv = null;
    target.group_retreat = null;
    target.group_retreat_tv = null;
    target.goodedetail_reallypay = null;
    target.ordermanager_delete = null;
    target.ordermanager_customer = null;
    target.ordermanager_buyagain = null;
    target.ordermanager_topay = null;
    target.ordermanager_QRcode = null;
    target.ordermanager_sure = null;
    target.bottom_xian = null;
    target.bottom_menu = null;
    target.group_send_call = null;
    target.indicator_groupwait = null;
    target.indicator_groupwait_type = null;
    target.indicator_groupwait_name = null;
    target.group_sure = null;
    target.group_sure_tv = null;
    target.group_resure = null;
    target.group_resure_tv = null;

    // Detaching matters because each anonymous listener captures the activity, so a listener left
    // on a view would keep the activity reachable through that view; each stored reference is
    // dropped right after its listener is removed.
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f080387.setOnClickListener(null);
    view7f080387 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
  }
}
