/*
 * Shows a paged list of rental listings under a collapsing header and lets the user narrow it with
 * five drop-down panels: location, rent type, price, multi-choice filters and sort order. A choice
 * in a panel writes into the one LookHouseReq held in houseReq, raises listDataChange and calls
 * getNewDate, which serializes that request to JSON and passes it to LookHousePresenter. Results
 * come back through house_Res_ListSuccess, which fills the list the adapter shows and decides
 * whether load-more stays on. Load-more uses getMoreDate with the same request and a higher page.
 * An AppBarLayout offset listener fades the back icon and header image and resizes the search bar
 * as the header collapses, and the panel buttons wait for that collapse before opening a panel.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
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
import com.brivetia.juu.mvp.presenter.LookHousePresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DoubleSlideSeekBar;
import com.brivetia.juu.util.GridDividerItemDecoration;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogFunctionTest;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the View for LookHousePresenter: the presenter's list, address and subway callbacks land
 * in the house_Res_* methods below, and every filter control mutates the shared houseReq before
 * asking for a reload.
 */
public class LookHouseActivity extends MvpActivity<LookHousePresenter>
        implements LookHouseContract.View {
    /**
     * Its background alpha follows the header collapse: 0 when the header is fully open, 255 when
     * it is folded.
     */
    @BindView(R.id.backcopy)
    ImageView back;
    @BindView(R.id.img_head)
    ImageView img_head;//一开始显示
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.one_recycler)
    RecyclerView one_recycler;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.switch_position_tv)
    TextView switch_position_tv;
    @BindView(R.id.switch_position_img)
    ImageView switch_position_img;
    @BindView(R.id.switch_type_tv)
    TextView switch_type_tv;
    @BindView(R.id.switch_type_img)
    ImageView switch_type_img;
    @BindView(R.id.switch_price_img)
    ImageView switch_price_img;
    @BindView(R.id.switch_price_tv)
    TextView switch_price_tv;
    @BindView(R.id.switch_screen_img)
    ImageView switch_screen_img;
    @BindView(R.id.switch_screen_tv)
    TextView switch_screen_tv;
    @BindView(R.id.switch_sort_img)
    ImageView switch_sort_img;
    /**
     * Search box whose height shrinks from 45 dp to 34 dp as the header folds; tapping it opens
     * the separate search screen.
     */
    @BindView(R.id.search_c)
    LinearLayout search_c;
    /**
     * Outer search container whose margins, height and background alpha are recomputed by
     * updateSearch_l on each header offset change.
     */
    @BindView(R.id.search_l)
    LinearLayout search_l;//一开始显示
    //地址和地图
    @BindView(R.id.position_group)
    LinearLayout position_group;
    /**
     * Hidden at start when the application reports no location, and shown again by setMenuShow(0)
     * once a location exists.
     */
    @BindView(R.id.all_area)
    RelativeLayout all_area;
    @BindView(R.id.all_jianggan_tv)
    TextView all_jianggan_tv;
    @BindView(R.id.all_jianggan_tv2)
    TextView all_jianggan_tv2;
    @BindView(R.id.all_sub_tv)
    TextView all_sub_tv;
    @BindView(R.id.all_sub_tv2)
    TextView all_sub_tv2;
    @BindView(R.id.all_area_tv)
    TextView all_area_tv;
    @BindView(R.id.all_area_tv2)
    TextView all_area_tv2;
    /**
     * Its tag carries the name of the last first-level town or subway line tapped, which the
     * second column's "不限" header reuses as the button label.
     */
    @BindView(R.id.position_recyclerview1)
    RecyclerView position_recyclerview1;
    @BindView(R.id.position_xian)
    View position_xian;
    @BindView(R.id.position_recyclerview2)
    RecyclerView position_recyclerview2;
    //价格
    @BindView(R.id.price_group)
    LinearLayout price_group;
    /**
     * Its tag carries the current "min-max" price string, written by the slider and list handlers
     * and read back when the confirm button is pressed.
     */
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.price_recyclerview1)
    RecyclerView price_recyclerview1;
    /**
     * Two-thumb price slider; its range callback rewrites price_tv but does not send a request
     * until the confirm button is pressed.
     */
    @BindView(R.id.doubleslide_withoutrule)
    DoubleSlideSeekBar doubleslide_withoutrule;
    //方式
    @BindView(R.id.type_group)
    LinearLayout type_group;
    @BindView(R.id.type_group_tv1)
    TextView type_group_tv1;
    @BindView(R.id.type_group_tv2)
    TextView type_group_tv2;
    //筛选
    @BindView(R.id.screen_group)
    LinearLayout screen_group;
    //户型
    @BindView(R.id.apar_recyclerview)
    RecyclerView apar_recyclerview;
    @BindView(R.id.chaoX_recyclerview)
    RecyclerView chaoX_recyclerview;
    @BindView(R.id.time_recyclerview)
    RecyclerView time_recyclerview;
    @BindView(R.id.area_recyclerview)
    RecyclerView area_recyclerview;
    //排序
    @BindView(R.id.sort_group)
    LinearLayout sort_group;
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

    /**
     * scrollY is the header's collapsed distance in pixels (the negated AppBarLayout offset);
     * alpha is scrollY divided by heightScroll, giving 0 when open and 1 when folded.
     */
    double scrollY, alpha;
    /**
     * True once the header has reached or passed full collapse; it lets the offset listener skip
     * repeated updates and lets the panel buttons open a panel at once instead of after a delay.
     */
    boolean scroEnd;
    /**
     * All pixel values from initViews: heightScroll 66 dp is the travel over which alpha goes 0 to
     * 1; lin_top, lin_left and viewHeith are the folded top margin, left margin and height of
     * search_l, and the *_ove values are what is added to them when the header is open.
     */
    int heightScroll, lin_left, lin_top, lin_left_ove, viewHeith, viewHeithOve;//头部偏移量
    int height34, height11;//改变搜索框高度
    /**
     * Current page of the listing; getNewDate resets it to 1 and getMoreDate increments it, and
     * house_Res_ListSuccess clears the list only when it equals 1.
     */
    int page = 0;
    /**
     * Single request object shared by all filter panels; fields set by one panel stay in place
     * until that panel clears them, so each reload carries the combined filters.
     */
    LookHouseReq houseReq;
    /**
     * Backing list owned by this activity and handed to the adapter, so clearing or appending here
     * followed by notifyDataSetChanged is what updates the screen.
     */
    List<LookHouseModle> list;
    LockHouseAdapter adapter;
    /**
     * Footer created lazily by addbottomView when the last page has arrived; null whenever no
     * footer is attached.
     */
    TextView bottomView;//暂无数据
    /**
     * noMoreData is true while the server reports pages beyond the current one, and gates
     * load-more. listDataChange must be true for getNewDate to send anything, so a handler that
     * changes the request sets it first.
     */
    boolean noMoreData, listDataChange;

    /**
     * Builds every view and menu, then issues the first listing request; dictGroups and houseReq
     * must exist before initMenu and getNewDate run, which the order here guarantees.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        smartrefreshlayout.setEnableRefresh(false);//刷新无效
        // Pixel sizes for the header animation, converted from dp once so the offset listener does
        // only arithmetic.
        heightScroll = ViewUtil.dpToPx(mActivity, 66);
        lin_top = ViewUtil.dpToPx(mActivity, 24);
        lin_left = ViewUtil.dpToPx(mActivity, 8);
        lin_left_ove = ViewUtil.dpToPx(mActivity, 20 + 6);
        viewHeith = ViewUtil.dpToPx(mActivity, 45);
        viewHeithOve = ViewUtil.dpToPx(mActivity, 15);
        height34 = ViewUtil.dpToPx(mActivity, 34);
        height11 = ViewUtil.dpToPx(mActivity, 11);
        //RecyclerView
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        one_recycler.setLayoutManager(manager);
        RecycleItemDecoration itemDecoration = RecycleItemDecoration.createVertical(mActivity,
                0xffe6e6e6, 1);
        itemDecoration.setmShowLastLine(true);
        one_recycler.addItemDecoration(itemDecoration);
        adapter = new LockHouseAdapter(R.layout.item_lookhouse, list,
                ViewUtil.dpToPx(mActivity, 5), ViewUtil.dpToPx(mActivity, 1));
        one_recycler.setAdapter(adapter);
        // The empty view is attached but kept invisible so it does not flash before the first
        // response; house_Res_ListSuccess makes it visible when the result list is empty.
        adapter.setEmptyView(R.layout.emptyview_house, one_recycler);
        adapter.getEmptyView().setVisibility(View.INVISIBLE);
        //地址～
        dictGroups = new ArrayList<>();
        // Group 0 (area) and group 1 (subway) come from lists cached on MainApplication; when a
        // cache is empty a fetch is started and the group gets an empty list, and the later
        // success callback updates the cache and SPUtils but not this dictGroups.
        if (StringUtil.isEmpty(MainApplication.getInstance().getListAdd())) {
            mvpPresenter.house_Res_Address();
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("全江干");
            dictGroup.setId(0);
            dictGroup.setAddressList(new ArrayList<DictAddress>());
            dictGroups.add(dictGroup);
        } else {
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("全江干");
            dictGroup.setId(0);
            dictGroup.setAddressList(MainApplication.getInstance().getListAdd());
            dictGroups.add(dictGroup);
        }
        if (StringUtil.isEmpty(MainApplication.getInstance().getListSub())) {
            mvpPresenter.house_Res_Subway();
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("地铁");
            dictGroup.setId(1);
            dictGroup.setAddressList(new ArrayList<DictAddress>());
            dictGroups.add(dictGroup);
        } else {
            DictGroup dictGroup = new DictGroup();
            dictGroup.setName("地铁");
            dictGroup.setId(1);
            dictGroup.setAddressList(MainApplication.getInstance().getListSub());
            dictGroups.add(dictGroup);
        }
        // Group 2 is the "nearby" list built locally with five entries whose num is "1" to "5";
        // tapping one sends that num as the distance and labels the button, for example "3km".
        DictGroup dictGroup = new DictGroup();
        dictGroup.setName("附近");
        List<DictAddress> dictAddresses = new ArrayList<>();
        DictAddress dictAddress1 = new DictAddress();
        dictAddress1.setNum("1");
        DictAddress dictAddress2 = new DictAddress();
        dictAddress2.setNum("2");
        DictAddress dictAddress3 = new DictAddress();
        dictAddress3.setNum("3");
        DictAddress dictAddress4 = new DictAddress();
        dictAddress4.setNum("4");
        DictAddress dictAddress5 = new DictAddress();
        dictAddress5.setNum("5");
        dictAddresses.add(dictAddress1);
        dictAddresses.add(dictAddress2);
        dictAddresses.add(dictAddress3);
        dictAddresses.add(dictAddress4);
        dictAddresses.add(dictAddress5);
        dictGroup.setAddressList(dictAddresses);
        dictGroup.setId(2);
        dictGroups.add(dictGroup);
        // Without a location the nearby tab is hidden and, below, no latitude or longitude is put
        // in the request.
        if (MainApplication.getInstance().hasNoLocation()) {
            all_area.setVisibility(View.GONE);//地址 附近的隐藏
        }
        // initMenu reads dictGroups.get(0) to fill the first column, so it relies on the three
        // groups added above; the price and filter menus read the dictionary model on
        // MainApplication.
        initMenu();
        initMenuPrice();
        initMenuScreen();
        houseReq = new LookHouseReq();
        houseReq.setSize(ConfigInfo.requestSize);
        if (!MainApplication.getInstance().hasNoLocation()) {
            houseReq.setLat(MainApplication.getInstance().getLatitude());
            houseReq.setLng(MainApplication.getInstance().getLongitude());
        }
        // Set so the guarded getNewDate call below actually sends the first page.
        listDataChange = true;
        getNewDate();
    }

    /**
     * Three location groups indexed by tab: 0 area, 1 subway, 2 nearby; menuOnclick and initMenu
     * load the first column by these indexes.
     */
    List<DictGroup> dictGroups;

    @Override
    protected void setListener() {
        super.setListener();
        // Load-more fetches the next page only while noMoreData is true, meaning the server
        // reported more pages.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (noMoreData) {
                    getMoreDate();
                }
                // The spinner is finished at once, not when the response arrives; the appended
                // rows appear later through house_Res_ListSuccess.
                refreshLayout.finishLoadMore();
            }
        });
        //设置AppBarLayout 移动监听
        toolbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example with the dp figures: at 33 dp collapsed alpha is 0.5, so the back icon
                // gets alpha 127 and the header image 128, search_l moves to top 57 dp, left 21
                // dp, height 52.5 dp, and search_c is 39.5 dp tall.
                scrollY = 0 - verticalOffset;
                alpha = scrollY / heightScroll;
                // Fully open: alpha is forced to 0, giving top 90 dp, left 8 dp and height 60 dp
                // for search_l and 45 dp for search_c, and scroEnd is cleared so later panel taps
                // collapse the bar first.
                if (scrollY == 0) {//全展开
                    scroEnd = false;
                    alpha = 0;
                    back.getBackground().setAlpha((int) (255 * alpha));//返回 全透明
                    img_head.getBackground().setAlpha(255 - ((int) (255 * alpha)));//顶部图 透明
                    updateSearch_l((int) (lin_top + heightScroll - alpha * heightScroll),
                            (int) (lin_left + alpha * lin_left_ove),
                            (int) (viewHeith + viewHeithOve - alpha * viewHeithOve));
                    updateSearch_c((int) (height34 + height11 - alpha * height11));
                    search_c.getBackground().setAlpha((int) (255 * alpha));
                    search_l.getBackground().setAlpha(255 - ((int) (255 * alpha)));
                } else if (0 < scrollY && scrollY < heightScroll) {//部分展开
                    scroEnd = false;
                    back.getBackground().setAlpha((int) (255 * alpha));//返回 渐变显示
                    img_head.getBackground().setAlpha(255 - ((int) (255 * alpha)));//顶部图 渐变消失
                    updateSearch_l((int) (lin_top + heightScroll - alpha * heightScroll),
                            (int) (lin_left + alpha * lin_left_ove),
                            (int) (viewHeith + viewHeithOve - alpha * viewHeithOve));
                    updateSearch_c((int) (height34 + height11 - alpha * height11));
                    search_c.getBackground().setAlpha((int) (255 * alpha));
                    search_l.getBackground().setAlpha(255 - ((int) (255 * alpha)));
                } else {//全折叠
                    // Offsets at or beyond heightScroll keep arriving while the bar is folded;
                    // after the first one sets alpha to 1 (top 24 dp, left 34 dp, height 45 dp,
                    // search 34 dp) the rest return here.
                    if (scroEnd) {
                        return;
                    }
                    scroEnd = true;
                    alpha = 1;
                    back.getBackground().setAlpha((int) (255 * alpha));//返回 显示
                    img_head.getBackground().setAlpha(255 - ((int) (255 * alpha)));//顶部图 消失
                    updateSearch_l((int) (lin_top + heightScroll - alpha * heightScroll),
                            (int) (lin_left + alpha * lin_left_ove),
                            (int) (viewHeith + viewHeithOve - alpha * viewHeithOve));
                    updateSearch_c((int) (height34 + height11 - alpha * height11));
                    search_c.getBackground().setAlpha((int) (255 * alpha));
                    search_l.getBackground().setAlpha(255 - ((int) (255 * alpha)));
                }
            }
        });
        // Opens the detail screen for the tapped row, passing its houseResId taken from the
        // adapter's own data list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, LookHouseDetailActivity.class);
                intent.putExtra("houseResId", LookHouseActivity.this.adapter.getData().get(position).getHouseResId());
                startActivity(intent);
            }
        });
    }

    /**
     * Applies the header-driven top margin, start-side margin and height to search_l; in a
     * right-to-left layout (direction not 0) the leftMargin argument is written to rightMargin so
     * the box still moves away from the start edge.
     */
    public void updateSearch_l(int topMargin, int leftMargin, int height) {
        // The bar reports its offset on every layout; re-laying out an unchanged box lays out again, endlessly.
        ViewGroup.MarginLayoutParams now = (ViewGroup.MarginLayoutParams) search_l.getLayoutParams();
        if (now.topMargin == topMargin && now.height == height
                && (ViewCompat.getLayoutDirection(search_l) == 0 ? now.leftMargin : now.rightMargin) == leftMargin) return;
        if (ViewCompat.getLayoutDirection(search_l) == 0) {//从左到右
            ((ViewGroup.MarginLayoutParams) search_l.getLayoutParams()).leftMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) search_l.getLayoutParams()).topMargin = topMargin;
        } else {
            ((ViewGroup.MarginLayoutParams) search_l.getLayoutParams()).rightMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) search_l.getLayoutParams()).topMargin = topMargin;
        }
        ((ViewGroup.MarginLayoutParams) search_l.getLayoutParams()).height = height;
        // forceLayout marks this view so the requestLayout that follows re-measures it with the
        // new parameters.
        search_l.forceLayout();
        search_l.requestLayout();
    }

    /**
     * Resizes the inner search box; the equality check skips the layout pass when the height is
     * already right, as happens for each repeated offset at the same position.
     */
    public void updateSearch_c(int height) {
        if (search_c.getLayoutParams().height == height) return;
        ((ViewGroup.MarginLayoutParams) search_c.getLayoutParams()).height = height;
        search_c.forceLayout();
        search_c.requestLayout();
    }

    /**
     * One handler for the header buttons, the five panel switches, the panel backdrops and the
     * choices inside the type, price, filter and sort panels.
     */
    @OnClick({R.id.backcopy, R.id.top_type_tv1, R.id.top_type_tv2, R.id.top_map_s,
            R.id.top_coll, R.id.search_c,
            R.id.switch_position, R.id.switch_price, R.id.switch_type, R.id.switch_screen, R.id.switch_sort,
            R.id.position_group, R.id.price_group, R.id.type_group, R.id.screen_group, R.id.price_sure,
            R.id.type_group_tv0, R.id.type_group_tv1, R.id.type_group_tv2,
            R.id.sort_group, R.id.sort_group_tv0, R.id.sort_group_tv1, R.id.sort_group_tv2, R.id.sort_group_tv3,
            R.id.sort_group_tv4, R.id.screen_refuse, R.id.screen_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_map_s:
                DialogFunctionTest.alertDialog(mActivity);
                break;
            case R.id.top_coll://房源收藏
                // The favourites screen needs a login; otherwise the login screen is opened with a
                // "from" extra naming this screen.
                if (MainApplication.getInstance().isLogining()) {
                    Intent intent = new Intent(mActivity, LockHouseCollectionActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "LookhouseActivity");
                    startActivity(intent);
                }
                break;
            // Both top buttons open the result screen and differ only in the fromType extra: 1 for
            // this button, 0 for the next.
            case R.id.top_type_tv1:
                Intent intent2 = new Intent(mActivity, LookHouseResultActivity.class);
                intent2.putExtra("fromType", 1);
                startActivity(intent2);
                break;
            case R.id.top_type_tv2:
                Intent intent3 = new Intent(mActivity, LookHouseResultActivity.class);
                intent3.putExtra("fromType", 0);
                startActivity(intent3);
                break;
            case R.id.search_c://转跳到另一个页面
                startActivity(new Intent(mActivity, LookHouseSearchActivity.class));
                break;
            case R.id.backcopy:
                onBackPressed();
                break;
            // If the header is already folded the panel opens now; otherwise the bar is told to
            // collapse and the panel opens 300 ms later through handlerMenuPosition, whose message
            // code is the panel index passed to setMenuShow.
            case R.id.switch_position://地址
                if (scroEnd) {//全折叠
                    toolbar.setExpanded(false);
                    setMenuShow(0);
                } else {
                    toolbar.setExpanded(false);
                    handlerMenuPosition.sendEmptyMessageDelayed(0, 300);
                }
                break;
            case R.id.switch_type://方式
                if (scroEnd) {//全折叠
                    toolbar.setExpanded(false);
                    setMenuShow(1);
                } else {
                    toolbar.setExpanded(false);
                    handlerMenuPosition.sendEmptyMessageDelayed(1, 300);
                }
                break;
            case R.id.switch_price://价格
                if (scroEnd) {//全折叠
                    toolbar.setExpanded(false);
                    setMenuShow(2);
                } else {
                    toolbar.setExpanded(false);
                    handlerMenuPosition.sendEmptyMessageDelayed(2, 300);
                }
                break;
            case R.id.switch_screen://筛选
                if (scroEnd) {//全折叠
                    toolbar.setExpanded(false);
                    setMenuShow(3);
                } else {
                    toolbar.setExpanded(false);
                    handlerMenuPosition.sendEmptyMessageDelayed(3, 300);
                }
                break;
            case R.id.switch_sort://排序
                if (scroEnd) {//全折叠
                    toolbar.setExpanded(false);
                    setMenuShow(4);
                } else {
                    toolbar.setExpanded(false);
                    handlerMenuPosition.sendEmptyMessageDelayed(4, 300);
                }
                break;
            // Tapping the location backdrop closes the panel and reloads, but getNewDate sends
            // only if a location choice already set listDataChange, such as a first-level town or
            // line tap that picked a parent without closing.
            case R.id.position_group://位置
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
                break;
            case R.id.price_group://价格
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
                break;
            case R.id.price_sure://价格
                // The tag is the "min-max" string left by the slider or a preset. Examples:
                // "0-99999999" has length 10 and contains "999999", so the button shows the
                // default label; "500-99999999" fails the length test and shows "500-无限";
                // "1200-3000" is shown as it is.
                String tagPrice = price_tv.getTag().toString();
                houseReq.setPrice(tagPrice);
                listDataChange = true;
                price_group.setVisibility(View.GONE);
                if (tagPrice.contains("999999") && tagPrice.length() < 11) {
                    setPriceViewOpen(false, true, "");
                } else if (tagPrice.contains("99999999")) {
                    setPriceViewOpen(false, true, tagPrice.split("-")[0] + "-无限");
                } else {
                    setPriceViewOpen(false, true, tagPrice);
                }
                // A confirmed range deselects every preset row, since the slider value may not
                // match any of them.
                lookPriceAdapter.setSelectPostion(-1);
                lookPriceAdapter.notifyDataSetChanged();
                getNewDate();
                break;
            case R.id.type_group://方式
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
                break;
            // Clearing the type sends an empty rent type; the button text goes back to default,
            // and the second setTypeViewOpen call is needed because the hasText branch sets only
            // the text and not the arrow.
            case R.id.type_group_tv0:
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "");
                setTypeViewOpen(false, false, "");
                houseReq.setDictRentType("");
                listDataChange = true;
                getNewDate();
                type_group_tv1.setTextColor(0xff666666);
                type_group_tv2.setTextColor(0xff666666);
                break;
            case R.id.type_group_tv1:
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "整租");
                setTypeViewOpen(false, false, "");
                // The first option sends rent type "3", the second "4"; the chosen option is drawn
                // in the highlight colour and the other in grey.
                houseReq.setDictRentType("3");
                listDataChange = true;
                getNewDate();
                type_group_tv1.setTextColor(0xFF0EA4FF);
                type_group_tv2.setTextColor(0xff666666);
                break;
            case R.id.type_group_tv2:
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, true, "合租");
                setTypeViewOpen(false, false, "");
                houseReq.setDictRentType("4");
                listDataChange = true;
                getNewDate();
                type_group_tv1.setTextColor(0xff666666);
                type_group_tv2.setTextColor(0xFF0EA4FF);
                break;
            case R.id.screen_group://筛选
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
                break;
            // Collects the selected values of the four filter grids into four request lists and
            // counts the selections across all of them for the button label.
            case R.id.screen_submit://筛选
            {
                List<String> strings1 = new ArrayList<>();
                int totalCheck = 0;
                String onlyOneName = "";
                for (DictBean dictBean : aparAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        strings1.add(dictBean.getValue());
                        totalCheck++;
                        onlyOneName = dictBean.getName();
                    }
                }
                houseReq.setHouseStructures(strings1);
                List<String> strings2 = new ArrayList<>();
                for (DictBean dictBean : chaoXAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        strings2.add(dictBean.getValue());
                        totalCheck++;
                        onlyOneName = dictBean.getName();
                    }
                }
                houseReq.setDictDirections(strings2);
                List<String> strings3 = new ArrayList<>();
                for (DictBean dictBean : timeAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        strings3.add(dictBean.getValue());
                        totalCheck++;
                        onlyOneName = dictBean.getName();
                    }
                }
                houseReq.setDictRentPeriods(strings3);
                List<String> strings4 = new ArrayList<>();
                for (DictBean dictBean : areaAdapter.getData()) {
                    if (dictBean.isSelected()) {
                        strings4.add(dictBean.getValue());
                        totalCheck++;
                        onlyOneName = dictBean.getName();
                    }
                }
                houseReq.setAreas(strings4);
                // Label rule: no selection restores "筛选"; exactly one shows that item's name; two
                // or more, even from different grids, show "多选". Type 3 calls only flip the arrow
                // and leave the text.
                if (totalCheck == 0) {
                    setScreenViewOpen(false, 1, "");
                } else if (totalCheck == 1) {
                    setScreenViewOpen(false, 2, onlyOneName);
                } else {
                    setScreenViewOpen(false, 0, "");
                }
                listDataChange = true;
                getNewDate();
                screen_group.setVisibility(View.GONE);
            }
            break;
            // Reset deselects every item in all four grids, empties the request lists in place and
            // reloads with the default label.
            case R.id.screen_refuse://取消
                for (DictBean dictBean : aparAdapter.getData()) {
                    dictBean.setSelected(false);
                }
                aparAdapter.notifyDataSetChanged();
                for (DictBean dictBean : chaoXAdapter.getData()) {
                    dictBean.setSelected(false);
                }
                chaoXAdapter.notifyDataSetChanged();
                for (DictBean dictBean : timeAdapter.getData()) {
                    dictBean.setSelected(false);
                }
                timeAdapter.notifyDataSetChanged();
                for (DictBean dictBean : areaAdapter.getData()) {
                    dictBean.setSelected(false);
                }
                areaAdapter.notifyDataSetChanged();
                // The lists are cleared through their getters, so the request keeps the same list
                // objects set by the last submit.
                houseReq.getHouseStructures().clear();
                houseReq.getDictDirections().clear();
                houseReq.getDictRentPeriods().clear();
                houseReq.getAreas().clear();
                listDataChange = true;
                getNewDate();
                setScreenViewOpen(false, 1, "");
                screen_group.setVisibility(View.GONE);
                break;
            // Tapping the sort backdrop only hides the panel; the sort icon keeps whatever state
            // setSortViewText left.
            case R.id.sort_group://排序
                sort_group.setVisibility(View.GONE);
                break;
            case R.id.sort_group_tv0:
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
            default:
                break;
        }
    }

    /**
     * Runs the delayed panel opening posted by onclick; msg.what is the panel index 0 to 4 handed
     * straight to setMenuShow.
     */
    Handler handlerMenuPosition = new Handler() {//此等到AAP追踪至全折叠才展开样式
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setMenuShow(0);
                    break;
                case 1:
                    setMenuShow(1);
                    break;
                case 2:
                    setMenuShow(2);
                    break;
                case 3:
                    setMenuShow(3);
                    break;
                case 4:
                    setMenuShow(4);
                    break;
            }
        }
    };

    /**
     * Toggles the requested panel (0 location, 1 type, 2 price, 3 filter, 4 sort) and closes any
     * other open panel with its arrow reset, so at most one panel is left open.
     */
    public void setMenuShow(int type) {
        if (type == 0) {//地址位置
            if (position_group.getVisibility() == View.VISIBLE) {
                position_group.setVisibility(View.GONE);
                // Load-more is switched off while the location panel is open and restored on close
                // by setPosiViewOpen(false, ...), which sets it back to noMoreData.
                smartrefreshlayout.setEnableLoadMore(true);//加载更多
                setPosiViewOpen(false, false, "");
            } else {
                position_group.setVisibility(View.VISIBLE);
                smartrefreshlayout.setEnableLoadMore(false);//加载更多
                setPosiViewOpen(true, false, "");
                // If a location became available after start, the nearby tab is revealed and the
                // current latitude and longitude are copied into the request.
                if (!MainApplication.getInstance().hasNoLocation() && all_area.getVisibility() == View.GONE) {
                    all_area.setVisibility(View.VISIBLE);//地址 附近的隐藏
                    houseReq.setLat(MainApplication.getInstance().getLatitude());
                    houseReq.setLng(MainApplication.getInstance().getLongitude());
                }
            }
            if (screen_group.getVisibility() == View.VISIBLE) {//需要累赘
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {//需要累赘
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {//需要累赘
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {//需要累赘
                sort_group.setVisibility(View.GONE);
            }
        } else if (type == 1) {//方式
            if (type_group.getVisibility() == View.VISIBLE) {
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            } else {
                type_group.setVisibility(View.VISIBLE);
                setTypeViewOpen(true, false, "");
            }
            if (screen_group.getVisibility() == View.VISIBLE) {//需要累赘
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {//需要累赘
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {//需要累赘
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {//需要累赘
                sort_group.setVisibility(View.GONE);
            }
        } else if (type == 2) {//价格
            if (price_group.getVisibility() == View.VISIBLE) {
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            } else {
                price_group.setVisibility(View.VISIBLE);
                setPriceViewOpen(true, false, "");
            }
            if (screen_group.getVisibility() == View.VISIBLE) {//需要累赘
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {//需要累赘
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {//需要累赘
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {//需要累赘
                sort_group.setVisibility(View.GONE);
            }
        } else if (type == 3) {//筛选
            if (screen_group.getVisibility() == View.VISIBLE) {
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            } else {
                screen_group.setVisibility(View.VISIBLE);
                setScreenViewOpen(true, 3, "");
            }
            if (sort_group.getVisibility() == View.VISIBLE) {//需要累赘
                sort_group.setVisibility(View.GONE);
            }
            if (position_group.getVisibility() == View.VISIBLE) {//需要累赘
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {//需要累赘
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {//需要累赘
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
        } else if (type == 4) {
            if (sort_group.getVisibility() == View.VISIBLE) {
                sort_group.setVisibility(View.GONE);
                String sort = switch_sort_img.getTag().toString();
                if (StringUtil.isEmpty(sort) || sort.equals("false")) {
                    setSortViewOpen(false);
                }
            } else {
                sort_group.setVisibility(View.VISIBLE);
                setSortViewOpen(true);
            }
            if (screen_group.getVisibility() == View.VISIBLE) {//需要累赘
                screen_group.setVisibility(View.GONE);
                setScreenViewOpen(false, 3, "");
            }
            if (position_group.getVisibility() == View.VISIBLE) {//需要累赘
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
            }
            if (type_group.getVisibility() == View.VISIBLE) {//需要累赘
                type_group.setVisibility(View.GONE);
                setTypeViewOpen(false, false, "");
            }
            if (price_group.getVisibility() == View.VISIBLE) {//需要累赘
                price_group.setVisibility(View.GONE);
                setPriceViewOpen(false, false, "");
            }
        }
    }

    /**
     * Back closes the first open panel in the order sort, filter, location, type, price; only with
     * no panel open does it leave the screen. The header back icon routes here too.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Switches the location panel between the area, subway and nearby tabs and highlights the
     * tapped tab.
     */
    @OnClick({R.id.all_area, R.id.all_jianggan, R.id.all_sub})
    public void menuOnclick(View view) {
        switch (view.getId()) {
            case R.id.all_area://附近
                all_jianggan_tv.setBackgroundColor(0xff666666);
                all_jianggan_tv2.setTextColor(0xff666666);
                all_sub_tv.setBackgroundColor(0xff666666);
                all_sub_tv2.setTextColor(0xff666666);
                all_area_tv.setBackgroundColor(0xFF0EA4FF);
                all_area_tv2.setTextColor(0xFF0EA4FF);
                // Re-tapping the current tab stops after the highlight, so the column and filters
                // are kept.
                if (posiAdapter1.getType() == 2) {
                    return;
                }
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                // The first column is refilled from dictGroups by tab index (2 nearby, 0 area, 1
                // subway) and its selection cleared; the second column is hidden because its items
                // belong to the old tab.
                posiAdapter1.setType(2);
                posiAdapter1.getData().clear();
                posiAdapter1.getData().addAll(dictGroups.get(2).getAddressList());
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();
                // Every location filter is cleared and the label reset, but listDataChange is not
                // raised and no request is sent; the next location choice triggers the reload.
                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                setPosiViewOpen(false, true, "");
                break;
            case R.id.all_jianggan://区域
                all_jianggan_tv.setBackgroundColor(0xFF0EA4FF);
                all_jianggan_tv2.setTextColor(0xFF0EA4FF);
                all_sub_tv.setBackgroundColor(0xff666666);
                all_sub_tv2.setTextColor(0xff666666);
                all_area_tv.setBackgroundColor(0xff666666);
                all_area_tv2.setTextColor(0xff666666);
                if (posiAdapter1.getType() == 0) {
                    return;
                }
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                posiAdapter1.setType(0);
                posiAdapter1.getData().clear();
                posiAdapter1.getData().addAll(dictGroups.get(0).getAddressList());
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();
                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                setPosiViewOpen(false, true, "");
                break;
            case R.id.all_sub://地铁
                all_jianggan_tv.setBackgroundColor(0xff666666);
                all_jianggan_tv2.setTextColor(0xff666666);
                all_sub_tv.setBackgroundColor(0xFF0EA4FF);
                all_sub_tv2.setTextColor(0xFF0EA4FF);
                all_area_tv.setBackgroundColor(0xff666666);
                all_area_tv2.setTextColor(0xff666666);
                if (posiAdapter1.getType() == 1) {
                    return;
                }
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
            default:
                break;
        }
    }

    /**
     * Location columns: posiAdapter1 lists towns, subway lines or distances by its type;
     * posiAdapter2 lists the estates or stations of the chosen first-level entry.
     */
    LookPositionAdapter1 posiAdapter1;
    LookPositionAdapter2 posiAdapter2;

    /**
     * Sets up both location columns, each with a "不限" header row, and wires the taps that write
     * town, subway, estate, station or distance into the request.
     */
    public void initMenu() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        position_recyclerview1.setLayoutManager(manager);
        posiAdapter1 = new LookPositionAdapter1();
        position_recyclerview1.setAdapter(posiAdapter1);
        // Header row for the first column; because it sits before the data, selection indexes
        // below are the data index plus one, while the price adapter, which has no header, stores
        // the plain index.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_look_textview, null);
        TextView nameTv = view.findViewById(R.id.item_tv);
        nameTv.setText("不限");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "不限" in the first column drops every location filter, closes the panel and
                // reloads; the first setPosiViewOpen call resets the label and the second resets
                // the arrow and load-more.
                if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                    position_recyclerview2.setVisibility(View.GONE);
                    position_xian.setVisibility(View.GONE);
                }
                listDataChange = true;
                setPosiViewOpen(true, true, "");
                houseReq.setDistance("");
                houseReq.setSubwayId("");
                houseReq.setTownId("");
                houseReq.setEstateId("");
                houseReq.setStationId("");
                posiAdapter1.setSelectPostion(-1);
                posiAdapter1.notifyDataSetChanged();
                // getNewDate sets page to 1 before sending, so this assignment does not reach the
                // request.
                page = 0;
                position_group.setVisibility(View.GONE);
                setPosiViewOpen(false, false, "");
                getNewDate();
            }
        });
        posiAdapter1.addHeaderView(view);
        posiAdapter1.setType(0);
        posiAdapter1.getData().clear();
        // The first column starts on tab 0 with the area group, matching type 0.
        posiAdapter1.getData().addAll(dictGroups.get(0).getAddressList());
        posiAdapter1.notifyDataSetChanged();
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        position_recyclerview2.setLayoutManager(manager2);
        posiAdapter2 = new LookPositionAdapter2();
        position_recyclerview2.setAdapter(posiAdapter2);
        View view2 = LayoutInflater.from(mActivity).inflate(R.layout.item_look_textview, null);
        TextView nameTv2 = view2.findViewById(R.id.item_tv);
        nameTv2.setText("不限");
        // "不限" in the second column keeps the chosen town or line but drops estate and station,
        // labels the button with the name saved on position_recyclerview1's tag, closes the panel
        // and reloads.
        view2.setOnClickListener(new View.OnClickListener() {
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
            }
        });
        posiAdapter2.addHeaderView(view2);
        // First-column tap: a town with estates or a line with stations opens the second column
        // without reloading; anything else is used directly as a distance and reloads at once.
        posiAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listDataChange = true;
                // For example, a town whose estate list is non-empty sets townId, fills the second
                // column with those estates and labels the button with the town name;
                // listDataChange is raised so closing the panel later reloads.
                if (posiAdapter1.getType() == 0 && !StringUtil.isEmpty(posiAdapter1.getData().get(position).getEstate())) {//选择区域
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
                    // Selection index is the data index plus one; -1 clears it.
                    posiAdapter1.setSelectPostion(position + 1);
                    posiAdapter1.notifyDataSetChanged();
                    houseReq.setTownId(posiAdapter1.getData().get(position).getTownId());
                    setPosiViewOpen(true, true, posiAdapter1.getData().get(position).getTownName());
                    // Saves the chosen name for the second column's "不限" header.
                    position_recyclerview1.setTag(posiAdapter1.getData().get(position).getTownName());
                } else if (posiAdapter1.getType() == 1 && !StringUtil.isEmpty(posiAdapter1.getData().get(position).getStation())) {//地铁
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
                } else {//直接数据
                    // Nearby entries land here, as do area or subway entries with an empty
                    // sub-list; the distance is that entry's num, for example "2" sending distance
                    // "2" and label "2km".
                    if (position_recyclerview2.getVisibility() == View.VISIBLE) {
                        position_recyclerview2.setVisibility(View.GONE);
                        position_xian.setVisibility(View.GONE);
                    }
                    houseReq.setDistance(posiAdapter1.getData().get(position).getNum());
                    setPosiViewOpen(true, true, posiAdapter1.getData().get(position).getNum() + "km");
                    position_group.setVisibility(View.GONE);
                    setPosiViewOpen(false, false, "");
                    getNewDate();
                }
                // Estate and station are cleared after the branch; in the direct branch the
                // request has already been serialized by then, so this affects the next request.
                houseReq.setEstateId("");
                houseReq.setStationId("");
            }
        });
        // Second-column tap sets estateId for area lists or stationId for subway lists, leaves the
        // parent id in place, labels the button with the item name, closes the panel and reloads.
        posiAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listDataChange = true;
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
            }
        });
    }

    /**
     * With hasText it only sets the text; an empty str gives the grey default "位置". Without
     * hasText it flips the arrow, and on closing restores load more while pages remain, so callers
     * call it twice to do both.
     */
    public void setPosiViewOpen(boolean isOpen, boolean hasText, String str) {
        if (hasText) {//有文本
            if (StringUtil.isEmpty(str)) {
                switch_position_tv.setText("位置");
                switch_position_tv.setTextColor(0xff999999);
            } else {
                switch_position_tv.setText(str);
                switch_position_tv.setTextColor(0xFF0EA4FF);
            }
        } else {
            if (isOpen) {
                switch_position_img.setBackgroundResource(R.mipmap.sanjiao_top);
            } else {
                switch_position_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
                // Closing restores load-more to noMoreData, undoing the disable applied while the
                // location panel was open.
                smartrefreshlayout.setEnableLoadMore(noMoreData);
            }
        }
    }

    /**
     * Same two-mode contract as setPosiViewOpen: hasText sets the label (empty gives grey "方式"),
     * otherwise only the arrow changes.
     */
    public void setTypeViewOpen(boolean isOpen, boolean hasText, String str) {
        if (hasText) {//有文本
            if (StringUtil.isEmpty(str)) {
                switch_type_tv.setText("方式");
                switch_type_tv.setTextColor(0xff999999);
            } else {
                switch_type_tv.setText(str);
                switch_type_tv.setTextColor(0xFF0EA4FF);
            }
        } else {
            if (isOpen) {
                switch_type_img.setBackgroundResource(R.mipmap.sanjiao_top);
            } else {
                switch_type_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
            }
        }
    }

    /**
     * Swaps the sort icon; true means a non-default order is chosen.
     */
    public void setSortViewOpen(boolean isOpen) {
        if (isOpen) {//已修改
            switch_sort_img.setBackgroundResource(R.mipmap.house_unsort);
        } else {//未修改
            switch_sort_img.setBackgroundResource(R.mipmap.home_sort);
        }
    }

    /**
     * Applies sort option index (0 default, 1 to 4 others): recolours options 1 to 4, records
     * "true" or "false" on switch_sort_img's tag for setMenuShow, sends the index as the order and
     * reloads.
     */
    public void setSortViewText(int index) {
        sort_group_tv1.setTextColor(0xff666666);
        sort_group_tv2.setTextColor(0xff666666);
        sort_group_tv3.setTextColor(0xff666666);
        sort_group_tv4.setTextColor(0xff666666);
        if (index == 0) {//默认
            setSortViewOpen(false);//默认
            switch_sort_img.setTag("false");
        } else if (index == 1) {
            sort_group_tv1.setTextColor(0xFF0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (index == 2) {
            sort_group_tv2.setTextColor(0xFF0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (index == 3) {
            sort_group_tv3.setTextColor(0xFF0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        } else if (index == 4) {
            sort_group_tv4.setTextColor(0xFF0EA4FF);
            setSortViewOpen(true);
            switch_sort_img.setTag("true");
        }
        // The option index is sent unchanged as the request's order value.
        houseReq.setOrder(index);
        listDataChange = true;
        sort_group.setVisibility(View.GONE);
        getNewDate();
    }

    LookPriceAdapter2 lookPriceAdapter;

    /**
     * Like the other label setters, hasText sets the text (empty gives grey "租金"), but this branch
     * also resets the arrow to its closed image, so one call is enough when a price is chosen.
     */
    public void setPriceViewOpen(boolean isOpen, boolean hasText, String str) {
        if (hasText) {//有文本
            if (StringUtil.isEmpty(str)) {
                switch_price_tv.setText("租金");
                switch_price_tv.setTextColor(0xff999999);
            } else {
                switch_price_tv.setText(str);
                switch_price_tv.setTextColor(0xFF0EA4FF);
            }
            switch_price_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
        } else {
            if (isOpen) {
                switch_price_img.setBackgroundResource(R.mipmap.sanjiao_top);
            } else {
                switch_price_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
            }
        }
    }

    /**
     * type picks the label (0 "多选", 1 default "筛选", 2 the given name, 3 leave the text); the arrow
     * follows isOpen in every case.
     */
    public void setScreenViewOpen(boolean isOpen, int type, String str) {
        if (type == 0) {//"多选"
            switch_screen_tv.setText("多选");
            switch_screen_tv.setTextColor(0xFF0EA4FF);
        } else if (type == 1) {//空
            switch_screen_tv.setText("筛选");
            switch_screen_tv.setTextColor(0xff999999);
        } else if (type == 2) {//卧室 之类
            switch_screen_tv.setText(str);
            switch_screen_tv.setTextColor(0xFF0EA4FF);
        }
        if (isOpen) {
            switch_screen_img.setBackgroundResource(R.mipmap.sanjiao_top);
        } else {
            switch_screen_img.setBackgroundResource(R.mipmap.sanjiao_bottom);
        }
    }

    public void initMenuPrice() {
        // Fills the preset price list from the dictionary model cached on MainApplication, when
        // present, and wires both the slider and the presets to price_tv and its tag.
        lookPriceAdapter = new LookPriceAdapter2();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        price_recyclerview1.setLayoutManager(manager);
        //默认价格列表
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle())) {
            lookPriceAdapter.getData().addAll(MainApplication.getInstance().getDictGroupModle().getPrice());
            lookPriceAdapter.notifyDataSetChanged();
        }
        price_recyclerview1.setAdapter(lookPriceAdapter);
        doubleslide_withoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {//设置价格滑动事件监听
            @Override
            public void onRange(float smallValue, float bigValue) {
                // Each thumb is rounded to the nearest 100 through "%.0f". Example: 1249 gives
                // 12.49, "12", 1200; 9960 gives 99.6, "100", 10000, which is above 9900, so the
                // upper end becomes 99999999 and shows "无限".
                int smallOne = Integer.parseInt(String.format("%.0f", smallValue / 100.0F)) * 100;
                int bigOne = Integer.parseInt(String.format("%.0f", bigValue / 100.0F)) * 100;
                String big = bigOne + " 元";
                if (bigOne > 9900) {
                    big = "无限";
                    bigOne = 99999999;
                }
                String word = null;
                // A lower end under 100 is sent as 0 and shown as "<=" plus the upper end, for
                // example tag "0-3000" and text "<=3000 元".
                if (smallOne < 100) {
                    word = "<=" + big;
                    smallOne = 0;
                } else {
                    word = smallOne + "-" + big;
                }
                price_tv.setText(word);
                price_tv.setTag(smallOne + "-" + bigOne);
            }
        });
        // A preset is applied and sent at once, without the confirm button, and moves the slider
        // to match.
        lookPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String morePrice = lookPriceAdapter.getData().get(position).getValue();
                // A preset with an empty value means no price limit: slider reset to 0 to 10000,
                // request price "0-99999999", default label.
                if (StringUtil.isEmpty(morePrice)) {
                    doubleslide_withoutrule.setStart(0);
                    doubleslide_withoutrule.setEnd(1000 * 10);
                    price_tv.setText("0-无限");
                    price_tv.setTag("0-99999999");
                    lookPriceAdapter.setSelectPostion(-1);
                    lookPriceAdapter.notifyDataSetChanged();
                    houseReq.setPrice("0-99999999");
                    listDataChange = true;
                    getNewDate();
                    setPriceViewOpen(false, true, "");
                    price_group.setVisibility(View.GONE);
                    return;
                }
                lookPriceAdapter.setSelectPostion(position);
                lookPriceAdapter.notifyDataSetChanged();
                // Presets are "min-max" strings. Example "1500-3000" sends "1500-3000" and labels
                // the button "1500-3000"; "0-1000" sends "0-1000" with label "<-1000".
                String[] one = morePrice.split("-");
                int smallOne = Integer.parseInt(one[0]);
                int bigOne = Integer.parseInt(one[1]);
                doubleslide_withoutrule.setStart(smallOne);
                doubleslide_withoutrule.setEnd(bigOne);
                int bigOne2 = bigOne;
                String bigOne3 = bigOne + "";
                String big = bigOne + " 元";
                // For presets an upper end over 6000 is open-ended: "5000-8000" sends
                // "5000-99999999" and labels "5000-无限".
                if (bigOne > 6000) {
                    big = "无限";
                    bigOne2 = 99999999;
                    bigOne3 = big;
                }
                String words = null;
                String min_str = "";
                int smallOne2 = smallOne;
                if (smallOne < 100) {
                    min_str = "<";
                    words = "<=" + big;
                    smallOne2 = 0;
                } else {
                    min_str = smallOne + "";
                    words = smallOne + "-" + big;
                }
                price_tv.setText(words);
                price_tv.setTag(smallOne2 + "-" + bigOne2);
                houseReq.setPrice(smallOne2 + "-" + bigOne2);
                listDataChange = true;
                // The button label is built from min_str and bigOne3, not from the text shown
                // inside the panel.
                setPriceViewOpen(false, true, (min_str + "-" + bigOne3));
                getNewDate();
                price_group.setVisibility(View.GONE);
            }
        });
    }

    /**
     * One adapter per filter grid: house structure, direction, rent period and room area, each
     * holding DictBean items with a selected flag.
     */
    LookScreenAdapter aparAdapter, chaoXAdapter, timeAdapter, areaAdapter;

    /**
     * Four-column grids sharing one divider decoration; items come from the dictionary model on
     * MainApplication when it is present, and a tap only flips the item's selected flag, while the
     * request is built on submit.
     */
    public void initMenuScreen() {//户型 朝向 入住时间 房屋面积
        aparAdapter = new LookScreenAdapter();
        chaoXAdapter = new LookScreenAdapter();
        timeAdapter = new LookScreenAdapter();
        areaAdapter = new LookScreenAdapter();
        GridLayoutManager manager = new GridLayoutManager(LookHouseActivity.this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        apar_recyclerview.setLayoutManager(manager);
        apar_recyclerview.setAdapter(aparAdapter);//户型
        //朝向
        GridLayoutManager manager2 = new GridLayoutManager(LookHouseActivity.this, 4);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        chaoX_recyclerview.setLayoutManager(manager2);
        chaoX_recyclerview.setAdapter(chaoXAdapter);//朝向
        //时间
        GridLayoutManager manager3 = new GridLayoutManager(LookHouseActivity.this, 4);
        manager3.setOrientation(GridLayoutManager.VERTICAL);
        time_recyclerview.setLayoutManager(manager3);
        time_recyclerview.setAdapter(timeAdapter);
        //面积
        GridLayoutManager manager4 = new GridLayoutManager(LookHouseActivity.this, 4);
        manager4.setOrientation(GridLayoutManager.VERTICAL);
        area_recyclerview.setLayoutManager(manager4);
        area_recyclerview.setAdapter(areaAdapter);
        //设置分割线
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(ViewUtil.dpToPx(mActivity, 20), 0xffffffff);
        apar_recyclerview.addItemDecoration(gridDividerItemDecoration);
        chaoX_recyclerview.addItemDecoration(gridDividerItemDecoration);
        time_recyclerview.addItemDecoration(gridDividerItemDecoration);
        area_recyclerview.addItemDecoration(gridDividerItemDecoration);
        //装载数据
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
        //修改
        aparAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling alone does not touch the request; screen_submit reads these flags
                // later.
                if (aparAdapter.getData().get(position).isSelected()) {
                    aparAdapter.getData().get(position).setSelected(false);
                } else {
                    aparAdapter.getData().get(position).setSelected(true);
                }
                aparAdapter.notifyDataSetChanged();
            }
        });
        chaoXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chaoXAdapter.getData().get(position).isSelected()) {
                    chaoXAdapter.getData().get(position).setSelected(false);
                } else {
                    chaoXAdapter.getData().get(position).setSelected(true);
                }
                chaoXAdapter.notifyDataSetChanged();
            }
        });
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (timeAdapter.getData().get(position).isSelected()) {
                    timeAdapter.getData().get(position).setSelected(false);
                } else {
                    timeAdapter.getData().get(position).setSelected(true);
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (areaAdapter.getData().get(position).isSelected()) {
                    areaAdapter.getData().get(position).setSelected(false);
                } else {
                    areaAdapter.getData().get(position).setSelected(true);
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends page 1 of the current filters, or does nothing when listDataChange is false; the flag
     * is cleared first so repeated calls without a new change do not resend.
     */
    public void getNewDate() {
        if (!listDataChange) {
            return;
        }
        listDataChange = false;
        page = 1;
        houseReq.setPage(page);
        // The whole request, including size, location and every filter, is serialized to JSON as
        // the body; the same JSON is logged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(houseReq));
        LogUtilv.Log(true, " house_Res_List " + GsonUtil.setBeanToJson(houseReq));
        mvpPresenter.house_Res_List(body);
    }

    /**
     * Sends the next page with the current filters; it skips the listDataChange guard, and the
     * page is incremented before the request, so the response appends to the list.
     */
    public void getMoreDate() {
        page++;
        houseReq.setPage(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(houseReq));
        LogUtilv.Log(true, " house_Res_List " + GsonUtil.setBeanToJson(houseReq));
        mvpPresenter.house_Res_List(body);
    }

    /**
     * The presenter is bound to this view; its callbacks come back to the methods below.
     */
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
     * Errors are shown as a toast of the message; the code is not used here.
     */
    @Override
    public void Fail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Merges a page of results into the list and sets load-more from the server's page count.
     */
    @Override
    public void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> httpResult) {
        // Because page is the activity's field, a page-1 response replaces the list and removes
        // the end footer, while later pages append.
        if (page == 1) {
            if (null != bottomView) {
                adapter.removeFooterView(bottomView);
                bottomView = null;
            }
            list.clear();
        }
        if (!StringUtil.isEmpty(httpResult.getBody())) {
            list.addAll(httpResult.getBody());
        }
        adapter.notifyDataSetChanged();
        // When the reported page reaches the page count, load-more is turned off. Example: pages 3
        // and page 3 means no more; page 2 of 3 keeps load-more on and removes any footer.
        if (httpResult.getPage() >= httpResult.getPages()) {//没有更多数据了
            noMoreData = false;
            smartrefreshlayout.setEnableLoadMore(false);
            // The "no more" footer is added only when more than two rows are shown.
            if (list.size() > 2) {
                addbottomView();
            }
        } else {
            noMoreData = true;
            smartrefreshlayout.setEnableLoadMore(true);
            if (null != bottomView) {
                adapter.removeFooterView(bottomView);
                bottomView = null;
            }
        }
        // An empty result shows the empty view that initViews left invisible.
        if (StringUtil.isEmpty(list)) {
            adapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and attaches the centred "no more listings" footer once; a second call while
     * bottomView is held does nothing.
     */
    public void addbottomView() {
        if (StringUtil.isEmpty(bottomView)) {
            bottomView = new TextView(mActivity);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            bottomView.setLayoutParams(lp);
            bottomView.setPadding(0, ViewUtil.dpToPx(mActivity, 24), 0, ViewUtil.dpToPx(mActivity, 24));
            bottomView.setText("暂无更多房源信息");
            bottomView.setTextSize(13f);
            bottomView.setTextColor(0xff666666);
            bottomView.setGravity(Gravity.CENTER_HORIZONTAL);
            adapter.addFooterView(bottomView);
        }
    }

    /**
     * A non-empty address list is saved to SPUtils under "save_address" and set on
     * MainApplication, where initViews reads it on a later start; empty results are ignored.
     */
    @Override
    public void house_Res_AddressSuccess(HttpResult<List<DictAddress>> httpResult) {
        if (!StringUtil.isEmpty(httpResult.getBody())) {//获取到数据
            SPUtils.put("save_address", GsonUtil.setBeanToJson(httpResult.getBody()));
            MainApplication.getInstance().setListadd(httpResult.getBody());
        }
    }

    /**
     * Same handling for subway lines, saved under "save_sub".
     */
    @Override
    public void house_Res_SubwaySccess(HttpResult<List<DictAddress>> httpResult) {
        if (!StringUtil.isEmpty(httpResult.getBody())) {//获取到数据
            SPUtils.put("save_sub", GsonUtil.setBeanToJson(httpResult.getBody()));
            MainApplication.getInstance().setListSub(httpResult.getBody());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_house;
    }
}
