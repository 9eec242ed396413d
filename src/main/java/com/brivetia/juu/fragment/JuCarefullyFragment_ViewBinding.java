/*
 * Binds the recyclerview and smartrefreshlayout fields of a JuCarefullyFragment to views in the
 * given root, and clears them again on unbind.
 */
package com.brivetia.juu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JuCarefullyFragment_ViewBinding implements Unbinder {
  private JuCarefullyFragment target;

  /**
   * Throws IllegalStateException if either id is missing from source or points to a view of the
   * wrong class.
   */
  public JuCarefullyFragment_ViewBinding(JuCarefullyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JuCarefullyFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
