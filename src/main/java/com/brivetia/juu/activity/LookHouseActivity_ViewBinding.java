/*
 * ButterKnife binding for LookHouseActivity's house search screen. It fills the activity's view
 * fields and sends clicks to one of two handlers. Most clickable views go to onclick, while the
 * menu rows all_area, all_jianggan and all_sub go to menuOnclick. Every view is resolved from one
 * root view when the binding is constructed. Views that have a listener are also stored privately
 * here, and unbind() detaches those listeners after nulling the activity's fields. unbind() may
 * run only once.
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
import com.brivetia.juu.util.DoubleSlideSeekBar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookHouseActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared by unbind(), and that null check is how a repeated
   * unbind is detected.
   */
  private LookHouseActivity target;

  /**
   * Each stored view has a click listener to remove later. Several of them, such as the top_* and
   * switch_* views, have no field on the activity and exist only here.
   */
  private View backcopyView;
  private View searchCView;
  private View positionGroupView;
  private View allAreaView;
  private View priceGroupView;
  private View typeGroupView;
  private View typeGroupTv1View;
  private View typeGroupTv2View;
  private View screenGroupView;
  private View sortGroupView;
  private View sortGroupTv0View;
  private View sortGroupTv1View;
  private View sortGroupTv2View;
  private View sortGroupTv3View;
  private View sortGroupTv4View;
  private View topTypeTv1View;
  private View topTypeTv2View;
  private View topMapSView;
  private View topCollView;
  private View switchPositionView;
  private View switchPriceView;
  private View switchTypeView;
  private View switchScreenView;
  private View switchSortView;
  private View priceSureView;
  private View typeGroupTv0View;
  private View screenRefuseView;
  private View screenSubmitView;
  private View allJiangganView;
  private View allSubView;

  public LookHouseActivity_ViewBinding(LookHouseActivity target) {
    // The decor view is the root, so every id in the whole window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public LookHouseActivity_ViewBinding(final LookHouseActivity target, View source) {
    this.target = target;

    View view;
    // The id backcopy fills the field named back. The description text names field 'back', so a
    // missing id reports that field name.
    view = Utils.findRequiredView(source, R.id.backcopy, "field 'back' and method 'onclick'");
    // castView checks that the view is an ImageView and fails at bind time if it is not.
    target.back = Utils.castView(view, R.id.backcopy, "field 'back'", ImageView.class);
    backcopyView = view;
    // Debouncing drops repeat clicks until the first one has been handled, so quick double taps on
    // the filter controls open a panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The block below sets plain fields only. These views are found and cast in one call, and no
    // listener is attached.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    target.one_recycler = Utils.findRequiredViewAsType(source, R.id.one_recycler, "field 'one_recycler'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // The text and arrow of each filter tab are bound separately from the clickable switch_*
    // container. The container is wired further down without a field.
    target.switch_position_tv = Utils.findRequiredViewAsType(source, R.id.switch_position_tv, "field 'switch_position_tv'", TextView.class);
    target.switch_position_img = Utils.findRequiredViewAsType(source, R.id.switch_position_img, "field 'switch_position_img'", ImageView.class);
    target.switch_type_tv = Utils.findRequiredViewAsType(source, R.id.switch_type_tv, "field 'switch_type_tv'", TextView.class);
    target.switch_type_img = Utils.findRequiredViewAsType(source, R.id.switch_type_img, "field 'switch_type_img'", ImageView.class);
    target.switch_price_img = Utils.findRequiredViewAsType(source, R.id.switch_price_img, "field 'switch_price_img'", ImageView.class);
    target.switch_price_tv = Utils.findRequiredViewAsType(source, R.id.switch_price_tv, "field 'switch_price_tv'", TextView.class);
    target.switch_screen_img = Utils.findRequiredViewAsType(source, R.id.switch_screen_img, "field 'switch_screen_img'", ImageView.class);
    target.switch_screen_tv = Utils.findRequiredViewAsType(source, R.id.switch_screen_tv, "field 'switch_screen_tv'", TextView.class);
    target.switch_sort_img = Utils.findRequiredViewAsType(source, R.id.switch_sort_img, "field 'switch_sort_img'", ImageView.class);
    // search_c is both a field and a click target, while search_l below is a field only.
    view = Utils.findRequiredView(source, R.id.search_c, "field 'search_c' and method 'onclick'");
    target.search_c = Utils.castView(view, R.id.search_c, "field 'search_c'", LinearLayout.class);
    searchCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.search_l = Utils.findRequiredViewAsType(source, R.id.search_l, "field 'search_l'", LinearLayout.class);
    // position_group is clickable in itself, besides being a field, and sends its clicks to
    // onclick.
    view = Utils.findRequiredView(source, R.id.position_group, "field 'position_group' and method 'onclick'");
    target.position_group = Utils.castView(view, R.id.position_group, "field 'position_group'", LinearLayout.class);
    positionGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // all_area sends its clicks to menuOnclick, not onclick. Its handler must recognise this id
    // among the three menu rows.
    view = Utils.findRequiredView(source, R.id.all_area, "field 'all_area' and method 'menuOnclick'");
    target.all_area = Utils.castView(view, R.id.all_area, "field 'all_area'", RelativeLayout.class);
    allAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuOnclick(p0);
      }
    });
    // Each menu row has a pair of text fields. The all_jianggan and all_sub containers themselves
    // are wired only at the end, without fields.
    target.all_jianggan_tv = Utils.findRequiredViewAsType(source, R.id.all_jianggan_tv, "field 'all_jianggan_tv'", TextView.class);
    target.all_jianggan_tv2 = Utils.findRequiredViewAsType(source, R.id.all_jianggan_tv2, "field 'all_jianggan_tv2'", TextView.class);
    target.all_sub_tv = Utils.findRequiredViewAsType(source, R.id.all_sub_tv, "field 'all_sub_tv'", TextView.class);
    target.all_sub_tv2 = Utils.findRequiredViewAsType(source, R.id.all_sub_tv2, "field 'all_sub_tv2'", TextView.class);
    target.all_area_tv = Utils.findRequiredViewAsType(source, R.id.all_area_tv, "field 'all_area_tv'", TextView.class);
    target.all_area_tv2 = Utils.findRequiredViewAsType(source, R.id.all_area_tv2, "field 'all_area_tv2'", TextView.class);
    target.position_recyclerview1 = Utils.findRequiredViewAsType(source, R.id.position_recyclerview1, "field 'position_recyclerview1'", RecyclerView.class);
    // position_xian is bound as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.position_xian = Utils.findRequiredView(source, R.id.position_xian, "field 'position_xian'");
    target.position_recyclerview2 = Utils.findRequiredViewAsType(source, R.id.position_recyclerview2, "field 'position_recyclerview2'", RecyclerView.class);
    // Like the other *_group containers, price_group is clickable in itself and routes its clicks
    // to onclick.
    view = Utils.findRequiredView(source, R.id.price_group, "field 'price_group' and method 'onclick'");
    target.price_group = Utils.castView(view, R.id.price_group, "field 'price_group'", LinearLayout.class);
    priceGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.price_recyclerview1 = Utils.findRequiredViewAsType(source, R.id.price_recyclerview1, "field 'price_recyclerview1'", RecyclerView.class);
    // This requires the layout to use DoubleSlideSeekBar for this id; any other class fails the
    // checked cast.
    target.doubleslide_withoutrule = Utils.findRequiredViewAsType(source, R.id.doubleslide_withoutrule, "field 'doubleslide_withoutrule'", DoubleSlideSeekBar.class);
    view = Utils.findRequiredView(source, R.id.type_group, "field 'type_group' and method 'onclick'");
    target.type_group = Utils.castView(view, R.id.type_group, "field 'type_group'", LinearLayout.class);
    typeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // type_group_tv1 and type_group_tv2 have fields, while type_group_tv0 is wired further down
    // without one.
    view = Utils.findRequiredView(source, R.id.type_group_tv1, "field 'type_group_tv1' and method 'onclick'");
    target.type_group_tv1 = Utils.castView(view, R.id.type_group_tv1, "field 'type_group_tv1'", TextView.class);
    typeGroupTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_group_tv2, "field 'type_group_tv2' and method 'onclick'");
    target.type_group_tv2 = Utils.castView(view, R.id.type_group_tv2, "field 'type_group_tv2'", TextView.class);
    typeGroupTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // screen_group gets both a field and a click route to onclick.
    view = Utils.findRequiredView(source, R.id.screen_group, "field 'screen_group' and method 'onclick'");
    target.screen_group = Utils.castView(view, R.id.screen_group, "field 'screen_group'", LinearLayout.class);
    screenGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These four lists in the screen panel are bound as fields only; their adapters and clicks are
    // set by the activity.
    target.apar_recyclerview = Utils.findRequiredViewAsType(source, R.id.apar_recyclerview, "field 'apar_recyclerview'", RecyclerView.class);
    target.chaoX_recyclerview = Utils.findRequiredViewAsType(source, R.id.chaoX_recyclerview, "field 'chaoX_recyclerview'", RecyclerView.class);
    target.time_recyclerview = Utils.findRequiredViewAsType(source, R.id.time_recyclerview, "field 'time_recyclerview'", RecyclerView.class);
    target.area_recyclerview = Utils.findRequiredViewAsType(source, R.id.area_recyclerview, "field 'area_recyclerview'", RecyclerView.class);
    // sort_group is clickable, as are its five options below. All six share onclick, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.sort_group, "field 'sort_group' and method 'onclick'");
    target.sort_group = Utils.castView(view, R.id.sort_group, "field 'sort_group'", LinearLayout.class);
    sortGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // sort_group_tv0 to sort_group_tv4 each get a field and a listener, so the activity can both
    // style and react to every option.
    view = Utils.findRequiredView(source, R.id.sort_group_tv0, "field 'sort_group_tv0' and method 'onclick'");
    target.sort_group_tv0 = Utils.castView(view, R.id.sort_group_tv0, "field 'sort_group_tv0'", TextView.class);
    sortGroupTv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_group_tv1, "field 'sort_group_tv1' and method 'onclick'");
    target.sort_group_tv1 = Utils.castView(view, R.id.sort_group_tv1, "field 'sort_group_tv1'", TextView.class);
    sortGroupTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_group_tv2, "field 'sort_group_tv2' and method 'onclick'");
    target.sort_group_tv2 = Utils.castView(view, R.id.sort_group_tv2, "field 'sort_group_tv2'", TextView.class);
    sortGroupTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_group_tv3, "field 'sort_group_tv3' and method 'onclick'");
    target.sort_group_tv3 = Utils.castView(view, R.id.sort_group_tv3, "field 'sort_group_tv3'", TextView.class);
    sortGroupTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_group_tv4, "field 'sort_group_tv4' and method 'onclick'");
    target.sort_group_tv4 = Utils.castView(view, R.id.sort_group_tv4, "field 'sort_group_tv4'", TextView.class);
    sortGroupTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The top bar buttons from here on have no activity fields. Their views are held only in this
    // binding so the listeners can be removed.
    view = Utils.findRequiredView(source, R.id.top_type_tv1, "method 'onclick'");
    topTypeTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_type_tv2, "method 'onclick'");
    topTypeTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_map_s, "method 'onclick'");
    topMapSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_coll, "method 'onclick'");
    topCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The clickable switch_* tab containers open the filter panels through onclick. Their text and
    // icon children were bound as fields earlier.
    view = Utils.findRequiredView(source, R.id.switch_position, "method 'onclick'");
    switchPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_price, "method 'onclick'");
    switchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_type, "method 'onclick'");
    switchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_screen, "method 'onclick'");
    switchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_sort, "method 'onclick'");
    switchSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // price_sure confirms the price panel and has no field of its own.
    view = Utils.findRequiredView(source, R.id.price_sure, "method 'onclick'");
    priceSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Unlike its siblings tv1 and tv2, type_group_tv0 is click-only with no field.
    view = Utils.findRequiredView(source, R.id.type_group_tv0, "method 'onclick'");
    typeGroupTv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // screen_refuse and screen_submit are the reset and confirm actions of the screen panel. Both
    // are click-only.
    view = Utils.findRequiredView(source, R.id.screen_refuse, "method 'onclick'");
    screenRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_submit, "method 'onclick'");
    screenSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // all_jianggan and all_sub join all_area on menuOnclick. Their label texts were bound as
    // fields earlier.
    view = Utils.findRequiredView(source, R.id.all_jianggan, "method 'menuOnclick'");
    allJiangganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_sub, "method 'menuOnclick'");
    allSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookHouseActivity target = this.target;
    // A second unbind() throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, so the activity no longer holds views after unbinding. The stored
    // listener views are released below.
    target.back = null;
    target.img_head = null;
    target.toolbar = null;
    target.one_recycler = null;
    target.smartrefreshlayout = null;
    target.switch_position_tv = null;
    target.switch_position_img = null;
    target.switch_type_tv = null;
    target.switch_type_img = null;
    target.switch_price_img = null;
    target.switch_price_tv = null;
    target.switch_screen_img = null;
    target.switch_screen_tv = null;
    target.switch_sort_img = null;
    target.search_c = null;
    target.search_l = null;
    target.position_group = null;
    target.all_area = null;
    target.all_jianggan_tv = null;
    target.all_jianggan_tv2 = null;
    target.all_sub_tv = null;
    target.all_sub_tv2 = null;
    target.all_area_tv = null;
    target.all_area_tv2 = null;
    target.position_recyclerview1 = null;
    // position_xian is nulled like the typed fields, even though it was bound without a cast.
    target.position_xian = null;
    target.position_recyclerview2 = null;
    target.price_group = null;
    target.price_tv = null;
    target.price_recyclerview1 = null;
    target.doubleslide_withoutrule = null;
    target.type_group = null;
    target.type_group_tv1 = null;
    target.type_group_tv2 = null;
    target.screen_group = null;
    target.apar_recyclerview = null;
    target.chaoX_recyclerview = null;
    target.time_recyclerview = null;
    target.area_recyclerview = null;
    target.sort_group = null;
    target.sort_group_tv0 = null;
    target.sort_group_tv1 = null;
    target.sort_group_tv2 = null;
    target.sort_group_tv3 = null;
    target.sort_group_tv4 = null;

    // Each stored view loses its listener before the reference is dropped, so no view keeps a path
    // back to the activity.
    backcopyView.setOnClickListener(null);
    backcopyView = null;
    searchCView.setOnClickListener(null);
    searchCView = null;
    positionGroupView.setOnClickListener(null);
    positionGroupView = null;
    allAreaView.setOnClickListener(null);
    allAreaView = null;
    priceGroupView.setOnClickListener(null);
    priceGroupView = null;
    typeGroupView.setOnClickListener(null);
    typeGroupView = null;
    typeGroupTv1View.setOnClickListener(null);
    typeGroupTv1View = null;
    typeGroupTv2View.setOnClickListener(null);
    typeGroupTv2View = null;
    screenGroupView.setOnClickListener(null);
    screenGroupView = null;
    sortGroupView.setOnClickListener(null);
    sortGroupView = null;
    sortGroupTv0View.setOnClickListener(null);
    sortGroupTv0View = null;
    sortGroupTv1View.setOnClickListener(null);
    sortGroupTv1View = null;
    sortGroupTv2View.setOnClickListener(null);
    sortGroupTv2View = null;
    sortGroupTv3View.setOnClickListener(null);
    sortGroupTv3View = null;
    sortGroupTv4View.setOnClickListener(null);
    sortGroupTv4View = null;
    // The views without fields, from top_type_tv1 onward, are reachable only through this binding
    // and are released only here.
    topTypeTv1View.setOnClickListener(null);
    topTypeTv1View = null;
    topTypeTv2View.setOnClickListener(null);
    topTypeTv2View = null;
    topMapSView.setOnClickListener(null);
    topMapSView = null;
    topCollView.setOnClickListener(null);
    topCollView = null;
    switchPositionView.setOnClickListener(null);
    switchPositionView = null;
    switchPriceView.setOnClickListener(null);
    switchPriceView = null;
    switchTypeView.setOnClickListener(null);
    switchTypeView = null;
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;
    switchSortView.setOnClickListener(null);
    switchSortView = null;
    priceSureView.setOnClickListener(null);
    priceSureView = null;
    typeGroupTv0View.setOnClickListener(null);
    typeGroupTv0View = null;
    screenRefuseView.setOnClickListener(null);
    screenRefuseView = null;
    screenSubmitView.setOnClickListener(null);
    screenSubmitView = null;
    allJiangganView.setOnClickListener(null);
    allJiangganView = null;
    // all_sub is the last listener view; once it is cleared, the binding holds no views and no
    // target.
    allSubView.setOnClickListener(null);
    allSubView = null;
  }
}
