/*
 * Shows the people on one rented lock in two vertical lists, signers in data1 and recyclerview1
 * and co-tenants in data2 and recyclerview2, both filled by one presenter call keyed by the house
 * user id of the "modle" intent extra. Each adapter holds its backing list by reference, so
 * results are written into that list and the adapter is then notified. Deleting a co-tenant or
 * toggling a co-tenant's fingerprint goes through the presenter. A successful delete posts a
 * RentingEvent, and this activity answers it by reloading while registered on EventBus (from
 * initViews until onDestroy); a fingerprint success reloads directly.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.PersonRentingManagerAdapter;
import com.brivetia.juu.mvp.contract.PersonRentingManagerContract;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.PersonRentingManangerModle;
import com.brivetia.juu.mvp.modle.RentingEvent;
import com.brivetia.juu.mvp.presenter.PersonRentingManagerPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.swipemenurecyclerview.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonRentingManangerActivity extends MvpActivity<PersonRentingManagerPresenter> implements PersonRentingManagerContract.View {

    /**
     * The layout id recyclerview binds to recyclerview1 (signers) and the id recyclerview1 binds
     * to recyclerview2 (co-tenants), so check ids against field names before editing the layout.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview1;
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview2;
    /**
     * Each adapter is built over the matching data list, so the lists must be changed in place
     * (clear/addAll), never reassigned.
     */
    PersonRentingManagerAdapter adapter1;
    PersonRentingManagerAdapter adapter2;
    List<PersonRentingManangerModle.Bean> data1;
    List<PersonRentingManangerModle.Bean> data2;
    /**
     * Required: initViews calls modle.getHouseUserId() immediately, so the starting intent must
     * carry a "modle" extra.
     */
    LockRentingModle modle;
    /**
     * Read with a default of 0 when the intent has no such extra.
     */
    long contractStartDate;
    long contractEndDate;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Registered before the first load so a RentingEvent posted during loading is still
        // received.
        EventBus.getDefault().register(this);
        page_title.setText("人员管理");
        modle = (LockRentingModle) getIntent().getSerializableExtra("modle");
        contractStartDate = getIntent().getLongExtra("contractStartDate", 0);
        contractEndDate = getIntent().getLongExtra("contractEndDate", 0);
        // Each RecyclerView gets its own decoration: a 10dp white gap between rows, also drawn
        // after the last row.
        RecycleItemDecoration recycleItemDecoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 10));
        recycleItemDecoration.setmShowLastLine(true);

        RecycleItemDecoration recycleItemDecoration1 = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 10));
        recycleItemDecoration1.setmShowLastLine(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview1.setLayoutManager(layoutManager);
        recyclerview1.addItemDecoration(recycleItemDecoration);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerview2.setLayoutManager(layoutManager1);
        recyclerview2.addItemDecoration(recycleItemDecoration1);

        data1 = new ArrayList<>();
        data2 = new ArrayList<>();

        // One listener instance is given to both adapters; only the right swipe-menu action does
        // anything, and it always reads from data2.
        ItemTouchListener listener = new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onLeftMenuClick(int position) {
            }

            @Override
            public void onRightMenuClick(int position) {
                DialogNewUtil.alertDialog(mActivity, "操作提醒", "确定删除合租人：" + data2.get(position).getUserName() + "吗？", "确定", "取消", true,
                        new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                // Runs only after the user confirms; the row is identified to the
                                // server by its house user id, and the list refreshes through the
                                // RentingEvent posted on success.
                                mvpPresenter.renter_Delete(data2.get(position).getHouseUserId());
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
            }
        };
        adapter1 = new PersonRentingManagerAdapter(data1, listener);
        adapter2 = new PersonRentingManagerAdapter(data2, listener);

        recyclerview1.setAdapter(adapter1);
        recyclerview2.setAdapter(adapter2);

        // First load; later loads come from the RentingEvent handler and from
        // fingerprint_EnableSuccess.
        mvpPresenter.v2_Renter_SharedList(modle.getHouseUserId());

    }

    @OnClick({R.id.page_back, R.id.submit, R.id.page_right, R.id.open_list})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.submit:
                // Type 1 plus the lock model are handed on to the add-fingerprint screen.
                Intent intent = new Intent(mActivity, LockAddfingerActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("modle", modle);
                startActivity(intent);
                break;
            case R.id.page_right:
                Uri uri;
                // Uses the landlord mobile when it is non-empty, otherwise the fixed number below.
                if (!StringUtil.isEmpty(modle.getMasterMobile())) {
                    uri = Uri.parse("tel:" + modle.getMasterMobile());
                } else {
                    uri = Uri.parse("tel:" + "4000000000");
                }
                // ACTION_CALL places the call directly and is refused without the call permission;
                // if starting it throws, ACTION_DIAL only opens the dialer with the number filled
                // in.
                try {
                    Intent in = new Intent(Intent.ACTION_CALL);
                    in.setData(uri);
                    startActivity(in);
                } catch (Exception e) {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_DIAL);
                    it.setData(uri);
                    startActivity(it);
                }
                break;
            case R.id.open_list:
                // Only the house id is passed to the open-door record screen.
                Intent intent1 = new Intent(mActivity, LockOpendoorActivity.class);
                intent1.putExtra("houseId", modle.getHouseId());
                startActivity(intent1);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the adapters can be touched safely; any posted RentingEvent
     * triggers a full reload, including the one this activity posts after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(RentingEvent event) {
        mvpPresenter.v2_Renter_SharedList(modle.getHouseUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the item_call child view of a signer row is handled, and it calls after a
        // confirmation dialog.
        recyclerview1.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.item_call:
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定要拨打" + data1.get(position).getUserName() + "的手机号吗？", "确定", "取消", true,
                                new DialogNewUtil.ReshActivity() {
                                    @Override
                                    public void reshActivity() {
                                        try {
                                            // Same call-then-dial fallback as the header button,
                                            // but only a SecurityException triggers the dialer
                                            // here.
                                            Intent in = new Intent(Intent.ACTION_CALL);
                                            in.setData(Uri.parse("tel:" + data1.get(position).getUserMobile()));
                                            startActivity(in);
                                        } catch (SecurityException e) {
                                            Intent it = new Intent();
                                            it.setAction(Intent.ACTION_DIAL);
                                            it.setData(Uri.parse("tel:" + data1.get(position).getUserMobile()));
                                            startActivity(it);
                                        }
                                    }

                                    @Override
                                    public void dissActivity() {

                                    }
                                });
                        break;
                }
            }
        });

        // Co-tenant rows handle two child views: item_call, which phones the co-tenant, and
        // item_closeicon, which toggles their fingerprint.
        recyclerview2.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.item_call:
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定要拨打" + data2.get(position).getUserName() + "的手机号吗？", "确定", "取消", true,
                                new DialogNewUtil.ReshActivity() {
                                    @Override
                                    public void reshActivity() {
                                        try {
                                            Intent in = new Intent(Intent.ACTION_CALL);
                                            in.setData(Uri.parse("tel:" + data2.get(position).getUserMobile()));
                                            startActivity(in);
                                        } catch (SecurityException e) {
                                            Intent it = new Intent();
                                            it.setAction(Intent.ACTION_DIAL);
                                            it.setData(Uri.parse("tel:" + data2.get(position).getUserMobile()));
                                            startActivity(it);
                                        }
                                    }

                                    @Override
                                    public void dissActivity() {

                                    }
                                });
                        break;
                    case R.id.item_closeicon:
                        // No confirmation dialog here; the request goes out at once and a success
                        // reloads both lists.
                        mvpPresenter.fingerprint_Enable(data2.get(position).getHouseUserId());
                        break;
                }
            }
        });
    }

    @Override
    public void v2_Renter_SharedListSuccess(HttpResult<PersonRentingManangerModle> result) {
        // An empty signer list leaves the signer rows already shown on screen unchanged; an empty
        // co-tenant list clears theirs, as after the last one is deleted. The two lists are
        // updated independently of each other.
        if (!StringUtil.isEmpty(result.getBody().getSignRenters())) {
            data1.clear();
            data1.addAll(result.getBody().getSignRenters());
            adapter1.notifyDataSetChanged();
        }
        data2.clear();
        if (!StringUtil.isEmpty(result.getBody().getShareRenters())) {
            data2.addAll(result.getBody().getShareRenters());
        }
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void v2_Renter_SharedListFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Does not reload directly; the posted RentingEvent reaches the EventBus method above, which
     * reloads.
     */
    @Override
    public void renter_DeleteSuccess(HttpResult result) {
        toastShow("合租人已删除");
        EventBus.getDefault().post(new RentingEvent());
    }

    @Override
    public void renter_DeleteFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void fingerprint_EnableFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void fingerprint_EnableSuccess(HttpResult result) {
        toastShow("操作成功");
        mvpPresenter.v2_Renter_SharedList(modle.getHouseUserId());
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
    protected PersonRentingManagerPresenter createPresenter() {
        return new PersonRentingManagerPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_renting_mananger;
    }
}
