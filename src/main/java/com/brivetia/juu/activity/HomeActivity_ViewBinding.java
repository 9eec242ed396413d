/*
 * Connects HomeActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's fields, and routes clicks on page_back and home_plus to the activity's onclick(View)
 * through debounced listeners. unbind() clears those fields and detaches both listeners, and may
 * be called only once.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.brivetia.juu.util.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View pageBackView;
  private View homePlusView;

  /**
   * Searches the whole window, so the activity's content view must already be set.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong type; fields bound before
   * the failing one stay set.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", LinearLayout.class);
    target.life_Layout = Utils.findRequiredViewAsType(source, R.id.life_Layout, "field 'life_Layout'", LinearLayout.class);
    target.service_Layout = Utils.findRequiredViewAsType(source, R.id.service_Layout, "field 'service_Layout'", LinearLayout.class);
    target.my_Layout = Utils.findRequiredViewAsType(source, R.id.my_Layout, "field 'my_Layout'", LinearLayout.class);
    // The layout id is viewPager, but it fills mViewPager; the quoted text names the field for
    // error messages.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.life_Layout_round = Utils.findRequiredViewAsType(source, R.id.life_Layout_round, "field 'life_Layout_round'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.east_tv1 = Utils.findRequiredViewAsType(source, R.id.east_tv1, "field 'east_tv1'", TextView.class);
    // page_back gets both a field and a listener from a single lookup; home_plus below only takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.page_back, "field 'page_back' and method 'onclick'");
    target.page_back = Utils.castView(view, R.id.page_back, "field 'page_back'", LinearLayout.class);
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onclick, which must tell the views apart by p0's id.
        target.onclick(p0);
      }
    });
    target.switch_east = Utils.findRequiredViewAsType(source, R.id.switch_east, "field 'switch_east'", LinearLayout.class);
    target.estateName_group = Utils.findRequiredViewAsType(source, R.id.estateName_group, "field 'estateName_group'", LinearLayout.class);
    target.estateName_tv = Utils.findRequiredViewAsType(source, R.id.estateName_tv, "field 'estateName_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_plus, "method 'onclick'");
    homePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target null and throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_layout = null;
    target.life_Layout = null;
    target.service_Layout = null;
    target.my_Layout = null;
    target.mViewPager = null;
    target.life_Layout_round = null;
    target.recyclerview = null;
    target.east_tv1 = null;
    target.page_back = null;
    target.switch_east = null;
    target.estateName_group = null;
    target.estateName_tv = null;

    // The stored views are used here because the activity's page_back field is already null.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    homePlusView.setOnClickListener(null);
    homePlusView = null;
  }
}
