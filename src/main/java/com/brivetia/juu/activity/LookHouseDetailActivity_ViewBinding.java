/*
 * Wires the views of the activity's layout into fields of LookHouseDetailActivity and routes
 * clicks on eleven views to its one onclick method, then undoes both in unbind. The constructor
 * looks each view up by resource id through Butter Knife's Utils and fails at once if a required
 * view is missing or has the wrong type. For every clickable view it also keeps a private
 * reference, so unbind can detach the listener even where the activity has no field for that view.
 * The constructor must run before unbind, and unbind can succeed only once.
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

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.MyScrollView;

/**
 * Holds the bound activity plus one reference per clickable view; the fields below are the only
 * link this binding keeps to those views once the constructor returns.
 */
public class LookHouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind reads it as the flag that
     * tells whether the bindings are still live.
     */
    private LookHouseDetailActivity target;

    /**
     * Each of these eleven references is set in the constructor right after its listener is
     * attached, and unbind clears the listener and the reference together.
     */
    private View viewDetailSubmit;
    private View viewPageBack;

    private View viewPageColl;

    /**
     * The three basic groups have no matching field in the activity, so these are the only
     * references through which their listeners can be removed later.
     */
    private View viewBasicGroup0;
    private View viewBasicGroup1;
    private View viewBasicGroup2;
    private View viewEvalGo;
    private View viewDetailPriceShow;
    private View viewPageShare;

    /**
     * Both map views also exist here only to let unbind detach their click listeners.
     */
    private View viewMapView;
    private View viewGoMapView;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set; otherwise every required lookup below throws.
     */
    public LookHouseDetailActivity_ViewBinding(LookHouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The views are searched under source, and their fields are written straight into target; the
     * first missing or mistyped view stops binding with an exception, which leaves the earlier
     * fields set.
     */
    public LookHouseDetailActivity_ViewBinding(final LookHouseDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or a listener alone, so the
        // same instance can be cast, stored and given a listener.
        View view;
        // The quoted description only shapes the error message that Utils raises when the id is
        // absent from the layout or the view is not of the requested class.
        target.detail_banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detail_banner'", CustomBanner.class);
        target.detail_add = Utils.findRequiredViewAsType(source, R.id.detail_add, "field 'detail_add'", TextView.class);
        target.detail_type = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detail_type'", TextView.class);
        target.detail_price = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detail_price'", TextView.class);
        target.detail_detail = Utils.findRequiredViewAsType(source, R.id.detail_detail, "field 'detail_detail'", TextView.class);
        target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", LinearLayout.class);
        target.tag_tv0 = Utils.findRequiredViewAsType(source, R.id.tag_tv0, "field 'tag_tv0'", TextView.class);
        target.tag_tv1 = Utils.findRequiredViewAsType(source, R.id.tag_tv1, "field 'tag_tv1'", TextView.class);
        target.tag_tv2 = Utils.findRequiredViewAsType(source, R.id.tag_tv2, "field 'tag_tv2'", TextView.class);
        target.basic_icon = Utils.findRequiredViewAsType(source, R.id.basic_icon, "field 'basic_icon'", ImageView.class);
        target.basic_img0 = Utils.findRequiredViewAsType(source, R.id.basic_img0, "field 'basic_img0'", ImageView.class);
        target.basic_tv0 = Utils.findRequiredViewAsType(source, R.id.basic_tv0, "field 'basic_tv0'", TextView.class);
        target.basic_img1 = Utils.findRequiredViewAsType(source, R.id.basic_img1, "field 'basic_img1'", ImageView.class);
        target.basic_tv1 = Utils.findRequiredViewAsType(source, R.id.basic_tv1, "field 'basic_tv1'", TextView.class);
        target.basic_img2 = Utils.findRequiredViewAsType(source, R.id.basic_img2, "field 'basic_img2'", ImageView.class);
        target.basic_tv2 = Utils.findRequiredViewAsType(source, R.id.basic_tv2, "field 'basic_tv2'", TextView.class);
        target.zero_menu = Utils.findRequiredViewAsType(source, R.id.zero_menu, "field 'zero_menu'", RelativeLayout.class);
        target.one_menu = Utils.findRequiredViewAsType(source, R.id.one_menu, "field 'one_menu'", RelativeLayout.class);
        target.two_recyclerview = Utils.findRequiredViewAsType(source, R.id.two_recyclerview, "field 'two_recyclerview'", RecyclerView.class);
        target.zero_menu_area = Utils.findRequiredViewAsType(source, R.id.zero_menu_area, "field 'zero_menu_area'", TextView.class);
        target.zero_menu_floor = Utils.findRequiredViewAsType(source, R.id.zero_menu_floor, "field 'zero_menu_floor'", TextView.class);
        target.zero_menu_xingz = Utils.findRequiredViewAsType(source, R.id.zero_menu_xingz, "field 'zero_menu_xingz'", TextView.class);
        target.zero_menu_chaox = Utils.findRequiredViewAsType(source, R.id.zero_menu_chaox, "field 'zero_menu_chaox'", TextView.class);
        target.zero_menu_dianti = Utils.findRequiredViewAsType(source, R.id.zero_menu_dianti, "field 'zero_menu_dianti'", TextView.class);
        target.zero_menu_time = Utils.findRequiredViewAsType(source, R.id.zero_menu_time, "field 'zero_menu_time'", TextView.class);
        target.one_time = Utils.findRequiredViewAsType(source, R.id.one_time, "field 'one_time'", TextView.class);
        target.one_sex = Utils.findRequiredViewAsType(source, R.id.one_sex, "field 'one_sex'", TextView.class);
        target.one_can_time = Utils.findRequiredViewAsType(source, R.id.one_can_time, "field 'one_can_time'", TextView.class);
        target.one_menu_cannumb = Utils.findRequiredViewAsType(source, R.id.one_menu_cannumb, "field 'one_menu_cannumb'", TextView.class);
        target.one_menu_pet = Utils.findRequiredViewAsType(source, R.id.one_menu_pet, "field 'one_menu_pet'", TextView.class);
        target.detail_describe = Utils.findRequiredViewAsType(source, R.id.detail_describe, "field 'detail_describe'", TextView.class);
        // The paired no/yes containers and their lists are only looked up here; which of them is
        // shown is left to the activity.
        target.no_house = Utils.findRequiredViewAsType(source, R.id.no_house, "field 'no_house'", LinearLayout.class);
        target.yes_house = Utils.findRequiredViewAsType(source, R.id.yes_house, "field 'yes_house'", LinearLayout.class);
        target.house_recycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'house_recycler'", RecyclerView.class);
        target.eval_no = Utils.findRequiredViewAsType(source, R.id.eval_no, "field 'eval_no'", LinearLayout.class);
        target.eval_yes = Utils.findRequiredViewAsType(source, R.id.eval_yes, "field 'eval_yes'", LinearLayout.class);
        target.eval_recyclerview = Utils.findRequiredViewAsType(source, R.id.eval_recyclerview, "field 'eval_recyclerview'", RecyclerView.class);
        target.eval_title = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'eval_title'", TextView.class);
        // Looked up as a plain View first so the same object can take both the typed field and the
        // click listener; the description names both, so a failure points at either use.
        view = Utils.findRequiredView(source, R.id.detail_submit, "field 'detail_submit' and method 'onclick'");
        target.detail_submit = Utils.castView(view, R.id.detail_submit, "field 'detail_submit'", TextView.class);
        // Kept so unbind can clear this listener after the activity field itself has been set to
        // null.
        viewDetailSubmit = view;
        // The anonymous listener captures the final target parameter, so clicks reach this
        // activity directly; DebouncingOnClickListener filters rapid repeat clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same onclick, so the activity has to tell the
                // source apart, for example by the id of v.
                target.onclick(v);
            }
        });
        target.detail_geographic = Utils.findRequiredViewAsType(source, R.id.detail_geographic, "field 'detail_geographic'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        // Same find, cast, store, listen sequence as detail_submit, here for the back image.
        view = Utils.findRequiredView(source, R.id.page_back, "field 'page_back' and method 'onclick'");
        target.page_back = Utils.castView(view, R.id.page_back, "field 'page_back'", ImageView.class);
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Same sequence for the page_coll image, which gets both an ImageView field and the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.page_coll, "field 'page_coll' and method 'onclick'");
        target.page_coll = Utils.castView(view, R.id.page_coll, "field 'page_coll'", ImageView.class);
        viewPageColl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Same sequence for the share image.
        view = Utils.findRequiredView(source, R.id.page_share, "field 'page_share' and method 'onclick'");
        target.page_share = Utils.castView(view, R.id.page_share, "field 'page_share'", ImageView.class);
        viewPageShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // This target is a LinearLayout, so taps anywhere inside the container reach onclick
        // unless a child consumes them.
        view = Utils.findRequiredView(source, R.id.detail_price_show, "field 'detail_price_show' and method 'onclick'");
        target.detail_price_show = Utils.castView(view, R.id.detail_price_show, "field 'detail_price_show'", LinearLayout.class);
        viewDetailPriceShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Only a listener is bound here: the description mentions just the method, and no activity
        // field receives this group.
        view = Utils.findRequiredView(source, R.id.basic_group0, "method 'onclick'");
        viewBasicGroup0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Same listener-only binding for the second basic group.
        view = Utils.findRequiredView(source, R.id.basic_group1, "method 'onclick'");
        viewBasicGroup1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Same listener-only binding for the third basic group.
        view = Utils.findRequiredView(source, R.id.basic_group2, "method 'onclick'");
        viewBasicGroup2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The eval_go view takes a listener only; the evaluation containers and list were bound as
        // fields earlier.
        view = Utils.findRequiredView(source, R.id.eval_go, "method 'onclick'");
        viewEvalGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Both map views route to the same onclick, so a tap on either lands in one handler with a
        // different view id.
        view = Utils.findRequiredView(source, R.id.map_view, "method 'onclick'");
        viewMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Last binding; if this lookup throws, every listener set above stays attached, because no
        // binding object is returned to unbind them.
        view = Utils.findRequiredView(source, R.id.go_map_view, "method 'onclick'");
        viewGoMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    /**
     * Clears every field this binding set and removes every click listener it installed, so the
     * activity holds no views once this returns.
     */
    @Override
    public void unbind() {
        LookHouseDetailActivity target = this.target;
        // A second call finds target already null and throws instead of touching the view
        // references, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop so the guard above trips on any later call, even if
        // something below throws.
        this.target = null;

        // Field order mirrors the constructor, but only the fields that received views are nulled;
        // listener-only views have no activity field to clear.
        target.detail_banner = null;
        target.detail_add = null;
        target.detail_type = null;
        target.detail_price = null;
        target.detail_detail = null;
        target.tag_group = null;
        target.tag_tv0 = null;
        target.tag_tv1 = null;
        target.tag_tv2 = null;
        target.basic_icon = null;
        target.basic_img0 = null;
        target.basic_tv0 = null;
        target.basic_img1 = null;
        target.basic_tv1 = null;
        target.basic_img2 = null;
        target.basic_tv2 = null;
        target.zero_menu = null;
        target.one_menu = null;
        target.two_recyclerview = null;
        target.zero_menu_area = null;
        target.zero_menu_floor = null;
        target.zero_menu_xingz = null;
        target.zero_menu_chaox = null;
        target.zero_menu_dianti = null;
        target.zero_menu_time = null;
        target.one_time = null;
        target.one_sex = null;
        target.one_can_time = null;
        target.one_menu_cannumb = null;
        target.one_menu_pet = null;
        target.detail_describe = null;
        target.no_house = null;
        target.yes_house = null;
        target.house_recycler = null;
        target.eval_no = null;
        target.eval_yes = null;
        target.eval_recyclerview = null;
        target.eval_title = null;
        target.detail_submit = null;
        target.detail_geographic = null;
        target.scrollview = null;
        target.page_back = null;
        target.page_coll = null;
        target.page_share = null;
        target.detail_price_show = null;

        // Each reference is non-null here, because the constructor either set all eleven or threw
        // before a binding existed; the listener is detached before the reference is dropped.
        viewDetailSubmit.setOnClickListener(null);
        viewDetailSubmit = null;
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewPageColl.setOnClickListener(null);
        viewPageColl = null;
        viewPageShare.setOnClickListener(null);
        viewPageShare = null;
        viewDetailPriceShow.setOnClickListener(null);
        viewDetailPriceShow = null;
        // The three group views lose their listeners here even though the activity never held
        // fields for them.
        viewBasicGroup0.setOnClickListener(null);
        viewBasicGroup0 = null;
        viewBasicGroup1.setOnClickListener(null);
        viewBasicGroup1 = null;
        viewBasicGroup2.setOnClickListener(null);
        viewBasicGroup2 = null;
        viewEvalGo.setOnClickListener(null);
        viewEvalGo = null;
        // The map views are handled last, matching the order they were bound in the constructor.
        viewMapView.setOnClickListener(null);
        viewMapView = null;
        viewGoMapView.setOnClickListener(null);
        viewGoMapView = null;
    }
}
