/*
 * Connects RealNameVeriSuccessFragment to its layout. The constructor assigns page_title and wires
 * both page_back and page_back1 to the fragment's onclick through debouncing click listeners,
 * keeping those two views so unbind can detach the listeners. unbind clears the title field and
 * both views, and throws IllegalStateException if the bindings were already cleared.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class RealNameVeriSuccessFragment_ViewBinding implements Unbinder {
  private RealNameVeriSuccessFragment target;

  private View pageBackView;

  private View pageBackView1;

  public RealNameVeriSuccessFragment_ViewBinding(final RealNameVeriSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    // A debouncing listener ignores further clicks until the main thread has finished handling the
    // first, so a double tap does not start SingleShowActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back1, "method 'onclick'");
    pageBackView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVeriSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;

    pageBackView.setOnClickListener(null);
    pageBackView = null;
    pageBackView1.setOnClickListener(null);
    pageBackView1 = null;
  }
}
