/*
 * Binds the password-change screen's views into the fields of a ModifyPasswordActivity and sends
 * the clicks of twelve views to its single onclick(View) method, using ButterKnife. The
 * constructor looks up each id under the root view and writes the matching target field. For
 * clickable views it also keeps the view here, so the listener can be removed later. unbind may
 * run only once: it nulls the nineteen target fields it set, removes every listener and drops the
 * stored views.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private ModifyPasswordActivity target;

  /**
   * Clickable views are kept apart from the target's fields, so unbind can still reach them to
   * remove listeners; page_back and submit have no target field and are held only here.
   */
  private View loginCodeInputDeleteView;
  private View loginCodeGetView;
  private View loginPasswordInputDeleteView;
  private View loginPasswordInputStypeView;
  private View passOldDeleteView;
  private View passOldStypeView;
  private View passNewDeleteView;
  private View passNewStypeView;
  private View passNewReturnDeleteView;
  private View passNewReturnStypeView;
  private View pageBackView;
  private View submitView;

  /**
   * The window's decor view is the search root, so this must run after the activity's content view
   * is set, or the required lookups below throw.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; a missing id makes the required lookup throw, and the
   * quoted field description appears in the message.
   */
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, here LinearLayout, so if
    // the layout changes the view to another type, binding fails here and not at first use.
    target.modify_1 = Utils.findRequiredViewAsType(source, R.id.modify_1, "field 'modify_1'", LinearLayout.class);
    target.modify_2 = Utils.findRequiredViewAsType(source, R.id.modify_2, "field 'modify_2'", LinearLayout.class);
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    loginCodeInputDeleteView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled on the
    // main thread, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onclick with the clicked view, so the activity tells the
        // views apart by id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    // login_code_get is bound as a TextView, so the activity can change its text as well as
    // receive its clicks.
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
    // Each password field has a delete icon and a _stype icon, and both are ImageViews whose
    // clicks go to onclick.
    view = Utils.findRequiredView(source, R.id.login_password_input_stype, "field 'login_password_input_stype' and method 'onclick'");
    target.login_password_input_stype = Utils.castView(view, R.id.login_password_input_stype, "field 'login_password_input_stype'", ImageView.class);
    loginPasswordInputStypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pass_old = Utils.findRequiredViewAsType(source, R.id.pass_old, "field 'pass_old'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_old_delete, "field 'pass_old_delete' and method 'onclick'");
    target.pass_old_delete = Utils.castView(view, R.id.pass_old_delete, "field 'pass_old_delete'", ImageView.class);
    passOldDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_old_stype, "field 'pass_old_stype' and method 'onclick'");
    target.pass_old_stype = Utils.castView(view, R.id.pass_old_stype, "field 'pass_old_stype'", ImageView.class);
    passOldStypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pass_new = Utils.findRequiredViewAsType(source, R.id.pass_new, "field 'pass_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_new_delete, "field 'pass_new_delete' and method 'onclick'");
    target.pass_new_delete = Utils.castView(view, R.id.pass_new_delete, "field 'pass_new_delete'", ImageView.class);
    passNewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_new_stype, "field 'pass_new_stype' and method 'onclick'");
    target.pass_new_stype = Utils.castView(view, R.id.pass_new_stype, "field 'pass_new_stype'", ImageView.class);
    passNewStypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pass_new_return = Utils.findRequiredViewAsType(source, R.id.pass_new_return, "field 'pass_new_return'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_new_return_delete, "field 'pass_new_return_delete' and method 'onclick'");
    target.pass_new_return_delete = Utils.castView(view, R.id.pass_new_return_delete, "field 'pass_new_return_delete'", ImageView.class);
    passNewReturnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_new_return_stype, "field 'pass_new_return_stype' and method 'onclick'");
    target.pass_new_return_stype = Utils.castView(view, R.id.pass_new_return_stype, "field 'pass_new_return_stype'", ImageView.class);
    passNewReturnStypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // login_number_input is a TextView, not an EditText like the other inputs, and it gets no
    // listener, so it is bound only to show text.
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", TextView.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    // page_back and submit are bound only for their clicks, so the target has no field for them
    // and unbind has no field to null.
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
    // this.target is cleared before anything else, so a second unbind throws at once and does not
    // touch the views again.
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the activity no longer references its views through them, so
    // activity code that runs after unbind must not use them.
    target.modify_1 = null;
    target.modify_2 = null;
    target.login_code_input = null;
    target.login_code_input_delete = null;
    target.login_code_get = null;
    target.login_password_input = null;
    target.login_password_input_delete = null;
    target.login_password_input_stype = null;
    target.pass_old = null;
    target.pass_old_delete = null;
    target.pass_old_stype = null;
    target.pass_new = null;
    target.pass_new_delete = null;
    target.pass_new_stype = null;
    target.pass_new_return = null;
    target.pass_new_return_delete = null;
    target.pass_new_return_stype = null;
    target.login_number_input = null;
    target.page_title = null;

    // Each anonymous listener holds the target, so removing it from the view drops that reference
    // before the stored view is released.
    loginCodeInputDeleteView.setOnClickListener(null);
    loginCodeInputDeleteView = null;
    loginCodeGetView.setOnClickListener(null);
    loginCodeGetView = null;
    loginPasswordInputDeleteView.setOnClickListener(null);
    loginPasswordInputDeleteView = null;
    loginPasswordInputStypeView.setOnClickListener(null);
    loginPasswordInputStypeView = null;
    passOldDeleteView.setOnClickListener(null);
    passOldDeleteView = null;
    passOldStypeView.setOnClickListener(null);
    passOldStypeView = null;
    passNewDeleteView.setOnClickListener(null);
    passNewDeleteView = null;
    passNewStypeView.setOnClickListener(null);
    passNewStypeView = null;
    passNewReturnDeleteView.setOnClickListener(null);
    passNewReturnDeleteView = null;
    passNewReturnStypeView.setOnClickListener(null);
    passNewReturnStypeView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
