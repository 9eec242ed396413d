/*
 * Binds ActivityitemFragment's recyclerview and noteDeleted_group fields to views looked up by id
 * in the source view. findRequiredViewAsType fails if a view is absent or of another type, and
 * unbind releases both fields.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class ActivityitemFragment_ViewBinding implements Unbinder {
  private ActivityitemFragment target;

  @UiThread
  public ActivityitemFragment_ViewBinding(ActivityitemFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noteDeleted_group = Utils.findRequiredViewAsType(source, R.id.noteDeleted_group, "field 'noteDeleted_group'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityitemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noteDeleted_group = null;
  }
}
