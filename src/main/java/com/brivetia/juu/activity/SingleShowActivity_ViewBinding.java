/*
 * Finds the fragmentlayout view under a given root and stores it on SingleShowActivity; unbind
 * clears that field and can run only once.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class SingleShowActivity_ViewBinding implements Unbinder {
  private SingleShowActivity target;

  @UiThread
  public SingleShowActivity_ViewBinding(SingleShowActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleShowActivity_ViewBinding(SingleShowActivity target, View source) {
    this.target = target;

    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleShowActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentlayout = null;
  }
}
