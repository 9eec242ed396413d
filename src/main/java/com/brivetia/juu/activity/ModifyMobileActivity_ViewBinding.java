/*
 * Connects ModifyMobileActivity to its layout: it finds each view by id under a root view and
 * writes it into the activity's matching field. For all seven clickable ids it attaches a listener
 * that forwards the click to the activity's onclick. The clickable views are also kept here so
 * unbind can detach their listeners. unbind then clears every field, after which the instance
 * cannot be unbound again.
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

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ModifyMobileActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners.
   */
  private View loginCodeInputDeleteView;

  private View loginCodeGetView;

  private View loginNumberInputDeleteView;

  private View twoInputDeleteView;

  private View twoInputGetView;

  private View submitView;

  private View pageBackView;

  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has a different type; the description
    // string names the field in that error.
    target.one_group = Utils.findRequiredViewAsType(source, R.id.one_group, "field 'one_group'", LinearLayout.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.login_code_input = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'login_code_input'", EditText.class);
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.login_code_input_delete, "field 'login_code_input_delete' and method 'onclick'");
    target.login_code_input_delete = Utils.castView(view, R.id.login_code_input_delete, "field 'login_code_input_delete'", ImageView.class);
    loginCodeInputDeleteView = view;
    // The debouncing wrapper discards rapid repeat clicks before forwarding the clicked view,
    // whose id onclick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_get, "field 'login_code_get' and method 'onclick'");
    target.login_code_get = Utils.castView(view, R.id.login_code_get, "field 'login_code_get'", TextView.class);
    loginCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.login_number_input = Utils.findRequiredViewAsType(source, R.id.login_number_input, "field 'login_number_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_number_input_delete, "field 'login_number_input_delete' and method 'onclick'");
    target.login_number_input_delete = Utils.castView(view, R.id.login_number_input_delete, "field 'login_number_input_delete'", ImageView.class);
    loginNumberInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.two_input = Utils.findRequiredViewAsType(source, R.id.two_input, "field 'two_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.two_input_delete, "field 'two_input_delete' and method 'onclick'");
    target.two_input_delete = Utils.castView(view, R.id.two_input_delete, "field 'two_input_delete'", ImageView.class);
    twoInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_input_get, "field 'two_input_get' and method 'onclick'");
    target.two_input_get = Utils.castView(view, R.id.two_input_get, "field 'two_input_get'", TextView.class);
    twoInputGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.two_group = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'two_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.now_mobil = Utils.findRequiredViewAsType(source, R.id.now_mobil, "field 'now_mobil'", TextView.class);
    target.modify_img = Utils.findRequiredViewAsType(source, R.id.modify_img, "field 'modify_img'", ImageView.class);
    target.modify_tv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modify_tv'", TextView.class);
    // page_back has no field in the activity; only its listener is attached and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // A second call throws rather than failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_group = null;
    target.page_title = null;
    target.login_code_input = null;
    target.login_code_input_delete = null;
    target.login_code_get = null;
    target.login_number_input = null;
    target.login_number_input_delete = null;
    target.two_input = null;
    target.two_input_delete = null;
    target.two_input_get = null;
    target.two_group = null;
    target.submit = null;
    target.now_mobil = null;
    target.modify_img = null;
    target.modify_tv = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    loginCodeInputDeleteView.setOnClickListener(null);
    loginCodeInputDeleteView = null;
    loginCodeGetView.setOnClickListener(null);
    loginCodeGetView = null;
    loginNumberInputDeleteView.setOnClickListener(null);
    loginNumberInputDeleteView = null;
    twoInputDeleteView.setOnClickListener(null);
    twoInputDeleteView = null;
    twoInputGetView.setOnClickListener(null);
    twoInputGetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
