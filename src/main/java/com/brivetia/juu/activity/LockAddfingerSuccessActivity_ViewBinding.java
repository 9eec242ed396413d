/*
 * Butter Knife binding for LockAddfingerSuccessActivity: it finds the title view and wires
 * page_back and submit to the activity's no-argument onclick through debouncing listeners, keeping
 * both views so unbind can detach them.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class LockAddfingerSuccessActivity_ViewBinding implements Unbinder {
    private LockAddfingerSuccessActivity target;

    private View view7f08039c;
    private View view7f0804b9;

    /**
     * Views are looked up from the window's decor view, so the layout must already be in the
     * window.
     */
    public LockAddfingerSuccessActivity_ViewBinding(LockAddfingerSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockAddfingerSuccessActivity_ViewBinding(final LockAddfingerSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onclick takes no argument, so the clicked view is ignored and both buttons act
                // the same.
                target.onclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
        view7f0804b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
    }

    @Override
    public void unbind() {
        LockAddfingerSuccessActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
        view7f0804b9.setOnClickListener(null);
        view7f0804b9 = null;
    }
}
