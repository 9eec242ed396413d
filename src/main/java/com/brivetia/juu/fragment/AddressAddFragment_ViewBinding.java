/*
 * Puts the views of AddressAddFragment's layout into its fields and sends clicks on seven views to
 * its onclck method. The constructor looks up every view by id in source and fails if one is
 * missing. The five delete buttons, page_back and add_submit are also kept in private fields here,
 * so unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class AddressAddFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, which uses null to mark the bindings as cleared.
   */
  private AddressAddFragment target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View inputNameDelView;
  private View inputPhoneDelView;
  private View inputZhuanDelView;
  private View inputDanDelView;
  private View inputShiDelView;
  private View pageBackView;
  private View addSubmitView;

  public AddressAddFragment_ViewBinding(final AddressAddFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is stored on the fragment where a field exists and in the
    // matching private field, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, and the description names the field in that message.
    target.input_east = Utils.findRequiredViewAsType(source, R.id.input_east, "field 'input_east'", TextView.class);
    target.input_zhuan_tv = Utils.findRequiredViewAsType(source, R.id.input_zhuan_tv, "field 'input_zhuan_tv'", TextView.class);
    target.input_zhuan = Utils.findRequiredViewAsType(source, R.id.input_zhuan, "field 'input_zhuan'", EditText.class);
    target.input_dan_tv = Utils.findRequiredViewAsType(source, R.id.input_dan_tv, "field 'input_dan_tv'", TextView.class);
    target.input_dan = Utils.findRequiredViewAsType(source, R.id.input_dan, "field 'input_dan'", EditText.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.input_shi = Utils.findRequiredViewAsType(source, R.id.input_shi, "field 'input_shi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_name_del, "field 'input_name_del' and method 'onclck'");
    target.input_name_del = view;
    inputNameDelView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap reaches onclck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_phone_del, "field 'input_phone_del' and method 'onclck'");
    target.input_phone_del = view;
    inputPhoneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    // input_address_del is bound only as a field; no listener is set on it here, so its clicks do
    // not reach onclck through this class.
    target.input_address_del = Utils.findRequiredView(source, R.id.input_address_del, "field 'input_address_del'");
    view = Utils.findRequiredView(source, R.id.input_zhuan_del, "field 'input_zhuan_del' and method 'onclck'");
    target.input_zhuan_del = view;
    inputZhuanDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_dan_del, "field 'input_dan_del' and method 'onclck'");
    target.input_dan_del = view;
    inputDanDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_shi_del, "field 'input_shi_del' and method 'onclck'");
    target.input_shi_del = view;
    inputShiDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    target.input_address_g = Utils.findRequiredViewAsType(source, R.id.input_address_g, "field 'input_address_g'", LinearLayout.class);
    target.input_zhuan_g = Utils.findRequiredViewAsType(source, R.id.input_zhuan_g, "field 'input_zhuan_g'", LinearLayout.class);
    target.input_shi_g = Utils.findRequiredViewAsType(source, R.id.input_shi_g, "field 'input_shi_g'", RelativeLayout.class);
    // page_back and add_submit are not fragment fields; the private references here are the only
    // handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'onclck'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_submit, "method 'onclck'");
    addSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddFragment target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree once the views are gone.
    target.input_east = null;
    target.input_zhuan_tv = null;
    target.input_zhuan = null;
    target.input_dan_tv = null;
    target.input_dan = null;
    target.page_title = null;
    target.input_name = null;
    target.input_phone = null;
    target.input_address = null;
    target.input_shi = null;
    target.input_name_del = null;
    target.input_phone_del = null;
    target.input_address_del = null;
    target.input_zhuan_del = null;
    target.input_dan_del = null;
    target.input_shi_del = null;
    target.input_address_g = null;
    target.input_zhuan_g = null;
    target.input_shi_g = null;

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable.
    inputNameDelView.setOnClickListener(null);
    inputNameDelView = null;
    inputPhoneDelView.setOnClickListener(null);
    inputPhoneDelView = null;
    inputZhuanDelView.setOnClickListener(null);
    inputZhuanDelView = null;
    inputDanDelView.setOnClickListener(null);
    inputDanDelView = null;
    inputShiDelView.setOnClickListener(null);
    inputShiDelView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    addSubmitView.setOnClickListener(null);
    addSubmitView = null;
  }
}
