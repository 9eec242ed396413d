/*
 * Connects ActiviFellingActivity to its layout by looking up views by id, storing them in the
 * activity's fields and routing clicks on seven views to its onclick method. Each clickable view
 * is also kept here so unbind can detach its listener and then clear the activity's fields.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class ActiviFellingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which throws if it finds it already null, so
   * unbinding twice fails.
   */
  private ActiviFellingActivity target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f080446;

  private View view7f080447;

  private View view7f080448;

  private View view7f080449;

  private View view7f08044a;

  private View view7f08039c;

  private View view7f0804a5;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ActiviFellingActivity_ViewBinding(ActiviFellingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiviFellingActivity_ViewBinding(final ActiviFellingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type.
    target.score_edit = Utils.findRequiredViewAsType(source, R.id.score_edit, "field 'score_edit'", EditText.class);
    target.score_edit_in = Utils.findRequiredViewAsType(source, R.id.score_edit_in, "field 'score_edit_in'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.score_show = Utils.findRequiredViewAsType(source, R.id.score_show, "field 'score_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_img1, "field 'score_img1' and method 'onclick'");
    target.score_img1 = Utils.castView(view, R.id.score_img1, "field 'score_img1'", ImageView.class);
    view7f080446 = view;
    // DebouncingOnClickListener passes clicks to onclick but ignores a click that follows another
    // one too quickly, which also guards the submit button against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_img2, "field 'score_img2' and method 'onclick'");
    target.score_img2 = Utils.castView(view, R.id.score_img2, "field 'score_img2'", ImageView.class);
    view7f080447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_img3, "field 'score_img3' and method 'onclick'");
    target.score_img3 = Utils.castView(view, R.id.score_img3, "field 'score_img3'", ImageView.class);
    view7f080448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_img4, "field 'score_img4' and method 'onclick'");
    target.score_img4 = Utils.castView(view, R.id.score_img4, "field 'score_img4'", ImageView.class);
    view7f080449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_img5, "field 'score_img5' and method 'onclick'");
    target.score_img5 = Utils.castView(view, R.id.score_img5, "field 'score_img5'", ImageView.class);
    view7f08044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // page_back and sore_submit are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sore_submit, "method 'onclick'");
    view7f0804a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiviFellingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score_edit = null;
    target.score_edit_in = null;
    target.recyclerview = null;
    target.score_show = null;
    target.score_img1 = null;
    target.score_img2 = null;
    target.score_img3 = null;
    target.score_img4 = null;
    target.score_img5 = null;

    view7f080446.setOnClickListener(null);
    view7f080446 = null;
    view7f080447.setOnClickListener(null);
    view7f080447 = null;
    view7f080448.setOnClickListener(null);
    view7f080448 = null;
    view7f080449.setOnClickListener(null);
    view7f080449 = null;
    view7f08044a.setOnClickListener(null);
    view7f08044a = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
  }
}
