/*
 * Binds the views of CircleHomepageActivity's layout into the activity's fields and sends clicks
 * on eight views to the activity's onloginOnclick or onclcik handlers. The first constructor
 * searches the window's decor view. The second looks up each view by id under the given root,
 * assigns it to the matching field, and keeps a private reference to each clickable view so its
 * listener can be removed later. unbind() reverses this: it nulls every bound field on the
 * activity, detaches the click listeners, and refuses to run a second time.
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

import com.google.android.material.appbar.AppBarLayout;
import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleHomepageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() is detected.
     */
    private CircleHomepageActivity target;

    /**
     * Clickable views kept only so unbind() can detach their listeners; the constructor assigns
     * them and unbind() clears them.
     */
    private View pageJoin0View;
    private View pageRightView;
    private View llHavemoreView;
    private View homePlusView;
    private View pageTitleGroupView;
    private View pageBackView;
    private View pageLeftView;
    private View circleHotLlView;

    public CircleHomepageActivity_ViewBinding(CircleHomepageActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every id below is searched under; target is final because each
     * anonymous click listener captures it.
     */
    public CircleHomepageActivity_ViewBinding(final CircleHomepageActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws IllegalStateException if the id is not found under
        // source, and the AsType variants also fail when the view is not of the given class; the
        // quoted text names the field or method in that error.
        target.page_headgroup = Utils.findRequiredViewAsType(source, R.id.page_headgroup, "field 'page_headgroup'", ImageView.class);
        target.page_head = Utils.findRequiredViewAsType(source, R.id.page_head, "field 'page_head'", ImageView.class);
        target.page_title0 = Utils.findRequiredViewAsType(source, R.id.page_title0, "field 'page_title0'", TextView.class);
        target.page_type = Utils.findRequiredViewAsType(source, R.id.page_type, "field 'page_type'", TextView.class);
        target.page_title1 = Utils.findRequiredViewAsType(source, R.id.page_title1, "field 'page_title1'", TextView.class);
        // Bound as a plain View, so no cast is checked for this one.
        target.page_title_open = Utils.findRequiredView(source, R.id.page_title_open, "field 'page_title_open'");
        target.page_tName = Utils.findRequiredViewAsType(source, R.id.page_tName, "field 'page_tName'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.page_join0, "field 'page_join0' and method 'onloginOnclick'");
        target.page_join0 = Utils.castView(view, R.id.page_join0, "field 'page_join0'", TextView.class);
        pageJoin0View = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // page_join0, page_right and home_plus all go to onloginOnclick, so that handler
                // must tell them apart by the clicked view's id.
                target.onloginOnclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_right, "field 'page_right' and method 'onloginOnclick'");
        target.page_right = Utils.castView(view, R.id.page_right, "field 'page_right'", TextView.class);
        pageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onloginOnclick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
        target.back_roup = Utils.findRequiredViewAsType(source, R.id.back_roup, "field 'back_roup'", RelativeLayout.class);
        target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.top_recycler_group = Utils.findRequiredViewAsType(source, R.id.top_recycler_group, "field 'top_recycler_group'", LinearLayout.class);
        target.circle_add_tv = Utils.findRequiredViewAsType(source, R.id.circle_add_tv, "field 'circle_add_tv'", TextView.class);
        target.circle_add_vi = Utils.findRequiredView(source, R.id.circle_add_vi, "field 'circle_add_vi'");
        target.circle_hot_tv = Utils.findRequiredViewAsType(source, R.id.circle_hot_tv, "field 'circle_hot_tv'", TextView.class);
        target.circle_hot_vi = Utils.findRequiredView(source, R.id.circle_hot_vi, "field 'circle_hot_vi'");
        target.one_recycler = Utils.findRequiredViewAsType(source, R.id.one_recycler, "field 'one_recycler'", RecyclerView.class);
        target.top_recyclerview = Utils.findRequiredViewAsType(source, R.id.top_recyclerview, "field 'top_recyclerview'", RecyclerView.class);
        target.two_recyclerview = Utils.findRequiredViewAsType(source, R.id.two_recyclerview, "field 'two_recyclerview'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.ll_havemore_tv = Utils.findRequiredViewAsType(source, R.id.ll_havemore_tv, "field 'll_havemore_tv'", TextView.class);
        target.ll_havemore_img = Utils.findRequiredViewAsType(source, R.id.ll_havemore_img, "field 'll_havemore_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_havemore, "field 'll_havemore' and method 'onclcik'");
        target.ll_havemore = Utils.castView(view, R.id.ll_havemore, "field 'll_havemore'", LinearLayout.class);
        llHavemoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclcik(clickedView);
            }
        });
        // home_plus, page_title_group, page_back, page_left and circle_hot_ll have no field on the
        // activity; only their listeners are wired, and the stored references are the only way
        // unbind() can reach them.
        view = Utils.findRequiredView(source, R.id.home_plus, "method 'onloginOnclick'");
        homePlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onloginOnclick(clickedView);
            }
        });
        // page_title_group, page_back, page_left, circle_hot_ll and ll_havemore all share onclcik.
        view = Utils.findRequiredView(source, R.id.page_title_group, "method 'onclcik'");
        pageTitleGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclcik(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclcik'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclcik(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_left, "method 'onclcik'");
        pageLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclcik(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_hot_ll, "method 'onclcik'");
        circleHotLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclcik(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a repeated unbind() fail fast with
        // the exception below instead of clearing everything twice.
        CircleHomepageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; only fields assigned in
        // the constructor are cleared.
        target.page_headgroup = null;
        target.page_head = null;
        target.page_title0 = null;
        target.page_type = null;
        target.page_title1 = null;
        target.page_title_open = null;
        target.page_tName = null;
        target.page_join0 = null;
        target.page_right = null;
        target.toolbar = null;
        target.back_roup = null;
        target.back_icon = null;
        target.page_title = null;
        target.top_recycler_group = null;
        target.circle_add_tv = null;
        target.circle_add_vi = null;
        target.circle_hot_tv = null;
        target.circle_hot_vi = null;
        target.one_recycler = null;
        target.top_recyclerview = null;
        target.two_recyclerview = null;
        target.smartrefreshlayout = null;
        target.ll_havemore_tv = null;
        target.ll_havemore_img = null;
        target.ll_havemore = null;

        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity; the stored view reference is then nulled too.
        pageJoin0View.setOnClickListener(null);
        pageJoin0View = null;
        pageRightView.setOnClickListener(null);
        pageRightView = null;
        llHavemoreView.setOnClickListener(null);
        llHavemoreView = null;
        homePlusView.setOnClickListener(null);
        homePlusView = null;
        pageTitleGroupView.setOnClickListener(null);
        pageTitleGroupView = null;
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        pageLeftView.setOnClickListener(null);
        pageLeftView = null;
        circleHotLlView.setOnClickListener(null);
        circleHotLlView = null;
    }
}
