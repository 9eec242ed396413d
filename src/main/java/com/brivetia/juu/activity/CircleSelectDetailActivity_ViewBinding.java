/*
 * Connects CircleSelectDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching field of the activity, and hooks ten views to the activity's single
 * onclick(View) method through debounced listeners. unbind() reverses this: it clears the
 * activity's view fields and detaches those ten listeners. The constructor must run after the
 * activity's content view is set, because it searches the window's decor view. unbind() may run
 * only once per binding; a second call throws.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.MyScrollView;

public class CircleSelectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here marks the binding as already
   * released.
   */
  private CircleSelectDetailActivity target;

  /**
   * Views that were given click listeners, kept only so unbind() can detach them. Views with both
   * a field and a click, such as detail_open, are stored here as well, because unbind() nulls the
   * activity's fields before it removes the listeners.
   */
  private View detailOpenView;
  private View sendMsgView;
  private View submitBView;
  private View pageBackView;
  private View zanGroupView;
  private View itemDianzanView;
  private View itemHuifuView;
  private View circleHotLlView;
  private View circleLifeLlView;
  private View circleAddView;

  /**
   * Binds against the activity's whole window, so every id below has to exist somewhere in the
   * view tree of the current content.
   */
  public CircleSelectDetailActivity_ViewBinding(CircleSelectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first id that is absent or has the wrong type throws
   * from Utils, and any fields bound before it stay set on the target.
   */
  public CircleSelectDetailActivity_ViewBinding(final CircleSelectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted text names the field in the
    // error message when the view is missing or is not of the stated class.
    target.detail_banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detail_banner'", CustomBanner.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_det = Utils.findRequiredViewAsType(source, R.id.detail_det, "field 'detail_det'", TextView.class);
    target.activity_time = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activity_time'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.activity_location = Utils.findRequiredViewAsType(source, R.id.activity_location, "field 'activity_location'", TextView.class);
    target.activity_manager = Utils.findRequiredViewAsType(source, R.id.activity_manager, "field 'activity_manager'", TextView.class);
    target.my_scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'my_scrollview'", MyScrollView.class);
    target.back_gr = Utils.findRequiredViewAsType(source, R.id.back_gr, "field 'back_gr'", RelativeLayout.class);
    target.page_back_img = Utils.findRequiredViewAsType(source, R.id.page_back_img, "field 'page_back_img'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
    target.two_indicotor = Utils.findRequiredViewAsType(source, R.id.two_indicotor, "field 'two_indicotor'", LinearLayout.class);
    target.three_indicotor = Utils.findRequiredViewAsType(source, R.id.three_indicotor, "field 'three_indicotor'", LinearLayout.class);
    target.circle_hot_tv = Utils.findRequiredViewAsType(source, R.id.circle_hot_tv, "field 'circle_hot_tv'", TextView.class);
    // circle_hot_vi and the other _vi fields are bound as plain View, so any view type in the
    // layout fits them without a cast.
    target.circle_hot_vi = Utils.findRequiredView(source, R.id.circle_hot_vi, "field 'circle_hot_vi'");
    target.circle_life_tv = Utils.findRequiredViewAsType(source, R.id.circle_life_tv, "field 'circle_life_tv'", TextView.class);
    target.circle_life_vi = Utils.findRequiredView(source, R.id.circle_life_vi, "field 'circle_life_vi'");
    target.circle_add_tv = Utils.findRequiredViewAsType(source, R.id.circle_add_tv, "field 'circle_add_tv'", TextView.class);
    target.circle_add_vi = Utils.findRequiredView(source, R.id.circle_add_vi, "field 'circle_add_vi'");
    target.circle_add_ll = Utils.findRequiredViewAsType(source, R.id.circle_add_ll, "field 'circle_add_ll'", LinearLayout.class);
    // detail_open needs both a field and a click handler. It is looked up once with
    // findRequiredView, then cast into the field, and the same View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.detail_open, "field 'detail_open' and method 'onclick'");
    target.detail_open = Utils.castView(view, R.id.detail_open, "field 'detail_open'", LinearLayout.class);
    detailOpenView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onclick, which has to tell the views apart by p0's
        // id.
        target.onclick(p0);
      }
    });
    target.input_group = Utils.findRequiredViewAsType(source, R.id.input_group, "field 'input_group'", RelativeLayout.class);
    target.input_back = Utils.findRequiredView(source, R.id.input_back, "field 'input_back'");
    target.dianzan_tv = Utils.findRequiredViewAsType(source, R.id.dianzan_tv, "field 'dianzan_tv'", TextView.class);
    target.item_huifu_tv = Utils.findRequiredViewAsType(source, R.id.item_huifu_tv, "field 'item_huifu_tv'", TextView.class);
    target.all_ca = Utils.findRequiredViewAsType(source, R.id.all_ca, "field 'all_ca'", TextView.class);
    target.dianzan_img = Utils.findRequiredViewAsType(source, R.id.dianzan_img, "field 'dianzan_img'", ImageView.class);
    // send_msg and submit_b repeat the detail_open pattern: one lookup fills the field and also
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'send_msg' and method 'onclick'");
    target.send_msg = Utils.castView(view, R.id.send_msg, "field 'send_msg'", TextView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", TextView.class);
    target.send_group = Utils.findRequiredViewAsType(source, R.id.send_group, "field 'send_group'", LinearLayout.class);
    target.fire_group = Utils.findRequiredViewAsType(source, R.id.fire_group, "field 'fire_group'", LinearLayout.class);
    target.edit_tips = Utils.findRequiredViewAsType(source, R.id.edit_tips, "field 'edit_tips'", TextView.class);
    target.bm_group = Utils.findRequiredViewAsType(source, R.id.bm_group, "field 'bm_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_b, "field 'submit_b' and method 'onclick'");
    target.submit_b = Utils.castView(view, R.id.submit_b, "field 'submit_b'", TextView.class);
    submitBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activi_cost0 = Utils.findRequiredViewAsType(source, R.id.activi_cost0, "field 'activi_cost0'", TextView.class);
    target.activi_cost1 = Utils.findRequiredViewAsType(source, R.id.activi_cost1, "field 'activi_cost1'", TextView.class);
    target.activity_name = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activity_name'", TextView.class);
    target.icon_group = Utils.findRequiredViewAsType(source, R.id.icon_group, "field 'icon_group'", RelativeLayout.class);
    target.activity_count = Utils.findRequiredViewAsType(source, R.id.activity_count, "field 'activity_count'", TextView.class);
    target.number_group = Utils.findRequiredViewAsType(source, R.id.number_group, "field 'number_group'", LinearLayout.class);
    target.group_view = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'group_view'", RelativeLayout.class);
    // From here on the views only take clicks. The activity has no field for them, so the lookup
    // text mentions only the method.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_group, "method 'onclick'");
    zanGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_dianzan, "method 'onclick'");
    itemDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_huifu, "method 'onclick'");
    itemHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_hot_ll, "method 'onclick'");
    circleHotLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_life_ll, "method 'onclick'");
    circleLifeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_add, "method 'onclick'");
    circleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners, so the views stop calling into the
   * activity.
   */
  @Override
  public void unbind() {
    CircleSelectDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, rather than detaching the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released from this point on.
    this.target = null;

    // Nulls every field the constructor set, including the ones that also carry listeners, such as
    // detail_open and send_msg.
    target.detail_banner = null;
    target.detail_title = null;
    target.detail_det = null;
    target.activity_time = null;
    target.web_view = null;
    target.activity_location = null;
    target.activity_manager = null;
    target.my_scrollview = null;
    target.back_gr = null;
    target.page_back_img = null;
    target.recyclerview = null;
    target.zan_img = null;
    target.zan_tv = null;
    target.two_indicotor = null;
    target.three_indicotor = null;
    target.circle_hot_tv = null;
    target.circle_hot_vi = null;
    target.circle_life_tv = null;
    target.circle_life_vi = null;
    target.circle_add_tv = null;
    target.circle_add_vi = null;
    target.circle_add_ll = null;
    target.detail_open = null;
    target.input_group = null;
    target.input_back = null;
    target.dianzan_tv = null;
    target.item_huifu_tv = null;
    target.all_ca = null;
    target.dianzan_img = null;
    target.send_msg = null;
    target.edit_input = null;
    target.edit_number = null;
    target.send_group = null;
    target.fire_group = null;
    target.edit_tips = null;
    target.bm_group = null;
    target.submit_b = null;
    target.activi_cost0 = null;
    target.activi_cost1 = null;
    target.activity_name = null;
    target.icon_group = null;
    target.activity_count = null;
    target.number_group = null;
    target.group_view = null;

    // Detaching each listener drops the anonymous listener's reference to target. The stored views
    // are used here because the activity's fields above are already null.
    detailOpenView.setOnClickListener(null);
    detailOpenView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    submitBView.setOnClickListener(null);
    submitBView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    zanGroupView.setOnClickListener(null);
    zanGroupView = null;
    itemDianzanView.setOnClickListener(null);
    itemDianzanView = null;
    itemHuifuView.setOnClickListener(null);
    itemHuifuView = null;
    circleHotLlView.setOnClickListener(null);
    circleHotLlView = null;
    circleLifeLlView.setOnClickListener(null);
    circleLifeLlView = null;
    circleAddView.setOnClickListener(null);
    circleAddView = null;
  }
}
