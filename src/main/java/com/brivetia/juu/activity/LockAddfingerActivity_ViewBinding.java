/*
 * Butter Knife binding for LockAddfingerActivity: the constructor finds each annotated view under
 * the source view and writes it into the activity's fields. For the six clickable ids it attaches
 * a DebouncingOnClickListener that passes the clicked view to onclick, where the activity switches
 * on its id. Those six views are also kept in the view7f... fields so unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class LockAddfingerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private LockAddfingerActivity target;

    /**
     * These six fields keep the views that received listeners (lock_add_room, lock_add_search,
     * lock_add_del, submit, figner_open and page_back, in that order of binding) so unbind can
     * remove them.
     */
    private View view7f0802f7;
    private View view7f0802f9;
    private View view7f0802f5;
    private View view7f0804b9;
    private View view7f080178;
    private View view7f08039c;

    /**
     * Views are looked up from the window's decor view, so the activity's layout must already be
     * in the window when this runs.
     */
    public LockAddfingerActivity_ViewBinding(LockAddfingerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockAddfingerActivity_ViewBinding(final LockAddfingerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text only names the field in that error.
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
        target.lock_add_type = Utils.findRequiredViewAsType(source, R.id.lock_add_type, "field 'lock_add_type'", TextView.class);
        target.lock_add_address = Utils.findRequiredViewAsType(source, R.id.lock_add_address, "field 'lock_add_address'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered and then given its listener.
        view = Utils.findRequiredView(source, R.id.lock_add_room, "field 'lock_add_room' and method 'onclick'");
        target.lock_add_room = Utils.castView(view, R.id.lock_add_room, "field 'lock_add_room'", TextView.class);
        view7f0802f7 = view;
        // The debouncing listener filters out clicks that come in quick succession before
        // forwarding the view to onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.lock_add_manager_title = Utils.findRequiredViewAsType(source, R.id.lock_add_manager_title, "field 'lock_add_manager_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lock_add_search, "field 'lock_add_search' and method 'onclick'");
        target.lock_add_search = Utils.castView(view, R.id.lock_add_search, "field 'lock_add_search'", TextView.class);
        view7f0802f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lock_add_del, "field 'lock_add_del' and method 'onclick'");
        target.lock_add_del = Utils.castView(view, R.id.lock_add_del, "field 'lock_add_del'", ImageView.class);
        view7f0802f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f0804b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.lock_add_time = Utils.findRequiredViewAsType(source, R.id.lock_add_time, "field 'lock_add_time'", TextView.class);
        target.startinputgroup = Utils.findRequiredViewAsType(source, R.id.startinputgroup, "field 'startinputgroup'", RelativeLayout.class);
        target.lock_add_time_group = Utils.findRequiredViewAsType(source, R.id.lock_add_time_group, "field 'lock_add_time_group'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.figner_open, "field 'figner_open' and method 'onclick'");
        target.figner_open = Utils.castView(view, R.id.figner_open, "field 'figner_open'", ImageView.class);
        view7f080178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.finger_tips_lin = Utils.findRequiredViewAsType(source, R.id.finger_tips_lin, "field 'finger_tips_lin'", LinearLayout.class);
        // Bound as a plain View, so no cast is done.
        target.finger_tips_lin_top = Utils.findRequiredView(source, R.id.finger_tips_lin_top, "field 'finger_tips_lin_top'");
        // page_back has no field in the activity; only its listener is stored here.
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LockAddfingerActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.countdown = null;
        target.lock_add_type = null;
        target.lock_add_address = null;
        target.lock_add_room = null;
        target.lock_add_manager_title = null;
        target.lock_add_search = null;
        target.lock_add_del = null;
        target.submit = null;
        target.lock_add_time = null;
        target.startinputgroup = null;
        target.lock_add_time_group = null;
        target.figner_open = null;
        target.finger_tips_lin = null;
        target.finger_tips_lin_top = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
        view7f0802f9.setOnClickListener(null);
        view7f0802f9 = null;
        view7f0802f5.setOnClickListener(null);
        view7f0802f5 = null;
        view7f0804b9.setOnClickListener(null);
        view7f0804b9 = null;
        view7f080178.setOnClickListener(null);
        view7f080178 = null;
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
    }
}
