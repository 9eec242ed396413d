/*
 * Connects CircleMyFragment's annotated fields and its onclick handler to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each required view, casts
 * it, and stores it directly in the fragment's package-visible fields. Seven views get a listener
 * that forwards to target.onclick, and they are kept here so unbind can detach them. unbind clears
 * the fragment fields and the listeners, and it may run only once.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetia.juu.R;
import com.brivetia.juu.util.CustomViewPager;

public class CircleMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CircleMyFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners.
   */
  private View pageMessageView;
  private View pageBackView;
  private View editInfoView;
  private View lifeTiView;
  private View lifeDaView;
  private View lifeActiView;
  private View homePlusView;

  public CircleMyFragment_ViewBinding(final CircleMyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.head_nickname = Utils.findRequiredViewAsType(source, R.id.head_nickname, "field 'head_nickname'", TextView.class);
    target.head_trust = Utils.findRequiredViewAsType(source, R.id.head_trust, "field 'head_trust'", TextView.class);
    target.head_brif = Utils.findRequiredViewAsType(source, R.id.head_brif, "field 'head_brif'", TextView.class);
    target.life_ti_tv = Utils.findRequiredViewAsType(source, R.id.life_ti_tv, "field 'life_ti_tv'", TextView.class);
    // Plain View fields need no cast, so findRequiredView is enough.
    target.life_ti_vi = Utils.findRequiredView(source, R.id.life_ti_vi, "field 'life_ti_vi'");
    target.life_da_tv = Utils.findRequiredViewAsType(source, R.id.life_da_tv, "field 'life_da_tv'", TextView.class);
    target.life_da_vi = Utils.findRequiredView(source, R.id.life_da_vi, "field 'life_da_vi'");
    target.life_acti_tv = Utils.findRequiredViewAsType(source, R.id.life_acti_tv, "field 'life_acti_tv'", TextView.class);
    target.life_acti_vi = Utils.findRequiredView(source, R.id.life_acti_vi, "field 'life_acti_vi'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    target.head_group = Utils.findRequiredViewAsType(source, R.id.head_group, "field 'head_group'", LinearLayout.class);
    target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
    target.page_back_icon = Utils.findRequiredViewAsType(source, R.id.page_back_icon, "field 'page_back_icon'", ImageView.class);
    // page_message is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.page_message, "field 'page_message' and method 'onclick'");
    target.page_message = Utils.castView(view, R.id.page_message, "field 'page_message'", RelativeLayout.class);
    pageMessageView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.circle_my_message = Utils.findRequiredView(source, R.id.circle_my_message, "field 'circle_my_message'");
    target.home_message_number = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'home_message_number'", TextView.class);
    // Views used only for clicks are not stored in the fragment, so the description text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'onclick'");
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_ti, "method 'onclick'");
    lifeTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_da, "method 'onclick'");
    lifeDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_acti, "method 'onclick'");
    lifeActiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_plus, "method 'onclick'");
    homePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleMyFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree.
    target.mViewPager = null;
    target.head_view = null;
    target.head_nickname = null;
    target.head_trust = null;
    target.head_brif = null;
    target.life_ti_tv = null;
    target.life_ti_vi = null;
    target.life_da_tv = null;
    target.life_da_vi = null;
    target.life_acti_tv = null;
    target.life_acti_vi = null;
    target.toolbar = null;
    target.head_group = null;
    target.head_text = null;
    target.page_back_icon = null;
    target.page_message = null;
    target.circle_my_message = null;
    target.home_message_number = null;

    // Removing each listener ends that view's reference to the listener and, through
    // target.onclick, to the fragment.
    pageMessageView.setOnClickListener(null);
    pageMessageView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    lifeTiView.setOnClickListener(null);
    lifeTiView = null;
    lifeDaView.setOnClickListener(null);
    lifeDaView = null;
    lifeActiView.setOnClickListener(null);
    lifeActiView = null;
    homePlusView.setOnClickListener(null);
    homePlusView = null;
  }
}
