/*
 * Connects CircleAddFragment's four view fields and its add_findmore click handler to views found
 * in the given layout, and undoes both in unbind. The clicked view is kept in a field so that its
 * listener can be removed later.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleAddFragment_ViewBinding implements Unbinder {
  private CircleAddFragment target;

  /**
   * Holds the add_findmore view so unbind can detach its click listener.
   */
  private View view7f080065;

  public CircleAddFragment_ViewBinding(final CircleAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.recyclerview_top = Utils.findRequiredViewAsType(source, R.id.recyclerview_top, "field 'recyclerview_top'", RecyclerView.class);
    target.recyclerview_bottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'recyclerview_bottom'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.add_tips = Utils.findRequiredViewAsType(source, R.id.add_tips, "field 'add_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_findmore, "method 'onclick'");
    view7f080065 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so onclick
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleAddFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_top = null;
    target.recyclerview_bottom = null;
    target.smartrefreshlayout = null;
    target.add_tips = null;

    // Removing the listener drops its reference to the fragment.
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
