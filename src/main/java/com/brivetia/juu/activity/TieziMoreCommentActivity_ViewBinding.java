/*
 * Binds the post-comment screen's views into the activity's fields and sends clicks on five of
 * them to the activity's one onclick method; unbind undoes both. The one-argument constructor
 * searches under the window's decor view, while the two-argument one accepts any root view. Each
 * lookup throws at once if the layout lacks the id, so a missing view fails at bind time rather
 * than later as a null field. The clickable views are also kept in private fields, because unbind
 * needs them to detach listeners after the activity's fields are cleared.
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

public class TieziMoreCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings are already
   * gone and a second unbind throws.
   */
  private TieziMoreCommentActivity target;

  /**
   * Held only so unbind can remove their listeners; page_back and item_huifu have no activity
   * field, so these are the only references to them.
   */
  private View itemDianzanView;
  private View sendGroupView;
  private View sendMsgView;
  private View pageBackView;
  private View itemHuifuView;

  public TieziMoreCommentActivity_ViewBinding(TieziMoreCommentActivity target) {
    // The decor view is the window's root, so every id in the activity's content view can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public TieziMoreCommentActivity_ViewBinding(final TieziMoreCommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity field,
    // stored for unbind, then given a listener.
    View view;
    target.tie_img = Utils.findRequiredViewAsType(source, R.id.tie_img, "field 'tie_img'", ImageView.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.tie_title = Utils.findRequiredViewAsType(source, R.id.tie_title, "field 'tie_title'", TextView.class);
    target.tie_content = Utils.findRequiredViewAsType(source, R.id.tie_content, "field 'tie_content'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    // The description names both the field and the method, and it goes into the exception thrown
    // when the id is missing, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.item_dianzan, "field 'item_dianzan' and method 'onclick'");
    target.item_dianzan = Utils.castView(view, R.id.item_dianzan, "field 'item_dianzan'", LinearLayout.class);
    itemDianzanView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.dianzan_img = Utils.findRequiredViewAsType(source, R.id.dianzan_img, "field 'dianzan_img'", ImageView.class);
    target.dianzan_tv = Utils.findRequiredViewAsType(source, R.id.dianzan_tv, "field 'dianzan_tv'", TextView.class);
    target.tie_number = Utils.findRequiredViewAsType(source, R.id.tie_number, "field 'tie_number'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.group_view = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'group_view'", RelativeLayout.class);
    // Bound as a plain View because no typed access is needed.
    target.input_back = Utils.findRequiredView(source, R.id.input_back, "field 'input_back'");
    target.input_group = Utils.findRequiredViewAsType(source, R.id.input_group, "field 'input_group'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.send_group, "field 'send_group' and method 'onclick'");
    target.send_group = Utils.castView(view, R.id.send_group, "field 'send_group'", LinearLayout.class);
    sendGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.edit_tips = Utils.findRequiredViewAsType(source, R.id.edit_tips, "field 'edit_tips'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.fire_group = Utils.findRequiredViewAsType(source, R.id.fire_group, "field 'fire_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'send_msg' and method 'onclick'");
    target.send_msg = Utils.castView(view, R.id.send_msg, "field 'send_msg'", TextView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only the click is bound here, with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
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
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first; any later call then fails on the null
    // check above.
    TieziMoreCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tie_img = null;
    target.page_title = null;
    target.tie_title = null;
    target.tie_content = null;
    target.item_time = null;
    target.item_dianzan = null;
    target.dianzan_img = null;
    target.dianzan_tv = null;
    target.tie_number = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.group_view = null;
    target.input_back = null;
    target.input_group = null;
    target.send_group = null;
    target.edit_tips = null;
    target.edit_number = null;
    target.edit_input = null;
    target.fire_group = null;
    target.send_msg = null;

    // Each anonymous listener holds the activity, so leaving it on the view would keep the
    // activity reachable after teardown.
    itemDianzanView.setOnClickListener(null);
    itemDianzanView = null;
    sendGroupView.setOnClickListener(null);
    sendGroupView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    itemHuifuView.setOnClickListener(null);
    itemHuifuView = null;
  }
}
