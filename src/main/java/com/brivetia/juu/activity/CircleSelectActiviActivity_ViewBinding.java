/*
 * Binds CircleSelectActiviActivity's filter panel, refresh layout and list into its fields. Clicks
 * on page_back, page_right, select_dialog_tv0 and select_dialog_tv1 all go to its onclick method,
 * which tells them apart by id. The four clicked views are kept privately so unbind() can detach
 * their listeners. unbind() nulls the three fields, removes the listeners, and throws if called a
 * second time.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleSelectActiviActivity_ViewBinding implements Unbinder {
    private CircleSelectActiviActivity target;

    private View pageBackView;
    private View pageRightView;
    private View selectDialogTv0View;
    private View selectDialogTv1View;

    public CircleSelectActiviActivity_ViewBinding(CircleSelectActiviActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CircleSelectActiviActivity_ViewBinding(final CircleSelectActiviActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing under source or
        // the view is not of the given class.
        target.select_dialog = Utils.findRequiredViewAsType(source, R.id.select_dialog, "field 'select_dialog'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // These four views have no field on the activity; the stored references exist only for
        // unbind().
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        pageBackView = view;
        // Each listener captures the final target, so it must be removed in unbind() to drop the
        // view's link to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_right, "method 'onclick'");
        pageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_dialog_tv0, "method 'onclick'");
        selectDialogTv0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_dialog_tv1, "method 'onclick'");
        selectDialogTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CircleSelectActiviActivity target = this.target;
        // target is nulled right after this check, so a second call fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_dialog = null;
        target.smartrefreshlayout = null;
        target.recyclerview = null;

        pageBackView.setOnClickListener(null);
        pageBackView = null;
        pageRightView.setOnClickListener(null);
        pageRightView = null;
        selectDialogTv0View.setOnClickListener(null);
        selectDialogTv0View = null;
        selectDialogTv1View.setOnClickListener(null);
        selectDialogTv1View = null;
    }
}
