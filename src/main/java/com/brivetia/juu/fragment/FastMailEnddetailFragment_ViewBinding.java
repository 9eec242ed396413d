/*
 * Wires FastMailEnddetailFragment's five text fields and three image views to the layout, and
 * sends clicks on the three images, the back button and the copy button to its onclick. The image
 * views are both fields and click targets, so each is looked up once, cast to ImageView and given
 * a listener. Every view that got a listener is kept in a field so unbind can remove it and clear
 * the fragment's view references. A lookup fails at once when an id is missing or has the wrong
 * type.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class FastMailEnddetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FastMailEnddetailFragment target;

    /**
     * Each view that received a click listener is held so unbind can detach it.
     */
    private View view2131231071;

    private View view2131231069;

    private View view2131231070;

    private View view2131231644;

    private View view2131231068;

    public FastMailEnddetailFragment_ViewBinding(final FastMailEnddetailFragment target, View source) {
        this.target = target;

        View view;
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.enddetail_number = Utils.findRequiredViewAsType(source, R.id.enddetail_number, "field 'enddetail_number'", TextView.class);
        target.enddetail_name = Utils.findRequiredViewAsType(source, R.id.enddetail_name, "field 'enddetail_name'", TextView.class);
        target.enddetail_time = Utils.findRequiredViewAsType(source, R.id.enddetail_time, "field 'enddetail_time'", TextView.class);
        target.enddetail_address = Utils.findRequiredViewAsType(source, R.id.enddetail_address, "field 'enddetail_address'", TextView.class);
        // findRequiredView throws if the id is absent, and castView throws if the view is not an
        // ImageView. The description string names both the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.enddetail_img0, "field 'enddetail_img0' and method 'onclick'");
        target.enddetail_img0 = Utils.castView(view, R.id.enddetail_img0, "field 'enddetail_img0'", ImageView.class);
        view2131231069 = view;
        // Forwards to onclick, which tells the images apart by view id, so all five listeners can
        // share one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enddetail_img1, "field 'enddetail_img1' and method 'onclick'");
        target.enddetail_img1 = Utils.castView(view, R.id.enddetail_img1, "field 'enddetail_img1'", ImageView.class);
        view2131231070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enddetail_img2, "field 'enddetail_img2' and method 'onclick'");
        target.enddetail_img2 = Utils.castView(view, R.id.enddetail_img2, "field 'enddetail_img2'", ImageView.class);
        view2131231071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The back and copy views are only click targets and are never stored on the fragment, so
        // only this binding keeps them.
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view2131231644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enddetail_copy, "method 'onclick'");
        view2131231068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FastMailEnddetailFragment target = this.target;
        // A second unbind throws here instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field on the fragment is null, and the fragment no longer holds
        // the released view hierarchy.
        target.page_title = null;
        target.enddetail_number = null;
        target.enddetail_name = null;
        target.enddetail_time = null;
        target.enddetail_address = null;
        target.enddetail_img0 = null;
        target.enddetail_img1 = null;
        target.enddetail_img2 = null;

        // Removing the listeners breaks the path from the views back to the fragment through the
        // forwarding closures.
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        view2131231070.setOnClickListener(null);
        view2131231070 = null;
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131231068.setOnClickListener(null);
        view2131231068 = null;
    }
}
