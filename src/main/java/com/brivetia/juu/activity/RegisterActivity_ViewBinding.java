/*
 * Connects RegisterActivity's annotated fields and its onclick handler to views in a layout tree,
 * and undoes that link in unbind. Each lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException naming the field or method when a required id is missing or the view has
 * the wrong type. Clickable views are kept in private fields so unbind can detach their listeners
 * later. unbind must run at most once: a second call throws.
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

/**
 * The eight View fields hold the clickable views only. page_back and submit appear only here
 * because RegisterActivity has no fields for them.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View loginNumberInputDeleteView;
  private View loginCodeInputDeleteView;
  private View loginCodeGetView;
  private View loginPasswordInputDeleteView;
  private View loginPasswordInputStypeView;
  private View loginXieyiView;
  private View pageBackView;
  private View submitView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field assignments follow the layout ids one by one. For views that are both fields and click
   * targets, the view is found once, cast to the field type, stored, and then given a listener.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_number_input_delete, "field 'login_number_input_delete' and method 'onclick'");
    target.login_number_input_delete = Utils.castView(view, R.id.login_number_input_delete, "field 'login_number_input_delete'", ImageView.class);
    loginNumberInputDeleteView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap reaches
    // onclick only once; all eight listeners send the clicked view on to the same onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    loginCodeInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    target.login_code_get = Utils.castView(view, R.id.login_code_get, "field 'login_code_get'", TextView.class);
    loginCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.login_xieyi, "field 'login_xieyi' and method 'onclick'");
    target.login_xieyi = Utils.castView(view, R.id.login_xieyi, "field 'login_xieyi'", ImageView.class);
    loginXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
    target.service_phone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'service_phone'", TextView.class);
    // Here the description names only the method, so a missing page_back id is reported as a
    // missing view for 'onclick'.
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

  /**
   * Clearing this.target first makes a second call fail at the null check instead of running
   * again. After that, every target field is set to null and every listener is removed, so neither
   * side keeps the other alive.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_number_input = null;
    target.login_number_input_delete = null;
    target.login_code_input = null;
    target.login_code_input_delete = null;
    target.login_code_get = null;
    target.login_password_input = null;
    target.login_password_input_delete = null;
    target.login_password_input_stype = null;
    target.login_xieyi = null;
    target.xieyi_tv = null;
    target.service_phone = null;

    loginNumberInputDeleteView.setOnClickListener(null);
    loginNumberInputDeleteView = null;
    loginCodeInputDeleteView.setOnClickListener(null);
    loginCodeInputDeleteView = null;
    loginCodeGetView.setOnClickListener(null);
    loginCodeGetView = null;
    loginPasswordInputDeleteView.setOnClickListener(null);
    loginPasswordInputDeleteView = null;
    loginPasswordInputStypeView.setOnClickListener(null);
    loginPasswordInputStypeView = null;
    loginXieyiView.setOnClickListener(null);
    loginXieyiView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
