/*
 * Hosts five order-list pages in a swipeable pager with a matching row of tab layouts, where
 * indexes 0 to 4 tie each tab to the fragment created with the same number. Tab clicks move the
 * pager and page changes restyle the tabs, so both paths end in setTabStatusColor. A preference
 * value written elsewhere tells onResume which pages to reload, and refreshFragment resets it to 0
 * after acting. Badge dots start from counts passed in the intent and are updated through
 * dataSize; on destroy, a change from the starting counts is announced with an event of code 104.
 */
package com.brivetia.juu.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.fragment.OrderManagerFragment;
import com.brivetia.juu.mvp.contract.OrderManagerContract;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.OrderManagerDetailModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.presenter.OrderManagerPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.CustomViewPager;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.base.BaseFragment;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderManagerActivity  extends  MvpActivity<OrderManagerPresenter> implements OrderManagerContract.View{


    @BindView(R.id.order_all)
    RelativeLayout order_all;
    @BindView(R.id.order_payment)
    RelativeLayout order_payment;
    @BindView(R.id.order_paypart)
    RelativeLayout order_paypart;
    @BindView(R.id.order_receiver)
    RelativeLayout order_receiver;
    @BindView(R.id.order_end)
    RelativeLayout order_end;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Pages in tab order; the casts in refreshFragment and setTabStatusColor require each entry to
     * be both an OrderManagerFragment and a BaseFragment.
     */
    private List<Fragment> mFragments;

    /**
     * Index of the selected tab, read from the intent's "switchPostion" extra and then kept in
     * step by setTabStatusColor.
     */
    int switchPostion = 0;

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.order_payment_round)
    ImageView order_payment_round;
    @BindView(R.id.order_receiver_round)
    ImageView order_receiver_round;
    /**
     * Counts taken from the intent when the screen opens; onDestroy compares them with nowpay and
     * nowReceive, the latest counts reported through dataSize, which start at 0.
     */
    int WaitPay;
    int WaitReceive;
    int nowpay;
    int nowReceive;
    /**
     * Baseline compared with the stored order type in onResume; while it is 0, any nonzero stored
     * type triggers a refresh.
     */
    int save_Manager_Type = 0;
    /**
     * 声明Tab布局
     */
    private RelativeLayout[] mTabLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Global flag marking this screen as open; onDestroy sets it back to false.
        ConfigInfo.order_Manager_Exit=true;
        // Clears any order type left in preferences so the first onResume does not reload pages on
        // a stale value.
        SPUtils.put(ConfigInfo.order_Manager_TYPE,0);
        page_title.setText("我的订单");
        mFragments = new ArrayList<>();// viewpager connect each tab
        // The first argument gives each fragment its position, matching its tab index below.
        OrderManagerFragment fragment1=OrderManagerFragment.newInstance(0,"");
        OrderManagerFragment fragment2=OrderManagerFragment.newInstance(1,"");
        OrderManagerFragment fragment3=OrderManagerFragment.newInstance(2,"");
        OrderManagerFragment fragment4=OrderManagerFragment.newInstance(3,"");
        OrderManagerFragment fragment5=OrderManagerFragment.newInstance(4,"");
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        mTabLayout = new RelativeLayout[5];
        mTabLayout[0] = order_all;
        mTabLayout[1] = order_payment;
        mTabLayout[2] = order_paypart;
        mTabLayout[3] = order_receiver;
        mTabLayout[4] = order_end;
        viewpager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // A limit of 4 keeps the other four pages alive next to any selected one, so all five
        // fragments stay created and refreshFragment can reach each of them.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setScanScroll(true);
        switchPostion = getIntent().getIntExtra("switchPostion", 0);
        // The starting tab is styled directly here rather than left to the page change listener.
        setTabStatusColor(switchPostion);
        viewpager.setCurrentItem(switchPostion, false);

        // Missing extras default to 0, which hides the matching dot.
        WaitPay = getIntent().getIntExtra("WaitPay", 0);
        WaitReceive = getIntent().getIntExtra("WaitReceive", 0);
        if(WaitPay != 0){
            order_payment_round.setVisibility(View.VISIBLE);
        }else{
            order_payment_round.setVisibility(View.GONE);
        }
        if(WaitReceive != 0){
            order_receiver_round.setVisibility(View.VISIBLE);
        }else{
            order_receiver_round.setVisibility(View.GONE);
        }

    }

    /**
     * Type 1 drives the dot on the payment tab at index 1 and type 3 the dot on the receiver tab
     * at index 3; any other type is ignored. A size of 0 hides the dot, any other value shows it,
     * and the size is kept for the comparison in onDestroy.
     */
    public void dataSize(int type,int size){
        if(type == 1){
            nowpay = size;
            if(nowpay == 0){
                order_payment_round.setVisibility(View.GONE);
            }else{
                order_payment_round.setVisibility(View.VISIBLE);
            }
        }else if(type == 3){
            nowReceive = size;
            if(nowReceive == 0){
                order_receiver_round.setVisibility(View.GONE);
            }else{
                order_receiver_round.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored type defaults to 0 when unset, and with 0 stored nothing is reloaded.
        int managerType =(int) SPUtils.get(ConfigInfo.order_Manager_TYPE,0);
        if(managerType != save_Manager_Type){
            refreshFragment(managerType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigInfo.order_Manager_Exit=false;
        // Example: opened with WaitPay 2 and WaitReceive 0, a later dataSize(1, 1) leaves nowpay
        // at 1, which differs from 2, so event 104 is posted. If no count was ever reported,
        // nowpay stays 0 and the event is posted whenever WaitPay was nonzero.
        if(nowpay != WaitPay || nowReceive != WaitReceive){
            EventBus.getDefault().post(new MyEvent(104));
        }

    }

    /**
     * Resets the stored type to 0 first so the next onResume does not reload again, then always
     * reloads the all-orders page at index 0. The type picks the extra pages: 1 and 4 reload pages
     * 1 and 3, 2 reloads page 4, 3 reloads pages 3 and 4, 5 reloads page 3, and any other value
     * reloads only page 0.
     */
    public void refreshFragment(int type){
        SPUtils.put(ConfigInfo.order_Manager_TYPE,0);
        ((OrderManagerFragment) mFragments.get(0)).getNewData(false);
        if(type == 1){
          ((OrderManagerFragment) mFragments.get(1)).getNewData(false);
            ((OrderManagerFragment) mFragments.get(3)).getNewData(false);
        }else if(type == 2){
          ((OrderManagerFragment) mFragments.get(4)).getNewData(false);
        }else if(type == 3){
            ((OrderManagerFragment) mFragments.get(3)).getNewData(false);
            ((OrderManagerFragment) mFragments.get(4)).getNewData(false);
        }else if(type == 4){
            ((OrderManagerFragment) mFragments.get(1)).getNewData(false);
            ((OrderManagerFragment) mFragments.get(3)).getNewData(false);
        }else if(type == 5){
            ((OrderManagerFragment) mFragments.get(3)).getNewData(false);
        }

    }
    @Override
    protected void setListener() {
        super.setListener();
        // finalI is a per-iteration copy because the anonymous listener can only capture an
        // effectively final variable.
        for (int i = 0; i < mTabLayout.length; i++) {
            // tab click
            int finalI = i;
            mTabLayout[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Smooth scroll; the resulting page change calls setTabStatusColor, so the
                    // click handler does not style tabs itself.
                    viewpager.setCurrentItem(finalI, true);
                }
            });
        }
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatusColor(position);
            }
        });
    }

    /**
     * Positions above 4 are ignored. Otherwise it records the position, marks that page as visible
     * to the user, bolds only the selected tab's label and makes that tab the sole selected one.
     */
    private void setTabStatusColor(int position) {

        if (position > mTabLayout.length - 1) {
            return;
        }
        switchPostion = position;
        ((BaseFragment) mFragments.get(switchPostion)).setUserVisibleHint(true);

        // Labels are found inside each tab layout by their own ids, so every tab layout must
        // contain its text view.
        TextView order_all_tv=( (TextView) mTabLayout[0].findViewById(R.id.order_all_tv));
        TextView order_payment_tv=( (TextView) mTabLayout[1].findViewById(R.id.order_payment_tv));
        TextView order_paypart_tv=( (TextView) mTabLayout[2].findViewById(R.id.order_paypart_tv));
        TextView order_receiver_tv=( (TextView) mTabLayout[3].findViewById(R.id.order_receiver_tv));
        TextView order_end_tv=( (TextView) mTabLayout[4].findViewById(R.id.order_end_tv));


        if(position==0){
            order_all_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            order_payment_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_paypart_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_receiver_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_end_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else  if(position==1){
            order_all_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_payment_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            order_paypart_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_receiver_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_end_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(position==2){
            order_all_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_payment_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_paypart_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            order_receiver_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_end_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(position==3){
            order_all_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_payment_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_paypart_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_receiver_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            order_end_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(position==4){
            order_all_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_payment_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_paypart_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_receiver_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_end_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Every tab is deselected before the chosen one is set, leaving exactly one selected.
        for (int i = 0; i < mTabLayout.length; i++) {
            mTabLayout[i].setSelected(false);
        }

        mTabLayout[position].setSelected(true);


    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        // The presenter is given this activity as its contract view.
        return new OrderManagerPresenter(this);
    }

    /**
     * The contract callbacks below have empty bodies, so any result or failure delivered to this
     * activity is ignored.
     */
    @Override
    public void juu_Order_ListSuccess(HttpResult<List<OrderManagerModle>> list) {

    }

    @Override
    public void juu_Order_ListFail(int category, String data) {

    }

    @Override
    public void juu_Order_DetailSuccess(HttpResult<OrderManagerDetailModle> list) {

    }

    @Override
    public void juu_Order_DetailFail(int category, String data) {

    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> modleHttpResult, boolean fromwhere) {

    }
    @Override
    public void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> modleHttpResult) {

    }
    @Override
    public void juu_Pay_Order_CanceFail(int category, String data) {

    }
    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> modleHttpResult, boolean fromwhere) {

    }

    @Override
    public void juu_Pay_SignFail(int category, String data) {

    }

    @Override
    public void juu_Order_Delivery_ConfirmSuccess(HttpResult list) {

    }

    @Override
    public void juu_Order_Delivery_ConfirmFail(int category, String data) {

    }

    @Override
    public void juu_Order_DeleteSuccess(HttpResult list) {

    }

    @Override
    public void juu_Order_DeleteFail(int category, String data) {

    }

}
