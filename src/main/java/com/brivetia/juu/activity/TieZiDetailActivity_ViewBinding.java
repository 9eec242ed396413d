/*
 * Binds TieZiDetailActivity's views by id and wires its click handlers: six views get debounced
 * listeners, three routed to onLoginclick and three to onclick, each handler receiving the clicked
 * view so it can tell them apart. Every listener-bearing view is also kept in a private field so
 * unbind can detach its listener; unbind then nulls each bound field on the activity and refuses
 * to run twice.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TieZiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TieZiDetailActivity target;

  /**
   * Held only so unbind can remove the listener attached to it; the same holds for the five view
   * fields below.
   */
  private View pageRightView;

  private View zanGroupView;

  private View sendMsgView;

  private View pageBackView;

  private View toactivityDetailView;

  private View noteDeletedDissmissView;

  @UiThread
  public TieZiDetailActivity_ViewBinding(TieZiDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieZiDetailActivity_ViewBinding(final TieZiDetailActivity target, View source) {
    this.target = target;

    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.page_right_img = Utils.findRequiredViewAsType(source, R.id.page_right_img, "field 'page_right_img'", ImageView.class);
    View view;
    // The view is looked up once as a plain View, then cast to LinearLayout for the field, and the
    // same View reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.page_right, "field 'page_right' and method 'onLoginclick'");
    target.page_right = Utils.castView(view, R.id.page_right, "field 'page_right'", LinearLayout.class);
    pageRightView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap runs only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginclick(p0);
      }
    });
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_fire = Utils.findRequiredViewAsType(source, R.id.item_fire, "field 'item_fire'", TextView.class);
    target.tiezi_content = Utils.findRequiredViewAsType(source, R.id.tiezi_content, "field 'tiezi_content'", TextView.class);
    target.ll_wen = Utils.findRequiredViewAsType(source, R.id.ll_wen, "field 'll_wen'", RelativeLayout.class);
    target.ll_wen_tv = Utils.findRequiredViewAsType(source, R.id.ll_wen_tv, "field 'll_wen_tv'", TextView.class);
    target.item_detail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'item_detail'", TextView.class);
    target.only_one_img = Utils.findRequiredViewAsType(source, R.id.only_one_img, "field 'only_one_img'", ImageView.class);
    target.only_recyclerview = Utils.findRequiredViewAsType(source, R.id.only_recyclerview, "field 'only_recyclerview'", RecyclerView.class);
    target.tiezi_type = Utils.findRequiredViewAsType(source, R.id.tiezi_type, "field 'tiezi_type'", TextView.class);
    // zan_group shares onLoginclick with page_right and send_msg, so the view passed in is what
    // tells that method which of the three was clicked.
    view = Utils.findRequiredView(source, R.id.zan_group, "field 'zan_group' and method 'onLoginclick'");
    target.zan_group = Utils.castView(view, R.id.zan_group, "field 'zan_group'", LinearLayout.class);
    zanGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginclick(p0);
      }
    });
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
    target.item_fire2 = Utils.findRequiredViewAsType(source, R.id.item_fire2, "field 'item_fire2'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.all_number = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'all_number'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.group_view = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'group_view'", RelativeLayout.class);
    // input_back is bound without a class check, as a plain View.
    target.input_back = Utils.findRequiredView(source, R.id.input_back, "field 'input_back'");
    target.input_group = Utils.findRequiredViewAsType(source, R.id.input_group, "field 'input_group'", RelativeLayout.class);
    target.fire_group = Utils.findRequiredViewAsType(source, R.id.fire_group, "field 'fire_group'", LinearLayout.class);
    target.send_group = Utils.findRequiredViewAsType(source, R.id.send_group, "field 'send_group'", LinearLayout.class);
    target.edit_tips = Utils.findRequiredViewAsType(source, R.id.edit_tips, "field 'edit_tips'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", TextView.class);
    target.noteDeleted_group = Utils.findRequiredViewAsType(source, R.id.noteDeleted_group, "field 'noteDeleted_group'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'send_msg' and method 'onLoginclick'");
    target.send_msg = Utils.castView(view, R.id.send_msg, "field 'send_msg'", TextView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginclick(p0);
      }
    });
    // page_back, toactivity_detail and noteDeleted_dissmiss have no activity field; they are
    // looked up only to attach onclick and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toactivity_detail, "method 'onclick'");
    toactivityDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noteDeleted_dissmiss, "method 'onclick'");
    noteDeletedDissmissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TieZiDetailActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds the view tree after unbind.
    target.page_title = null;
    target.page_right_img = null;
    target.page_right = null;
    target.add_img = null;
    target.item_name = null;
    target.item_time = null;
    target.item_fire = null;
    target.tiezi_content = null;
    target.ll_wen = null;
    target.ll_wen_tv = null;
    target.item_detail = null;
    target.only_one_img = null;
    target.only_recyclerview = null;
    target.tiezi_type = null;
    target.zan_group = null;
    target.zan_img = null;
    target.zan_tv = null;
    target.item_fire2 = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.all_number = null;
    target.edit_input = null;
    target.group_view = null;
    target.input_back = null;
    target.input_group = null;
    target.fire_group = null;
    target.send_group = null;
    target.edit_tips = null;
    target.edit_number = null;
    target.noteDeleted_group = null;
    target.send_msg = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable; these fields are non-null here because the
    // constructor either set every one of them or threw.
    pageRightView.setOnClickListener(null);
    pageRightView = null;
    zanGroupView.setOnClickListener(null);
    zanGroupView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    toactivityDetailView.setOnClickListener(null);
    toactivityDetailView = null;
    noteDeletedDissmissView.setOnClickListener(null);
    noteDeletedDissmissView = null;
  }
}
