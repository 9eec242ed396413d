/*
 * Binds HouseAppointActivity's layout into 17 typed fields of the activity and routes clicks from
 * seven views to its onclick method. The constructor does both in one pass under a root view.
 * appoint_reduce, appoint_select and appoint_time are stored as fields and also get listeners.
 * page_back, appoint_plus, appoint_sub and appoint_xieyi get only listeners. unbind runs once: it
 * clears the activity fields and then removes every listener through the view references this
 * class keeps.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HouseAppointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a second call.
   */
  private HouseAppointActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove the listener; four of these
   * views exist nowhere else in the activity.
   */
  private View appointReduceView;
  private View appointSelectView;
  private View appointTimeView;
  private View pageBackView;
  private View appointPlusView;
  private View appointSubView;
  private View appointXieyiView;

  public HouseAppointActivity_ViewBinding(HouseAppointActivity target) {
    // Resolves views from the window's decor view, so it must run after the activity has set its
    // content view, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HouseAppointActivity_ViewBinding(final HouseAppointActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException with
    // the quoted field text, so a mismatch shows up at bind time. big_img must be a
    // RoundedImageView in this layout.
    target.big_img = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'big_img'", RoundedImageView.class);
    target.appoint_title = Utils.findRequiredViewAsType(source, R.id.appoint_title, "field 'appoint_title'", TextView.class);
    target.appoint_detail = Utils.findRequiredViewAsType(source, R.id.appoint_detail, "field 'appoint_detail'", TextView.class);
    target.appoint_desc = Utils.findRequiredViewAsType(source, R.id.appoint_desc, "field 'appoint_desc'", TextView.class);
    target.appoint_tags = Utils.findRequiredViewAsType(source, R.id.appoint_tags, "field 'appoint_tags'", LinearLayout.class);
    target.appoint_price = Utils.findRequiredViewAsType(source, R.id.appoint_price, "field 'appoint_price'", TextView.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    // appoint_name has to be an EditText, while appoint_phone and appoint_number only need to be
    // TextViews.
    target.appoint_name = Utils.findRequiredViewAsType(source, R.id.appoint_name, "field 'appoint_name'", EditText.class);
    target.appoint_phone = Utils.findRequiredViewAsType(source, R.id.appoint_phone, "field 'appoint_phone'", TextView.class);
    target.appoint_number = Utils.findRequiredViewAsType(source, R.id.appoint_number, "field 'appoint_number'", TextView.class);
    // Looked up untyped so the same view serves both the cast into the field and the click
    // listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.appoint_reduce, "field 'appoint_reduce' and method 'onclick'");
    target.appoint_reduce = Utils.castView(view, R.id.appoint_reduce, "field 'appoint_reduce'", TextView.class);
    appointReduceView = view;
    // Repeat taps in quick succession are filtered by the debouncing listener; every clickable
    // view here forwards to the single target.onclick with the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_select, "field 'appoint_select' and method 'onclick'");
    target.appoint_select = Utils.castView(view, R.id.appoint_select, "field 'appoint_select'", ImageView.class);
    appointSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.appoint_baoz = Utils.findRequiredViewAsType(source, R.id.appoint_baoz, "field 'appoint_baoz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.appoint_time, "field 'appoint_time' and method 'onclick'");
    target.appoint_time = Utils.castView(view, R.id.appoint_time, "field 'appoint_time'", TextView.class);
    appointTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.appoint_baoz_tv = Utils.findRequiredViewAsType(source, R.id.appoint_baoz_tv, "field 'appoint_baoz_tv'", TextView.class);
    target.appoint_zhu1 = Utils.findRequiredViewAsType(source, R.id.appoint_zhu1, "field 'appoint_zhu1'", TextView.class);
    target.appoint_zhu2 = Utils.findRequiredViewAsType(source, R.id.appoint_zhu2, "field 'appoint_zhu2'", LinearLayout.class);
    // From here on the views are bound for clicks only and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_plus, "method 'onclick'");
    appointPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_sub, "method 'onclick'");
    appointSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_xieyi, "method 'onclick'");
    appointXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target into a local and nulls the member before doing anything else, so a second
    // unbind throws instead of working on a released activity.
    HouseAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references the views.
    target.big_img = null;
    target.appoint_title = null;
    target.appoint_detail = null;
    target.appoint_desc = null;
    target.appoint_tags = null;
    target.appoint_price = null;
    target.page_title = null;
    target.appoint_name = null;
    target.appoint_phone = null;
    target.appoint_number = null;
    target.appoint_reduce = null;
    target.appoint_select = null;
    target.appoint_baoz = null;
    target.appoint_time = null;
    target.appoint_baoz_tv = null;
    target.appoint_zhu1 = null;
    target.appoint_zhu2 = null;

    // Removes each listener so the views stop forwarding clicks to the activity; all seven
    // references are set, since the constructor completes or throws.
    appointReduceView.setOnClickListener(null);
    appointReduceView = null;
    appointSelectView.setOnClickListener(null);
    appointSelectView = null;
    appointTimeView.setOnClickListener(null);
    appointTimeView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    appointPlusView.setOnClickListener(null);
    appointPlusView = null;
    appointSubView.setOnClickListener(null);
    appointSubView = null;
    appointXieyiView.setOnClickListener(null);
    appointXieyiView = null;
  }
}
