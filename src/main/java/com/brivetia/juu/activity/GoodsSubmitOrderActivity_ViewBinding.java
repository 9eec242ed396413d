/*
 * Wires a GoodsSubmitOrderActivity to its layout: each required view is found by resource ID, cast
 * to the widget type of the matching activity field and assigned to it. Clickable views also get a
 * debounced listener that sends the tapped view to the activity's onclick or backClick handler.
 * Every view with a listener is also kept in this object's own fields so unbind can take the
 * listener off again. The constructor must finish before unbind runs, and unbind may run only
 * once, because a second call throws IllegalStateException.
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

public class GoodsSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks. unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private GoodsSubmitOrderActivity target;

  /**
   * Views that got a click listener are kept only so unbind can clear it. The target's fields
   * can't serve for this, because several of these views, such as page_back, have no target field
   * at all.
   */
  private View view7f080508;

  private View view7f080509;

  private View view7f080531;

  private View view7f08006c;

  private View view7f08039c;

  private View view7f08058b;

  private View view7f08058d;

  private View view7f080533;

  private View view7f080537;

  private View view7f080539;

  private View view7f08006b;

  private View view7f0805b8;

  private View view7f08034b;

  private View view7f08039d;

  private View view7f0803a0;

  private View view7f0804c0;

  private View view7f0804c2;

  public GoodsSubmitOrderActivity_ViewBinding(GoodsSubmitOrderActivity target) {
    // The decor view is the root of the whole window, so every ID below is searched in the full
    // view tree. The content view must already be set, or the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSubmitOrderActivity_ViewBinding(final GoodsSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and its description string names the field
    // and method in the error. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_bar_left, "field 'title_bar_left' and method 'onclick'");
    target.title_bar_left = Utils.castView(view, R.id.title_bar_left, "field 'title_bar_left'", TextView.class);
    view7f080508 = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and re-enables it by
    // posting to the main thread after doClick. Taps on any bound view that arrive before that
    // post runs are dropped. The view passed to onclick is what lets it tell the left title button
    // from the right one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'title_bar_right' and method 'onclick'");
    target.title_bar_right = Utils.castView(view, R.id.title_bar_right, "field 'title_bar_right'", TextView.class);
    view7f080509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views used only for display are looked up and cast in one step. They get no listener and no
    // field in this object.
    target.usertake_group = Utils.findRequiredViewAsType(source, R.id.usertake_group, "field 'usertake_group'", LinearLayout.class);
    target.usertake_adress = Utils.findRequiredViewAsType(source, R.id.usertake_adress, "field 'usertake_adress'", TextView.class);
    target.usertake_name = Utils.findRequiredViewAsType(source, R.id.usertake_name, "field 'usertake_name'", TextView.class);
    target.usertake_phone = Utils.findRequiredViewAsType(source, R.id.usertake_phone, "field 'usertake_phone'", TextView.class);
    target.usertake_time = Utils.findRequiredViewAsType(source, R.id.usertake_time, "field 'usertake_time'", TextView.class);
    target.tohome_group = Utils.findRequiredViewAsType(source, R.id.tohome_group, "field 'tohome_group'", LinearLayout.class);
    target.tohome_group_has = Utils.findRequiredViewAsType(source, R.id.tohome_group_has, "field 'tohome_group_has'", LinearLayout.class);
    target.tohome_address = Utils.findRequiredViewAsType(source, R.id.tohome_address, "field 'tohome_address'", TextView.class);
    target.tohome_name = Utils.findRequiredViewAsType(source, R.id.tohome_name, "field 'tohome_name'", TextView.class);
    target.tohome_phone = Utils.findRequiredViewAsType(source, R.id.tohome_phone, "field 'tohome_phone'", TextView.class);
    target.tohome_time = Utils.findRequiredViewAsType(source, R.id.tohome_time, "field 'tohome_time'", TextView.class);
    // tohome_add is both a target field and a click source, so it is stored in two places: on the
    // activity for its own use and here for listener removal. Its clicks go to backClick, not
    // onclick.
    view = Utils.findRequiredView(source, R.id.tohome_add, "field 'tohome_add' and method 'backClick'");
    target.tohome_add = Utils.castView(view, R.id.tohome_add, "field 'tohome_add'", LinearLayout.class);
    view7f080531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.agree_img = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'agree_img'", ImageView.class);
    target.goods_shop = Utils.findRequiredViewAsType(source, R.id.goods_shop, "field 'goods_shop'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_number = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goods_number'", TextView.class);
    target.goods_all_price = Utils.findRequiredViewAsType(source, R.id.goods_all_price, "field 'goods_all_price'", TextView.class);
    target.youhui_number = Utils.findRequiredViewAsType(source, R.id.youhui_number, "field 'youhui_number'", TextView.class);
    target.pay_all_price = Utils.findRequiredViewAsType(source, R.id.pay_all_price, "field 'pay_all_price'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.youhui_group_list = Utils.findRequiredViewAsType(source, R.id.youhui_group_list, "field 'youhui_group_list'", LinearLayout.class);
    target.no_useyouhui_img = Utils.findRequiredViewAsType(source, R.id.no_useyouhui_img, "field 'no_useyouhui_img'", ImageView.class);
    target.group_nickname = Utils.findRequiredViewAsType(source, R.id.group_nickname, "field 'group_nickname'", LinearLayout.class);
    target.page_title3 = Utils.findRequiredViewAsType(source, R.id.page_title3, "field 'page_title3'", TextView.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    target.id_nickname = Utils.findRequiredViewAsType(source, R.id.id_nickname, "field 'id_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_lin_detail, "field 'agree_lin_detail' and method 'backClick'");
    target.agree_lin_detail = Utils.castView(view, R.id.agree_lin_detail, "field 'agree_lin_detail'", TextView.class);
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // From here on the views are bound for clicks only and have no target field. Each one calls
    // backClick with the tapped view, and that view is the only thing backClick gets to tell these
    // sources apart.
    view = Utils.findRequiredView(source, R.id.page_back, "method 'backClick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usertake_name_g, "method 'backClick'");
    view7f08058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usertake_phone_g, "method 'backClick'");
    view7f08058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tohome_address_g, "method 'backClick'");
    view7f080533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tohome_name_g, "method 'backClick'");
    view7f080537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tohome_phone_g, "method 'backClick'");
    view7f080539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_lin, "method 'backClick'");
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_group, "method 'backClick'");
    view7f0805b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_useyouhui, "method 'backClick'");
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back1, "method 'backClick'");
    view7f08039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_back3, "method 'backClick'");
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_nickname, "method 'backClick'");
    view7f0804c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // submit_order uses the same shared debounce, so a second tap that lands before the main
    // thread re-enables clicks never reaches backClick.
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'backClick'");
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the lines below can still null
    // the activity's view fields.
    GoodsSubmitOrderActivity target = this.target;
    // A null target means unbind already ran and every listener view below is already null.
    // Throwing here stops the method from reaching those setOnClickListener calls on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views. Any activity code that
    // reads them after unbind gets null.
    target.title_bar_left = null;
    target.title_bar_right = null;
    target.usertake_group = null;
    target.usertake_adress = null;
    target.usertake_name = null;
    target.usertake_phone = null;
    target.usertake_time = null;
    target.tohome_group = null;
    target.tohome_group_has = null;
    target.tohome_address = null;
    target.tohome_name = null;
    target.tohome_phone = null;
    target.tohome_time = null;
    target.tohome_add = null;
    target.agree_img = null;
    target.goods_shop = null;
    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_number = null;
    target.goods_all_price = null;
    target.youhui_number = null;
    target.pay_all_price = null;
    target.recyclerview = null;
    target.youhui_group_list = null;
    target.no_useyouhui_img = null;
    target.group_nickname = null;
    target.page_title3 = null;
    target.edit_nickname = null;
    target.id_nickname = null;
    target.agree_lin_detail = null;

    // Each anonymous listener holds the final target from the constructor. Removing it stops a
    // view that is still alive from keeping the activity reachable or sending it clicks after
    // unbind.
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
    view7f080509.setOnClickListener(null);
    view7f080509 = null;
    view7f080531.setOnClickListener(null);
    view7f080531 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
    view7f08058b.setOnClickListener(null);
    view7f08058b = null;
    view7f08058d.setOnClickListener(null);
    view7f08058d = null;
    view7f080533.setOnClickListener(null);
    view7f080533 = null;
    view7f080537.setOnClickListener(null);
    view7f080537 = null;
    view7f080539.setOnClickListener(null);
    view7f080539 = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f0805b8.setOnClickListener(null);
    view7f0805b8 = null;
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f08039d.setOnClickListener(null);
    view7f08039d = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f0804c0.setOnClickListener(null);
    view7f0804c0 = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
  }
}
