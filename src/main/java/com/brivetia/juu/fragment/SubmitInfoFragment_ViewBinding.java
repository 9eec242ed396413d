/*
 * Connects a SubmitInfoFragment to its layout. The constructor first looks up nine views by id and
 * stores them in the fragment's fields. It then gives eight more views a debouncing click
 * listener, and every one of them calls the fragment's single onclick method, which has to tell
 * the clicked view apart by its id. Those eight views are also kept in this object's own fields so
 * that unbind can detach them later. unbind nulls the injected fields, removes all eight
 * listeners, and throws if it is called a second time.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubmitInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. The null value is how a repeated unbind
   * call is detected.
   */
  private SubmitInfoFragment target;

  /**
   * Each of these fields keeps one clickable view alive only so that unbind can remove its
   * listener. The eight fields match the eight listeners set in the constructor, one to one.
   */
  private View view7f0803a9;

  private View view7f0804cd;

  private View view7f0804c7;

  private View view7f0804cb;

  private View view7f0804c9;

  private View view7f0804b9;

  private View view7f0804c1;

  private View view7f08039c;

  /**
   * source is the root view searched for every id. Each findRequired call throws if its id is
   * missing, so a layout without any one of these seventeen ids fails here at bind time rather
   * than later on a click.
   */
  public SubmitInfoFragment_ViewBinding(final SubmitInfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is absent or has
    // the wrong type.
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", RoundedImageView.class);
    target.head_desc = Utils.findRequiredViewAsType(source, R.id.head_desc, "field 'head_desc'", EditText.class);
    target.head_address0 = Utils.findRequiredViewAsType(source, R.id.head_address0, "field 'head_address0'", TextView.class);
    target.head_address1 = Utils.findRequiredViewAsType(source, R.id.head_address1, "field 'head_address1'", TextView.class);
    target.head_job0 = Utils.findRequiredViewAsType(source, R.id.head_job0, "field 'head_job0'", TextView.class);
    target.head_job1 = Utils.findRequiredViewAsType(source, R.id.head_job1, "field 'head_job1'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.switch_group = Utils.findRequiredViewAsType(source, R.id.switch_group, "field 'switch_group'", LinearLayout.class);
    target.two_recyclerview = Utils.findRequiredViewAsType(source, R.id.two_recyclerview, "field 'two_recyclerview'", RecyclerView.class);
    // The local variable view is reused for each clickable view. It is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.page_right, "method 'onclick'");
    view7f0803a9 = view;
    // DebouncingOnClickListener drops any further clicks until its posted re-enable runs, so a
    // rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener calls the final constructor parameter, not this.target. It therefore does
        // not depend on the field that unbind clears.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_photo, "method 'onclick'");
    view7f0804cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_address, "method 'onclick'");
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_job, "method 'onclick'");
    view7f0804cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_fav, "method 'onclick'");
    view7f0804c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
    view7f0804b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_ok, "method 'onclick'");
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // page_back goes to the same onclick as the other seven views, so the back action is also
    // chosen inside onclick by view id.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitInfoFragment target = this.target;
    // Throwing when target is already null makes unbind single-use. A second call fails instead of
    // dereferencing fields that were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_photo = null;
    target.head_desc = null;
    target.head_address0 = null;
    target.head_address1 = null;
    target.head_job0 = null;
    target.head_job1 = null;
    target.recyclerview = null;
    target.switch_group = null;
    target.two_recyclerview = null;

    // Removing each listener before dropping the reference stops the views from keeping anonymous
    // listeners that still reach the fragment.
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f0804cd.setOnClickListener(null);
    view7f0804cd = null;
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f0804cb.setOnClickListener(null);
    view7f0804cb = null;
    view7f0804c9.setOnClickListener(null);
    view7f0804c9 = null;
    view7f0804b9.setOnClickListener(null);
    view7f0804b9 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
  }
}
