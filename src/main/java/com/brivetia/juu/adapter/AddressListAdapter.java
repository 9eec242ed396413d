/*
 * Shows an address list in one of two modes chosen when the adapter is built: a plain mode with
 * one text and a collapsed right menu, or a full mode showing estate and address, pick-up name and
 * phone, a swipeable row and a right menu whose click is passed to the ItemTouchListener with the
 * row's position. Clicks on tv_c are reported through the adapter's child-click listener in both
 * modes.
 */
package com.brivetia.juu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.swipemenurecyclerview.ItemTouchListener;
import com.brivetia.juu.util.swipemenurecyclerview.SwipeItemLayout;

import java.util.ArrayList;

public class AddressListAdapter extends BaseQuickAdapter<AddressListModle.Address, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; true selects the plain single-text display.
     */
    private boolean finger;
    private ItemTouchListener mItemTouchListener;

    public AddressListAdapter(boolean finger, ItemTouchListener mItemTouchListener) {
        // Starts with an empty list; rows appear once data is set on the adapter.
        super(R.layout.item_addresslist, new ArrayList<>());
        this.finger = finger;
        this.mItemTouchListener = mItemTouchListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressListModle.Address modle) {
        if (finger) {
            helper.setText(R.id.tv_a, modle.getHouseAddrName());
            // false here collapses the right menu, so the plain mode offers no delete action.
            helper.setGone(R.id.right_menu, false);
        } else {
            helper.setGone(R.id.tv_b, true);
            helper.setGone(R.id.tv_c, true);
            // Estate name and address are joined with no separator, e.g. "Park" + "No. 5" shows
            // "ParkNo. 5".
            helper.setText(R.id.tv_a, modle.getEstateName() + modle.getAddress());
            helper.setText(R.id.tv_b, modle.getPickUpName() + "  " + modle.getPickUpPhone());

            final SwipeItemLayout swipeLayout = (SwipeItemLayout) helper.getView(R.id.two_item_parent);
            swipeLayout.setSwipeEnable(true);
            final View right_menu = helper.getView(R.id.right_menu);
            if (right_menu != null) {
                right_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(mItemTouchListener)) {
                            // The position is read at click time, not bind time, so it stays right
                            // after rows above are removed; the row is then closed.
                            mItemTouchListener.onRightMenuClick(helper.getAdapterPosition());
                            swipeLayout.close();
                        }
                    }
                });
            }
        }
        helper.addOnClickListener(R.id.tv_c);
    }
}
