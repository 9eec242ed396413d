/*
 * Loads the home estate's addresses in initView, and again after each successful add, edit or
 * delete, filling two adapters from one response. A house row can only be selected. A
 * saved-address row can be selected, edited through its tv_c child view, or deleted after a
 * confirm dialog. The deletingId field carries the deleted id from the delete request to its
 * callback, where it is compared with the caller's addressId. Every selection finishes the host
 * with RESULT_OK and the chosen address.
 */
package com.brivetia.juu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.adapter.AddressListAdapter;
import com.brivetia.juu.mvp.contract.AddressOptionContract;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.mvp.presenter.AddressOptionPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.swipemenurecyclerview.ItemTouchListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 收货地址界面（SingleShowActivity pageType 9）。
 * Lists the addresses of the houses the user lives in and the delivery addresses the user saved,
 * both for the home estate. Tapping one hands it back as the "address" extra with RESULT_OK.
 * Saved addresses can be edited (tv_c) or swiped open and deleted. Deleting the address the caller
 * had chosen (the addressId argument) leaves the result -2, so the caller fetches its default
 * again.
 */
public class AddressListFragment extends MvpFragment<AddressOptionPresenter> implements AddressOptionContract.View {

    /**
     * Both keys are shared by newInstance and onCreate; changing one without the other loses the
     * value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 新增：打开界面后直接进入添加收货地址
     */
    private boolean add;
    /**
     * 调用方当前选中的地址id，可能为空
     */
    private String addressId;

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.house_recyclerview)
    RecyclerView house_recyclerview;
    @BindView(R.id.address_recyclerview)
    RecyclerView address_recyclerview;

    /**
     * houseAdapter gets true and no ItemTouchListener; addressAdapter gets false and the listener
     * that handles row and menu taps.
     */
    AddressListAdapter houseAdapter;
    AddressListAdapter addressAdapter;

    /**
     * Id of the address a delete request is running for.
     */
    private String deletingId;

    /**
     * Request code for the add and edit form; only results for this code reload the list.
     */
    private static final int REQUEST_ADDRESS_EDIT = 10;

    public AddressListFragment() {
        // Required empty public constructor
    }

    /**
     * addressId may be null. Both values go into the arguments bundle, which onCreate reads back,
     * so they survive the fragment being recreated.
     */
    public static AddressListFragment newInstance(boolean add, String addressId) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, add);
        args.putString(ARG_PARAM2, addressId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, add stays false and addressId stays null, so the page only lists.
        if (getArguments() != null) {
            add = getArguments().getBoolean(ARG_PARAM1);
            addressId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("收货地址");

        LinearLayoutManager houseManager = new LinearLayoutManager(mActivity);
        houseManager.setOrientation(RecyclerView.VERTICAL);
        house_recyclerview.setLayoutManager(houseManager);
        // 住房地址不能删除、编辑
        houseAdapter = new AddressListAdapter(true, null);
        house_recyclerview.setAdapter(houseAdapter);

        LinearLayoutManager addressManager = new LinearLayoutManager(mActivity);
        addressManager.setOrientation(RecyclerView.VERTICAL);
        address_recyclerview.setLayoutManager(addressManager);
        // A row tap can arrive through this listener or through the adapter listener set in
        // setListener; both resolve to backWithAddress for that row.
        addressAdapter = new AddressListAdapter(false, new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {
                backWithAddress(addressAdapter.getData().get(position));
            }

            @Override
            public void onLeftMenuClick(int position) {

            }

            @Override
            public void onRightMenuClick(final int position) {
                //删除收货地址
                final AddressListModle.Address address = addressAdapter.getData().get(position);
                DialogNewUtil.alertDialog(mActivity, "提示", "确定要删除该地址吗？", "删除", "取消", true,
                        new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                // Set before the request so juu_User_Receive_AddressSuccess can
                                // tell whether the caller's chosen address was the one deleted.
                                deletingId = address.getAddressId();
                                mvpPresenter.juu_User_Receive_Address(deletingId);
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
            }
        });
        address_recyclerview.setAdapter(addressAdapter);

        // The list request goes out before the add form opens, so the list is already loading
        // behind the form.
        getNewData();
        if (add) {
            // 直接进入添加收货地址
            toAddressAdd(null);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                backWithAddress(houseAdapter.getData().get(position));
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                backWithAddress(addressAdapter.getData().get(position));
            }
        });
        // Only tv_c child clicks act: they open the edit form with that row's address, and other
        // child ids do nothing.
        address_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.tv_c) {
                    //编辑收货地址
                    toAddressAdd(addressAdapter.getData().get(position));
                }
            }
        });
    }

    @OnClick({R.id.page_back, R.id.address_add})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.address_add:
                toAddressAdd(null);
                break;
        }
    }

    /**
     * null opens the empty form (pageType 10); an address opens it filled in for editing
     * (pageType 11). The list reloads when the form reports RESULT_OK.
     */
    private void toAddressAdd(AddressListModle.Address address) {
        Intent intent = new Intent(mActivity, SingleShowActivity.class);
        if (address == null) {
            intent.putExtra("pageType", 10);
        } else {
            intent.putExtra("pageType", 11);
            intent.putExtra("modle", address);
        }
        startActivityForResult(intent, REQUEST_ADDRESS_EDIT);
    }

    /**
     * Sets the result on the host activity and finishes it at once; an earlier -2 result from a
     * delete is replaced by RESULT_OK.
     */
    private void backWithAddress(AddressListModle.Address address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * 根据首页小区获取地址
     */
    private void getNewData() {
        // Both lists are for the estate saved under home_estateId; if that key is missing, the
        // default passed to SPUtils.get is sent.
        String estateId = (String) SPUtils.get("home_estateId", "");
        mvpPresenter.juu_User_Receive_Address_List(estateId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the form reloads; a cancelled form leaves the list as it was.
        if (requestCode == REQUEST_ADDRESS_EDIT && resultCode == Activity.RESULT_OK) {
            getNewData();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected AddressOptionPresenter createPresenter() {
        return new AddressOptionPresenter(this);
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
    public void juu_User_Receive_Address_ListSuccess(HttpResult<AddressListModle> result) {
        // Both lists are cleared before they are refilled, so a reload never duplicates rows, and
        // a null body empties both.
        houseAdapter.getData().clear();
        addressAdapter.getData().clear();
        if (result.getBody() != null) {
            if (!StringUtil.isEmpty(result.getBody().getHouseList())) {
                houseAdapter.getData().addAll(result.getBody().getHouseList());
            }
            if (!StringUtil.isEmpty(result.getBody().getAddressList())) {
                addressAdapter.getData().addAll(result.getBody().getAddressList());
            }
        }
        houseAdapter.notifyDataSetChanged();
        addressAdapter.notifyDataSetChanged();
        // Only the house list is hidden when empty; the saved-address list stays visible with no
        // rows.
        house_recyclerview.setVisibility(houseAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void juu_User_Receive_Address_ListFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Only the delete request is sent from this page.
     */
    @Override
    public void juu_User_Receive_AddressSuccess(HttpResult info) {
        toastShow("删除成功");
        // Example: the caller chose "a1" and the user deletes "a1", so the result becomes -2.
        // Deleting "a2" leaves the host's result unchanged.
        if (!StringUtil.isEmpty(addressId) && addressId.equals(deletingId)) {
            // 调用方选中的地址已删除，返回后重新获取默认地址
            mActivity.setResult(-2);
        }
        // Cleared after each answer, so the next delete is compared on its own id.
        deletingId = null;
        getNewData();
    }

    @Override
    public void juu_User_Receive_AddressFail(int code, String msg) {
        // Cleared on failure too; the list is not reloaded, so the row stays.
        deletingId = null;
        toastShow(msg);
    }
}
