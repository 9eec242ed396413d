/*
 * Attaches a PersonInfoActivity to the views of its layout and routes clicks on many of those
 * views to the activity's single onclick method. unbind later undoes all of that. The two-argument
 * constructor looks up each view by id under a source view, checks its type, and stores it in a
 * field on the activity. For each clickable view it also keeps the view in a private field here
 * and attaches a debouncing listener that forwards the click to target.onclick. unbind clears the
 * activity's fields, removes each listener and drops the stored views. The expected order is to
 * construct once after the layout exists and call unbind once; a second unbind throws.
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

/**
 * Implementing Unbinder lets the activity keep this object and call unbind when its views are
 * going away, without knowing which views were bound.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * This field also serves as the "still bound" flag: it is non-null from construction until the
   * first unbind, and unbind relies on that to reject a second call.
   */
  private PersonInfoActivity target;

  /**
   * Each view7f... field below holds one view that received a click listener, so unbind can detach
   * it. Several of these views, such as page_back or set_name, have no field on the activity, so
   * this object is the only place that still reaches them.
   */
  private View view7f08048d;

  private View view7f0804bd;

  private View view7f0804c0;

  private View view7f08039f;

  private View view7f08039c;

  private View view7f08048a;

  private View view7f080486;

  private View view7f08048b;

  private View view7f08048c;

  private View view7f080482;

  private View view7f080487;

  private View view7f080481;

  private View view7f08048f;

  private View view7f080484;

  private View view7f080485;

  private View view7f08048e;

  private View view7f080483;

  private View view7f080489;

  private View view7f080488;

  private View view7f0804c1;

  private View view7f08039d;

  private View view7f0803a0;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the first required lookup finds nothing and throws.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing from source, Utils throws and its message uses
   * the quoted description. A layout that lacks any one of these ids therefore fails here instead
   * of causing a null dereference later. The description strings affect only those error messages.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view. The view is assigned here first and then
    // copied into its own private field before the next lookup overwrites it.
    View ucView;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", LinearLayout.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_headimg = Utils.findRequiredViewAsType(source, R.id.user_headimg, "field 'user_headimg'", ImageView.class);
    target.user_state = Utils.findRequiredViewAsType(source, R.id.user_state, "field 'user_state'", TextView.class);
    target.user_brief = Utils.findRequiredViewAsType(source, R.id.user_brief, "field 'user_brief'", TextView.class);
    target.user_home = Utils.findRequiredViewAsType(source, R.id.user_home, "field 'user_home'", TextView.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    target.user_birday = Utils.findRequiredViewAsType(source, R.id.user_birday, "field 'user_birday'", TextView.class);
    target.user_xingz = Utils.findRequiredViewAsType(source, R.id.user_xingz, "field 'user_xingz'", TextView.class);
    target.user_dang = Utils.findRequiredViewAsType(source, R.id.user_dang, "field 'user_dang'", TextView.class);
    target.user_edu = Utils.findRequiredViewAsType(source, R.id.user_edu, "field 'user_edu'", TextView.class);
    target.user_trade = Utils.findRequiredViewAsType(source, R.id.user_trade, "field 'user_trade'", TextView.class);
    target.user_career = Utils.findRequiredViewAsType(source, R.id.user_career, "field 'user_career'", TextView.class);
    target.user_marr = Utils.findRequiredViewAsType(source, R.id.user_marr, "field 'user_marr'", TextView.class);
    // recyclerview and two_recyclerview are bound under separate ids, so the activity can
    // configure the two lists independently.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.switch_group = Utils.findRequiredViewAsType(source, R.id.switch_group, "field 'switch_group'", LinearLayout.class);
    target.two_recyclerview = Utils.findRequiredViewAsType(source, R.id.two_recyclerview, "field 'two_recyclerview'", RecyclerView.class);
    // For a view that is both an activity field and a click target, the view is found once and
    // then cast. This way the same instance is typed for the field and also carries the listener.
    // castView throws if the view at that id is not a LinearLayout.
    ucView = Utils.findRequiredView(source, R.id.set_sex, "field 'set_sex' and method 'onclick'");
    target.set_sex = Utils.castView(ucView, R.id.set_sex, "field 'set_sex'", LinearLayout.class);
    view7f08048d = ucView;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap on a bound
    // view reaches onclick once instead of twice.
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onclick. That method must tell
        // the clicked view apart by the id of p0, so adding a clickable view here also needs a
        // matching case there.
        target.onclick(p0);
      }
    });

    // Bound as a plain View because no narrower type is requested, and it gets no listener. unbind
    // therefore only nulls it.
    target.xian_sex = Utils.findRequiredView(source, R.id.xian_sex, "field 'xian_sex'");
    target.group_brief = Utils.findRequiredViewAsType(source, R.id.group_brief, "field 'group_brief'", LinearLayout.class);
    target.edit_brief = Utils.findRequiredViewAsType(source, R.id.edit_brief, "field 'edit_brief'", EditText.class);
    target.id_brief = Utils.findRequiredViewAsType(source, R.id.id_brief, "field 'id_brief'", TextView.class);
    // submit_brief follows the same pattern as set_sex: one lookup, a cast to TextView, then a
    // listener. Its description mentions both the field and the method.
    ucView = Utils.findRequiredView(source, R.id.submit_brief, "field 'submit_brief' and method 'onclick'");
    target.submit_brief = Utils.castView(ucView, R.id.submit_brief, "field 'submit_brief'", TextView.class);
    view7f0804bd = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    target.group_nickname = Utils.findRequiredViewAsType(source, R.id.group_nickname, "field 'group_nickname'", LinearLayout.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    target.id_nickname = Utils.findRequiredViewAsType(source, R.id.id_nickname, "field 'id_nickname'", TextView.class);
    // Same find-cast-listen sequence as submit_brief, applied to the nickname editor's submit
    // view.
    ucView = Utils.findRequiredView(source, R.id.submit_nickname, "field 'submit_nickname' and method 'onclick'");
    target.submit_nickname = Utils.castView(ucView, R.id.submit_nickname, "field 'submit_nickname'", TextView.class);
    view7f0804c0 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // From here on the bound views have no field on the activity; only their click is wanted. The
    // private field assigned next is what lets unbind remove the listener later.
    ucView = Utils.findRequiredView(source, R.id.page_back2, "method 'onclick'");
    view7f08039f = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // page_back, page_back1, page_back2 and page_back3 are four separate ids. Each needs its own
    // lookup and listener, and onclick receives whichever one was tapped.
    ucView = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    view7f08039c = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // The set_* rows below each get their own listener. A row can only be told apart from the
    // others by its id inside onclick.
    ucView = Utils.findRequiredView(source, R.id.set_name, "method 'onclick'");
    view7f08048a = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_head, "method 'onclick'");
    view7f080486 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_realname, "method 'onclick'");
    view7f08048b = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_reanzhi, "method 'onclick'");
    view7f08048c = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_brief, "method 'onclick'");
    view7f080482 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_house, "method 'onclick'");
    view7f080487 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_birday, "method 'onclick'");
    view7f080481 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_xingz, "method 'onclick'");
    view7f08048f = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_dang, "method 'onclick'");
    view7f080484 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_edu, "method 'onclick'");
    view7f080485 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_trade, "method 'onclick'");
    view7f08048e = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_career, "method 'onclick'");
    view7f080483 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_marr, "method 'onclick'");
    view7f080489 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.set_interest, "method 'onclick'");
    view7f080488 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // submit_ok is bound like the set_* rows, with no activity field and only a forwarded click.
    ucView = Utils.findRequiredView(source, R.id.submit_ok, "method 'onclick'");
    view7f0804c1 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    ucView = Utils.findRequiredView(source, R.id.page_back1, "method 'onclick'");
    view7f08039d = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // Last binding in the constructor; any binding added later needs a matching field here and a
    // matching release step in unbind.
    ucView = Utils.findRequiredView(source, R.id.page_back3, "method 'onclick'");
    view7f0803a0 = ucView;
    ucView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Tears down in two phases: first the activity's view fields, then each stored view's listener
   * and reference. After this the activity must not touch any of the bound fields, since they are
   * all null.
   */
  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Throws IllegalStateException on a second call, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is released, so a repeated call fails at the check above even if it
    // comes from inside this method.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including xian_sex, which has no
    // listener. When a binding is added or removed in the constructor, this list must be changed
    // with it.
    target.page_title = null;

    target.group2 = null;

    target.group1 = null;

    target.user_name = null;

    target.user_headimg = null;

    target.user_state = null;

    target.user_brief = null;

    target.user_home = null;

    target.user_sex = null;

    target.user_birday = null;

    target.user_xingz = null;

    target.user_dang = null;

    target.user_edu = null;

    target.user_trade = null;

    target.user_career = null;

    target.user_marr = null;

    target.recyclerview = null;

    target.switch_group = null;

    target.two_recyclerview = null;

    target.set_sex = null;

    target.xian_sex = null;

    target.group_brief = null;

    target.edit_brief = null;

    target.id_brief = null;

    target.submit_brief = null;

    target.group_nickname = null;

    target.edit_nickname = null;

    target.id_nickname = null;

    target.submit_nickname = null;

    // Each listener is an anonymous class that captures target. Setting the listener to null stops
    // a view that outlives unbind from calling onclick on the released activity. Only after that
    // is the stored reference dropped.
    view7f08048d.setOnClickListener(null);

    view7f08048d = null;

    view7f0804bd.setOnClickListener(null);

    view7f0804bd = null;

    view7f0804c0.setOnClickListener(null);

    view7f0804c0 = null;

    view7f08039f.setOnClickListener(null);

    view7f08039f = null;

    view7f08039c.setOnClickListener(null);

    view7f08039c = null;

    view7f08048a.setOnClickListener(null);

    view7f08048a = null;

    view7f080486.setOnClickListener(null);

    view7f080486 = null;

    view7f08048b.setOnClickListener(null);

    view7f08048b = null;

    view7f08048c.setOnClickListener(null);

    view7f08048c = null;

    view7f080482.setOnClickListener(null);

    view7f080482 = null;

    view7f080487.setOnClickListener(null);

    view7f080487 = null;

    view7f080481.setOnClickListener(null);

    view7f080481 = null;

    view7f08048f.setOnClickListener(null);

    view7f08048f = null;

    view7f080484.setOnClickListener(null);

    view7f080484 = null;

    view7f080485.setOnClickListener(null);

    view7f080485 = null;

    view7f08048e.setOnClickListener(null);

    view7f08048e = null;

    view7f080483.setOnClickListener(null);

    view7f080483 = null;

    view7f080489.setOnClickListener(null);

    view7f080489 = null;

    view7f080488.setOnClickListener(null);

    view7f080488 = null;

    view7f0804c1.setOnClickListener(null);

    view7f0804c1 = null;

    view7f08039d.setOnClickListener(null);

    view7f08039d = null;

    // Final release step; it mirrors the page_back3 binding at the end of the constructor.
    view7f0803a0.setOnClickListener(null);

    view7f0803a0 = null;
  }
}
