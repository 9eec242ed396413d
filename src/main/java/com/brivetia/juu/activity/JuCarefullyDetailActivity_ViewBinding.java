/*
 * Wires JuCarefullyDetailActivity to its layout, filling 49 activity fields with typed views and
 * attaching click listeners to ten views, all of which call the activity's onclick. The
 * constructor does the lookups and listener setup in one pass. For submit_single, submit_more and
 * submit_all it both stores the view in a field and attaches a listener. page_back, goodmore_show,
 * dialog_dissmiss, dialog_jian, dialog_plus, dialog_submit and to_kefu get only a listener. This
 * class keeps its own reference to each of the ten clickable views, because unbind needs them to
 * detach the listeners after it has nulled the activity fields. unbind may be called once, after
 * construction.
 */
package com.brivetia.juu.activity;

import android.view.View;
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

public class JuCarefullyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared and makes
   * another unbind throw.
   */
  private JuCarefullyDetailActivity target;

  /**
   * References to the ten views that carry listeners, kept only for unbind. Seven of them
   * (page_back through to_kefu) have no field on the activity, so these are their only references
   * here.
   */
  private View submitSingleView;
  private View submitMoreView;
  private View submitAllView;
  private View pageBackView;
  private View goodmoreShowView;
  private View dialogDissmissView;
  private View dialogJianView;
  private View dialogPlusView;
  private View dialogSubmitView;
  private View toKefuView;

  public JuCarefullyDetailActivity_ViewBinding(JuCarefullyDetailActivity target) {
    // Looks views up under the window's decor view, so the activity must have set its content view
    // before this constructor runs; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public JuCarefullyDetailActivity_ViewBinding(final JuCarefullyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field text when the id is
    // absent or the view cannot be cast to the given class. The layout must therefore hold a
    // CustomBanner at detail_banner and a MyScrollView at scrollView, or binding stops at that
    // line.
    target.detail_banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detail_banner'", CustomBanner.class);
    target.page_back_img = Utils.findRequiredViewAsType(source, R.id.page_back_img, "field 'page_back_img'", ImageView.class);
    target.goodedetail_name = Utils.findRequiredViewAsType(source, R.id.goodedetail_name, "field 'goodedetail_name'", TextView.class);
    target.goodedetail_desc = Utils.findRequiredViewAsType(source, R.id.goodedetail_desc, "field 'goodedetail_desc'", TextView.class);
    target.goodparameter_body = Utils.findRequiredViewAsType(source, R.id.goodparameter_body, "field 'goodparameter_body'", LinearLayout.class);
    target.goodparameter_recycler = Utils.findRequiredViewAsType(source, R.id.goodparameter_recycler, "field 'goodparameter_recycler'", RecyclerView.class);
    // Fetched without a type so the same view can be cast into submit_single and also given the
    // listener; the description text names both uses.
    view = Utils.findRequiredView(source, R.id.submit_single, "field 'submit_single' and method 'onclick'");
    target.submit_single = Utils.castView(view, R.id.submit_single, "field 'submit_single'", LinearLayout.class);
    submitSingleView = view;
    // The debouncing listener filters rapid repeat taps before doClick; the tapped view is passed
    // on to target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // submit_single_price is only displayed text and gets no listener, although it is looked up
    // between the clickable submit views.
    target.submit_single_price = Utils.findRequiredViewAsType(source, R.id.submit_single_price, "field 'submit_single_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_more, "field 'submit_more' and method 'onclick'");
    target.submit_more = Utils.castView(view, R.id.submit_more, "field 'submit_more'", LinearLayout.class);
    submitMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.submit_more_price = Utils.findRequiredViewAsType(source, R.id.submit_more_price, "field 'submit_more_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_all, "field 'submit_all' and method 'onclick'");
    // submit_all is cast to TextView, whereas submit_single and submit_more are cast to
    // LinearLayout; the layout must match each class or the cast throws.
    target.submit_all = Utils.castView(view, R.id.submit_all, "field 'submit_all'", TextView.class);
    submitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // indic_time and its five text views are all required, so the layout must contain every one of
    // them even when only some are shown.
    target.indic_time = Utils.findRequiredViewAsType(source, R.id.indic_time, "field 'indic_time'", LinearLayout.class);
    target.indic_time_tv = Utils.findRequiredViewAsType(source, R.id.indic_time_tv, "field 'indic_time_tv'", TextView.class);
    target.indic_time_tv1 = Utils.findRequiredViewAsType(source, R.id.indic_time_tv1, "field 'indic_time_tv1'", TextView.class);
    target.indic_time_tv2 = Utils.findRequiredViewAsType(source, R.id.indic_time_tv2, "field 'indic_time_tv2'", TextView.class);
    target.indic_time_tv3 = Utils.findRequiredViewAsType(source, R.id.indic_time_tv3, "field 'indic_time_tv3'", TextView.class);
    target.indic_time_tv4 = Utils.findRequiredViewAsType(source, R.id.indic_time_tv4, "field 'indic_time_tv4'", TextView.class);
    target.indic_price = Utils.findRequiredViewAsType(source, R.id.indic_price, "field 'indic_price'", TextView.class);
    target.indic_person_count = Utils.findRequiredViewAsType(source, R.id.indic_person_count, "field 'indic_person_count'", TextView.class);
    target.indic_sell_0 = Utils.findRequiredViewAsType(source, R.id.indic_sell_0, "field 'indic_sell_0'", TextView.class);
    target.indic_price1 = Utils.findRequiredViewAsType(source, R.id.indic_price1, "field 'indic_price1'", TextView.class);
    target.indic_price_single = Utils.findRequiredViewAsType(source, R.id.indic_price_single, "field 'indic_price_single'", TextView.class);
    target.indic_priceold = Utils.findRequiredViewAsType(source, R.id.indic_priceold, "field 'indic_priceold'", TextView.class);
    target.indic_sell2 = Utils.findRequiredViewAsType(source, R.id.indic_sell2, "field 'indic_sell2'", TextView.class);
    target.goodmore_body = Utils.findRequiredViewAsType(source, R.id.goodmore_body, "field 'goodmore_body'", LinearLayout.class);
    target.goodmore_desc = Utils.findRequiredViewAsType(source, R.id.goodmore_desc, "field 'goodmore_desc'", TextView.class);
    target.goodmore_body_recycler = Utils.findRequiredViewAsType(source, R.id.goodmore_body_recycler, "field 'goodmore_body_recycler'", RecyclerView.class);
    target.indic_price13 = Utils.findRequiredViewAsType(source, R.id.indic_price13, "field 'indic_price13'", TextView.class);
    target.indic_person_count1 = Utils.findRequiredViewAsType(source, R.id.indic_person_count1, "field 'indic_person_count1'", TextView.class);
    target.indic_sell_1 = Utils.findRequiredViewAsType(source, R.id.indic_sell_1, "field 'indic_sell_1'", TextView.class);
    target.indic_price_single1 = Utils.findRequiredViewAsType(source, R.id.indic_price_single1, "field 'indic_price_single1'", TextView.class);
    // The three group_more containers are bound as RelativeLayouts and, like every field here,
    // must exist in the layout.
    target.group_more_now = Utils.findRequiredViewAsType(source, R.id.group_more_now, "field 'group_more_now'", RelativeLayout.class);
    target.group_more_end = Utils.findRequiredViewAsType(source, R.id.group_more_end, "field 'group_more_end'", RelativeLayout.class);
    target.group_more_single = Utils.findRequiredViewAsType(source, R.id.group_more_single, "field 'group_more_single'", RelativeLayout.class);
    target.group_more_single_id0 = Utils.findRequiredViewAsType(source, R.id.group_more_single_id0, "field 'group_more_single_id0'", TextView.class);
    target.group_more_single_img = Utils.findRequiredViewAsType(source, R.id.group_more_single_img, "field 'group_more_single_img'", ImageView.class);
    target.img_recyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'img_recyclerview'", RecyclerView.class);
    target.img_group = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'img_group'", LinearLayout.class);
    target.img_LinearLayout = Utils.findRequiredViewAsType(source, R.id.img_LinearLayout, "field 'img_LinearLayout'", LinearLayout.class);
    // dialog_re and the views after it are required lookups like the rest; this binding does not
    // handle whether they are shown or hidden.
    target.dialog_re = Utils.findRequiredViewAsType(source, R.id.dialog_re, "field 'dialog_re'", RelativeLayout.class);
    // dialog_bg is bound as a plain View, so any view class at that id is accepted.
    target.dialog_bg = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialog_bg'");
    target.dialog_name = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialog_name'", TextView.class);
    target.dialog_price = Utils.findRequiredViewAsType(source, R.id.dialog_price, "field 'dialog_price'", TextView.class);
    target.dialog_oldprice = Utils.findRequiredViewAsType(source, R.id.dialog_oldprice, "field 'dialog_oldprice'", TextView.class);
    target.dialog_number = Utils.findRequiredViewAsType(source, R.id.dialog_number, "field 'dialog_number'", TextView.class);
    target.dialog_icon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialog_icon'", ImageView.class);
    target.dialog_stock = Utils.findRequiredViewAsType(source, R.id.dialog_stock, "field 'dialog_stock'", TextView.class);
    target.dialog_saleLimit = Utils.findRequiredViewAsType(source, R.id.dialog_saleLimit, "field 'dialog_saleLimit'", TextView.class);
    // From here on only click listeners are attached; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Every listener below forwards to the same target.onclick as the submit views, passing the
    // view that was tapped.
    view = Utils.findRequiredView(source, R.id.goodmore_show, "method 'onclick'");
    goodmoreShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dissmiss, "method 'onclick'");
    dialogDissmissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // dialog_jian and dialog_plus each get their own listener instance, so both stay clickable
    // independently.
    view = Utils.findRequiredView(source, R.id.dialog_jian, "method 'onclick'");
    dialogJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_plus, "method 'onclick'");
    dialogPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_submit, "method 'onclick'");
    dialogSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // to_kefu is the last view bound; if any earlier lookup threw, no listener below that point
    // was attached.
    view = Utils.findRequiredView(source, R.id.to_kefu, "method 'onclick'");
    toKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the member before touching anything else, so a repeated unbind throws instead of
    // nulling fields on an activity that was already released.
    JuCarefullyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 49 fields so the activity stops holding the view tree.
    target.detail_banner = null;
    target.page_back_img = null;
    target.goodedetail_name = null;
    target.goodedetail_desc = null;
    target.goodparameter_body = null;
    target.goodparameter_recycler = null;
    target.submit_single = null;
    target.submit_single_price = null;
    target.submit_more = null;
    target.submit_more_price = null;
    target.submit_all = null;
    target.scrollView = null;
    target.indic_time = null;
    target.indic_time_tv = null;
    target.indic_time_tv1 = null;
    target.indic_time_tv2 = null;
    target.indic_time_tv3 = null;
    target.indic_time_tv4 = null;
    target.indic_price = null;
    target.indic_person_count = null;
    target.indic_sell_0 = null;
    target.indic_price1 = null;
    target.indic_price_single = null;
    target.indic_priceold = null;
    target.indic_sell2 = null;
    target.goodmore_body = null;
    target.goodmore_desc = null;
    target.goodmore_body_recycler = null;
    target.indic_price13 = null;
    target.indic_person_count1 = null;
    target.indic_sell_1 = null;
    target.indic_price_single1 = null;
    target.group_more_now = null;
    target.group_more_end = null;
    target.group_more_single = null;
    target.group_more_single_id0 = null;
    target.group_more_single_img = null;
    target.img_recyclerview = null;
    target.img_group = null;
    target.img_LinearLayout = null;
    target.dialog_re = null;
    target.dialog_bg = null;
    target.dialog_name = null;
    target.dialog_price = null;
    target.dialog_oldprice = null;
    target.dialog_number = null;
    target.dialog_icon = null;
    target.dialog_stock = null;
    target.dialog_saleLimit = null;

    // Detaches the listeners so no view keeps forwarding clicks to the activity after unbind. All
    // ten references are non-null here because the constructor either assigned every one of them
    // or threw. Each is nulled right after its listener is removed.
    submitSingleView.setOnClickListener(null);
    submitSingleView = null;
    submitMoreView.setOnClickListener(null);
    submitMoreView = null;
    submitAllView.setOnClickListener(null);
    submitAllView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    goodmoreShowView.setOnClickListener(null);
    goodmoreShowView = null;
    dialogDissmissView.setOnClickListener(null);
    dialogDissmissView = null;
    dialogJianView.setOnClickListener(null);
    dialogJianView = null;
    dialogPlusView.setOnClickListener(null);
    dialogPlusView = null;
    dialogSubmitView.setOnClickListener(null);
    dialogSubmitView = null;
    toKefuView.setOnClickListener(null);
    toKefuView = null;
  }
}
