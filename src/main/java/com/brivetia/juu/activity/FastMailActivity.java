/*
 * Shows the user's parcels in a paged, pull-to-refresh list and handles the actions on each row.
 * getNewData and getMoreData write the page into the shared PageReq and ask FastMailPresenter for
 * it. v1_Express_InfoSuccess then replaces or extends list, which is the same list FastMailAdapter
 * shows; it also picks each row's layout, turns load-more on or off, and shows page_right only
 * while a waiting parcel is listed. Changing a parcel's address takes three calls in order: the
 * row asks the presenter for addresses, the picked address is stored on the row, and the submit
 * button sends it through changeAddress. Any change, made here or in SentDoorActivity, ends with a
 * reload from page 1.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.PageReq;
import com.brivetia.juu.adapter.FastMailAdapter;
import com.brivetia.juu.mvp.contract.FastMailContract;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.mvp.presenter.FastMailPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DialogChoiceUtil;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogFastMailUtil;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的快递: the user's parcels, paged. Parcels not yet finished use the left layout (item type 0),
 * finished ones the right layout (item type 1). From here a waiting parcel can be sent to the door
 * (SentDoorActivity type 1), its delivery address changed in place, all waiting parcels sent to
 * the door at once (page_right, SentDoorActivity type 2), and a parcel delivered to the door shows
 * its delivery detail (SingleShowActivity pageType 8).
 */
public class FastMailActivity extends MvpActivity<FastMailPresenter> implements FastMailContract.View {

    /**
     * Looked up in initViews with findViewById, so they are null until that has run.
     */
    TextView page_title;
    TextView page_right;
    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;

    /**
     * adapter wraps list itself, so rows are added or removed by changing list and then notifying
     * the adapter.
     */
    FastMailAdapter adapter;
    List<FastMailModle> list;
    /**
     * Holds the current page between calls. getNewData, getMoreData and the fail handler change
     * it, and the success handler reads it to decide between replacing and appending.
     */
    PageReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fast_mail;
    }

    @Override
    protected FastMailPresenter createPresenter() {
        return new FastMailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        page_right = findViewById(R.id.page_right);
        recyclerview = findViewById(R.id.recyclerview);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        page_title.setText("我的快递");
        page_right.setText("全部送件上门");
        // Hidden until a response shows at least one waiting parcel.
        page_right.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // list must exist before the adapter is built around it.
        list = new ArrayList<>();
        adapter = new FastMailAdapter(list);
        recyclerview.setAdapter(adapter);
        // Inflated with the RecyclerView's parent only for its layout parameters and not attached,
        // since the adapter places it when list is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.fragment_circle_add_empty, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.empty_tv);
        textView.setText("暂无快递信息");
        adapter.setEmptyView(notDataView);

        // req is created before getNewData, because getNewData writes the page into it.
        req = new PageReq();
        req.setSize(ConfigInfo.requestSize);
        getNewData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Load-more stays off until a response reports further pages.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once, not when the response arrives.
                refreshlayout.finishRefresh();
                getNewData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is closed at once as well; the new rows show up later in
                // v1_Express_InfoSuccess.
                refreshlayout.finishLoadMore();
                getMoreData();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.page_back:
                        onBackPressed();
                        break;
                    case R.id.page_right://全部送件上门
                        sendAllToDoor();
                        break;
                }
            }
        };
        findViewById(R.id.page_back).setOnClickListener(listener);
        page_right.setOnClickListener(listener);

        // Positions index list, the list the adapter holds.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            // Left empty; all row clicks are handled in onItemChildClick below.
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                super.onItemChildClick(adapter1, view, position);
                // Taken as final so the dialog callback in the submit case can still reach this
                // row.
                final FastMailModle item = list.get(position);
                switch (view.getId()) {
                    case R.id.lin_call://拨号
                        callPhone(item.getDeliveryPhone());
                        break;
                    case R.id.item_lin0_left://送件上门：选择地址和时间
                        Intent intent = new Intent(mActivity, SentDoorActivity.class);
                        // type 1 is the single-parcel door delivery; request code 1 brings the
                        // answer back to onActivityResult.
                        intent.putExtra("type", 1);
                        intent.putExtra("data", item);
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.item_lin0_right://展开修改送件地址
                        // Opening the panel only flips the flag; notifyItemChanged rebinds just
                        // this row so the adapter shows it.
                        item.setOpen(true);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.item_lin1_diss://收起
                        // Closing the panel drops the address picked in it. FastMailHouseModle is
                        // not Serializable, so the row can be put in an Intent again.
                        item.setOpen(false);
                        item.setMailhouseModle(null);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.lin1_swith_address://选择送件地址
                        // The row position travels with the request so the address chosen in the
                        // answer is stored on this row.
                        mvpPresenter.v1_Express_InFo_Address(item.getEstateIds(), position);
                        break;
                    case R.id.item_lin1_submit://提交送件地址
                        // Submitting without a picked address stops here, before any dialog is
                        // shown, which is what lets changeAddress read getMailhouseModle() without
                        // a null check.
                        if (StringUtil.isEmpty(item.getMailhouseModle())) {
                            toastShow("请选择送件地址");
                            return;
                        }
                        // The negative button of this dialog is the "agree and continue" one; it
                        // only fires once the agreement is ticked.
                        DialogFastMailUtil.alertDialog(mActivity, new DialogFastMailUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {

                            }

                            @Override
                            public void dissActivity() {
                                changeAddress(item);
                            }
                        }, null);
                        break;
                    case R.id.item_bottom://更多/收起
                        // The same row toggles between open and closed on each tap.
                        item.setOpen(!item.isOpen());
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.item_sendmsg://送达详情
                        Intent detail = new Intent(mActivity, SingleShowActivity.class);
                        // pageType 8 is the page SingleShowActivity uses for delivery details,
                        // with the parcel id as ids.
                        detail.putExtra("pageType", 8);
                        detail.putExtra("ids", item.getId());
                        startActivity(detail);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SentDoorActivity answers RESULT_OK after a change, so the list is reloaded.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            getNewData();
        }
    }

    /**
     * A parcel still waiting in a locker: type 0 (self pickup) with pickUpState 0.
     */
    private boolean isWaiting(FastMailModle item) {
        // itemType is set only in v1_Express_InfoSuccess, so this check relies on rows having
        // passed through that handler. itemType 0 means the parcel has no finish time.
        return item.getItemType() == 0 && item.getType() == 0 && item.getPickUpState() == 0;
    }

    /**
     * Opens the bulk door delivery for every waiting parcel: their estate ids, ";"-joined without
     * repeats, and their number.
     */
    private void sendAllToDoor() {
        // LinkedHashSet drops repeated ids and keeps them in first-seen order. For example,
        // waiting parcels with estate ids "a;b" and "b;c" give "a;b;c" with number 2.
        Set<String> estateIds = new LinkedHashSet<>();
        // number counts waiting parcels, not ids, so two parcels in the same estate count as 2.
        int number = 0;
        for (FastMailModle item : list) {
            if (isWaiting(item)) {
                number++;
                if (!StringUtil.isEmpty(item.getEstateIds())) {
                    // Empty pieces are skipped, so "a;;b" contributes only a and b.
                    for (String id : item.getEstateIds().split(";")) {
                        if (!StringUtil.isEmpty(id)) {
                            estateIds.add(id);
                        }
                    }
                }
            }
        }
        // With no waiting parcel nothing is launched and only a toast is shown.
        if (number == 0) {
            toastShow("暂无待取件的快递");
            return;
        }
        // Joins with ";" only between ids, so a single id gives no separator and an empty set
        // gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (String id : estateIds) {
            if (ids.length() > 0) {
                ids.append(";");
            }
            ids.append(id);
        }
        Intent intent = new Intent(mActivity, SentDoorActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("estateIds", ids.toString());
        intent.putExtra("number", number);
        startActivityForResult(intent, 2);
    }

    /**
     * Sends the address picked in the row's panel as the parcel's delivery address.
     */
    private void changeAddress(FastMailModle item) {
        // type 1 marks a single-parcel change. The house id and name come from the address picked
        // in the row's panel.
        ChangeReq changeReq = new ChangeReq();
        changeReq.setType(1);
        changeReq.setId(item.getId());
        changeReq.setWaybillNum(item.getWaybillNum());
        changeReq.setHouseId(item.getMailhouseModle().getHouseId());
        changeReq.setHouseAddrName(item.getMailhouseModle().getHouseAddrName());
        // The body is sent as JSON built by GsonUtil; the presenter answers through
        // v1_Express_InFo_ChangeSuccess or ChangeFail.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(changeReq));
        mvpPresenter.v1_Express_InFo_Change(body);
    }

    private void callPhone(final String phone) {
        // A row without a phone number does nothing, and no dialog is shown.
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定要拨打" + phone + "吗？", "确定", "取消", true,
                new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        // ACTION_CALL dials at once, but it needs the call permission, and
                        // startActivity throws SecurityException without it.
                        try {
                            Intent in = new Intent(Intent.ACTION_CALL);
                            in.setData(Uri.parse("tel:" + phone));
                            startActivity(in);
                        } catch (SecurityException e) {
                            // The fallback ACTION_DIAL opens the dialer with the number filled in
                            // and leaves the call to the user.
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_DIAL);
                            it.setData(Uri.parse("tel:" + phone));
                            startActivity(it);
                        }
                    }

                    @Override
                    public void dissActivity() {

                    }
                });
    }

    /**
     * Page 1 makes the success handler replace the list instead of appending to it.
     */
    public void getNewData() {
        // Resets the page even after load-more, so a refresh always starts from the first page.
        req.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.v1_Express_Info(body);
    }

    public void getMoreData() {
        // The page is raised before the request. If the request fails, v1_Express_InfoFail lowers
        // it again.
        req.setPage(req.getPage() + 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.v1_Express_Info(body);
    }

    @Override
    public void v1_Express_InfoSuccess(HttpResult<List<FastMailModle>> result) {
        // list is cleared only when page 1 answers, so the old rows stay on screen until the new
        // ones arrive.
        if (req.getPage() == 1) {
            list.clear();
        }
        // An empty body adds nothing, but the adapter is still notified; on page 1 that leaves the
        // empty view showing.
        if (!StringUtil.isEmpty(result.getBody())) {
            for (FastMailModle item : result.getBody()) {
                // A parcel with a finish time is done and takes the right layout.
                item.setItemType(StringUtil.isEmpty(item.getFinishTime()) ? 0 : 1);
                list.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // Uses the page counts from the response. For example, page 2 of 3 keeps load-more on, and
        // page 3 of 3 turns it off.
        smartrefreshlayout.setEnableLoadMore(result.getPage() < result.getPages());
        // Scans the whole list, including rows from earlier pages, so one waiting parcel anywhere
        // keeps page_right visible.
        boolean hasWaiting = false;
        for (FastMailModle item : list) {
            if (isWaiting(item)) {
                hasWaiting = true;
                break;
            }
        }
        page_right.setVisibility(hasWaiting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void v1_Express_InfoFail(int code, String msg) {
        toastShow(msg);
        // A failed load-more asks for the same page again next time.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
    }

    /**
     * position is the row whose address panel asked for the addresses.
     */
    @Override
    public void v1_Express_InFo_AddressSuccess(HttpResult<List<FastMailHouseModle>> result, int position, String estateIds) {
        // With no addresses the dialog is not opened and the row keeps whatever it had before.
        if (StringUtil.isEmpty(result.getBody())) {
            toastShow("暂无可选送件地址");
            return;
        }
        new DialogChoiceUtil().ChoiceMailAddressDialog(mActivity, result.getBody(), new DialogChoiceUtil.ChoiceMailAddressClick() {
            @Override
            public void onClick(FastMailHouseModle modle, int pos) {
                // The position picked earlier is checked against the current size, so a position
                // no longer present in list is skipped instead of throwing.
                if (pos < list.size()) {
                    list.get(pos).setMailhouseModle(modle);
                    adapter.notifyItemChanged(pos);
                }
            }
        }, position);
    }

    @Override
    public void v1_Express_InFo_AddressFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void v1_Express_InFo_ChangeSuccess(HttpResult<List<FastMailModle>> result) {
        toastShow("修改成功");
        // Reloads from page 1 so the row shows the address now stored on the server.
        getNewData();
    }

    @Override
    public void v1_Express_InFo_ChangeFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Part of FastMailContract.View; time slots, parcel detail and bulk delivery are asked for by
     * SentDoorActivity and FastMailEnddetailFragment, not by this screen.
     */
    @Override
    public void v1_Express_InFo_TimeSuccess(HttpResult<List<SentDoorActivity.TimeValue>> result) {
    }

    @Override
    public void v1_Express_InFo_TimeFail(int code, String msg) {
    }

    @Override
    public void v1_Express_Info_DetailSuccess(HttpResult<FastMailDetail> result) {
    }

    @Override
    public void v1_Express_Info_DetailFail(int code, String msg) {
    }

    @Override
    public void v1_Express_Tohome_AllSuccess(HttpResult result) {
    }

    @Override
    public void v1_Express_Tohome_AllFail(int code, String msg) {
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
     * Body of a single parcel's address change (type 1), as SentDoorActivity sends it but without
     * a time slot.
     */
    public class ChangeReq {
        private int type;
        private String id;
        private String waybillNum;
        private String houseId;
        private String houseAddrName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseAddrName() {
            return houseAddrName;
        }

        public void setHouseAddrName(String houseAddrName) {
            this.houseAddrName = houseAddrName;
        }
    }
}
