/*
 * Binds the fragment's two lists and refresh layout from the inflated view by id, and clears those
 * fields again when unbinding.
 */
package com.brivetia.juu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleLifeFragment_ViewBinding implements Unbinder {
  private CircleLifeFragment target;

  public CircleLifeFragment_ViewBinding(CircleLifeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.left_recycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'left_recycler'", RecyclerView.class);
    target.right_recyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'right_recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleLifeFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.left_recycler = null;
    target.right_recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
