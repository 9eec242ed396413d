/*
 * Butter Knife binding for BalanceDetailFragment. The constructor fills the title, list and
 * refresh-layout fields from the inflated view and forwards taps on the back control to onclick;
 * unbind clears them again.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailFragment_ViewBinding implements Unbinder {
    private BalanceDetailFragment target;

    private View view2131231644;

    public BalanceDetailFragment_ViewBinding(final BalanceDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or has the wrong type.
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view2131231644 = view;
        // The debouncing wrapper keeps rapid repeat taps from all reaching onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceDetailFragment target = this.target;
        // unbind works only once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.recyclerview = null;
        target.smartrefreshlayout = null;

        view2131231644.setOnClickListener(null);
        view2131231644 = null;
    }
}
