/*
 * Connects a RealNameAuth1Activity to the views of its layout. The constructor looks up each
 * required view by id and stores the ones the activity declares as fields into that activity. It
 * attaches a debouncing click listener to each clickable view, and every listener forwards the
 * click to the activity's single onclick(View) handler, which has to tell views apart by id. The
 * clickable views are also kept in this object's own fields so that unbind() can later detach
 * their listeners. unbind() may run only once; it clears the activity's view fields and every kept
 * listener.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.MyScrollView;

public class RealNameAuth1Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private RealNameAuth1Activity target;

  /**
   * Clickable views are kept here so unbind() can remove their listeners. The views for page_back,
   * set_edu, set_marr and set_career have no matching activity field, so unbind() reaches them
   * through these references.
   */
  private View tvDView;

  private View tvQView;

  private View realnameSubmitView;

  private View tvNvView;

  private View tvNaView;

  private View passportPhotoView;

  private View ivDeleteView;

  private View pageBackView;

  private View setEduView;

  private View setMarrView;

  private View setCareerView;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content when this runs.
   */
  public RealNameAuth1Activity_ViewBinding(RealNameAuth1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuth1Activity_ViewBinding(final RealNameAuth1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has another type. A layout change that drops or retypes one of these views
    // therefore breaks construction instead of leaving a null field.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tv_d' and method 'onclick'");
    target.tv_d = Utils.castView(view, R.id.tv_d, "field 'tv_d'", TextView.class);
    tvDView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the re-enable it posts. A fast double tap therefore reaches
    // onclick once, and onclick must branch on p0's id because every view here forwards to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_q, "field 'tv_q' and method 'onclick'");
    target.tv_q = Utils.castView(view, R.id.tv_q, "field 'tv_q'", TextView.class);
    tvQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.user_edu = Utils.findRequiredViewAsType(source, R.id.user_edu, "field 'user_edu'", TextView.class);
    target.user_marr = Utils.findRequiredViewAsType(source, R.id.user_marr, "field 'user_marr'", TextView.class);
    target.user_career = Utils.findRequiredViewAsType(source, R.id.user_career, "field 'user_career'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_submit, "field 'realname_submit' and method 'onclick'");
    target.realname_submit = Utils.castView(view, R.id.realname_submit, "field 'realname_submit'", TextView.class);
    realnameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tv_nv' and method 'onclick'");
    target.tv_nv = Utils.castView(view, R.id.tv_nv, "field 'tv_nv'", TextView.class);
    tvNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_na, "field 'tv_na' and method 'onclick'");
    target.tv_na = Utils.castView(view, R.id.tv_na, "field 'tv_na'", TextView.class);
    tvNaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.my_scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'my_scrollview'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.passport_photo, "field 'passport_photo' and method 'onclick'");
    target.passport_photo = Utils.castView(view, R.id.passport_photo, "field 'passport_photo'", ImageView.class);
    passportPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onclick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.page_back_img = Utils.findRequiredViewAsType(source, R.id.page_back_img, "field 'page_back_img'", ImageView.class);
    // page_back is looked up only for its click listener. The back arrow image is bound separately
    // above as page_back_img and gets no listener.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edu, "method 'onclick'");
    setEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_marr, "method 'onclick'");
    setMarrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_career, "method 'onclick'");
    setCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated unbind() throws instead of touching the views
    // twice.
    RealNameAuth1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the view tree through them.
    target.page_title = null;
    target.edit_name = null;
    target.edit_number = null;
    target.tv_d = null;
    target.tv_q = null;
    target.user_edu = null;
    target.user_marr = null;
    target.user_career = null;
    target.realname_submit = null;
    target.tv_nv = null;
    target.tv_na = null;
    target.my_scrollview = null;
    target.passport_photo = null;
    target.iv_delete = null;
    target.page_back_img = null;

    // Each forwarding listener captured target, so it is detached before the reference is dropped;
    // otherwise these views would keep calling onclick on the activity after unbinding.
    tvDView.setOnClickListener(null);
    tvDView = null;
    tvQView.setOnClickListener(null);
    tvQView = null;
    realnameSubmitView.setOnClickListener(null);
    realnameSubmitView = null;
    tvNvView.setOnClickListener(null);
    tvNvView = null;
    tvNaView.setOnClickListener(null);
    tvNaView = null;
    passportPhotoView.setOnClickListener(null);
    passportPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    setEduView.setOnClickListener(null);
    setEduView = null;
    setMarrView.setOnClickListener(null);
    setMarrView = null;
    setCareerView.setOnClickListener(null);
    setCareerView = null;
  }
}
