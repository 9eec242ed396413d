/*
 * Connects a PostSwitchCircleFragment to its inflated layout. The constructor finds the title,
 * refresh layout, list and empty-text views by id and stores them in the fragment's fields, and
 * wires the back view to onclick. unbind() undoes both.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostSwitchCircleFragment_ViewBinding implements Unbinder {
  private PostSwitchCircleFragment target;

  private View pageBackView;

  public PostSwitchCircleFragment_ViewBinding(final PostSwitchCircleFragment target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.switch_empty = Utils.findRequiredViewAsType(source, R.id.switch_empty, "field 'switch_empty'", TextView.class);
    // Kept in pageBackView so that unbind can remove the listener again.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    // Butterknife's debouncing listener drops a rapid repeat tap before it reaches onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostSwitchCircleFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.smartrefreshlayout = null;
    target.recyclerview = null;
    target.switch_empty = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the fragment.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
