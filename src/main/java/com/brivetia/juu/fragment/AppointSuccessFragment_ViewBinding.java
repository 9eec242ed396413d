/*
 * Binds AppointSuccessFragment's page_title and wires page_back and appoint_success_submit to its
 * onclick through debounced listeners. The two clickable views are kept in private fields only so
 * unbind can clear their listeners. unbind nulls page_title and refuses a second call with
 * IllegalStateException.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class AppointSuccessFragment_ViewBinding implements Unbinder {
  private AppointSuccessFragment target;

  private View pageBackView;
  private View appointSuccessSubmitView;

  public AppointSuccessFragment_ViewBinding(final AppointSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if page_title is missing from the layout or is not a TextView.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_success_submit, "method 'onclick'");
    appointSuccessSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;

    // Removing the listeners drops the captured fragment reference held by each view.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    appointSuccessSubmitView.setOnClickListener(null);
    appointSuccessSubmitView = null;
  }
}
