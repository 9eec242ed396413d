/*
 * Butter Knife binding for BalanceCashFragment. The constructor looks up each annotated view in
 * the inflated layout, assigns it to the fragment's field and wires three click targets to the
 * fragment's onclick. unbind reverses all of this and works only once per binding.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class BalanceCashFragment_ViewBinding implements Unbinder {
    private BalanceCashFragment target;

    /**
     * Kept so that unbind can detach the listeners the constructor attached.
     */
    private View view2131231644;
    private View view2131230918;
    private View view2131230917;

    public BalanceCashFragment_ViewBinding(final BalanceCashFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so a layout mismatch fails here rather than as a later null.
        target.cash_view0 = Utils.findRequiredViewAsType(source, R.id.cash_view0, "field 'cash_view0'", LinearLayout.class);
        target.cash_tv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'cash_tv'", TextView.class);
        target.cash_view1 = Utils.findRequiredViewAsType(source, R.id.cash_view1, "field 'cash_view1'", LinearLayout.class);
        target.cash_tv2 = Utils.findRequiredViewAsType(source, R.id.cash_tv2, "field 'cash_tv2'", TextView.class);
        target.cash_tv3 = Utils.findRequiredViewAsType(source, R.id.cash_tv3, "field 'cash_tv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view2131231644 = view;
        // Each listener is a debouncing wrapper, so rapid repeat taps do not all reach onclick.
        // Each one forwards the clicked view, so onclick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_submit, "method 'onclick'");
        view2131230918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_back, "method 'onclick'");
        view2131230917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceCashFragment target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cash_view0 = null;
        target.cash_tv = null;
        target.cash_view1 = null;
        target.cash_tv2 = null;
        target.cash_tv3 = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131230918.setOnClickListener(null);
        view2131230918 = null;
        view2131230917.setOnClickListener(null);
        view2131230917 = null;
    }
}
