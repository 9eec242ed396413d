/*
 * Butter Knife binding for BalanceFragment. The constructor assigns the balance label and routes
 * taps on the withdrawal, back and records controls to the fragment's onclick. unbind clears the
 * label and detaches those three listeners.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class BalanceFragment_ViewBinding implements Unbinder {
    private BalanceFragment target;

    /**
     * Held so that unbind can remove the listener the constructor set.
     */
    private View view2131232013;
    private View view2131231644;
    private View view2131232015;

    public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or is not a TextView.
        target.banlance_price = Utils.findRequiredViewAsType(source, R.id.banlance_price, "field 'banlance_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_cash, "method 'onclick'");
        view2131232013 = view;
        // The listener is debounced, so repeated quick taps do not each reach onclick. The clicked
        // view is passed on for the id switch.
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
        view = Utils.findRequiredView(source, R.id.to_detail, "method 'onclick'");
        view2131232015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banlance_price = null;

        view2131232013.setOnClickListener(null);
        view2131232013 = null;
        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131232015.setOnClickListener(null);
        view2131232015 = null;
    }
}
