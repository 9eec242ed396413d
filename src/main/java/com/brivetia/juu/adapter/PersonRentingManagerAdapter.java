/*
 * Binds the members of a rented home to rows: a rent-due or move-out date, the role, an avatar by
 * sex, and a status badge. Signer rows (houseUserType 1) hide the toggle icon and swipe menu.
 * Co-tenant rows get a swipe menu whose click forwards the position to ItemTouchListener and
 * closes the swipe, plus a toggle icon and badge driven by devEnable and timeState. Call and
 * toggle taps reach the host through child-click listeners.
 */
package com.brivetia.juu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.PersonRentingManangerModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.swipemenurecyclerview.ItemTouchListener;
import com.brivetia.juu.util.swipemenurecyclerview.SwipeItemLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonRentingManagerAdapter extends BaseQuickAdapter<PersonRentingManangerModle.Bean, BaseViewHolder> {
    public static String Tag = "PersonRentingManagerAdapter==";
    private ItemTouchListener mItemTouchListener;
    /**
     * One shared year-month-day formatter for the date line.
     */
    SimpleDateFormat format ;

    public PersonRentingManagerAdapter(List<PersonRentingManangerModle.Bean> data, ItemTouchListener mItemTouchListener) {
        super(R.layout.activity_personretingmanager_item, data);
        this.mItemTouchListener = mItemTouchListener;
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * This constructor leaves mItemTouchListener unset; the swipe-menu click checks it before
     * forwarding.
     */
    public PersonRentingManagerAdapter(List<PersonRentingManangerModle.Bean> data) {
        super(R.layout.activity_personretingmanager_item, data);
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRentingManangerModle.Bean item) {
        // nextPayTime is read as epoch milliseconds; alertType 0 labels the date as rent due, any
        // other value as move-out.
        Date date = new Date(item.getNextPayTime());
        if (item.getAlertType() == 0) {
            //房租缴纳日
            helper.setText(R.id.item_time, "房租缴纳日：" + format.format(date));
        } else {
            helper.setText(R.id.item_time, "房屋退租日：" + format.format(date));
        }
        if (item.getHouseUserType() == 1) {
            //签约人
            helper.setText(R.id.item_person_type, "签约人");
            // Signers cannot be removed or frozen, so the toggle icon and delete menu are hidden.
            helper.setGone(R.id.item_closeicon, false);
            //隐藏滑动删除部分
            helper.setGone(R.id.right_menu, false);
            if (item.getSex() == 0) {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_woman);
            } else {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_man);
            }
            // Signers show only an expired badge, for timeState 2; any other state hides the
            // badge.
            if (item.getTimeState() == 2) {
                //到期
                helper.setText(R.id.item_tvend, "已到期");
                helper.setTextColor(R.id.item_tvend, 0xffffffff);
                helper.setBackgroundRes(R.id.item_tvend, R.mipmap.person_manager2);
                helper.setGone(R.id.item_tvend, true);
            } else {
                //正常
                helper.setGone(R.id.item_tvend, false);
            }

        } else {
            //合租人
            helper.setText(R.id.item_person_type, "合租人");
            helper.setGone(R.id.item_closeicon, true);
            helper.setGone(R.id.right_menu, true);
            // Swiping is enabled only in the co-tenant branch.
            final SwipeItemLayout swipeLayout = (SwipeItemLayout) helper.getView(R.id.two_item_parent);
            swipeLayout.setSwipeEnable(true);
            View mView;
            mView = helper.getView(R.id.right_menu);
            if (mView != null) {

                // The listener reads the adapter position at click time, not at bind time, so it
                // stays correct after rows shift.
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(mItemTouchListener)) {
                            //监听删除
                            mItemTouchListener.onRightMenuClick(helper.getAdapterPosition());
                            swipeLayout.close();

                        }
                    }
                });
            }
            // devEnable 0 means fingerprint access is frozen: grey avatar, closed toggle icon and
            // a grey frozen badge, regardless of timeState.
            if (item.getDevEnable() == 0) {
                //关闭
                if (item.getSex() == 0) {
                    helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_woman_hui);
                } else {
                    helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_man_hui);
                }
                helper.setBackgroundRes(R.id.item_closeicon, R.mipmap.buttoncloseicon);
                helper.setText(R.id.item_tvend, "指纹冻结");
                helper.setTextColor(R.id.item_tvend, 0xff999999);
                helper.setBackgroundRes(R.id.item_tvend, R.mipmap.person_manager3);
                helper.setGone(R.id.item_tvend, true);
            } else {
                //开启
                if (item.getSex() == 0) {
                    helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_woman);
                } else {
                    helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_man);

                }
                helper.setBackgroundRes(R.id.item_closeicon, R.mipmap.buttonopenicon);
                // Enabled co-tenants show a badge only for timeState 1, expiring soon.
                if (item.getTimeState() == 1) {
                    //即将到期
                    helper.setText(R.id.item_tvend, "即将到期");
                    helper.setTextColor(R.id.item_tvend, 0xff333333);
                    helper.setBackgroundRes(R.id.item_tvend, R.mipmap.person_manager1);
                    helper.setGone(R.id.item_tvend, true);
                } else {
                    //正常
                    helper.setGone(R.id.item_tvend, false);
                }
            }
        }
        // Name and mobile are set for every row, whatever its role.
        helper.setText(R.id.item_name, item.getUserName());
        helper.setText(R.id.item_phone, item.getUserMobile());
        helper.addOnClickListener(R.id.item_call);
        helper.addOnClickListener(R.id.item_closeicon);
    }
}
