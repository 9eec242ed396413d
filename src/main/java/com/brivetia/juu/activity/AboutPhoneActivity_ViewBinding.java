/*
 * Binds AboutPhoneActivity's views and clicks. The constructor looks up each required view in
 * source, assigns the activity's fields, and attaches a DebouncingOnClickListener to the five
 * clickable views, each forwarding to onclick. The clicked views are kept in fields so unbind can
 * detach their listeners. unbind clears the activity's fields and listeners once, and throws if it
 * is called again.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class AboutPhoneActivity_ViewBinding implements Unbinder {
  private AboutPhoneActivity target;

  private View view2131231644;

  private View view2131231487;

  private View view2131231485;

  private View view2131231491;

  private View view2131231929;

  public AboutPhoneActivity_ViewBinding(AboutPhoneActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutPhoneActivity_ViewBinding(final AboutPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from source,
    // instead of leaving the field null.
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", EditText.class);
    // The delete view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_number_input_delete, "field 'login_number_input_delete' and method 'onclick'");
    target.login_number_input_delete = Utils.castView(view, R.id.login_number_input_delete, "field 'login_number_input_delete'", ImageView.class);
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    target.login_code_get = Utils.castView(view, R.id.login_code_get, "field 'login_code_get'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // page_back and submit have no field; only their view is stored, so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
    view2131231929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutPhoneActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_number_input = null;
    target.login_number_input_delete = null;
    target.login_code_input = null;
    target.login_code_input_delete = null;
    target.login_code_get = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231929.setOnClickListener(null);
    view2131231929 = null;
  }
}
