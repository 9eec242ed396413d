/*
 * Connects HotFeelingDetailActivity to its layout and undoes that connection on unbind. The
 * constructor looks up 23 views under a root view and stores each, typed, into a field of the
 * activity. It also attaches click listeners to four views and keeps its own reference to each of
 * them. Two of those four (zan_group and send_msg) are also activity fields, while page_back and
 * tv_da are bound only for clicks. unbind is valid once, after construction: it nulls every
 * activity field, then detaches the four listeners through the kept references.
 */
package com.brivetia.juu.activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotFeelingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private HotFeelingDetailActivity target;

  /**
   * Views that carry a click listener, held so unbind can remove it; page_back and tv_da have no
   * activity field, so these are the only references to them.
   */
  private View zanGroupView;
  private View sendMsgView;
  private View pageBackView;
  private View tvDaView;

  public HotFeelingDetailActivity_ViewBinding(HotFeelingDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public HotFeelingDetailActivity_ViewBinding(final HotFeelingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting the field text when the id is
    // missing from the layout or the view has another type, so a layout change fails here at bind
    // time instead of as a later null.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_comment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'item_comment'", TextView.class);
    target.img_recyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'img_recyclerview'", RecyclerView.class);
    target.big_img = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'big_img'", ImageView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    // Fetched untyped first so the one view can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.zan_group, "field 'zan_group' and method 'onclick'");
    target.zan_group = Utils.castView(view, R.id.zan_group, "field 'zan_group'", LinearLayout.class);
    zanGroupView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs; all four clickable
    // views here forward to the same target.onclick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ganxian_recyclerview = Utils.findRequiredViewAsType(source, R.id.ganxian_recyclerview, "field 'ganxian_recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.group_view = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'group_view'", RelativeLayout.class);
    target.fire_group = Utils.findRequiredViewAsType(source, R.id.fire_group, "field 'fire_group'", LinearLayout.class);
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
    // Bound as a plain View, so any view class at this id is accepted.
    target.input_back = Utils.findRequiredView(source, R.id.input_back, "field 'input_back'");
    target.input_group = Utils.findRequiredViewAsType(source, R.id.input_group, "field 'input_group'", RelativeLayout.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", TextView.class);
    target.send_group = Utils.findRequiredViewAsType(source, R.id.send_group, "field 'send_group'", LinearLayout.class);
    target.edit_tips = Utils.findRequiredViewAsType(source, R.id.edit_tips, "field 'edit_tips'", TextView.class);
    target.null_group = Utils.findRequiredViewAsType(source, R.id.null_group, "field 'null_group'", RelativeLayout.class);
    // For page_back only the click is bound; the text describes a method, not a field.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_da, "method 'onclick'");
    tvDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it first, so a repeated call throws rather than touching an already
    // released activity.
    HotFeelingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the view tree once unbound.
    target.page_title = null;
    target.add_img = null;
    target.item_name = null;
    target.item_time = null;
    target.item_comment = null;
    target.img_recyclerview = null;
    target.big_img = null;
    target.item_title = null;
    target.zan_tv = null;
    target.zan_img = null;
    target.zan_group = null;
    target.ganxian_recyclerview = null;
    target.smartrefreshlayout = null;
    target.group_view = null;
    target.fire_group = null;
    target.send_msg = null;
    target.edit_input = null;
    target.input_back = null;
    target.input_group = null;
    target.edit_number = null;
    target.send_group = null;
    target.edit_tips = null;
    target.null_group = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    // None of these four references is null here, because the constructor either set all of them
    // or threw.
    zanGroupView.setOnClickListener(null);
    zanGroupView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    tvDaView.setOnClickListener(null);
    tvDaView = null;
  }
}
