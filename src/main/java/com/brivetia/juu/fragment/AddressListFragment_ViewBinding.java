/*
 * Puts AddressListFragment's title and both RecyclerViews into its fields, and sends page_back and
 * address_add clicks to its onclick. Those two clickable views are kept here so unbind can take
 * their listeners off. Required lookups throw when an id is missing from the layout. unbind clears
 * the fragment fields and throws if it is called a second time.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  private View pageBackView;
  private View addressAddView;

  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.house_recyclerview = Utils.findRequiredViewAsType(source, R.id.house_recyclerview, "field 'house_recyclerview'", RecyclerView.class);
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", RecyclerView.class);
    // Neither button is a fragment field; the private references here are the only handle unbind
    // has on them.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onclick'");
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.house_recyclerview = null;
    target.address_recyclerview = null;

    pageBackView.setOnClickListener(null);
    pageBackView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
  }
}
