/*
 * Connects SettingActivity's annotated fields and its onclick method to the views of its window.
 * The constructor looks up each required view in source, stores it in the target's field, and
 * attaches to every clickable view a DebouncingOnClickListener that forwards to target.onclick.
 * References to the clickable views are kept in this object so that unbind can remove their
 * listeners. unbind also nulls the target's view fields, and it may succeed only once.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to refuse a second call.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach it.
   * The names are used as they stand.
   */
  private View view2131230933;

  private View view2131230934;

  private View view2131230935;

  private View view2131230936;

  private View view2131230937;

  private View view2131230939;

  private View view2131230969;

  private View view2131230742;

  private View view2131231595;

  private View view2131231640;

  private View view2131231644;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the activity window's decor view, so every id must exist
    // in that window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", RelativeLayout.class);
    target.info_group = Utils.findRequiredViewAsType(source, R.id.info_group, "field 'info_group'", LinearLayout.class);
    target.info_mobil = Utils.findRequiredViewAsType(source, R.id.info_mobil, "field 'info_mobil'", TextView.class);
    target.notify_notify = Utils.findRequiredViewAsType(source, R.id.notify_notify, "field 'notify_notify'", TextView.class);
    target.notify_tv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notify_tv'", TextView.class);
    target.clear_tv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clear_tv'", TextView.class);
    target.about_tv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'about_tv'", TextView.class);
    target.change_group = Utils.findRequiredViewAsType(source, R.id.change_group, "field 'change_group'", LinearLayout.class);
    target.change_wechage_blue = Utils.findRequiredViewAsType(source, R.id.change_wechage_blue, "field 'change_wechage_blue'", TextView.class);
    // open_notify is both a field and a click source, so it is looked up once as a plain view and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.open_notify, "field 'open_notify' and method 'onclick'");
    target.open_notify = Utils.castView(view, R.id.open_notify, "field 'open_notify'", LinearLayout.class);
    view2131231595 = view;
    // The debouncing listener ignores clicks that come before the main thread finishes handling
    // the previous one, so a double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login, "field 'out_login' and method 'onclick'");
    target.out_login = Utils.castView(view, R.id.out_login, "field 'out_login'", TextView.class);
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.success_group = Utils.findRequiredViewAsType(source, R.id.success_group, "field 'success_group'", LinearLayout.class);
    target.success_tv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'success_tv'", TextView.class);
    // Views that only take clicks are not stored in the activity. They are kept only in the fields
    // here.
    view = Utils.findRequiredView(source, R.id.change_mobile, "method 'onclick'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onclick'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_wechat, "method 'onclick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_group, "method 'onclick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_group, "method 'onclick'");
    view2131230742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_old, "method 'onclick'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_mobil, "method 'onclick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_dissmiss, "method 'onclick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.head_view = null;
    target.info_group = null;
    target.info_mobil = null;
    target.notify_notify = null;
    target.notify_tv = null;
    target.clear_tv = null;
    target.about_tv = null;
    target.change_group = null;
    target.change_wechage_blue = null;
    target.open_notify = null;
    target.out_login = null;
    target.success_group = null;
    target.success_tv = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230742.setOnClickListener(null);
    view2131230742 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}
