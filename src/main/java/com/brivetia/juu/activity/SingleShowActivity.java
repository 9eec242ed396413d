/*
 * Hosts one screen chosen at launch: initViews reads the integer extra pageType, builds the
 * matching fragment with whatever extras that screen needs, and adds it to the container with id
 * fragmentlayout in the layout from setLayoutId. Both addFragment overloads tag the fragment with
 * its simple class name and commit allowing state loss; only the three-argument one also records a
 * back-stack entry.
 */
package com.brivetia.juu.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.brivetia.juu.R;
import com.brivetia.juu.fragment.AddressAddFragment;
import com.brivetia.juu.fragment.AddressListFragment;
import com.brivetia.juu.fragment.AppointSuccessFragment;
import com.brivetia.juu.fragment.BalanceFragment;
import com.brivetia.juu.fragment.CircleMyFragment;
import com.brivetia.juu.fragment.CustomerserviceFragment;
import com.brivetia.juu.fragment.FastMailEnddetailFragment;
import com.brivetia.juu.fragment.GoodsSubmitPayResultFragment;
import com.brivetia.juu.fragment.PostSwitchCircleFragment;
import com.brivetia.juu.fragment.RealNameVeriInfoFragment;
import com.brivetia.juu.fragment.RealNameVeriSuccessFragment;
import com.brivetia.juu.fragment.SubmitInfoFragment;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.mvp.modle.GoodsOrderReq;
import com.brivetia.juu.util.base.BaseActivity;

public class SingleShowActivity extends BaseActivity {
    @BindView(R.id.fragmentlayout)
    FrameLayout fragmentlayout;
    int pageType;

    @Override
    protected void initViews() {
        super.initViews();
//        0-在线客服界面,1-余额详情   3-圈子详情
//        4-发贴—置换  6-实名认证成功 7-实名认证 8-极速邮箱信息结果 9-收货地址界面
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 0) {
            addFragment(new CustomerserviceFragment(), getSupportFragmentManager());
        } else if (pageType == 1) {
            addFragment(new BalanceFragment(), getSupportFragmentManager());

        } else if (pageType == 2) {
            addFragment(new SubmitInfoFragment(), getSupportFragmentManager());

        } else if (pageType == 3) {
            CircleMyFragment fragment = new CircleMyFragment();
            // The "item" extra, default 0, is set before the add is committed, so the fragment has
            // it before its own lifecycle starts.
            fragment.setTabStaus(getIntent().getIntExtra("item", 0));
            addFragment(fragment, getSupportFragmentManager());

        } else if (pageType == 4) {
            addFragment(new PostSwitchCircleFragment(), getSupportFragmentManager());
        } else if (pageType == 5) {
            addFragment(new AppointSuccessFragment(), getSupportFragmentManager());
        } else if (pageType == 6) {
            addFragment(new RealNameVeriSuccessFragment(), getSupportFragmentManager());

        } else if (pageType == 7) {
            addFragment(new RealNameVeriInfoFragment(), getSupportFragmentManager());

        } else if (pageType == 8) {

            addFragment(FastMailEnddetailFragment.newInstance(getIntent().getStringExtra("ids")), getSupportFragmentManager());

        }else if (pageType==9){//收货地址
            addFragment(AddressListFragment.newInstance(getIntent().getBooleanExtra("add",false),getIntent().getStringExtra("addressId")),getSupportFragmentManager());

        }else  if (pageType==10){//用户端-用户地址-添加收货地址
            // Page 10 builds the fragment with no address, while page 11 passes the serialized
            // Address from the "modle" extra; a missing extra arrives as null, and an extra of
            // another type makes the cast throw.
            addFragment(new AddressAddFragment(),getSupportFragmentManager());

        }else if (pageType==11){//添加收货地址
            addFragment(AddressAddFragment.newInstance((AddressListModle.Address) getIntent().getSerializableExtra("modle")),getSupportFragmentManager());
        }else if (pageType==12){
            addFragment(GoodsSubmitPayResultFragment.newInstance(getIntent().getStringExtra("orderNo"),(GoodsOrderReq)getIntent().getSerializableExtra("req"),getIntent().getStringExtra("price")),getSupportFragmentManager());
        }
    }

    public void addFragment(Fragment farg, FragmentManager fragmentManager) {
        // Tagging by simple class name lets findFragmentByTag locate the fragment by its class;
        // commitAllowingStateLoss lets the add go through even after state was saved, but such an
        // add can be lost on restore.
        fragmentManager.beginTransaction().add(R.id.fragmentlayout, farg, farg.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void addFragment(Fragment farg, FragmentManager fragmentManager, boolean isHide) {
        // Same add and tag, plus a back-stack entry named after the class, so Back removes this
        // fragment again.
        fragmentManager.beginTransaction().add(R.id.fragmentlayout, farg, farg.getClass().getSimpleName()).
                addToBackStack(farg.getClass().getSimpleName()).
                commitAllowingStateLoss();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_single_show;
    }
}
