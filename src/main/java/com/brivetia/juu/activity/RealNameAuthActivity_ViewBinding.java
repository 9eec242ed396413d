/*
 * Binds the views of a RealNameAuthActivity layout to the activity's fields and routes clicks on
 * twelve views to the activity's single onclick(View) method. The constructor must run once the
 * activity's content is in place, because each lookup is required and fails when the id is absent.
 * unbind reverses every step, and a second call is rejected.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it is set to null there, which marks the
   * bindings as cleared.
   */
  private RealNameAuthActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can detach its listener, including views
   * the activity has no field for, such as page_back.
   */
  private View viewTvD;

  private View viewTvQ;

  private View viewRealnameSubmit;

  private View viewDialogDissmiss;

  private View viewPageBack;

  private View viewSetEdu;

  private View viewSetMarr;

  private View viewSetCareer;

  private View viewRealnameOther;

  private View viewDialogDissmiss1;

  private View viewDialogLeft;

  private View viewDialogRight;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Using the window's decor view as the root finds ids anywhere in the window, so this
    // constructor needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tv_d' and method 'onclick'");
    target.tv_d = Utils.castView(view, R.id.tv_d, "field 'tv_d'", TextView.class);
    viewTvD = view;
    // The debouncing listener drops a rapid second click, so a double tap on a view calls onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, and the activity tells the views apart by
        // v.getId().
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_q, "field 'tv_q' and method 'onclick'");
    target.tv_q = Utils.castView(view, R.id.tv_q, "field 'tv_q'", TextView.class);
    viewTvQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.user_edu = Utils.findRequiredViewAsType(source, R.id.user_edu, "field 'user_edu'", TextView.class);
    target.user_marr = Utils.findRequiredViewAsType(source, R.id.user_marr, "field 'user_marr'", TextView.class);
    target.user_career = Utils.findRequiredViewAsType(source, R.id.user_career, "field 'user_career'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_submit, "field 'realname_submit' and method 'onclick'");
    target.realname_submit = Utils.castView(view, R.id.realname_submit, "field 'realname_submit'", TextView.class);
    viewRealnameSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dissmiss, "field 'dialog_dissmiss' and method 'onclick'");
    target.dialog_dissmiss = Utils.castView(view, R.id.dialog_dissmiss, "field 'dialog_dissmiss'", RelativeLayout.class);
    viewDialogDissmiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // From here on the views only take clicks; the activity gets no field for them, and the
    // reference here exists only for unbind.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edu, "method 'onclick'");
    viewSetEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_marr, "method 'onclick'");
    viewSetMarr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_career, "method 'onclick'");
    viewSetCareer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_other, "method 'onclick'");
    viewRealnameOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dissmiss1, "method 'onclick'");
    viewDialogDissmiss1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_left, "method 'onclick'");
    viewDialogLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_right, "method 'onclick'");
    viewDialogRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // The null check relies on target being cleared on the next line, so a repeated unbind throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.page_title = null;
    target.edit_name = null;
    target.edit_number = null;
    target.tv_d = null;
    target.tv_q = null;
    target.user_edu = null;
    target.user_marr = null;
    target.user_career = null;
    target.realname_submit = null;
    target.dialog_dissmiss = null;

    // Each listener captures target, so it is removed to keep the views from reaching the activity
    // after unbind.
    viewTvD.setOnClickListener(null);
    viewTvD = null;
    viewTvQ.setOnClickListener(null);
    viewTvQ = null;
    viewRealnameSubmit.setOnClickListener(null);
    viewRealnameSubmit = null;
    viewDialogDissmiss.setOnClickListener(null);
    viewDialogDissmiss = null;
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewSetEdu.setOnClickListener(null);
    viewSetEdu = null;
    viewSetMarr.setOnClickListener(null);
    viewSetMarr = null;
    viewSetCareer.setOnClickListener(null);
    viewSetCareer = null;
    viewRealnameOther.setOnClickListener(null);
    viewRealnameOther = null;
    viewDialogDissmiss1.setOnClickListener(null);
    viewDialogDissmiss1 = null;
    viewDialogLeft.setOnClickListener(null);
    viewDialogLeft = null;
    viewDialogRight.setOnClickListener(null);
    viewDialogRight = null;
  }
}
