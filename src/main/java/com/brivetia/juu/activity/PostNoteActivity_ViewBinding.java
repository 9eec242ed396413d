/*
 * Binds the views of a PostNoteActivity layout onto its fields and sends clicks on three views to
 * its onclick method, then undoes all of it. The constructor looks up each view by id under a
 * source view and throws if a required view is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run once, after which the
 * activity's bound fields are null.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class PostNoteActivity_ViewBinding implements Unbinder {
  private PostNoteActivity target;
  /**
   * These clickable views are held here so unbind can clear their listeners. The target fields
   * alone would not cover page_back, which has no field.
   */
  private View wenSwitchView;
  private View submitView;
  private View pageBackView;

  public PostNoteActivity_ViewBinding(PostNoteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PostNoteActivity_ViewBinding(final PostNoteActivity target, View source) {
    this.target = target;

    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.wen_LinearLayout = Utils.findRequiredViewAsType(source, R.id.wen_LinearLayout, "field 'wen_LinearLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the listener. The description text appears in the error
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.wen_switch, "field 'wen_switch' and method 'onclick'");
    target.wen_switch = Utils.castView(view, R.id.wen_switch, "field 'wen_switch'", LinearLayout.class);
    wenSwitchView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.wen_switch_tv = Utils.findRequiredViewAsType(source, R.id.wen_switch_tv, "field 'wen_switch_tv'", TextView.class);
    target.wen_title_input = Utils.findRequiredViewAsType(source, R.id.wen_title_input, "field 'wen_title_input'", EditText.class);
    target.wen_title_ind = Utils.findRequiredViewAsType(source, R.id.wen_title_ind, "field 'wen_title_ind'", TextView.class);
    target.wen_desc_input = Utils.findRequiredViewAsType(source, R.id.wen_desc_input, "field 'wen_desc_input'", EditText.class);
    target.wen_desc_img = Utils.findRequiredViewAsType(source, R.id.wen_desc_img, "field 'wen_desc_img'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.da_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.note_LinearLayout = Utils.findRequiredViewAsType(source, R.id.note_LinearLayout, "field 'note_LinearLayout'", LinearLayout.class);
    target.note_title_input = Utils.findRequiredViewAsType(source, R.id.note_title_input, "field 'note_title_input'", EditText.class);
    target.note_title_ind = Utils.findRequiredViewAsType(source, R.id.note_title_ind, "field 'note_title_ind'", TextView.class);
    // Bound as a plain View with no cast, so any view type at that id is accepted.
    target.wen_switch_xian = Utils.findRequiredView(source, R.id.wen_switch_xian, "field 'wen_switch_xian'");
    target.wen_desc_ind = Utils.findRequiredViewAsType(source, R.id.wen_desc_ind, "field 'wen_desc_ind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // page_back has no field on the activity. Only its listener is bound, and the view is
    // reachable only through pageBackView.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostNoteActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the target reference is
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.wen_LinearLayout = null;
    target.wen_switch = null;
    target.wen_switch_tv = null;
    target.wen_title_input = null;
    target.wen_title_ind = null;
    target.wen_desc_input = null;
    target.wen_desc_img = null;
    target.recyclerview = null;
    target.note_LinearLayout = null;
    target.note_title_input = null;
    target.note_title_ind = null;
    target.wen_switch_xian = null;
    target.wen_desc_ind = null;
    target.submit = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable after unbinding.
    wenSwitchView.setOnClickListener(null);
    wenSwitchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
