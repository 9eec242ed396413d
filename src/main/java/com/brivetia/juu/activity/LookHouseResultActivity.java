/*
 * Shows a paged list of rental listings with five drop-down panels (location, rent type, sort,
 * price and extra filters) that narrow it. Every panel writes its choices into one shared
 * LookHouseReq. getNewDate sends that request for page 1, and getMoreDate asks for the next page
 * when the pull-up loader fires. The presenter answers through house_Res_ListSuccess, which
 * replaces or extends the list, sets the footer and decides whether more pages may load. Opening a
 * panel through setMenuShow closes every other one, and the setXxxViewOpen helpers only repaint a
 * menu label or arrow.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.LockHouseAdapter;
import com.brivetia.juu.adapter.LookPositionAdapter1;
import com.brivetia.juu.adapter.LookPositionAdapter2;
import com.brivetia.juu.adapter.LookPriceAdapter2;
import com.brivetia.juu.adapter.LookScreenAdapter;
import com.brivetia.juu.mvp.contract.LookHouseContract;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.DictGroup;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.mvp.modle.LookHouseReq;
import com.brivetia.juu.mvp.modle.LookSearchModle;
import com.brivetia.juu.mvp.presenter.LookHousePresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DoubleSlideSeekBar;
import com.brivetia.juu.util.GridDividerItemDecoration;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements LookHouseContract.View so the presenter built in createPresenter can report progress,
 * failures, list pages and the address and subway dictionaries back to this screen.
 */
public class LookHouseResultActivity extends MvpActivity<LookHousePresenter> implements LookHouseContract.View {

    @BindView(R.id.one_recycler)
    RecyclerView one_recycler;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.back)
    ImageView back;

    //搜索栏
    @BindView(R.id.search_c)
    LinearLayout search_c;
    @BindView(R.id.seach_title)
    TextView seach_title;

    //menu栏的位置选择
    @BindView(R.id.switch_position_img)
    ImageView switch_position_img;
    @BindView(R.id.switch_position_tv)
    TextView switch_position_tv;
    //menu栏的类型选择
    @BindView(R.id.switch_type_img)
    ImageView switch_type_img;
    @BindView(R.id.switch_type_tv)
    TextView switch_type_tv;
    //menu栏的排序切换
    @BindView(R.id.switch_sort_img)
    ImageView switch_sort_img;
    //menu栏的租金选择
    @BindView(R.id.switch_price_img)
    ImageView switch_price_img;
    @BindView(R.id.switch_price_tv)
    TextView switch_price_tv;
    //menu栏的筛选切换
    @BindView(R.id.switch_screen_img)
    ImageView switch_screen_img;
    @BindView(R.id.switch_screen_tv)
    TextView switch_screen_tv;


    //----------------------------位置下拉--------------------------------
    @BindView(R.id.position_group)
    LinearLayout position_group;//位置下拉分组
    @BindView(R.id.position_recyclerview1)
    RecyclerView position_recyclerview1;
    @BindView(R.id.position_recyclerview2)
    RecyclerView position_recyclerview2;
    @BindView(R.id.position_xian)
    View position_xian; //分割线
    @BindView(R.id.all_jianggan_tv)
    TextView all_jianggan_tv;
    @BindView(R.id.all_jianggan_tv2)
    TextView all_jianggan_tv2;
    @BindView(R.id.all_sub_tv)
    TextView all_sub_tv;
    @BindView(R.id.all_sub_tv2)
    TextView all_sub_tv2;
    /**
     * The 附近 tab; it is hidden at start when no location is known and shown again in setMenuShow
     * once one is.
     */
    @BindView(R.id.all_area)
    RelativeLayout all_area;
    @BindView(R.id.all_area_tv)
    TextView all_area_tv;
    @BindView(R.id.all_area_tv2)
    TextView all_area_tv2;

    //----------------------------类型下拉--------------------------------
    @BindView(R.id.type_group)
    LinearLayout type_group;//类型下拉分组
    @BindView(R.id.type_group_tv1)
    TextView type_group_tv1;
    @BindView(R.id.type_group_tv2)
    TextView type_group_tv2;

    //----------------------------排序下拉--------------------------------
    @BindView(R.id.sort_group)
    LinearLayout sort_group;//排序下拉分组
    @BindView(R.id.sort_group_tv0)
    TextView sort_group_tv0;
    @BindView(R.id.sort_group_tv1)
    TextView sort_group_tv1;
    @BindView(R.id.sort_group_tv2)
    TextView sort_group_tv2;
    @BindView(R.id.sort_group_tv3)
    TextView sort_group_tv3;
    @BindView(R.id.sort_group_tv4)
    TextView sort_group_tv4;

    //----------------------------价格下拉--------------------------------
    @BindView(R.id.price_group)
    LinearLayout price_group;//租金下拉分组
    @BindView(R.id.price_recyclerview1)
    RecyclerView price_recyclerview1;
    /**
     * Shows the range being picked and carries it as a 'low-high' tag, which price_sure reads and
     * sends.
     */
    @BindView(R.id.price_tv)
    TextView price_tv;
    /**
     * Two-thumb slider; its range listener in initMenuPrice rounds both ends and writes them into
     * price_tv.
     */
    @BindView(R.id.doubleslide_withoutrule)
    DoubleSlideSeekBar doubleslide_withoutrule;

    //----------------------------筛选下拉--------------------------------
    @BindView(R.id.screen_group)
    LinearLayout screen_group;//筛选下拉分组
    @BindView(R.id.apar_recyclerview)
    RecyclerView apar_recyclerview;
    @BindView(R.id.chaoX_recyclerview)
    RecyclerView chaoX_recyclerview;
    @BindView(R.id.time_recyclerview)
    RecyclerView time_recyclerview;
    @BindView(R.id.area_recyclerview)
    RecyclerView area_recyclerview;

    /**
     * Result adapter, built over list, with an empty layout and an optional footer that
     * house_Res_ListSuccess manages.
     */
    LockHouseAdapter adapter;
    /**
     * Handed to the adapter at creation; house_Res_ListSuccess clears it for page 1, appends each
     * page's body, then notifies the adapter.
     */
    List<LookHouseModle> list;
    /**
     * Footer reading 暂无更多房源信息; null whenever none is attached, which addbottomView and
     * house_Res_ListSuccess check so it is never added twice or removed when absent.
     */
    TextView bottomView;

    /**
     * The single request every panel edits; filters from different panels stay in it together
     * until a panel clears them, and each fetch serializes its whole current state.
     */
    LookHouseReq houseReq;
    /**
     * listDataChange must be true for getNewDate to send anything and is cleared by that send.
     * noMoreData is true while the last list response reported pages beyond its own; it drives the
     * load-more switch and whether onLoadMore fetches.
     */
    boolean listDataChange, noMoreData;
    /**
     * page is the last page number requested, set to 1 by getNewDate and raised by getMoreDate;
     * house_Res_ListSuccess treats page 1 as a fresh list. fromType comes from the intent and
     * picks the starting filter in initViews.
     */
    int page = 0, fromType = 0;
    /**
     * First location column; its type 0, 1 or 2 equals the dictGroups index of the list it shows,
     * and menuOnclick compares it to skip reloading the same tab.
     */
    LookPositionAdapter1 posiAdapter1;
    /**
     * Second location column, filled with the estates of a town or the stations of a line picked
     * in the first column; its type says which of the two it holds.
     */
    LookPositionAdapter2 posiAdapter2;
    LookPriceAdapter2 lookPriceAdapter;
    /**
     * The four multi-select grids of the filter panel; taps toggle items locally and reach
     * houseReq only on screen_submit.
     */
    LookScreenAdapter aparAdapter, chaoXAdapter, timeAdapter, areaAdapter;
    //地址筛选的数据
    List<DictGroup> dictGroups;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_house_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // A missing extra falls back to 0, so the screen then opens with the 合租 preset.
        fromType = getIntent().getIntExtra("fromType", 0);

        // Only pull-up loading is used; page 1 is re-requested through getNewDate rather than a
        // pull-down refresh.
        smartrefreshlayout.setEnableRefresh(false);
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        one_recycler.setLayoutManager(layoutManager);
        adapter = new LockHouseAdapter(R.layout.item_lookhouse, list, ViewUtil.dpToPx(mActivity, 5), ViewUtil.dpToPx(mActivity, 1));
        one_recycler.setAdapter(adapter);
        // The empty layout starts invisible so it does not appear before the first response;
        // house_Res_ListSuccess makes it visible once a response leaves the list empty.
        adapter.setEmptyView(R.layout.emptyview_house, one_recycler);
        adapter.getEmptyView().setVisibility(View.INVISIBLE);


        /**初始化位置筛选数据**/
        dictGroups = new ArrayList<>();
        // menuOnclick and initMenu read dictGroups by index 0, 1 and 2, so the order of these adds
        // decides which list each tab shows. When the application holds no list, a fetch is
        // started and an empty group holds the place. The fetch's result goes to MainApplication
        // and SPUtils only and is not added to dictGroups on this screen.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getListAdd())) {
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("全江干");
            dictGroup.setId(0);
            dictGroup.setAddressList(MainApplication.getInstance().getListAdd());
            dictGroups.add(dictGroup);
        } else {
            mvpPresenter.house_Res_Address();
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("全江干");
            dictGroup.setId(0);
            dictGroup.setAddressList(new ArrayList<DictAddress>());
            dictGroups.add(dictGroup);
        }
        if (!StringUtil.isEmpty(MainApplication.getInstance().getListSub())) {
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("地铁");
            dictGroup.setId(1);
            dictGroup.setAddressList(MainApplication.getInstance().getListSub());
            dictGroups.add(dictGroup);
        } else {
            mvpPresenter.house_Res_Subway();
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("地铁");
            dictGroup.setId(1);
            dictGroup.setAddressList(new ArrayList<DictAddress>());
            dictGroups.add(dictGroup);
        }
        // The third group is built locally from five entries numbered 1 to 5; picking one sends
        // that number as the distance and labels the menu with 'km', e.g. '3' gives 3km.
        DictGroup dictGroup = new DictGroup();
        dictGroup.setName("附近");
        List<DictAddress> addresseeList = new ArrayList<>();
        DictAddress address1 = new DictAddress(); address1.setNum("1");
        DictAddress address2 = new DictAddress(); address2.setNum("2");
        DictAddress address3 = new DictAddress(); address3.setNum("3");
        DictAddress address4 = new DictAddress(); address4.setNum("4");
        DictAddress address5 = new DictAddress(); address5.setNum("5");
        addresseeList.add(address1);
        addresseeList.add(address2);
        addresseeList.add(address3);
        addresseeList.add(address4);
        addresseeList.add(address5);
        dictGroup.setAddressList(addresseeList);
        dictGroup.setId(2);
        dictGroups.add(dictGroup);

        // 无定位时不显示附近选项
        if(MainApplication.getInstance().hasNoLocation()) all_area.setVisibility(View.GONE);

        // initMenu reads dictGroups.get(0), so the groups must exist before it runs; these three
        // calls also create the panel adapters that the click handlers use later.
        initMenu();
        initMenuPrice();
        initMenuScreen();

        // Page size comes from ConfigInfo, and coordinates are added only when a location is
        // known, so otherwise requests carry no position.
        houseReq = new LookHouseReq();
        houseReq.setSize(ConfigInfo.requestSize);
        if (!MainApplication.getInstance().hasNoLocation()) {
            houseReq.setLat(MainApplication.getInstance().getLatitude());
            houseReq.setLng(MainApplication.getInstance().getLongitude());
        }
        // fromType 0 sends rent type '4' and shows 合租, 1 sends '3' and shows 整租, and 2 filters on
        // the estate passed as 'searchModle' and writes its name into the search bar in dark text;
        // any other value leaves the type unset.
        if (fromType == 0) {//HeZu
            // The first call sets the label and the second the down arrow, because setTypeViewOpen
            // changes only one of the two per call.
            setTypeViewOpen(false, true, "合租");
            setTypeViewOpen(false, false, "");
            houseReq.setDictRentType("4");
        } else if (fromType == 1) {//ZhengZu
            setTypeViewOpen(false, true, "整租");
            setTypeViewOpen(false, false, "");
            houseReq.setDictRentType("3");
        } else if (fromType == 2) {//小区搜索
            LookSearchModle lookSearchModle = (LookSearchModle) getIntent().getSerializableExtra("searchModle");
            houseReq.setEstateId(lookSearchModle.getEstateId());
            seach_title.setText(lookSearchModle.getEstateName());
            seach_title.setTextColor(0xff333333);
        }
        // The flag must be set first, or getNewDate would return without requesting the first
        // page.
        listDataChange = true;
        getNewDate();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Fires on pull-up; it asks for the next page only while noMoreData says more remain, and
        // ends the loading state at once because the result arrives later through
        // house_Res_ListSuccess.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (noMoreData) getMoreDate();
                refreshLayout.finishLoadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, LookHouseDetailActivity.class);
                // The tapped listing's house id, read from the adapter's data at the click
                // position, is the only extra the detail screen receives.
                intent.putExtra("houseResId", LookHouseResultActivity.this.adapter.getData().get(position).getHouseResId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back,
            R.id.switch_position, R.id.switch_type, R.id.switch_sort, R.id.switch_price, R.id.switch_screen,
            R.id.position_group,R.id.type_group, R.id.sort_group, R.id.price_group, R.id.screen_group,
            R.id.price_sure, R.id.sort_group_tv0, R.id.sort_group_tv1, R.id.sort_group_tv2, R.id.sort_group_tv3, R.id.sort_group_tv4,
            R.id.type_group_tv0, R.id.type_group_tv1, R.id.type_group_tv2,
            R.id.search_c, R.id.screen_refuse, R.id.screen_submit})
    public void onclick(View view) {
        // Menu buttons toggle panels through setMenuShow, whose numbers differ from the on-screen
        // order: sort is 4, price 2 and filter 3. A tap on a panel's background closes that panel,
        // and a tap inside it applies a choice.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.switch_position:
                setMenuShow(0);
                break;
            case R.id.switch_type:
                setMenuShow(1);
                break;
            case R.id.switch_sort:
                setMenuShow(4);
                break;
            case R.id.switch_price:
                setMenuShow(2);
                break;
            case R.id.switch_screen:
                setMenuShow(3);
                break;
            case R.id.search_c:
                startActivity(new Intent(mActivity, LookHouseSearchActivity.class));
                break;

            //关闭位置下拉
            case R.id.position_group:
                // Closing the location panel fetches only if a pick inside it set listDataChange;
                // picking a town or line fills the second column without fetching, so that choice
                // is sent here.
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
                break;
            //关闭类型下拉
            case R.id.type_group:
                // Closing the type panel by its background keeps the current rent type and fetches
                // nothing.
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
                break;
            //类型选择(不限/整租/合租)
            case R.id.type_group_tv0:
                // 不限 clears the rent type with an empty string and fetches again; both type
                // options return to grey.
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "");
                setTypeViewOpen(false, false, "");
                houseReq.setDictRentType("");
                listDataChange = true;
                getNewDate();
                type_group_tv2.setTextColor(0xff666666);
                type_group_tv1.setTextColor(0xff666666);
                break;
            // Each type choice closes the panel, relabels the menu, stores its code ('3' here, '4'
            // for 合租), fetches again, and colours only the chosen option blue.
            case R.id.type_group_tv1:
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "整租");
                setTypeViewOpen(false, false, "");
                houseReq.setDictRentType("3");
                listDataChange = true;
                getNewDate();
                type_group_tv1.setTextColor(0xff0EA4FF);
                type_group_tv2.setTextColor(0xff666666);
                break;
            case R.id.type_group_tv2:
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "合租");
                setTypeViewOpen(false, false, "");
                houseReq.setDictRentType("4");
                listDataChange = true;
                getNewDate();
                type_group_tv2.setTextColor(0xff0EA4FF);
                type_group_tv1.setTextColor(0xff666666);
                break;
            //关闭租金下拉
            case R.id.price_group:
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
                break;
            //租金筛选完成
            case R.id.price_sure:
                // The range comes from price_tv's tag, which the slider and the preset list keep
                // in the 'low-high' form the server gets; the menu label is then derived from it.
                String price = LookHouseResultActivity.this.price_tv.getTag().toString();
                houseReq.setPrice(price);
                listDataChange = true;
                price_group.setVisibility(View.GONE);
                // '0-99999999' has ten characters and contains '999999', so the full range shows
                // the default 租金 label. A higher low end with no upper limit, e.g. '300-99999999'
                // (twelve characters), shows 300-无限. A bounded range such as '1000-3000' is shown
                // as it is.
                if (price.contains("999999") && price.length() < 11)
                    setPriceViewOpen(false, true, "");
                else if (price.contains("99999999")) {
                    setPriceViewOpen(false, true, price.split("-")[0] + "-" + "无限");
                } else setPriceViewOpen(false, true, price);
                lookPriceAdapter.setSelectPostion(-1);
                lookPriceAdapter.notifyDataSetChanged();
                getNewDate();
                break;
            //关闭排序下拉
            case R.id.sort_group:
                // Closing the sort panel by its background keeps the sort icon and order as they
                // were.
                sort_group.setVisibility(View.GONE);
                break;
            //关闭筛选下拉
            case R.id.screen_group:
                // Mode 3 only turns the arrow down and keeps the filter label, since nothing was
                // applied.
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
                break;
            //排序选择
            case R.id.sort_group_tv0:
                // Every sort option, including 0 for the default order, is stored and fetched
                // inside setSortViewText.
                setSortViewText(0);
                break;
            case R.id.sort_group_tv1:
                setSortViewText(1);
                break;
            case R.id.sort_group_tv2:
                setSortViewText(2);
                break;
            case R.id.sort_group_tv3:
                setSortViewText(3);
                break;
            case R.id.sort_group_tv4:
                setSortViewText(4);
                break;

            //筛选点击重置
            case R.id.screen_refuse:
                // Reset unticks every grid item, empties the four lists already in houseReq,
                // fetches again and restores the 筛选 label, so a reset takes effect without
                // screen_submit.
                for (DictBean dictBean : aparAdapter.getData()) dictBean.setSelected(false);
                aparAdapter.notifyDataSetChanged();
                for (DictBean dictBean : chaoXAdapter.getData()) dictBean.setSelected(false);
                chaoXAdapter.notifyDataSetChanged();
                for (DictBean dictBean : timeAdapter.getData()) dictBean.setSelected(false);
                timeAdapter.notifyDataSetChanged();
                for (DictBean dictBean : areaAdapter.getData()) dictBean.setSelected(false);
                areaAdapter.notifyDataSetChanged();
                houseReq.getHouseStructures().clear();
                houseReq.getDictDirections().clear();
                houseReq.getDictRentPeriods().clear();
                houseReq.getAreas().clear();
                listDataChange = true;
                getNewDate();
                setScreenViewOpen(false, 1, "");
                screen_group.setVisibility(View.GONE);
                break;
            //筛选确定
            case R.id.screen_submit:
                // Each grid's ticked values replace its list in houseReq. count totals the ticks
                // across all four grids, and tagStr keeps the name of the last ticked item, which
                // becomes the label only when exactly one item is ticked.
                List<String> apar = new ArrayList<>(), chaoX = new ArrayList<>(), time = new ArrayList<>(), area = new ArrayList<>();
                int count = 0;
                String tagStr = "";
                for (DictBean dictBean : aparAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        apar.add(dictBean.getValue());
                        count++;
                        tagStr = dictBean.getName();
                    }
                }
                houseReq.setHouseStructures(apar);
                for (DictBean dictBean : chaoXAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        chaoX.add(dictBean.getValue());
                        count++;
                        tagStr = dictBean.getName();
                    }
                }
                houseReq.setDictDirections(chaoX);
                for (DictBean dictBean : timeAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        time.add(dictBean.getValue());
                        count++;
                        tagStr = dictBean.getName();
                    }
                }
                houseReq.setDictRentPeriods(time);
                for (DictBean dictBean : areaAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        area.add(dictBean.getValue());
                        count++;
                        tagStr = dictBean.getName();
                    }
                }
                houseReq.setAreas(area);
                // No ticks restore 筛选, one tick shows that item's name, and more show 多选; e.g. two
                // ticks in one grid and one in another give count 3 and 多选.
                if (count == 0) setScreenViewOpen(false, 1, "");
                else if (count == 1) setScreenViewOpen(false, 2, tagStr);
                else setScreenViewOpen(false, 0, "");
                listDataChange = true;
                getNewDate();
                screen_group.setVisibility(View.GONE);

                break;


        }
    }

    /**
     * 菜单下拉显示切换
     *
     * @param menu :0位置，1类型，2租金，3筛选，4排序
     */
    public void setMenuShow(int menu) {
        // Each branch toggles its own panel, then closes every other open panel and resets its
        // arrow, so at most one panel is visible after any call; the sort panel is closed without
        // an icon change.
        if (menu == 0) {
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                smartrefreshlayout.setEnableLoadMore(true);
                setPosiViewOpen(false, false, "");
            } else {
                position_group.setVisibility(View.VISIBLE);
                // Pull-up loading is off while the location panel covers the list;
                // setPosiViewOpen(false, false, ...) restores it to noMoreData when the panel
                // closes.
                smartrefreshlayout.setEnableLoadMore(false);
                setPosiViewOpen(true, false, "");
                // 有定位时显示附近选项
                if (!MainApplication.getInstance().hasNoLocation()) {
                    // A 附近 tab hidden at start for want of location is shown once one exists, and
                    // the coordinates are copied into houseReq only on that reappearance.
                    if (all_area.getVisibility() == View.GONE) {
                        all_area.setVisibility(View.VISIBLE);
                        houseReq.setLat(MainApplication.getInstance().getLatitude());
                        houseReq.setLng(MainApplication.getInstance().getLongitude());
                    }
                }
            }
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
            }
        } else if (menu == 1) {
            // The type, price, filter and sort branches follow the same toggle-then-close-others
            // pattern, but unlike the location branch they leave load-more on while their panel is
            // open.
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            } else {
                type_group.setVisibility(View.VISIBLE);
                setTypeViewOpen(true, false, "");
            }
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
            }
        } else if (menu == 2) {
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            } else {
                price_group.setVisibility(View.VISIBLE);
                setPriceViewOpen(true, false, "");
            }
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
            }
        } else if (menu == 3) {
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            } else {
                screen_group.setVisibility(View.VISIBLE);
                setScreenViewOpen(true, 3, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
            }
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
        } else if (menu == 4) {
            // Closing the sort panel with its menu button keeps the house_unsort icon while the
            // tag is 'true', which setSortViewText sets for orders 1 to 4; a 'false' or empty tag
            // restores the default icon.
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
                String editText = "";
                editText = switch_sort_img.getTag().toString();
                if (!StringUtil.isEmpty(editText)) {
                    if (editText.equals("false")) setSortViewOpen(false);
                } else {
                    setSortViewOpen(false);
                }
            } else {
                sort_group.setVisibility(View.VISIBLE);
                setSortViewOpen(true);
            }
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the first visible panel in the order sort, filter, location, type, price,
        // and leaves the screen only when none is open.
        if (sort_group.getVisibility() == View.VISIBLE) {
            sort_group.setVisibility(View.GONE);
        } else if (screen_group.getVisibility() == View.VISIBLE) {
            screen_group.setVisibility(View.GONE);
            setScreenViewOpen(false, 3, "");
        } else if (position_group.getVisibility() == View.VISIBLE) {
            position_group.setVisibility(View.GONE);
            setPosiViewOpen(false, false, "");
        } else if (type_group.getVisibility() == View.VISIBLE) {
            type_group.setVisibility(View.GONE);
            setTypeViewOpen(false, false, "");
        } else if (price_group.getVisibility() == View.VISIBLE) {
            price_group.setVisibility(View.GONE);
            setPriceViewOpen(false, false, "");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.all_jianggan, R.id.all_sub, R.id.all_area})
    public void menuOnclick(View view) {
        // Each tab recolours its marker and text, then returns early if the first column already
        // shows that tab's list. Otherwise it loads the dictGroups list at the tab's index, hides
        // the second column and clears distance, line, town, estate and station ids. It neither
        // sets listDataChange nor fetches, so the cleared filters go out with the next request
        // another choice starts.
        switch (view.getId()) {
            case R.id.all_jianggan:
                all_jianggan_tv.setBackgroundColor(0xff0EA4FF);
                all_jianggan_tv2.setTextColor(0xff0EA4FF);
                all_sub_tv.setBackgroundColor(0xff666666);
                all_sub_tv2.setTextColor(0xff666666);
                all_area_tv.setBackgroundColor(0xff666666);
                all_area_tv2.setTextColor(0xff666666);
                // Returning early keeps the current selection when the tab already on show is
                // tapped again.
                if (posiAdapter1.getType() == 0) return;
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                posiAdapter1.setType(0);
                posiAdapter1.getData().clear();
                // Index 0 holds an empty list when initViews had to start the address fetch, and
                // the column then shows only its 不限 header.
                posiAdapter1.getData().addAll(dictGroups.get(0).getAddressList());
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();

                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                // Clearing the estate id also drops the estate that fromType 2 opened with.
                houseReq.setEstateId("");
                houseReq.setStationId("");
                setPosiViewOpen(false, true, "");
                break;
            case R.id.all_sub:
                all_jianggan_tv.setBackgroundColor(0xff666666);
                all_jianggan_tv2.setTextColor(0xff666666);
                all_sub_tv.setBackgroundColor(0xff0EA4FF);
                all_sub_tv2.setTextColor(0xff0EA4FF);
                all_area_tv.setBackgroundColor(0xff666666);
                all_area_tv2.setTextColor(0xff666666);
                if (posiAdapter1.getType() == 1) return;
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                posiAdapter1.setType(1);
                posiAdapter1.getData().clear();
                posiAdapter1.getData().addAll(dictGroups.get(1).getAddressList());
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();

                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                setPosiViewOpen(false, true, "");
                break;
            case R.id.all_area:
                all_jianggan_tv.setBackgroundColor(0xff666666);
                all_jianggan_tv2.setTextColor(0xff666666);
                all_sub_tv.setBackgroundColor(0xff666666);
                all_sub_tv2.setTextColor(0xff666666);
                all_area_tv.setBackgroundColor(0xff0EA4FF);
                all_area_tv2.setTextColor(0xff0EA4FF);
                if (posiAdapter1.getType() == 2) return;
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                    posiAdapter1.setType(2);
                posiAdapter1.getData().clear();
                posiAdapter1.getData().addAll(dictGroups.get(2).getAddressList());
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();

                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                setPosiViewOpen(false, true, "");
                break;
        }
    }

    /**
     * Builds the two location columns, each with a 不限 header row. The first column opens on the
     * dictGroups index 0 list. Picks that have sub-items only fill the second column;
     * second-column picks and the remaining first-column picks apply the filter, close the panel
     * and fetch.
     */
    public void initMenu() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        position_recyclerview1.setLayoutManager(linearLayoutManager);
        posiAdapter1 = new LookPositionAdapter1();
        position_recyclerview1.setAdapter(posiAdapter1);
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_look_textview, null);
        ((TextView) headerView.findViewById(R.id.item_tv)).setText("不限");
        // 不限 in the first column clears every location filter, resets the label to 位置, closes the
        // panel, fetches, and puts the grey hint back in the search bar.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                listDataChange = true;
                // With showText true the arrow flag is ignored, so this call only resets the
                // label; the second setPosiViewOpen call below turns the arrow down.
                setPosiViewOpen(true, true, "");
                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();
                // page is set to 0 here, but getNewDate sets it to 1 before sending.
                page = 0;
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
                seach_title.setTextColor(0xff999999);
                seach_title.setText("请输入小区/地铁站/商圈");
            }
        });
        posiAdapter1.addHeaderView(headerView);
        posiAdapter1.setType(0);
        posiAdapter1.getData().clear();
        // The first column starts at type 0, so the first tap on 全江干 in menuOnclick returns early.
        posiAdapter1.getData().addAll(dictGroups.get(0).getAddressList());
        posiAdapter1.notifyDataSetChanged();


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        position_recyclerview2.setLayoutManager(layoutManager2);
        posiAdapter2 = new LookPositionAdapter2();
        position_recyclerview2.setAdapter(posiAdapter2);
        View headerView2 = LayoutInflater.from(mActivity).inflate(R.layout.item_look_textview, null);
        ((TextView) headerView2.findViewById(R.id.item_tv)).setText("不限");
        // 不限 in the second column drops only estate and station, keeps the town or line chosen in
        // the first column, and restores that name as the label from the tag stored on
        // position_recyclerview1.
        headerView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDataChange = true;
                posiAdapter2.setSelectPostion(-1);
                posiAdapter2.notifyDataSetChanged();
                houseReq.setEstateId("");
                houseReq.setStationId("");

                setPosiViewOpen(true, true, position_recyclerview1.getTag().toString());

                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
                seach_title.setTextColor(0xff999999);
                seach_title.setText("请输入小区/地铁站/商圈");
            }
        });
        posiAdapter2.addHeaderView(headerView2);


        posiAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listDataChange = true;
                // A town (type 0) with estates or a line (type 1) with stations opens the second
                // column and stores its id without fetching; the fetch waits for a second-column
                // pick, a header tap or the panel closing. The selection index is position + 1,
                // one past the data index, to allow for the 不限 header above the first row.
                if (posiAdapter1.getType() == 0 && !StringUtil.isEmpty(posiAdapter1.getData().get(position).getEstate())) {
                    if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                        position_recyclerview2.setVisibility(View.GONE);
                        position_xian.setVisibility(View.GONE);
                    }
                    posiAdapter2.setType(0);
                    posiAdapter2.getData().clear();
                    posiAdapter2.getData().addAll(posiAdapter1.getData().get(position).getEstate());
                    posiAdapter2.setSelectPostion(-1);
                    posiAdapter2.notifyDataSetChanged();
                    position_recyclerview2.setVisibility(View.VISIBLE);
                    position_xian.setVisibility(View.VISIBLE);
                    posiAdapter1.setSelectPostion(position + 1);
                    posiAdapter1.notifyDataSetChanged();
                    houseReq.setTownId(posiAdapter1.getData().get(position).getTownId());

                    setPosiViewOpen(true, true, posiAdapter1.getData().get(position).getTownName());
                    // The name is kept as a tag so the second column's 不限 header can put it back
                    // as the label.
                    position_recyclerview1.setTag(posiAdapter1.getData().get(position).getTownName());
                } else if (posiAdapter1.getType() == 1 && !StringUtil.isEmpty(posiAdapter1.getData().get(position).getStation())) {

                    if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                        position_recyclerview2.setVisibility(View.GONE);
                        position_xian.setVisibility(View.GONE);
                    }
                    posiAdapter2.setType(1);
                    posiAdapter2.getData().clear();
                    posiAdapter2.getData().addAll(posiAdapter1.getData().get(position).getStation());
                    posiAdapter2.setSelectPostion(-1);
                    posiAdapter2.notifyDataSetChanged();
                    position_recyclerview2.setVisibility(View.VISIBLE);
                    position_xian.setVisibility(View.VISIBLE);
                    posiAdapter1.setSelectPostion(position + 1);
                    posiAdapter1.notifyDataSetChanged();
                    houseReq.setSubwayId(posiAdapter1.getData().get(position).getSubwayId());
                    setPosiViewOpen(true, true, posiAdapter1.getData().get(position).getSubwayName());
                    position_recyclerview1.setTag(posiAdapter1.getData().get(position).getSubwayName());
                } else {
                    // Any other item, such as a 附近 entry whose num is '1' to '5', is applied at
                    // once as a distance, labelled with km and fetched.
                    if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                        position_recyclerview2.setVisibility(View.GONE);
                        position_xian.setVisibility(View.GONE);
                    }
                    houseReq.setDistance(posiAdapter1.getData().get(position).getNum());
                    setPosiViewOpen(true, true, posiAdapter1.getData().get(position).getNum() + "km");
                    position_group.setVisibility(View.GONE);
                    setPosiViewOpen(false, false, "");
                    getNewDate();
                    seach_title.setTextColor(0xff999999);
                    seach_title.setText("请输入小区/地铁站/商圈");
                }
                // Estate and station ids are cleared after every first-column pick, so later
                // requests do not carry one from an earlier town or line.
                houseReq.setEstateId("");
                houseReq.setStationId("");
            }
        });
        posiAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listDataChange = true;
                // The stored selection is again position + 1 because of the header row. Type 0
                // means the column holds estates and anything else stations, matching how the
                // first-column click filled it.
                posiAdapter2.setSelectPostion(position + 1);
                posiAdapter2.notifyDataSetChanged();
                if (posiAdapter2.getType() == 0) {
                    houseReq.setEstateId(posiAdapter2.getData().get(position).getEstateId());
                    setPosiViewOpen(true, true, posiAdapter2.getData().get(position).getEstateName());
                } else {
                    houseReq.setStationId(posiAdapter2.getData().get(position).getStationId());
                    setPosiViewOpen(true, true, posiAdapter2.getData().get(position).getStationName());
                }


                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
                seach_title.setTextColor(0xff999999);
                seach_title.setText("请输入小区/地铁站/商圈");
            }
        });
    }

    /**
     * 位置图标设置
     *
     * @param arrowUp  false为向下, true为向上
     * @param showText true表示显示文字  false显示箭头图标
     * @param text     showText为true时显示的文字(为空则默认位置)
     */
    public void setPosiViewOpen(boolean arrowUp, boolean showText, String text) {
        // Text mode sets only the label and arrow mode only the icon; closing also restores load
        // more while pages remain. Callers make two calls to change both.
        if (showText) {
            if (StringUtil.isEmpty(text)) {
                switch_position_tv.setText("位置");
                switch_position_tv.setTextColor(0xff999999);
            } else {
                switch_position_tv.setText(text);
                switch_position_tv.setTextColor(0xff0EA4FF);
            }
        } else {
            if (arrowUp) switch_position_img.setBackgroundResource(R.mipmap.sanjiao_top);
            else {
                switch_position_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
                smartrefreshlayout.setEnableLoadMore(noMoreData);
            }
        }
    }

    /**
     * 类型选择
     *
     * @param arrowUp  false为向下, true为向上
     * @param showText true表示显示文字  false显示箭头图标
     * @param text     showText为true时显示的文字(为空则默认方式)
     */
    public void setTypeViewOpen(boolean arrowUp, boolean showText, String text) {
        if (showText) {
            if (StringUtil.isEmpty(text)) {
                switch_type_tv.setText("方式");
                switch_type_tv.setTextColor(0xff999999);
            } else {
                switch_type_tv.setText(text);
                switch_type_tv.setTextColor(0xff0EA4FF);
            }
        } else {
            if (arrowUp) switch_type_img.setBackgroundResource(R.mipmap.sanjiao_top);
            else switch_type_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
        }
    }

    /**
     * 排序图标设置
     *
     * @param arrowUp true显示展开状态图标, false显示默认排序图标
     */
    public void setSortViewOpen(boolean arrowUp) {
        // The house_unsort icon marks an open panel or a non-default order, and home_sort the
        // default state.
        if (arrowUp) switch_sort_img.setBackgroundResource(R.mipmap.house_unsort);
        else switch_sort_img.setBackgroundResource(R.mipmap.home_sort);
    }

    /**
     * 排序文字状态
     *
     * @param pos 排序方式, 0为默认排序
     */
    public void setSortViewText(int pos) {
        // tv0 is never recoloured, so only options 1 to 4 have a highlighted state. The chosen
        // number goes into houseReq unchanged, e.g. pos 3 sends order 3, and the panel closes and
        // fetches again.
        sort_group_tv1.setTextColor(0xff666666);
        sort_group_tv2.setTextColor(0xff666666);
        sort_group_tv3.setTextColor(0xff666666);
        sort_group_tv4.setTextColor(0xff666666);
        if (pos == 0) {
            setSortViewOpen(false);
            // The tag records whether a non-default order is active; setMenuShow reads it when the
            // sort panel is closed by its button.
            switch_sort_img.setTag("false");
        } else if (pos == 1) {
            sort_group_tv1.setTextColor(0xff0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (pos == 2) {
            sort_group_tv2.setTextColor(0xff0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (pos == 3) {
            sort_group_tv3.setTextColor(0xff0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (pos == 4) {
            sort_group_tv4.setTextColor(0xff0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        }
        houseReq.setOrder(pos);
        listDataChange = true;
        sort_group.setVisibility(View.GONE);
        getNewDate();
    }


    /**
     * 租金选择
     *
     * @param arrowUp  false为向下, true为向上
     * @param showText true表示显示文字  false显示箭头图标
     * @param text     showText为true时显示的文字(为空则默认租金)
     */
    public void setPriceViewOpen(boolean arrowUp, boolean showText, String text) {
        // Text mode also turns the arrow down, so one call both labels and closes; arrow mode
        // leaves the text alone.
        if (showText) {
            if (StringUtil.isEmpty(text)) {
                switch_price_tv.setText("租金");
                switch_price_tv.setTextColor(0xff999999);
            } else {
                switch_price_tv.setText(text);
                switch_price_tv.setTextColor(0xff0EA4FF);
            }
            switch_price_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
        } else {
            if (arrowUp) switch_price_img.setBackgroundResource(R.mipmap.sanjiao_top);
            else switch_price_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
        }
    }


    /**
     * 筛选选择
     *
     * @param arrowUp false为向下, true为向上
     * @param mode    0:多选模式 1:reset重置信息 2:single单选时显示文字
     * @param text    single单选时显示文字
     */
    public void setScreenViewOpen(boolean arrowUp, int mode, String text) {
        // Mode 3, used when a panel only opens or closes, matches no branch and leaves the label
        // unchanged; the arrow is set in every mode.
        if (mode == 0) {
            switch_screen_tv.setText("多选");
            switch_screen_tv.setTextColor(0xff0EA4FF);
        } else if (mode == 1) {
            switch_screen_tv.setText("筛选");
            switch_screen_tv.setTextColor(0xff999999);
        } else if (mode == 2) {
            switch_screen_tv.setText(text);
            switch_screen_tv.setTextColor(0xff0EA4FF);
        }
        if (arrowUp) switch_screen_img.setBackgroundResource(R.mipmap.sanjiao_top);
        else switch_screen_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
    }


    /**
     * Sets up the price panel. Presets come from the application's dictionary when present, the
     * slider writes a rounded range into price_tv, and price_sure later applies that range, while
     * a preset tap applies its range at once.
     */
    public void initMenuPrice() {
        lookPriceAdapter = new LookPriceAdapter2();

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        price_recyclerview1.setLayoutManager(layoutManager2);

        // Without a dictionary the preset list stays empty and only the slider can set a price.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle())) {
            lookPriceAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getPrice());
            lookPriceAdapter.notifyDataSetChanged();
        }
        price_recyclerview1.setAdapter(lookPriceAdapter);


        doubleslide_withoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                // Each thumb is rounded to the nearest hundred by formatting value / 100 with no
                // decimals; e.g. a max of 9960 formats as '100', so n2 becomes 10000.
                int n1 = Integer.parseInt(String.format("%.0f", min / 100)) * 100;
                int n2 = Integer.parseInt(String.format("%.0f", max / 100)) * 100;
                String fh2;
                // Above 9900 the upper end means no limit, sent as 99999999 and shown as 无限. A low
                // end under 100 is sent as 0 and shown with '<='; e.g. min 40 and max 5000 give
                // text '<=5000 元' and tag '0-5000'.
                if (n2 > 9900) {
                    fh2 = "无限";
                    n2 = 99999999;
                } else fh2 = n2 + " 元";

                String fh1 = "";
                if (n1 < 100) {
                    fh1 = "<";
                    n1 = 0;
                    LookHouseResultActivity.this.price_tv.setText(fh1 + "=" + fh2);
                } else {
                    fh1 = n1 + "";
                    LookHouseResultActivity.this.price_tv.setText(fh1 + "-" + fh2);
                }
                // The tag, not the displayed text, is what price_sure sends.
                LookHouseResultActivity.this.price_tv.setTag(n1 + "-" + n2);
            }
        });
        lookPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A preset with an empty value means the full range: the slider resets to 0 and
                // 10000, the filter becomes '0-99999999', the default 租金 label returns and the
                // list is fetched again.
                String cy = lookPriceAdapter.getData().get(position).getValue();

                if (StringUtil.isEmpty(cy)) {
                    doubleslide_withoutrule.setStart(0);
                    doubleslide_withoutrule.setEnd(10000);
                    LookHouseResultActivity.this.price_tv.setText("0-无限");
                    LookHouseResultActivity.this.price_tv.setTag("0-" + 99999999);

                    lookPriceAdapter.setSelectPostion(-1);
                    lookPriceAdapter.notifyDataSetChanged();

                    houseReq.setPrice("0-" + 99999999);
                    listDataChange = true;
                    getNewDate();
                    setPriceViewOpen(false, true, "");
                    price_group.setVisibility(View.GONE);

                    return;
                } else {
                    lookPriceAdapter.setSelectPostion(position);
                    lookPriceAdapter.notifyDataSetChanged();
                }
                // Preset values must be 'low-high' with two integers; the slider moves to them
                // before the upper end is mapped.
                String[] cyList = cy.split("-");
                int n3 = Integer.parseInt(cyList[0]);
                int n4 = Integer.parseInt(cyList[1]);
                doubleslide_withoutrule.setStart(n3);
                doubleslide_withoutrule.setEnd(n4);
                String fh1, fh2, fh3;
                // An upper end above 6000 is treated as no limit. E.g. '1500-3000' is sent and
                // labelled as '1500-3000'; '6000-8000' is sent as '6000-99999999' and labelled
                // 6000-无限; '0-1500' is sent as '0-1500', with panel text '<=1500 元' and menu label
                // '<-1500'.
                if (n4 > 6000) {
                    fh2 = "无限";
                    fh3 = "无限";
                    n4 = 99999999;
                } else {
                    fh2 = n4 + " 元";
                    fh3 = n4 + "";
                }
                if (n3 < 100) {
                    fh1 = "<";
                    n3 = 0;
                    LookHouseResultActivity.this.price_tv.setText(fh1 + "=" + fh2);
                } else {
                    fh1 = n3 + "";
                    LookHouseResultActivity.this.price_tv.setText(fh1 + "-" + fh2);
                }
                LookHouseResultActivity.this.price_tv.setTag(n3 + "-" + n4);
                houseReq.setPrice(n3 + "-" + n4);
                listDataChange = true;

                setPriceViewOpen(false, true, fh1 + "-" + fh3);
                getNewDate();
                price_group.setVisibility(View.GONE);
            }

        });
    }


    /**
     * Sets up four grids with four items per row that share one divider decoration. They are
     * filled from the application's dictionary via getHouseStructure, getDirection, getRentPeriod
     * and getRoomArea, and stay empty without it.
     */
    public void initMenuScreen() {
        aparAdapter = new LookScreenAdapter();
        chaoXAdapter = new LookScreenAdapter();
        timeAdapter = new LookScreenAdapter();
        areaAdapter = new LookScreenAdapter();
        GridLayoutManager glm1 = new GridLayoutManager(this, 4);
        glm1.setOrientation(GridLayoutManager.VERTICAL);
        apar_recyclerview.setLayoutManager(glm1);
        apar_recyclerview.setAdapter(aparAdapter);

        GridLayoutManager glm2 = new GridLayoutManager(this, 4);
        glm2.setOrientation(GridLayoutManager.VERTICAL);
        chaoX_recyclerview.setLayoutManager(glm2);
        chaoX_recyclerview.setAdapter(chaoXAdapter);

        GridLayoutManager glm3 = new GridLayoutManager(this, 4);
        glm3.setOrientation(GridLayoutManager.VERTICAL);
        time_recyclerview.setLayoutManager(glm3);
        time_recyclerview.setAdapter(timeAdapter);

        GridLayoutManager glm4 = new GridLayoutManager(this, 4);
        glm4.setOrientation(GridLayoutManager.VERTICAL);
        area_recyclerview.setLayoutManager(glm4);
        area_recyclerview.setAdapter(areaAdapter);

        // One decoration instance with 20dp white gaps serves all four grids.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(ViewUtil.dpToPx(mActivity, 20), 0xffffffff);
        apar_recyclerview.addItemDecoration(gridDividerItemDecoration);
        chaoX_recyclerview.addItemDecoration(gridDividerItemDecoration);
        time_recyclerview.addItemDecoration(gridDividerItemDecoration);
        area_recyclerview.addItemDecoration(gridDividerItemDecoration);

        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle())) {
            aparAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getHouseStructure());
            aparAdapter.notifyDataSetChanged();
            chaoXAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getDirection());
            chaoXAdapter.notifyDataSetChanged();
            timeAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getRentPeriod());
            timeAdapter.notifyDataSetChanged();
            areaAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getRoomArea());
            areaAdapter.notifyDataSetChanged();
        }

        // A tap only flips the item's selected flag and redraws; the other three grids behave
        // alike, and houseReq is untouched until screen_submit or screen_refuse.
        aparAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (aparAdapter.getData().get(position).isSelected())
                    aparAdapter.getData().get(position).setSelected(false);
                else aparAdapter.getData().get(position).setSelected(true);
                aparAdapter.notifyDataSetChanged();
            }
        });
        chaoXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chaoXAdapter.getData().get(position).isSelected())
                    chaoXAdapter.getData().get(position).setSelected(false);
                else chaoXAdapter.getData().get(position).setSelected(true);
                chaoXAdapter.notifyDataSetChanged();
            }
        });
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (timeAdapter.getData().get(position).isSelected())
                    timeAdapter.getData().get(position).setSelected(false);
                else timeAdapter.getData().get(position).setSelected(true);
                timeAdapter.notifyDataSetChanged();
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (areaAdapter.getData().get(position).isSelected())
                    areaAdapter.getData().get(position).setSelected(false);
                else areaAdapter.getData().get(position).setSelected(true);
                areaAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sends only when listDataChange is set and clears it first, so repeated calls without a new
     * choice send nothing. It always asks for page 1, which tells house_Res_ListSuccess to replace
     * the list, and the body is houseReq serialized to JSON.
     */
    public void getNewDate() {
        if (!listDataChange) return;
        listDataChange = false;
        page = 1;
        houseReq.setPage(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(houseReq));
        LogUtilv.Log(true, " house_Res_List " + GsonUtil.setBeanToJson(houseReq));
        mvpPresenter.house_Res_List(body);
    }

    /**
     * Needs no flag: it raises page and sends the same filters, e.g. after page 1 it asks for page
     * 2, whose result house_Res_ListSuccess appends. onLoadMore calls it only while noMoreData is
     * true.
     */
    public void getMoreDate() {
        page++;
        houseReq.setPage(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(houseReq));
        LogUtilv.Log(true, " house_Res_List " + GsonUtil.setBeanToJson(houseReq));
        mvpPresenter.house_Res_List(body);
    }

    @Override
    protected LookHousePresenter createPresenter() {
        return new LookHousePresenter(this);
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
     * Any presenter failure is shown as a toast with its message; the list and paging state are
     * left as they were.
     */
    @Override
    public void Fail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> data) {
        // Page 1 starts over: the old footer is detached and the list emptied before the new body
        // is added.
        if (page == 1) {
            if (bottomView != null) {
                adapter.removeFooterView(bottomView);
                bottomView = null;
            }
            list.clear();
        }

        // A null or empty body adds nothing, but the paging fields below are still applied.
        if (!StringUtil.isEmpty(data.getBody())) list.addAll(data.getBody());
        adapter.notifyDataSetChanged();
        // The response's own page and page count decide the end. When page reaches pages,
        // load-more stops and the footer appears if the list holds more than two listings;
        // otherwise load-more is enabled and any footer removed. E.g. with 3 pages, page 2 allows
        // one more load and page 3 ends it.
        if (data.getPage() >= data.getPages()) {
            noMoreData = false;
            smartrefreshlayout.setEnableLoadMore(false);
            if (list.size() > 2) addbottomView();
        } else {
            noMoreData = true;
            smartrefreshlayout.setEnableLoadMore(true);
            if (bottomView != null) {
                adapter.removeFooterView(bottomView);
                bottomView = null;
            }
        }
        // The empty layout hidden in initViews becomes visible here once a response leaves no
        // listings.
        if(StringUtil.isEmpty(list)) adapter.getEmptyView().setVisibility(View.VISIBLE);
    }

    public void addbottomView() {
        // Checking for an existing footer prevents a second one when more than one final page
        // arrives.
        if (StringUtil.isEmpty(bottomView)) {
            bottomView = new TextView(mActivity);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomView.setLayoutParams(layoutParams);
            bottomView.setPadding(0, ViewUtil.dpToPx(mActivity, 24), 0, ViewUtil.dpToPx(mActivity, 24));
            bottomView.setText("暂无更多房源信息");
            bottomView.setTextSize(13);
            bottomView.setTextColor(0xff666666);
            bottomView.setGravity(Gravity.CENTER_HORIZONTAL);
            adapter.addFooterView(bottomView);
        }
    }

    /**
     * A non-empty address list is saved as JSON under 'save_address' and on the application
     * object; an empty reply stores nothing, so earlier values remain.
     */
    @Override
    public void house_Res_AddressSuccess(HttpResult<List<DictAddress>> data) {
        if (!StringUtil.isEmpty(data.getBody())) {
            SPUtils.put("save_address", GsonUtil.setBeanToJson(data.getBody()));
            MainApplication.getInstance().setListadd(data.getBody());
        }
    }

    /**
     * Same as the address callback but for subway lines, saved under 'save_sub'; an empty reply
     * stores nothing.
     */
    @Override
    public void house_Res_SubwaySccess(HttpResult<List<DictAddress>> data) {
        if (!StringUtil.isEmpty(data.getBody())) {
            SPUtils.put("save_sub", GsonUtil.setBeanToJson(data.getBody()));
            MainApplication.getInstance().setListSub(data.getBody());
        }
    }
}
