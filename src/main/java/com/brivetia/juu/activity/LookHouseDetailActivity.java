/*
 * Shows the detail screen for one rental listing, named by the "houseResId" Intent extra. From it
 * the user can favourite the listing, open a share dialog, view the map and reviews, and book a
 * viewing. initData asks the presenter for the listing detail and for a two-item preview of
 * reviews. The detail callback fills the banner, tags, tab panels, map marker and booking button,
 * and builds the HouseAppointModle handed to the booking screen. When the listing has an estate
 * id, that callback also requests nearby listings. The fields isCollect, collectIds, isAppoint,
 * headback, lat and lng carry state from these network callbacks to the click and scroll handlers,
 * and the embedded MapView is forwarded every activity lifecycle call it needs.
 */
package com.brivetia.juu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.DetailLookdapter;
import com.brivetia.juu.adapter.EvalAdapter2;
import com.brivetia.juu.adapter.HousingAuditDetailAdapter;
import com.brivetia.juu.adapter.InfoWindowAdapter;
import com.brivetia.juu.mvp.contract.LookHouseDetailContract;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.mvp.modle.LookHouseReq;
import com.brivetia.juu.mvp.presenter.LookHouseDetailPresenter;
import com.brivetia.juu.util.DialogShare;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.MyScrollView;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogHouseDetailPrice;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the view side of LookHouseDetailContract: the presenter reports each request's success
 * or failure through the callback methods below. It also listens to the custom scroll view to
 * recolour the header.
 */
public class LookHouseDetailActivity extends MvpActivity<LookHouseDetailPresenter> implements LookHouseDetailContract.View, MyScrollView.OnScrollListener {

    /**
     * The three header buttons show their state only through background images: white or black
     * variants depending on scroll, and a red variant for the favourite button once the listing is
     * saved.
     */
    @BindView(R.id.page_back)
    ImageView page_back;
    @BindView(R.id.page_coll)
    ImageView page_coll;
    @BindView(R.id.page_share)
    ImageView page_share;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    //图片轮播组件
    @BindView(R.id.detail_banner)
    CustomBanner<String> detail_banner;
    //房屋标签(整租合租)
    @BindView(R.id.detail_type)
    TextView detail_type;
    //房屋位置
    @BindView(R.id.detail_add)
    TextView detail_add;
    //房屋详情
    @BindView(R.id.detail_detail)
    TextView detail_detail;
    //房屋租金
    @BindView(R.id.detail_price)
    TextView detail_price;
    //弹窗显示价格
    @BindView(R.id.detail_price_show)
    LinearLayout detail_price_show;
    //基本信息第一个标签格式
    @BindView(R.id.tag_group)
    LinearLayout tag_group;
    //基本信息第一个,第二个,第三个标签
    @BindView(R.id.tag_tv0)
    TextView tag_tv0;
    @BindView(R.id.tag_tv1)
    TextView tag_tv1;
    @BindView(R.id.tag_tv2)
    TextView tag_tv2;

    //menu选项卡的图片
    @BindView(R.id.basic_icon)
    ImageView basic_icon;
    @BindView(R.id.basic_img0)
    ImageView basic_img0;
    @BindView(R.id.basic_img1)
    ImageView basic_img1;
    @BindView(R.id.basic_img2)
    ImageView basic_img2;
    //menu选项卡的文字
    @BindView(R.id.basic_tv0)
    TextView basic_tv0;
    @BindView(R.id.basic_tv1)
    TextView basic_tv1;
    @BindView(R.id.basic_tv2)
    TextView basic_tv2;

    //整租的第一个选项卡
    @BindView(R.id.zero_menu)
    RelativeLayout zero_menu;
    //整租的面积
    @BindView(R.id.zero_menu_area)
    TextView zero_menu_area;
    //整租的楼层
    @BindView(R.id.zero_menu_floor)
    TextView zero_menu_floor;
    //整租的朝向
    @BindView(R.id.zero_menu_chaox)
    TextView zero_menu_chaox;
    //整租的电梯
    @BindView(R.id.zero_menu_dianti)
    TextView zero_menu_dianti;
    //整租的户型
    @BindView(R.id.zero_menu_xingz)
    TextView zero_menu_xingz;
    //整租的更新时间
    @BindView(R.id.zero_menu_time)
    TextView zero_menu_time;

    //合租的第二个选项卡
    @BindView(R.id.one_menu)
    RelativeLayout one_menu;
    //可住人数
    @BindView(R.id.one_menu_cannumb)
    TextView one_menu_cannumb;
    //宠物限制
    @BindView(R.id.one_menu_pet)
    TextView one_menu_pet;
    //入住期限
    @BindView(R.id.one_time)
    TextView one_time;
    //性别
    @BindView(R.id.one_sex)
    TextView one_sex;
    //什么时间可以入住
    @BindView(R.id.one_can_time)
    TextView one_can_time;

    //配套设施
    @BindView(R.id.two_recyclerview)
    RecyclerView two_recyclerview;

    //地理位置
    @BindView(R.id.detail_geographic)
    TextView detail_geographic;

    //房屋描述
    @BindView(R.id.detail_describe)
    TextView detail_describe;

    //看房评价如果没有
    @BindView(R.id.eval_no)
    LinearLayout eval_no;
    //看房评价如果有的话
    @BindView(R.id.eval_yes)
    LinearLayout eval_yes;
    @BindView(R.id.eval_title)
    TextView eval_title;
    @BindView(R.id.eval_recyclerview)
    RecyclerView eval_recyclerview;

    //周边看房如果没有的话
    @BindView(R.id.no_house)
    LinearLayout no_house;
    //周边看房如果有的话
    @BindView(R.id.yes_house)
    LinearLayout yes_house;
    @BindView(R.id.house_recycler)
    RecyclerView house_recycler;

    //立即预约按钮
    @BindView(R.id.detail_submit)
    TextView detail_submit;


    //内容来源,上个页面传递过来
    String houseResId;
    //详情数据
    LookHouseDetailModel houseDetailModel;
    //预约看房需要的实体类
    HouseAppointModle houseAppointModle;


    //图片url集合
    List<String> pics;
    //是否是从登陆页面跳转进来
    boolean fromLogin;
    //头部图标是否已切换为黑色
    boolean headback;
    //是否收藏过,如果收藏过显示红色图标
    int isCollect;
    //取消收藏传递的 收藏ids
    private String collectIds;
    //滑动到头部变成黑色,需要的距离
    int heitht240;
    //判断是否预约看房,已预约的话,禁用立即预约按钮
    private int isAppoint;


    //纬度和经度,地点描述信息,如果都不为0,在地理位置显示地图view
    double lat, lng;
    /**
     * The listing address, stored together with lat and lng when the detail has coordinates, and
     * sent to MapActivity as its "title" extra.
     */
    String title;
    //地图view
    MapView mMapView;
    /**
     * 用于显示地图，以及对地图控制的一个AMap类
     */
    AMap aMap;


    /**
     * The map is created here after super.onCreate and gets the saved bundle so it can restore its
     * own state. onResume, onPause, onDestroy and onSaveInstanceState all call mMapView directly,
     * so this lookup must succeed before they run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_house_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //沉浸式状态栏
        setAndroidNativeStatusBar(true);
        //头部返回按钮背景不透明
        page_back.getBackground().setAlpha(255);

        // Starts as an empty list so the banner click handler, onResume and onPause can test and
        // index it before any detail response arrives.
        pics = new ArrayList<>();

        houseResId = getIntent().getStringExtra("houseResId");
        // The scroll offset, in pixels, at which the header switches to dark icons. It is 200 dp
        // converted for the current screen density.
        heitht240 = ViewUtil.dpToPx(mActivity, 200);

    }

    /**
     * Sends both requests only when a listing id was passed. With an empty id the screen stays
     * unfilled. onResume calls this again after a login round trip so that booking and favourite
     * state reflect the logged-in user.
     */
    @Override
    protected void initData() {
        super.initData();
        // Cleared on every load so that onResume triggers at most one reload per trip to the login
        // screen.
        fromLogin = false;

        if (!StringUtil.isEmpty(houseResId)) {
            mvpPresenter.house_Res_Detail(houseResId);

            // Asks for page 1 with 2 items, a short preview for this screen; the eval_go button
            // opens MoreEvalActivity for the full list.
            EvaluateModle evaluateModle = new EvaluateModle();
            evaluateModle.setPage(1);
            evaluateModle.setSize(2);
            evaluateModle.setHouseResId(houseResId);

            // The request is sent as a JSON body with a UTF-8 JSON media type, and the same JSON
            // is logged for debugging.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(evaluateModle));
            LogUtilv.Log(true, " house_Res_Comment_List " + GsonUtil.setBeanToJson(evaluateModle));

            mvpPresenter.house_Res_Comment_List(body);
        }


    }


    /**
     * A banner page click opens ImageViewActivity for that picture. The position indexes pics,
     * which is the same list handed to the banner in the detail callback.
     */
    @Override
    protected void setListener() {
        super.setListener();
        detail_banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                Intent intent = new Intent(mActivity, ImageViewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", pics.get(position));
                startActivity(intent);
            }
        });
        // Scroll events drive onScroll, which recolours the header icons.
        scrollview.setOnScrollListener(this);
    }

    /**
     * headback remembers which icon set is showing, so backgrounds change only when the offset
     * crosses heitht240. For example, with a threshold of 600 px, scrolling from 0 to 700 switches
     * to black once, further scrolling does nothing, and returning below 600 switches back to
     * white. The favourite icon is only recoloured while isCollect is 0, so a saved listing keeps
     * its red icon.
     */
    @Override
    public void onScroll(int y) {

        // 初始状态,Y是0

        if (y >= heitht240) {
            if (headback == true) {
                return;
            } else {
                headback = true;

                page_back.setBackgroundResource(R.mipmap.black_back);
                if (isCollect == 0) {
                    page_coll.setBackgroundResource(R.mipmap.detail_coll_black);
                }
                page_share.setBackgroundResource(R.mipmap.detail_share_black);
            }
        } else {
            if (headback == false) {
                return;
            } else {
                headback = false;

                page_back.setBackgroundResource(R.mipmap.white_back);
                if (isCollect == 0) {
                    page_coll.setBackgroundResource(R.mipmap.detail_coll_white);
                }
                page_share.setBackgroundResource(R.mipmap.detail_share_white);
            }
        }
    }

    /**
     * Creates the presenter bound to this view; the base class keeps it as mvpPresenter.
     */
    @Override
    protected LookHouseDetailPresenter createPresenter() {
        return new LookHouseDetailPresenter(this);
    }


    /**
     * Banner rotation resumes only when there are pictures, matching the stop in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(pics)) {
            detail_banner.startTurning(5000);
        }
        // Set when the user was sent to log in from the booking button. The reload refreshes
        // isAppoint and houseAppointModle for the now logged-in user.
        if (fromLogin) {
            initData();
        }
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    /**
     * Stops banner rotation while hidden, and only when pictures were loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!StringUtil.isEmpty(pics)) {
            detail_banner.stopTurning();
        }
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Request code 9 is the booking screen started from detail_submit. A successful booking closes
     * this detail screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * One handler serves every bound button, dispatching on the clicked view id.
     */
    @OnClick({R.id.page_back, R.id.page_coll, R.id.page_share, R.id.basic_group0, R.id.basic_group1, R.id.basic_group2, R.id.detail_price_show, R.id.detail_submit, R.id.go_map_view,
            R.id.eval_go})
    public void onclick(View v) {

        switch (v.getId()) {
            case R.id.page_back:
                //返回
                onBackPressed();
                break;
            // Saving a favourite needs only the listing id. Removing it needs collectIds, which
            // comes from the detail response or the save response, and the click is ignored while
            // that id is empty.
            case R.id.page_coll:
                //收藏
                if (isCollect == 0) {
                    mvpPresenter.house_Res_Collect_Save(houseResId);
                } else {
                    if (StringUtil.isEmpty(collectIds)) {
                        break;
                    }
                    mvpPresenter.house_Res_Collect_Delete(collectIds);
                }
                break;
            case R.id.page_share:
                //分享
                shareDialog();
                break;
            case R.id.basic_group0:
                //选择menu第一项
                setBasicView(0);
                break;
            case R.id.basic_group1:
                //选择menu第二项
                setBasicView(1);
                break;
            case R.id.basic_group2:
                //选择menu第三项
                setBasicView(2);
                break;
            // The price breakdown dialog is built from the loaded detail, so clicks before the
            // detail arrives do nothing.
            case R.id.detail_price_show:
                //弹出一个窗口显示价格组成
                if (houseDetailModel == null) {
                    break;
                }
                DialogHouseDetailPrice.alertDialog(mActivity, houseDetailModel);
                break;
            // A logged-in user can open the booking screen only if the listing is not already
            // booked and the detail has produced houseAppointModle. Otherwise the click is
            // silently ignored.
            case R.id.detail_submit:
                //立即预约
                if (MainApplication.getInstance().isLogining()) {
                    if (isAppoint == 0 && houseAppointModle != null) {
                        Intent intent = new Intent(mActivity, HouseAppointActivity.class);
                        intent.putExtra("modle", houseAppointModle);
                        startActivityForResult(intent, 9);
                    }

                } else {
                    //跳转登录页面
                    fromLogin = true;

                    // fromLogin was just set, so when this screen resumes after login, onResume
                    // calls initData again.
                    Intent login = new Intent(mActivity, LoginActivity.class);
                    login.putExtra("from", "LookHouseDetail");
                    startActivity(login);

                }
                break;

            // The full map opens only when both coordinates are non-zero. The detail callback
            // leaves lat and lng at 0 when the listing has no location.
            case R.id.go_map_view:
                if (lng != 0 && lat != 0) {
                    Intent map = new Intent(mActivity, MapActivity.class);
                    map.putExtra("lng", lng);
                    map.putExtra("lat", lat);
                    map.putExtra("title", title);
                    startActivity(map);
                }
                break;
            // The full review list is loaded by listing id in MoreEvalActivity.
            case R.id.eval_go:
                //看房平均带参
                Intent intent = new Intent(mActivity, MoreEvalActivity.class);
                intent.putExtra("houseResId", houseResId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    //基本信息切换
    public void setBasicView(int index) {

        // All three tabs are first reset to grey icons and grey text, then the chosen one turns
        // blue, so callers need not know which tab was active before.
        basic_img0.setBackgroundResource(R.mipmap.detail_icon_hui);
        basic_img1.setBackgroundResource(R.mipmap.detail_icon_hui);
        basic_img2.setBackgroundResource(R.mipmap.detail_icon_hui);

        // ARGB colour values: 0xff666666 is the grey for inactive tabs and 0xff0ea4ff the blue for
        // the active tab; the same blue is used for the booking button.
        int gray = 0xff666666;
        int blue = 0xff0ea4ff;
        basic_tv0.setTextColor(gray);
        basic_tv1.setTextColor(gray);
        basic_tv2.setTextColor(gray);

        // Index 0 puts the indicator at margin 0 with a width of 128 dp, index 1 at 112 dp with
        // 136 dp, and any other index at 232 dp with 128 dp. The margin is set on the left in
        // left-to-right layouts and on the right otherwise, so the indicator moves from the start
        // edge either way.
        if (index == 0) {
            if (ViewCompat.getLayoutDirection(basic_icon) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).leftMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).rightMargin = 0;
            }
            ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).width = ViewUtil.dpToPx(mActivity, 128);
            basic_icon.setBackgroundResource(R.mipmap.detail_left);
            // The margin and width were changed on the existing LayoutParams object in place, so a
            // layout pass is requested explicitly for the new position to take effect.
            basic_icon.forceLayout();
            basic_icon.requestLayout();

            basic_img0.setBackgroundResource(R.mipmap.detail_icon_blue);
            basic_tv0.setTextColor(blue);

            // After each branch exactly one of the three panels (zero_menu, one_menu,
            // two_recyclerview) is visible, matching the selected tab.
            if (one_menu.getVisibility() == View.VISIBLE) {
                one_menu.setVisibility(View.GONE);
            }
            if (two_recyclerview.getVisibility() == View.VISIBLE) {
                two_recyclerview.setVisibility(View.GONE);
            }
            if (zero_menu.getVisibility() == View.GONE) {
                zero_menu.setVisibility(View.VISIBLE);
            }

        } else if (index == 1) {
            if (ViewCompat.getLayoutDirection(basic_icon) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).leftMargin = ViewUtil.dpToPx(mActivity, 112);
            } else {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).rightMargin = ViewUtil.dpToPx(mActivity, 112);
            }
            ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).width = ViewUtil.dpToPx(mActivity, 136);
            basic_icon.setBackgroundResource(R.mipmap.detail_middle);
            basic_icon.forceLayout();
            basic_icon.requestLayout();

            basic_img1.setBackgroundResource(R.mipmap.detail_icon_blue);
            basic_tv1.setTextColor(blue);

            if (zero_menu.getVisibility() == View.VISIBLE) {
                zero_menu.setVisibility(View.GONE);
            }
            if (two_recyclerview.getVisibility() == View.VISIBLE) {
                two_recyclerview.setVisibility(View.GONE);
            }
            if (one_menu.getVisibility() == View.GONE) {
                one_menu.setVisibility(View.VISIBLE);
            }

        } else {
            if (ViewCompat.getLayoutDirection(basic_icon) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).leftMargin = ViewUtil.dpToPx(mActivity, 232);
            } else {
                ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).rightMargin = ViewUtil.dpToPx(mActivity, 232);
            }
            ((ViewGroup.MarginLayoutParams) basic_icon.getLayoutParams()).width = ViewUtil.dpToPx(mActivity, 128);
            basic_icon.setBackgroundResource(R.mipmap.detail_right);
            basic_icon.forceLayout();
            basic_icon.requestLayout();

            basic_img2.setBackgroundResource(R.mipmap.detail_icon_blue);
            basic_tv2.setTextColor(blue);

            if (one_menu.getVisibility() == View.VISIBLE) {
                one_menu.setVisibility(View.GONE);
            }
            if (zero_menu.getVisibility() == View.VISIBLE) {
                zero_menu.setVisibility(View.GONE);
            }
            if (two_recyclerview.getVisibility() == View.GONE) {
                two_recyclerview.setVisibility(View.VISIBLE);
            }


        }

    }


    /**
     * The presenter calls this around requests; the loading dialog itself comes from the base
     * activity.
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    //===========房源详情======
    @Override
    public void house_Res_DetailFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Fills the whole screen from one detail response and prepares the data the booking and price
     * dialogs need. It may run more than once, after a login round trip.
     */
    @Override
    public void house_Res_DetailSuccess(HttpResult<LookHouseDetailModel> result) {

        // Kept for the price breakdown dialog opened from detail_price_show.
        houseDetailModel = result.getBody();

        // A fresh booking model is built for each response. Address, tags, price, detail text and
        // description are added further down, and the finished model is passed to
        // HouseAppointActivity.
        houseAppointModle = new HouseAppointModle();

        houseAppointModle.setHouseResAddr(result.getBody().getHouseResAddr());
        houseAppointModle.setSiteImgUrl(result.getBody().getSiteImgUrl());
        houseAppointModle.setHouseResId(houseResId);

        // The banner is rebuilt only when pictures exist. pics is cleared first so that a reload
        // does not duplicate images.
        if (!StringUtil.isEmpty(result.getBody().getPics())) {
            pics.clear();
            pics.addAll(result.getBody().getPics());
            // Each banner page is a centre-cropped ImageView, and Glide loads the page's URL into
            // it.
            detail_banner.setPages(new CustomBanner.ViewCreator<String>() {
                @Override
                public View createView(Context context, int position) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return imageView;
                }

                @Override
                public void updateUI(Context context, View view, int position, String data) {
                    Glide.with(context).load(data).into((ImageView) view);
                }
            }, pics).startTurning(5000);


        }

        //房屋标签(整租合租)
        StringBuffer allbuffer = new StringBuffer();
        // Rent type 4 is shown as shared (合租), and roomType 0 adds a master-bedroom suffix while
        // any other value adds a second-bedroom suffix. For example, address "A" with type 4 and
        // roomType 1 becomes "A-次卧". Every other rent type is shown as whole rental.
        allbuffer.append(result.getBody().getHouseResAddr());
        if (result.getBody().getDictRentType() == 4) {
            detail_type.setText("合租");
            if (result.getBody().getRoomType() == 0) {
                allbuffer.append("-主卧");
            } else {
                allbuffer.append("-次卧");
            }
            houseAppointModle.getTags().add("合租");
        } else {
            detail_type.setText("整租");
            houseAppointModle.getTags().add("整租");
        }

        // Tags are collected in a fixed order: rent type here, then any matching pay type names,
        // then the orientation name.
        houseAppointModle.setAddress(allbuffer.toString());


        //房屋位置
        detail_add.setText(allbuffer);

        //房屋价格
        try {
            // The price string is scaled to hundredths before formatting, e.g. "1234.5" becomes
            // 123450, rounded to the nearest hundredth. A null or non-numeric price
            // is caught here and leaves the rent text empty, while the raw string still goes to
            // the appointment model below.
            int price = (int) Math.round(100 * Double.parseDouble(result.getBody().getPrice()));
            detail_price.setText(PriceUtils.getPrice(price));
        } catch (Exception e) {
            e.printStackTrace();
            detail_price.setText("");
        }
        houseAppointModle.setPrice(result.getBody().getPrice());

        //房屋详情
        StringBuffer stringBuffer = new StringBuffer();

        // houseStructure is split on "-" and its first three parts are read as rooms, halls and
        // bathrooms. For example, "3-2-1" becomes "（3室2厅1卫）"; any parts beyond the third are
        // ignored.
        String[] strings = result.getBody().getHouseStructure().split("-");
        StringBuffer stringBuffer2 = new StringBuffer();

        for (int i = 0; i < strings.length; i++) {
            if (i == 0) {
                stringBuffer.append("（" + strings[0] + "室");
            }
            if (i == 1) {
                stringBuffer.append(strings[1] + "厅");
            }
            if (i == 2) {
                stringBuffer.append(strings[2] + "卫）");
            }
        }
        // stringBuffer2 copies the room text before pay type names are added to stringBuffer. The
        // booking detail therefore reads like "（3室2厅1卫）/89/5层" with m² after the area, while
        // detail_detail later also shows the pay type.
        stringBuffer2.append(stringBuffer);
        stringBuffer2.append("/" + result.getBody().getRoomArea() + "m²");
        stringBuffer2.append("/" + result.getBody().getFloor() + "层");

        houseAppointModle.setDetail(stringBuffer2.toString());

        //租金组成,
        List<DictBean> payTypes = StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()) ? new ArrayList<DictBean>() : MainApplication.getInstance().getDictGroupModle().getPayType();
        String payType = result.getBody().getPayType();
        boolean canShowPrice = false;
        // Every dictionary entry whose value equals the house pay type is appended and added as a
        // tag. The price breakdown row stays hidden unless a match is found, and a match named
        // "面议" hides it again. With no dictionary loaded yet there is no entry, and the row stays
        // hidden.
        for (DictBean bean : payTypes) {
            if (payType.equals(bean.getValue())) {
                stringBuffer.append(bean.getName());
                houseAppointModle.getTags().add(bean.getName());
                if (bean.getName().equals("面议")) {
                    //面议时不显示价格组成
                    canShowPrice = false;
                    continue;
                }
                canShowPrice = true;
            }
        }

        detail_detail.setText(stringBuffer);
        if (canShowPrice) {
            detail_price_show.setVisibility(View.VISIBLE);
        } else {
            detail_price_show.setVisibility(View.GONE);
        }

        //基本信息第一格标签,装修
        if (result.getBody().getDecoration() == 0) {
            tag_tv0.setText("毛坯");
        } else if (result.getBody().getDecoration() == 1) {
            tag_tv0.setText("简单装修");
        } else if (result.getBody().getDecoration() == 2) {
            tag_tv0.setText("中等装修");
        } else if (result.getBody().getDecoration() == 3) {
            tag_tv0.setText("精装修");
        } else if (result.getBody().getDecoration() == 4) {
            tag_tv0.setText("豪华装修");
        }
        //基本信息第二格标签,电梯
        if (result.getBody().getElevator() == 0) {
            tag_tv1.setText("无电梯");
            zero_menu_dianti.setText("无");
        } else {
            tag_tv1.setText("有电梯");
            zero_menu_dianti.setText("有");
        }
        //基本信息第三格标签,身边地铁
        if (result.getBody().getNearbySubway() == 1) {
            tag_tv2.setVisibility(View.VISIBLE);
        }

        //zero的menu,整租的第一个选项卡
        zero_menu_area.setText(result.getBody().getRoomArea() + "m²");
        zero_menu_floor.setText(result.getBody().getFloor() + "/" + result.getBody().getTotalFloor() + "层");
        zero_menu_xingz.setText(result.getBody().getHouseTypeName());
        // The orientation name is both displayed and added to the booking tags.
        zero_menu_chaox.setText(result.getBody().getDictDirectionData().getName());

        houseAppointModle.getTags().add(result.getBody().getDictDirectionData().getName());

        // One formatter, using the device's default locale, serves both the update date and the
        // check-in date, and both values are read as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long timeUpdate = result.getBody().getUpdateDate();
        Date dUpdate = new Date(timeUpdate);
        zero_menu_time.setText(sdf.format(dUpdate));

        //one的menu,合租的第二个选项卡
        one_time.setText(result.getBody().getDictRentPeriodData().getName());
        // Gender limit 0 is female only, 1 is male only, and any other value means no restriction.
        if (result.getBody().getGenderLimit() == 0) {
            one_sex.setText("女");
        } else if (result.getBody().getGenderLimit() == 1) {
            one_sex.setText("男");
        } else {
            one_sex.setText("男女不限");
        }

        long timeGo = result.getBody().getBeginCheckInDate();
        Date dGo = new Date(timeGo);
        one_can_time.setText("预计" + sdf.format(dGo) + "可入住");
        one_menu_cannumb.setText("" + result.getBody().getRoomerLimit());
        // Pet limit 0 allows pets, 1 forbids them, and any other value means no rule.
        if (result.getBody().getPetLimit() == 0) {
            one_menu_pet.setText("允许");
        } else if (result.getBody().getPetLimit() == 1) {
            one_menu_pet.setText("禁止");
        } else {
            one_menu_pet.setText("不限");
        }

        //配套设施,recyclerview
        HousingAuditDetailAdapter adapter = new HousingAuditDetailAdapter(result.getBody().getDictDevicesData());
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        //必须得设置
        two_recyclerview.setLayoutManager(manager);
        two_recyclerview.setAdapter(adapter);

        detail_geographic.setText(result.getBody().getGeographic());

        // The marker and camera are set only when both coordinates are non-zero. In that case lat,
        // lng and title are also stored for the go_map_view button.
        if (result.getBody().getLat() != 0 && result.getBody().getLng() != 0) {
            lat = result.getBody().getLat();
            lng = result.getBody().getLng();
            title = result.getBody().getHouseResAddr();
            //显示地图
            LatLng latLng = new LatLng(result.getBody().getLat(), result.getBody().getLng());

            // The AMap instance is fetched once from the map view and reused if the detail loads
            // again.
            if (aMap == null) {
                aMap = mMapView.getMap();
            }

            //隐藏缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //适配器
            aMap.setInfoWindowAdapter(new InfoWindowAdapter(mActivity, result.getBody().getHouseResAddr()));

            //添加带图标的地图点
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(result.getBody().getHouseResAddr());
            // The marker icon is decoded from a drawable resource, and the marker is fixed in
            // place with its info window opened right away.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon)));
            markerOptions.draggable(false);//不可移动
            //添加Marker
            aMap.addMarker(markerOptions).showInfoWindow();

            // Centres the small map on the listing at zoom level 17.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(result.getBody().getLat(), result.getBody().getLng()), 17);
            aMap.moveCamera(cu); //参数2为缩放级别

        }


        // An empty description shows a placeholder, and the booking model's description is set
        // only when real text exists.
        if (StringUtil.isEmpty(result.getBody().getRoomDesc())) {
            detail_describe.setText("暂无描述");
        } else {
            detail_describe.setText(result.getBody().getRoomDesc());
            houseAppointModle.setDesc(result.getBody().getRoomDesc());
        }


        //看房带参
        if (!StringUtil.isEmpty(result.getBody().getEstateId())) {
            // Nearby listings are requested from the same estate, page 1 with up to 10 items,
            // excluding this listing's id. Without an estate id no request is sent and neither
            // nearby panel is shown.
            LookHouseReq req = new LookHouseReq();
            req.setPage(1);
            req.setSize(10);
            req.setExclusiveHouseResId(houseResId);
            req.setEstateId(result.getBody().getEstateId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
            LogUtilv.Log(true, " house_Res_List " + GsonUtil.setBeanToJson(req));

            mvpPresenter.house_Res_List(body);
        }

        //是否预约置灰
        if (result.getBody().getIsAppoint() == 1) {
            // An existing booking greys the button, makes it unclickable, and sets isAppoint so
            // onclick also refuses to open the booking screen.
            detail_submit.setText("已预约看房");
            detail_submit.setBackgroundColor(0xffdeedf6);
            detail_submit.setClickable(false);
            isAppoint = 1;
        } else {
            // This branch sets the normal text, colour and isAppoint 0 but does not change
            // clickability.
            detail_submit.setText("预约看房");
            detail_submit.setBackgroundColor(0xff0ea4ff);
            isAppoint = 0;
        }

        //是否收藏
        isCollect = result.getBody().getIsCollect();
        // collectIds is taken from the detail only when the listing is already favourited. It is
        // needed later to remove the favourite.
        if (isCollect == 1) {
            page_coll.setBackgroundResource(R.mipmap.detail_share_red);
            collectIds = result.getBody().getCollectId();
        }
    }

    //===========看房评价======
    @Override
    public void house_Res_Comment_ListFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void house_Res_Comment_ListSuccess(HttpResult<List<EvaluateModle>> result) {
        // With an empty list the layout's no-reviews panel stays as laid out. The title shows the
        // server's total count while the list holds at most the two requested items.
        if (!StringUtil.isEmpty(result.getBody())) {
            eval_no.setVisibility(View.GONE);
            eval_yes.setVisibility(View.VISIBLE);
            eval_title.setText("看房平均（" + result.getTotal() + "）");

            LinearLayoutManager line = new LinearLayoutManager(mActivity);
            line.setOrientation(LinearLayoutManager.VERTICAL);
            eval_recyclerview.setLayoutManager(line);

            EvalAdapter2 adapter = new EvalAdapter2(result.getBody());
            eval_recyclerview.setAdapter(adapter);
        }

    }

    //===========周边看房======
    @Override
    public void house_Res_ListFail(int code, String msg) {
        // A failed nearby request shows the empty-state panel instead of an error toast.
        no_house.setVisibility(View.VISIBLE);

    }

    @Override
    public void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> result) {
        // The nearby panel is shown whenever the request succeeds, even if the list is empty.
        yes_house.setVisibility(View.VISIBLE);

        LinearLayoutManager line = new LinearLayoutManager(mActivity);
        line.setOrientation(LinearLayoutManager.HORIZONTAL);
        house_recycler.setLayoutManager(line);

        // The 11 dp horizontal spacing is added only when the list has no decoration yet, so
        // repeated responses do not stack spacing.
        RecycleItemDecoration item = RecycleItemDecoration.createHorizontal(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 11));
        item.setmShowLastLine(true);
        if (house_recycler.getItemDecorationCount() == 0) {
            house_recycler.addItemDecoration(item);
        }

        DetailLookdapter adapter = new DetailLookdapter(R.layout.item_detail_look, result.getBody());
        house_recycler.setAdapter(adapter);

        // Tapping a nearby listing opens a new detail screen for it and finishes this one, so
        // moving from listing to listing does not deepen the back stack. The position indexes the
        // same list given to the adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = result.getBody().get(position).getHouseResId();

                Intent intent = new Intent(mActivity, LookHouseDetailActivity.class);
                intent.putExtra("houseResId", id);
                startActivity(intent);
                finish();

            }
        });

    }

    //==========收藏===========
    @Override
    public void house_Res_Collect_SaveSuccess(HttpResult<String> result) {
        // The response body is the new favourite id; it is stored in collectIds so the next tap
        // can remove the favourite.
        toastShow("成功收藏本房源信息。");
        isCollect = 1;
        collectIds = result.getBody();
        page_coll.setBackgroundResource(R.mipmap.detail_share_red);
    }

    @Override
    public void house_Res_Collect_SaveFail(int code, String msg) {
        toastShow(msg);
    }

    //==========取消收藏===========
    @Override
    public void house_Res_Collect_DeleteSuccess(HttpResult result) {
        // After removal the outline icon is chosen from headback, so it matches the header colour
        // for the current scroll position.
        toastShow("已取消收藏本房源信息。");
        isCollect = 0;

        if (headback) {
            page_coll.setBackgroundResource(R.mipmap.detail_coll_black);
        } else {
            page_coll.setBackgroundResource(R.mipmap.detail_coll_white);
        }
    }

    @Override
    public void house_Res_Collect_DeleteFail(int code, String msg) {
        toastShow(msg);
    }

    //===========分享弹窗=====
    //分享
    public void shareDialog() {
        // Each share option only shows a toast. The two WeChat options also check through the
        // application's getWiapi object whether WeChat is installed and prompt the user to install
        // it if not.
        DialogShare.ShowDialog(mActivity, new DialogShare.OnDialogShare() {
            @Override
            public void onclickWechat() {
                toastShow("微信");
                if (!MainApplication.getInstance().getWiapi().isWXAppInstalled()) {
                    toastShow("请安装最新版微信客户端！");
                }

            }

            @Override
            public void onclickqq() {
                toastShow("大图");
            }

            @Override
            public void onclickpeng() {
                toastShow("朋友圈");
                if (!MainApplication.getInstance().getWiapi().isWXAppInstalled()) {
                    toastShow("请安装最新版微信客户端！");
                }
            }
        });
    }

    //===========看房评价===看房平均带参==========
    @Override
    public void house_Res_Comment_ScoreFail(int code, String msg) {

    }

    @Override
    public void house_Res_Comment_ScoreSuccess(HttpResult<Double> result) {

    }
}
