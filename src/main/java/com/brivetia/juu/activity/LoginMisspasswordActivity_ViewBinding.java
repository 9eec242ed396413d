/*
 * ButterKnife binding for LoginMisspasswordActivity, which fills the activity's view fields and
 * routes clicks to its onclick method. The constructor looks up every id under one root view,
 * casts the typed fields and attaches debouncing click listeners. It keeps each clickable view so
 * that unbind() can later take the listeners off again. unbind() may run once only; it nulls the
 * activity's fields, detaches the listeners and drops the target.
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

public class LoginMisspasswordActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between the constructor and unbind(). unbind() nulls it and checks it to
   * reject a second call.
   */
  private LoginMisspasswordActivity target;

  /**
   * These views are kept only so unbind() can remove their listeners, including page_back and
   * submit, which have no field on the activity.
   */
  private View loginCodeGetView;
  private View loginNumberInputDeleteView;
  private View loginPasswordInputDeleteView;
  private View loginPasswordInputStypeView;
  private View loginCodeInputDeleteView;
  private View pageBackView;
  private View submitView;

  public LoginMisspasswordActivity_ViewBinding(LoginMisspasswordActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMisspasswordActivity_ViewBinding(final LoginMisspasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not under source, findRequiredView throws an IllegalStateException, and the
    // description string is what appears in that error.
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    // The cast is checked, so a layout that declares a different widget type for this id fails
    // here, at bind time.
    target.login_code_get = Utils.castView(view, R.id.login_code_get, "field 'login_code_get'", TextView.class);
    loginCodeGetView = view;
    // ButterKnife's debouncing listener ignores further clicks until the click already accepted
    // has been handled. This protects submit and code requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Field only: service_phone is found and cast in one step, and no click listener is attached.
    target.service_phone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'service_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_number_input_delete, "field 'login_number_input_delete' and method 'onclick'");
    target.login_number_input_delete = Utils.castView(view, R.id.login_number_input_delete, "field 'login_number_input_delete'", ImageView.class);
    loginNumberInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", EditText.class);
    target.login_password_input = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'login_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_password_input_delete, "field 'login_password_input_delete' and method 'onclick'");
    target.login_password_input_delete = Utils.castView(view, R.id.login_password_input_delete, "field 'login_password_input_delete'", ImageView.class);
    loginPasswordInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_input_stype, "field 'login_password_input_stype' and method 'onclick'");
    target.login_password_input_stype = Utils.castView(view, R.id.login_password_input_stype, "field 'login_password_input_stype'", ImageView.class);
    loginPasswordInputStypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    loginCodeInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // login_code_input is looked up after the delete buttons. The lookup order does not matter,
    // because each id is resolved independently from the same root.
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    // page_back gets only a listener and no activity field. The activity's onclick must tell it
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMisspasswordActivity target = this.target;
    // Calling unbind() a second time fails fast instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it has been unbound.
    target.login_code_get = null;
    target.service_phone = null;
    target.login_number_input_delete = null;
    target.login_number_input = null;
    target.login_password_input = null;
    target.login_password_input_delete = null;
    target.login_password_input_stype = null;
    target.login_code_input_delete = null;
    target.login_code_input = null;

    // Removing the listeners breaks the link from each view back to the activity, and the stored
    // views are then dropped.
    loginCodeGetView.setOnClickListener(null);
    loginCodeGetView = null;
    loginNumberInputDeleteView.setOnClickListener(null);
    loginNumberInputDeleteView = null;
    loginPasswordInputDeleteView.setOnClickListener(null);
    loginPasswordInputDeleteView = null;
    loginPasswordInputStypeView.setOnClickListener(null);
    loginPasswordInputStypeView = null;
    loginCodeInputDeleteView.setOnClickListener(null);
    loginCodeInputDeleteView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
