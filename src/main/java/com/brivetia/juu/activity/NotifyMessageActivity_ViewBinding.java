/*
 * Looks up the NotifyMessageActivity's views in a given root view, stores them in the activity's
 * fields, and wires eight of them to the activity's single onclick method; unbind later reverses
 * all of this. The constructor must run after the activity's layout is in place, because every
 * lookup is required and fails with an exception naming the field or method when its id is absent.
 * Each clickable view is also kept in a private field of this binding, which is what lets unbind
 * detach its listener after the activity's fields are cleared. A binding can be unbound once; a
 * second unbind call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NotifyMessageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other seven view fields below
   * serve the same purpose.
   */
  private View pageRightView;

  private View pageBackView;

  private View notifyOpenView;

  private View messageNoticeGroupView;

  private View messageContentGroupView;

  private View messageReplyGroupView;

  private View messageGreatGroupView;

  private View pageBack1View;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifyMessageActivity_ViewBinding(final NotifyMessageActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, which is looked up untyped first, then stored in a
    // binding field and given a listener.
    View view;
    target.notify_group = Utils.findRequiredViewAsType(source, R.id.notify_group, "field 'notify_group'", LinearLayout.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    // page_right is both a field and a click target, so it is found once, cast to TextView for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.page_right, "field 'page_right' and method 'onclick'");
    target.page_right = Utils.castView(view, R.id.page_right, "field 'page_right'", TextView.class);
    pageRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding; every clickable
    // view passes the clicked view itself to the same onclick, so that method has to tell the
    // eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.message_notice_tv = Utils.findRequiredViewAsType(source, R.id.message_notice_tv, "field 'message_notice_tv'", TextView.class);
    target.message_notice_number = Utils.findRequiredViewAsType(source, R.id.message_notice_number, "field 'message_notice_number'", TextView.class);
    target.message_content_tv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'message_content_tv'", TextView.class);
    target.message_content_number = Utils.findRequiredViewAsType(source, R.id.message_content_number, "field 'message_content_number'", TextView.class);
    target.message_reply_tv = Utils.findRequiredViewAsType(source, R.id.message_reply_tv, "field 'message_reply_tv'", TextView.class);
    target.message_reply_number = Utils.findRequiredViewAsType(source, R.id.message_reply_number, "field 'message_reply_number'", TextView.class);
    target.message_great_tv = Utils.findRequiredViewAsType(source, R.id.message_great_tv, "field 'message_great_tv'", TextView.class);
    target.message_great_number = Utils.findRequiredViewAsType(source, R.id.message_great_number, "field 'message_great_number'", TextView.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", LinearLayout.class);
    target.page_title1 = Utils.findRequiredViewAsType(source, R.id.page_title1, "field 'page_title1'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // From here on the views are click targets only and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_open, "method 'onclick'");
    notifyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_notice_group, "method 'onclick'");
    messageNoticeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_content_group, "method 'onclick'");
    messageContentGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_reply_group, "method 'onclick'");
    messageReplyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_great_group, "method 'onclick'");
    messageGreatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back1, "method 'onclick'");
    pageBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyMessageActivity target = this.target;
    // Clearing target first means a second call fails here rather than nulling fields again or
    // calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notify_group = null;
    target.page_title = null;
    target.page_right = null;
    target.message_notice_tv = null;
    target.message_notice_number = null;
    target.message_content_tv = null;
    target.message_content_number = null;
    target.message_reply_tv = null;
    target.message_reply_number = null;
    target.message_great_tv = null;
    target.message_great_number = null;
    target.message_list = null;
    target.page_title1 = null;
    target.smartrefreshlayout = null;
    target.recyclerview = null;

    // Listeners are removed before the references are dropped, so the views, if they outlive this
    // binding, no longer hold listeners that reference the activity.
    pageRightView.setOnClickListener(null);
    pageRightView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    notifyOpenView.setOnClickListener(null);
    notifyOpenView = null;
    messageNoticeGroupView.setOnClickListener(null);
    messageNoticeGroupView = null;
    messageContentGroupView.setOnClickListener(null);
    messageContentGroupView = null;
    messageReplyGroupView.setOnClickListener(null);
    messageReplyGroupView = null;
    messageGreatGroupView.setOnClickListener(null);
    messageGreatGroupView = null;
    pageBack1View.setOnClickListener(null);
    pageBack1View = null;
  }
}
