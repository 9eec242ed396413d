/*
 * Binds CustomerserviceFragment's two text fields and routes clicks from the back, call and WeChat
 * views to its onclick, then undoes all of this in unbind. The constructor looks up each view in
 * the source hierarchy, fails if a required id is missing, and keeps the clicked views so their
 * listeners can be cleared later. unbind may run only once; a second call throws.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class CustomerserviceFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private CustomerserviceFragment target;

    /**
     * Each clickable view is held here so unbind can detach its listener without another lookup.
     */
    private View view2131231644;

    private View view2131232045;

    private View view2131232012;

    public CustomerserviceFragment_ViewBinding(final CustomerserviceFragment target, View source) {
        this.target = target;

        View view;
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.about_phone = Utils.findRequiredViewAsType(source, R.id.about_phone, "field 'about_phone'", TextView.class);
        // Throws if the layout lacks this id; the message string names the method the view was
        // bound for.
        view = Utils.findRequiredView(source, R.id.to_call, "method 'onclick'");
        view2131232012 = view;
        // Butter Knife's debouncing listener forwards one tap to onclick, which then switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view2131231644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_wechate, "method 'onclick'");
        view2131232045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerserviceFragment target = this.target;
        // The first unbind clears target, so a repeated call fails fast instead of clearing the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.about_phone = null;

        view2131232012.setOnClickListener(null);
        view2131232012 = null;
        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131232045.setOnClickListener(null);
        view2131232045 = null;
    }
}
