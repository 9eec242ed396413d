/*
 * Connects SentDoorActivity to its layout by finding six views by id and storing them in the
 * activity's fields. It also routes clicks from six clickable views to the activity's single
 * onclick method, which switches on the clicked view's id. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind clears the activity's fields and then the
 * listeners, and can run only once.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class SentDoorActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private SentDoorActivity target;

  private View viewPageBack;

  private View viewSelectGroup;

  private View viewSelectSubmit;

  private View viewSentDoorTimeLl;

  private View viewSentDoorAddressLl;

  private View viewSelectToXieyi;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole window.
   */
  public SentDoorActivity_ViewBinding(SentDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SentDoorActivity_ViewBinding(final SentDoorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the text names the field in
    // that error.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.sent_door_address = Utils.findRequiredViewAsType(source, R.id.sent_door_address, "field 'sent_door_address'", TextView.class);
    target.sent_door_number = Utils.findRequiredViewAsType(source, R.id.sent_door_number, "field 'sent_door_number'", TextView.class);
    target.sent_door_time = Utils.findRequiredViewAsType(source, R.id.sent_door_time, "field 'sent_door_time'", TextView.class);
    target.select_xieyi_img = Utils.findRequiredViewAsType(source, R.id.select_xieyi_img, "field 'select_xieyi_img'", ImageView.class);
    target.Spinner01 = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'Spinner01'", Spinner.class);
    // The debouncing listener ignores rapid repeat taps, so a double tap on a row or on submit is
    // handled once.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sent_door_address_ll, "method 'onclick'");
    viewSentDoorAddressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sent_door_time_ll, "method 'onclick'");
    viewSentDoorTimeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_group, "method 'onclick'");
    viewSelectGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_to_xieyi, "method 'onclick'");
    viewSelectToXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_submit, "method 'onclick'");
    viewSelectSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SentDoorActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.sent_door_address = null;
    target.sent_door_number = null;
    target.sent_door_time = null;
    target.select_xieyi_img = null;
    target.Spinner01 = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewSentDoorAddressLl.setOnClickListener(null);
    viewSentDoorAddressLl = null;
    viewSentDoorTimeLl.setOnClickListener(null);
    viewSentDoorTimeLl = null;
    viewSelectGroup.setOnClickListener(null);
    viewSelectGroup = null;
    viewSelectToXieyi.setOnClickListener(null);
    viewSelectToXieyi = null;
    viewSelectSubmit.setOnClickListener(null);
    viewSelectSubmit = null;
  }
}
