/*
 * Binds PersonRentingManangerActivity to its layout: the constructor looks up three views into the
 * activity's fields and gives four more a debouncing click listener that forwards to
 * target.onclick, and unbind undoes both. The one-argument form searches the activity window's
 * decor view.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class PersonRentingManangerActivity_ViewBinding implements Unbinder {
    private PersonRentingManangerActivity target;

    /**
     * These four fields exist only so unbind can remove the click listeners it attached.
     */
    private View view7f08039c;

    private View view7f0804b9;

    private View view7f0803a9;

    private View view7f08036a;

    public PersonRentingManangerActivity_ViewBinding(PersonRentingManangerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonRentingManangerActivity_ViewBinding(final PersonRentingManangerActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised if the view is missing or of the wrong
        // type.
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview1'", RecyclerView.class);
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view7f08039c = view;
        // A debouncing listener ignores a click that follows another too closely, so a double tap
        // does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
        view7f0804b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_right, "method 'onclick'");
        view7f0803a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_list, "method 'onclick'");
        view7f08036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target is already null.
        PersonRentingManangerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview1 = null;
        target.page_title = null;
        target.recyclerview2 = null;

        // Listeners are removed before the references are dropped, so the views no longer forward
        // clicks to the activity.
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
        view7f0804b9.setOnClickListener(null);
        view7f0804b9 = null;
        view7f0803a9.setOnClickListener(null);
        view7f0803a9 = null;
        view7f08036a.setOnClickListener(null);
        view7f08036a = null;
    }
}
