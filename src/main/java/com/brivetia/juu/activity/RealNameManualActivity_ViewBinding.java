/*
 * Binds the manual real-name screen's views into a RealNameManualActivity and sends the clicks of
 * nine views to its single onclick(View) method, using ButterKnife. The constructor finds each id
 * under the root view, writes the thirteen target fields and keeps the clickable views here.
 * unbind, which may run only once, nulls those fields and removes each listener.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class RealNameManualActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here tells unbind that it has already run.
   */
  private RealNameManualActivity target;

  /**
   * Kept so unbind can remove the listeners; the last four, dialog_dissmiss, manu_submit,
   * page_back and dialog_show, have no field in the target and are held only here.
   */
  private View dialogGroupView;
  private View manuLeftView;
  private View manuRightView;
  private View ivDeleteView;
  private View ivDelete2View;
  private View dialogDissmissView;
  private View manuSubmitView;
  private View pageBackView;
  private View dialogShowView;

  public RealNameManualActivity_ViewBinding(RealNameManualActivity target) {
    // The decor view is the search root, so the activity must set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameManualActivity_ViewBinding(final RealNameManualActivity target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    // dialog_group is both a RelativeLayout field and a click target, so it is found once, cast,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.dialog_group, "field 'dialog_group' and method 'onclick'");
    target.dialog_group = Utils.castView(view, R.id.dialog_group, "field 'dialog_group'", RelativeLayout.class);
    dialogGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These TextViews and manu_faceurl are bound for display only and get no listener, so unbind
    // just nulls them.
    target.manu_realname = Utils.findRequiredViewAsType(source, R.id.manu_realname, "field 'manu_realname'", TextView.class);
    target.manu_number = Utils.findRequiredViewAsType(source, R.id.manu_number, "field 'manu_number'", TextView.class);
    target.manu_carr = Utils.findRequiredViewAsType(source, R.id.manu_carr, "field 'manu_carr'", TextView.class);
    target.manu_marr = Utils.findRequiredViewAsType(source, R.id.manu_marr, "field 'manu_marr'", TextView.class);
    target.manu_edu = Utils.findRequiredViewAsType(source, R.id.manu_edu, "field 'manu_edu'", TextView.class);
    target.manu_d = Utils.findRequiredViewAsType(source, R.id.manu_d, "field 'manu_d'", TextView.class);
    target.manu_faceurl = Utils.findRequiredViewAsType(source, R.id.manu_faceurl, "field 'manu_faceurl'", ImageView.class);
    // manu_left and manu_right are ImageViews that the activity can change through its fields and
    // that also pass their clicks to onclick.
    view = Utils.findRequiredView(source, R.id.manu_left, "field 'manu_left' and method 'onclick'");
    target.manu_left = Utils.castView(view, R.id.manu_left, "field 'manu_left'", ImageView.class);
    manuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manu_right, "field 'manu_right' and method 'onclick'");
    target.manu_right = Utils.castView(view, R.id.manu_right, "field 'manu_right'", ImageView.class);
    manuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both delete icons call the same onclick, so the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onclick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onclick'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // dialog_dissmiss, manu_submit, page_back and dialog_show are bound only for their clicks, yet
    // the required lookup still throws if any of these ids is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_dissmiss, "method 'onclick'");
    dialogDissmissView = view;
    // DebouncingOnClickListener drops extra clicks until the first one has been handled, so a
    // quick double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manu_submit, "method 'onclick'");
    manuSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_show, "method 'onclick'");
    dialogShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call to unbind throws and does not touch the views
    // again.
    RealNameManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.page_title = null;
    target.dialog_group = null;
    target.manu_realname = null;
    target.manu_number = null;
    target.manu_carr = null;
    target.manu_marr = null;
    target.manu_edu = null;
    target.manu_d = null;
    target.manu_faceurl = null;
    target.manu_left = null;
    target.manu_right = null;
    target.iv_delete = null;
    target.iv_delete2 = null;

    // Removing each listener drops the reference to the target that the anonymous listener holds,
    // before the stored view is released.
    dialogGroupView.setOnClickListener(null);
    dialogGroupView = null;
    manuLeftView.setOnClickListener(null);
    manuLeftView = null;
    manuRightView.setOnClickListener(null);
    manuRightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    dialogDissmissView.setOnClickListener(null);
    dialogDissmissView = null;
    manuSubmitView.setOnClickListener(null);
    manuSubmitView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    dialogShowView.setOnClickListener(null);
    dialogShowView = null;
  }
}
