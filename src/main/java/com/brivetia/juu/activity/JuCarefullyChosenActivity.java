package com.brivetia.juu.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.fragment.JuCarefullyFragment;
import com.brivetia.juu.mvp.contract.JuCarefullyContract;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.mvp.presenter.JuCarefullyPresenter;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚精选: the shop's goods by type. The goods types come from lock_GoodsTypes; each becomes a tab
 * and a JuCarefullyFragment page showing that type's goods. Without a home estate
 * (SP "home_estateId") there is no shop to show and the screen closes.
 */
public class JuCarefullyChosenActivity extends MvpActivity<JuCarefullyPresenter> implements JuCarefullyContract.View {

    TextView page_title;
    LinearLayout tab_group;
    ViewPager viewpager;

    List<GoodsTypes> types;
    List<TextView> tabs;
    private List<Fragment> mFragments;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ju_carefully_chosen;
    }

    @Override
    protected JuCarefullyPresenter createPresenter() {
        return new JuCarefullyPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        tab_group = findViewById(R.id.tab_group);
        viewpager = findViewById(R.id.viewpager);
        page_title.setText("聚精选");
        types = new ArrayList<>();
        tabs = new ArrayList<>();
        mFragments = new ArrayList<>();

        String estateId = (String) SPUtils.get("home_estateId", "");
        if (StringUtil.isEmpty(estateId)) {
            finish();
            return;
        }
        mvpPresenter.lock_GoodsTypes();
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatus(position);
            }
        });
    }

    /**
     * Builds one tab and one page per goods type, in the order the server gives them.
     */
    @Override
    public void lock_GoodsTypesSuccess(HttpResult<List<GoodsTypes>> result) {
        types.clear();
        if (!StringUtil.isEmpty(result.getBody())) {
            types.addAll(result.getBody());
        }
        if (types.isEmpty()) {
            toastShow("暂无商品分类");
            return;
        }
        tab_group.removeAllViews();
        tabs.clear();
        mFragments.clear();
        for (int i = 0; i < types.size(); i++) {
            final int position = i;
            TextView tab = new TextView(mActivity);
            tab.setText(types.get(i).getTypeName());
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(ViewUtil.dpToPx(mActivity, 14), 0, ViewUtil.dpToPx(mActivity, 14), 0);
            tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewpager.setCurrentItem(position, false);
                }
            });
            tab_group.addView(tab);
            tabs.add(tab);
            mFragments.add(JuCarefullyFragment.newInstance(types.get(i).getTypeId()));
        }
        viewpager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // Keeps every page alive, so switching back does not reload a type's list.
        viewpager.setOffscreenPageLimit(mFragments.size());
        viewpager.setCurrentItem(0, false);
        setTabStatus(0);
    }

    @Override
    public void lock_GoodsTypesFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * The selected tab is blue and bold, the others dark grey.
     */
    private void setTabStatus(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            if (i == position) {
                tab.setTextColor(0xff0ea4ff);
                tab.getPaint().setFakeBoldText(true);
            } else {
                tab.setTextColor(0xff333333);
                tab.getPaint().setFakeBoldText(false);
            }
            tab.invalidate();
        }
    }

    /**
     * The goods lists are loaded by the JuCarefullyFragment pages, not by this screen.
     */
    @Override
    public void lock_Goods_ListSuccess(HttpResult<List<GoodsSimpleModle>> result) {
    }

    @Override
    public void lock_Goods_ListFail(int code, String msg) {
    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    /**
     * One goods type from juu/goods/types. typeId is what JuCarefullyFragment sends as the list's
     * typeId; typeName is the tab text.
     */
    public static class GoodsTypes {
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
