/*
 * Connects RealNameVeriInfoFragment to its inflated layout. The constructor looks up each required
 * view in source and assigns page_title, real_name, real_number, real_head, real_state and
 * real_idter on the fragment. It also attaches debouncing click listeners that call onclick1 for
 * the face image and onclick0 for the page back button. The two clickable views are kept in fields
 * so unbind can detach their listeners. unbind nulls the fragment's fields and the kept views, and
 * throws IllegalStateException on a second call because target is already null.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class RealNameVeriInfoFragment_ViewBinding implements Unbinder {
  private RealNameVeriInfoFragment target;

  private View realHeadView;

  private View pageBackView;

  public RealNameVeriInfoFragment_ViewBinding(final RealNameVeriInfoFragment target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.real_number = Utils.findRequiredViewAsType(source, R.id.real_number, "field 'real_number'", TextView.class);
    // real_head is looked up once as a plain View, so the same object receives the click listener
    // and is then cast into the ImageView field.
    view = Utils.findRequiredView(source, R.id.real_head, "field 'real_head' and method 'onclick1'");
    target.real_head = Utils.castView(view, R.id.real_head, "field 'real_head'", ImageView.class);
    realHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1();
      }
    });
    target.real_state = Utils.findRequiredViewAsType(source, R.id.real_state, "field 'real_state'", TextView.class);
    target.real_idter = Utils.findRequiredViewAsType(source, R.id.real_idter, "field 'real_idter'", LinearLayout.class);
    // page_back has no matching field on the fragment; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick0'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick0();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVeriInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.real_name = null;
    target.real_number = null;
    target.real_head = null;
    target.real_state = null;
    target.real_idter = null;

    // Removing the listeners drops their references to the fragment held by the views.
    realHeadView.setOnClickListener(null);
    realHeadView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
