/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on thirteen of
 * those views to its onclick method. The constructor runs each lookup in order. It finds the id
 * under the root view, casts the result to the field's type and stores it on the activity. Views
 * that take clicks get a DebouncingOnClickListener, and each is also kept in one of this class's
 * view7f… fields. The unbind method later uses those fields to detach the listeners and null out
 * all references. unbind may run only once after binding, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null; a null value is the marker that unbind already ran.
   */
  private LoginActivity target;

  /**
   * This field and the twelve like it keep each clickable view only so unbind can remove its
   * listener; none is read anywhere else.
   */
  private View view7f0803a9;

  private View view7f080303;

  private View view7f080305;

  private View view7f080306;

  private View view7f0802ff;

  private View view7f0802fd;

  private View view7f080307;

  private View view7f0803c3;

  private View view7f08039c;

  private View view7f0804b9;

  private View view7f080332;

  private View view7f080331;

  private View view7f08059a;

  /**
   * Searches the whole window from the decor view, so the layout must already be set on the
   * activity; otherwise the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every view lookup here is required. If an id is not found under source, or the view is of the
   * wrong type, Utils throws an error that includes the quoted description string.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // page_right both fills a field and takes clicks, so it is found as a plain View first and
    // cast afterwards, and the uncast view is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.page_right, "field 'page_right' and method 'onclick'");
    target.page_right = Utils.castView(view, R.id.page_right, "field 'page_right'", TextView.class);
    view7f0803a9 = view;
    // The debouncing listener ignores a click that arrives before the previous one finished being
    // handled, so a fast double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // login_number_input is bound as a field only and gets no click listener; the activity handles
    // its text changes on its own.
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_number_input_delete, "field 'login_number_input_delete' and method 'onclick'");
    target.login_number_input_delete = Utils.castView(view, R.id.login_number_input_delete, "field 'login_number_input_delete'", ImageView.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The LinearLayout groups and the text inputs are bound as fields only, with no listener.
    target.password_group = Utils.findRequiredViewAsType(source, R.id.password_group, "field 'password_group'", LinearLayout.class);
    target.login_password_input = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'login_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_password_input_delete, "field 'login_password_input_delete' and method 'onclick'");
    target.login_password_input_delete = Utils.castView(view, R.id.login_password_input_delete, "field 'login_password_input_delete'", ImageView.class);
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_input_stype, "field 'login_password_input_stype' and method 'onclick'");
    target.login_password_input_stype = Utils.castView(view, R.id.login_password_input_stype, "field 'login_password_input_stype'", ImageView.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.code_group = Utils.findRequiredViewAsType(source, R.id.code_group, "field 'code_group'", LinearLayout.class);
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    target.login_code_get = Utils.castView(view, R.id.login_code_get, "field 'login_code_get'", TextView.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi, "field 'login_xieyi' and method 'onclick'");
    target.login_xieyi = Utils.castView(view, R.id.login_xieyi, "field 'login_xieyi'", ImageView.class);
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_type, "field 'password_type' and method 'onclick'");
    target.password_type = Utils.castView(view, R.id.password_type, "field 'password_type'", TextView.class);
    view7f0803c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // These four views are bound as fields only.
    target.moblie_group = Utils.findRequiredViewAsType(source, R.id.moblie_group, "field 'moblie_group'", LinearLayout.class);
    target.wechat_login_have = Utils.findRequiredViewAsType(source, R.id.wechat_login_have, "field 'wechat_login_have'", ImageView.class);
    target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
    target.service_phone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'service_phone'", TextView.class);
    // From here on, views are bound only for clicks. The activity has no field for them, so the
    // view7f… field is the only reference to each.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
    view7f0804b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_login, "method 'onclick'");
    view7f080332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.miss_pass, "method 'onclick'");
    view7f080331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onclick'");
    view7f08059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Reverses the constructor by clearing the activity's 17 view fields and then detaching the 13
   * click listeners.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated call finds target null and fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbind.
    target.page_right = null;
    target.login_number_input = null;
    target.login_number_input_delete = null;
    target.password_group = null;
    target.login_password_input = null;
    target.login_password_input_delete = null;
    target.login_password_input_stype = null;
    target.code_group = null;
    target.login_code_input = null;
    target.login_code_input_delete = null;
    target.login_code_get = null;
    target.login_xieyi = null;
    target.password_type = null;
    target.moblie_group = null;
    target.wechat_login_have = null;
    target.xieyi_tv = null;
    target.service_phone = null;

    // Removing each listener drops the anonymous classes that hold target; the field is then
    // nulled so this binding no longer holds the view.
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
    view7f0804b9.setOnClickListener(null);
    view7f0804b9 = null;
    view7f080332.setOnClickListener(null);
    view7f080332 = null;
    view7f080331.setOnClickListener(null);
    view7f080331 = null;
    view7f08059a.setOnClickListener(null);
    view7f08059a = null;
  }
}
