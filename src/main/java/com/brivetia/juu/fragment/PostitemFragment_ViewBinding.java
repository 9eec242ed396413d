/*
 * Binds the recyclerview field of a PostitemFragment to the view with id recyclerview under the
 * given root, and sets it back to null on unbind.
 */
package com.brivetia.juu.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class PostitemFragment_ViewBinding implements Unbinder {
  private PostitemFragment target;

  @UiThread
  public PostitemFragment_ViewBinding(PostitemFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerview id or the view there is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostitemFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
