/*
 * Connects a MyFragment instance to the views inside a given root view. The constructor looks up
 * each required view by id, stores it in the matching MyFragment field, and attaches click
 * listeners that forward to the fragment's onNoLoginClick or onclick. Views that carry a listener
 * are also kept in this object's own fields so that unbind can detach them later. The constructor
 * runs once after the layout exists, and unbind may be called only once after that: it clears the
 * fragment's view fields and listeners, and a second call throws.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyScrollView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and release every binding
 * through unbind when its views go away.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and nulled by unbind, which treats null as
   * the sign that the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, whether or not that view is
   * also exposed as a fragment field, so unbind can remove the listener. Views bound with no
   * listener are not kept here.
   */
  private View noLiginView;
  private View headTitleView;
  private View headMoblilView;
  private View headViewView;
  private View toWallOpemView;
  private View toRealnameView;
  private View toSettingGroupView;
  private View toServiceView;
  private View toSignlView;
  private View toMyorderTvView;
  private View toMyorderImgView;
  private View toMyorderLin0View;
  private View toMyorderLin1View;
  private View toMyorderLin2View;
  private View toWallLin0View;
  private View toWallLin1View;
  private View toWallLin2View;
  private View toReqHouseView;
  private View toExpressView;
  private View toChildView;
  private View toMyorderLin3View;
  private View homeMessageView;

  /**
   * source must be the inflated root that contains every id below. A missing id makes
   * findRequiredView throw IllegalStateException with the quoted description, and a view of
   * another class makes the cast step throw, so the layout and these lookups must change together.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Scratch variable, reused for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // Looked up untyped first so that the same instance can both be cast into the fragment field
    // and be kept in noLiginView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_noligin, "field 'll_noligin' and method 'onNoLoginClick'");
    target.ll_noligin = Utils.castView(view, R.id.ll_noligin, "field 'll_noligin'", LinearLayout.class);
    noLiginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. p0 is the
    // clicked view, which a shared handler needs because several ids reach the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLoginClick(p0);
      }
    });
    target.ll_ligined = Utils.findRequiredViewAsType(source, R.id.ll_ligined, "field 'll_ligined'", LinearLayout.class);
    // head_title, head_moblil and head_view all share the fragment's onclick handler, which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.head_title, "field 'head_title' and method 'onclick'");
    target.head_title = Utils.castView(view, R.id.head_title, "field 'head_title'", TextView.class);
    headTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_moblil, "field 'head_moblil' and method 'onclick'");
    target.head_moblil = Utils.castView(view, R.id.head_moblil, "field 'head_moblil'", TextView.class);
    headMoblilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view' and method 'onclick'");
    target.head_view = Utils.castView(view, R.id.head_view, "field 'head_view'", ImageView.class);
    headViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both RecyclerViews are bound as plain fields with no listener, so the fragment holds two
    // separate references.
    target.setting_recyclerview = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'setting_recyclerview'", RecyclerView.class);
    target.setting_recyclerview_copy = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview_copy, "field 'setting_recyclerview_copy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_wall_opem, "field 'to_wall_opem' and method 'onclick'");
    target.to_wall_opem = Utils.castView(view, R.id.to_wall_opem, "field 'to_wall_opem'", ImageView.class);
    toWallOpemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These are fields only. The fragment fills their content, and no click handling is attached
    // here.
    target.to_wall_tv0 = Utils.findRequiredViewAsType(source, R.id.to_wall_tv0, "field 'to_wall_tv0'", TextView.class);
    target.to_wall_tv1 = Utils.findRequiredViewAsType(source, R.id.to_wall_tv1, "field 'to_wall_tv1'", TextView.class);
    target.to_wall_tv2 = Utils.findRequiredViewAsType(source, R.id.to_wall_tv2, "field 'to_wall_tv2'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.bar_lin = Utils.findRequiredViewAsType(source, R.id.bar_lin, "field 'bar_lin'", LinearLayout.class);
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
    // to_setting is only a field. The clickable area is to_setting_group further down, which has a
    // listener but no field of its own.
    target.to_setting = Utils.findRequiredViewAsType(source, R.id.to_setting, "field 'to_setting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_realname, "field 'to_realname' and method 'onclick'");
    target.to_realname = Utils.castView(view, R.id.to_realname, "field 'to_realname'", LinearLayout.class);
    toRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These number TextViews are plain fields next to clickable rows. They get no listener here.
    target.home_message_number = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'home_message_number'", TextView.class);
    target.to_signl_tv = Utils.findRequiredViewAsType(source, R.id.to_signl_tv, "field 'to_signl_tv'", TextView.class);
    target.to_myorder_lin0_number = Utils.findRequiredViewAsType(source, R.id.to_myorder_lin0_number, "field 'to_myorder_lin0_number'", TextView.class);
    target.to_myorder_lin2_number = Utils.findRequiredViewAsType(source, R.id.to_myorder_lin2_number, "field 'to_myorder_lin2_number'", TextView.class);
    target.to_express_number = Utils.findRequiredViewAsType(source, R.id.to_express_number, "field 'to_express_number'", TextView.class);
    // From here to the end, each id is bound only for clicks. The description names the method
    // alone and the fragment gets no field, so this class's fields are the only references kept.
    // to_setting_group and to_service go to onNoLoginClick, the same handler as ll_noligin.
    view = Utils.findRequiredView(source, R.id.to_setting_group, "method 'onNoLoginClick'");
    toSettingGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_service, "method 'onNoLoginClick'");
    toServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLoginClick(p0);
      }
    });
    // Every remaining listener forwards to onclick, so that method must handle each of these ids.
    view = Utils.findRequiredView(source, R.id.to_signl, "method 'onclick'");
    toSignlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_tv, "method 'onclick'");
    toMyorderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_img, "method 'onclick'");
    toMyorderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_lin0, "method 'onclick'");
    toMyorderLin0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_lin1, "method 'onclick'");
    toMyorderLin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_lin2, "method 'onclick'");
    toMyorderLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wall_lin0, "method 'onclick'");
    toWallLin0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wall_lin1, "method 'onclick'");
    toWallLin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wall_lin2, "method 'onclick'");
    toWallLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_req_house, "method 'onclick'");
    toReqHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_express, "method 'onclick'");
    toExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_child, "method 'onclick'");
    toChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myorder_lin3, "method 'onclick'");
    toMyorderLin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onclick'");
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing steps below can still reach
    // the fragment.
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which marks this binding as released.
    this.target = null;

    // Dropping the fragment's references lets the view hierarchy be freed while the fragment
    // object lives on. Any fragment code that reads these fields after unbind sees null.
    target.ll_bottom = null;
    target.ll_noligin = null;
    target.ll_ligined = null;
    target.head_title = null;
    target.head_moblil = null;
    target.head_view = null;
    target.setting_recyclerview = null;
    target.setting_recyclerview_copy = null;
    target.to_wall_opem = null;
    target.to_wall_tv0 = null;
    target.to_wall_tv1 = null;
    target.to_wall_tv2 = null;
    target.scrollview = null;
    target.bar_lin = null;
    target.bar_title = null;
    target.to_setting = null;
    target.to_realname = null;
    target.home_message_number = null;
    target.to_signl_tv = null;
    target.to_myorder_lin0_number = null;
    target.to_myorder_lin2_number = null;
    target.to_express_number = null;

    // Each listener captures the fragment through target, so it is removed from its view before
    // the view reference is dropped. Otherwise a view that outlives this binding would still call
    // into the fragment.
    noLiginView.setOnClickListener(null);
    noLiginView = null;
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    headMoblilView.setOnClickListener(null);
    headMoblilView = null;
    headViewView.setOnClickListener(null);
    headViewView = null;
    toWallOpemView.setOnClickListener(null);
    toWallOpemView = null;
    toRealnameView.setOnClickListener(null);
    toRealnameView = null;
    toSettingGroupView.setOnClickListener(null);
    toSettingGroupView = null;
    toServiceView.setOnClickListener(null);
    toServiceView = null;
    toSignlView.setOnClickListener(null);
    toSignlView = null;
    toMyorderTvView.setOnClickListener(null);
    toMyorderTvView = null;
    toMyorderImgView.setOnClickListener(null);
    toMyorderImgView = null;
    toMyorderLin0View.setOnClickListener(null);
    toMyorderLin0View = null;
    toMyorderLin1View.setOnClickListener(null);
    toMyorderLin1View = null;
    toMyorderLin2View.setOnClickListener(null);
    toMyorderLin2View = null;
    toWallLin0View.setOnClickListener(null);
    toWallLin0View = null;
    toWallLin1View.setOnClickListener(null);
    toWallLin1View = null;
    toWallLin2View.setOnClickListener(null);
    toWallLin2View = null;
    toReqHouseView.setOnClickListener(null);
    toReqHouseView = null;
    toExpressView.setOnClickListener(null);
    toExpressView = null;
    toChildView.setOnClickListener(null);
    toChildView = null;
    toMyorderLin3View.setOnClickListener(null);
    toMyorderLin3View = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
  }
}
