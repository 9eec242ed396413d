/*
 * Connects LifeFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, stores it in the matching fragment field, and
 * then puts debouncing click listeners on the five clickable containers, all of which forward to
 * target.onclick. The containers are kept here so that unbind can remove their listeners and clear
 * the fragment's fields. unbind works once, and a second call throws.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.CustomViewPager;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private LifeFragment target;

  /**
   * Each clickable container is held only so unbind can remove its listener.
   */
  private View circleAddLl;

  private View circleHotLl;

  private View circleLifeLl;

  private View circleMyLl;

  private View homeMessage;

  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted text names the field in that error.
    // Views that can't be cast to the declared type fail the same way.
    target.circle_add_tv = Utils.findRequiredViewAsType(source, R.id.circle_add_tv, "field 'circle_add_tv'", TextView.class);
    target.circle_add_vi = Utils.findRequiredView(source, R.id.circle_add_vi, "field 'circle_add_vi'");
    target.circle_hot_tv = Utils.findRequiredViewAsType(source, R.id.circle_hot_tv, "field 'circle_hot_tv'", TextView.class);
    target.circle_hot_vi = Utils.findRequiredView(source, R.id.circle_hot_vi, "field 'circle_hot_vi'");
    target.circle_life_tv = Utils.findRequiredViewAsType(source, R.id.circle_life_tv, "field 'circle_life_tv'", TextView.class);
    target.circle_life_vi = Utils.findRequiredView(source, R.id.circle_life_vi, "field 'circle_life_vi'");
    target.circle_my_tv = Utils.findRequiredViewAsType(source, R.id.circle_my_tv, "field 'circle_my_tv'", TextView.class);
    target.circle_my_vi = Utils.findRequiredView(source, R.id.circle_my_vi, "field 'circle_my_vi'");
    target.home_message_number = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'home_message_number'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    // One local is reused for each of the five click targets in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.circle_add_ll, "method 'onclick'");
    circleAddLl = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_hot_ll, "method 'onclick'");
    circleHotLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_life_ll, "method 'onclick'");
    circleLifeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_my_ll, "method 'onclick'");
    circleMyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onclick'");
    homeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // Checking and clearing the target first makes a second unbind fail fast instead of detaching
    // the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.circle_add_tv = null;
    target.circle_add_vi = null;
    target.circle_hot_tv = null;
    target.circle_hot_vi = null;
    target.circle_life_tv = null;
    target.circle_life_vi = null;
    target.circle_my_tv = null;
    target.circle_my_vi = null;
    target.home_message_number = null;
    target.viewpager = null;

    // Listeners are removed before the references go, so the views no longer call back into the
    // fragment.
    circleAddLl.setOnClickListener(null);
    circleAddLl = null;
    circleHotLl.setOnClickListener(null);
    circleHotLl = null;
    circleLifeLl.setOnClickListener(null);
    circleLifeLl = null;
    circleMyLl.setOnClickListener(null);
    circleMyLl = null;
    homeMessage.setOnClickListener(null);
    homeMessage = null;
  }
}
