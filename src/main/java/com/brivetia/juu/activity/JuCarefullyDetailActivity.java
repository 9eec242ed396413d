/*
 * Shows one goods item for plain or group purchase, fetched through the presenter by the "goodsId"
 * intent extra and redrawn in full by lock_Goods_infoSuccess each time a response arrives. The
 * activity renders the banner, parameter table, detail images, group entries, a sale countdown and
 * the bottom buttons, and it drives a slide-up quantity sheet. Pressing submit on the sheet does
 * not place an order directly: it fetches the details again with isBuy set, and the success
 * callback checks the fresh stock and purchase limit before it opens GoodsSubmitOrderActivity with
 * the shared orderModle. EventBus events, the two CountDownTimers and a returning order screen all
 * reload the same details, and onDestroy must unregister and cancel the timers that initViews and
 * the callbacks start.
 */
package com.brivetia.juu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.GoodDetailImgAdapter;
import com.brivetia.juu.adapter.GoodDetailMoreAdapter;
import com.brivetia.juu.adapter.GoodDetailParameterAdapter;
import com.brivetia.juu.mvp.contract.JuCarefullyDetailContract;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsEvent;
import com.brivetia.juu.mvp.modle.GoodsOrderReq;
import com.brivetia.juu.mvp.modle.GoodsOrderpreModle;
import com.brivetia.juu.mvp.modle.GoodsSupmitOrderModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.mvp.presenter.JuCarefullyDetailPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.MyScrollView;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.TimeTools;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogJuGoodsSpeelList;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the scroll listener of its own MyScrollView, which swaps the
 * back-button icon. detailModle must hold a response before any purchase control is used, because
 * those handlers read it without a null check.
 */
public class JuCarefullyDetailActivity extends MvpActivity<JuCarefullyDetailPresenter> implements JuCarefullyDetailContract.View, MyScrollView.OnScrollListener {

    @BindView(R.id.detail_banner)
    CustomBanner<String> detail_banner;
    @BindView(R.id.page_back_img)
    ImageView page_back_img;
    @BindView(R.id.goodedetail_name)
    TextView goodedetail_name;
    @BindView(R.id.goodedetail_desc)
    TextView goodedetail_desc;

    @BindView(R.id.goodparameter_body)
    LinearLayout goodparameter_body;
    @BindView(R.id.goodparameter_recycler)
    RecyclerView goodparameter_recycler;

    @BindView(R.id.submit_single)
    LinearLayout submit_single;
    @BindView(R.id.submit_single_price)
    TextView submit_single_price;
    @BindView(R.id.submit_more)
    LinearLayout submit_more;
    @BindView(R.id.submit_more_price)
    TextView submit_more_price;
    @BindView(R.id.submit_all)
    TextView submit_all;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.indic_time)
    LinearLayout indic_time;
    @BindView(R.id.indic_time_tv)
    TextView indic_time_tv;
    @BindView(R.id.indic_time_tv1)
    TextView indic_time_tv1;
    @BindView(R.id.indic_time_tv2)
    TextView indic_time_tv2;
    @BindView(R.id.indic_time_tv3)
    TextView indic_time_tv3;
    @BindView(R.id.indic_time_tv4)
    TextView indic_time_tv4;

    @BindView(R.id.indic_price)
    TextView indic_price;
    @BindView(R.id.indic_person_count)
    TextView indic_person_count;
    @BindView(R.id.indic_sell_0)
    TextView indic_sell_0;
    @BindView(R.id.indic_price1)
    TextView indic_price1;
    @BindView(R.id.indic_price_single)
    TextView indic_price_single;
    @BindView(R.id.indic_priceold)
    TextView indic_priceold;
    @BindView(R.id.indic_sell2)
    TextView indic_sell2;

    @BindView(R.id.goodmore_body)
    LinearLayout goodmore_body;
    @BindView(R.id.goodmore_desc)
    TextView goodmore_desc;

    @BindView(R.id.goodmore_body_recycler)
    RecyclerView goodmore_body_recycler;


    @BindView(R.id.indic_price13)
    TextView indic_price13;
    @BindView(R.id.indic_person_count1)
    TextView indic_person_count1;
    @BindView(R.id.indic_sell_1)
    TextView indic_sell_1;
    @BindView(R.id.indic_price_single1)
    TextView indic_price_single1;

    @BindView(R.id.group_more_now)
    RelativeLayout group_more_now;
    @BindView(R.id.group_more_end)
    RelativeLayout group_more_end;
    @BindView(R.id.group_more_single)
    RelativeLayout group_more_single;
    @BindView(R.id.group_more_single_id0)
    TextView group_more_single_id0;
    @BindView(R.id.group_more_single_img)
    ImageView group_more_single_img;

    @BindView(R.id.img_recyclerview)
    RecyclerView img_recyclerview;
    @BindView(R.id.img_group)
    LinearLayout img_group;
    @BindView(R.id.img_LinearLayout)
    LinearLayout img_LinearLayout;

    @BindView(R.id.dialog_re)
    RelativeLayout dialog_re;
    @BindView(R.id.dialog_bg)
    View dialog_bg;
    @BindView(R.id.dialog_name)
    TextView dialog_name;
    @BindView(R.id.dialog_price)
    TextView dialog_price;
    @BindView(R.id.dialog_oldprice)
    TextView dialog_oldprice;
    @BindView(R.id.dialog_number)
    TextView dialog_number;
    @BindView(R.id.dialog_icon)
    ImageView dialog_icon;
    @BindView(R.id.dialog_stock)
    TextView dialog_stock;
    @BindView(R.id.dialog_saleLimit)
    TextView dialog_saleLimit;


    /**
     * Records which back icon is shown, so onScroll changes the resource only when the scroll
     * crosses height348 and not on every scroll event.
     */
    boolean changed = false;
    /**
     * Scroll threshold in pixels, converted once from 348dp in initViews and compared against
     * scrollY in onScroll.
     */
    int height348;

    /**
     * Detail images are added as inflated rows in img_LinearLayout, so this adapter field is not
     * used by the code shown.
     */
    GoodDetailImgAdapter imgAdapter;

    /**
     * listAdapter shows the first one or two group entries of beanList, so its positions match
     * beanList indices; onDestroy cancels the timers of both adapters if they are set.
     */
    GoodDetailMoreAdapter listAdapter, showAdapter;
    GoodDetailParameterAdapter parameterAdapter;
    /**
     * Banner image URLs from the last response that carried any. They are shared with the banner
     * click handler, which reads pics.get(position), and with onResume and onPause, which start or
     * stop auto-turning.
     */
    List<String> pics;
    GoodsDetailModle detailModle;
    /**
     * Order draft created lazily by showPurchase or the success callback. It carries goods id,
     * estate id, quantity, state (0 retail, 1 start group, 2 join group) and collage id into
     * GoodsSubmitOrderActivity.
     */
    GoodsSupmitOrderModle orderModle;

    /**
     * Drives the start or end countdown in the indic_time header. It is replaced on every
     * successful load and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    /**
     * Drives the "coming soon" countdown text on submit_all. setButtonStatus cancels it before
     * creating a new one, and onDestroy cancels it as well.
     */
    CountDownTimer textDownTimer;
    /**
     * Set while a GoodsEvent-triggered reload is in flight so repeated events start only one
     * request. Both the success and fail callbacks clear it.
     */
    boolean loding = false;

    String goodsId;

    /**
     * Group entries from the last response, initialised empty so goSpeelList's bounds check and
     * the goodmore_show emptiness check work before any data arrives.
     */
    List<GoodsDetailModle.Bean> beanList;

    @Override
    protected void initViews() {
        // Registration with EventBus happens before the first request so GoodsEvent and
        // GoodsOrderReq posts are received from the start; onDestroy pairs it with unregister.
        super.initViews();
        setAndroidNativeStatusBar(true);
        EventBus.getDefault().register(this);

        goodsId = getIntent().getStringExtra("goodsId");
        pics = new ArrayList<>();
        beanList = new ArrayList<>();
        height348 = ViewUtil.dpToPx(mActivity, 348);

        // First load uses isBuy false and no collage id, so the success callback only renders and
        // never opens the order screen.
        mvpPresenter.lock_Goods_info(goodsId, false, null);
    }

    @Override
    public void juu_Goods_StockSuccess(HttpResult<GoodsDetailModle> result) {

    }

    @Override
    public void juu_Goods_StockFail(int code, String message) {

    }

    @Override
    public void juu_Goods_Order_PreSuccess(HttpResult<GoodsOrderpreModle> result) {

    }

    @Override
    public void juu_Goods_Order_PreFail(int code, String message) {

    }

    @Override
    public void juu_Coupon_CompteSuccess(HttpResult<YouhuiCalcModle> result) {

    }

    @Override
    public void juu_Coupon_CompteFail(int code, String message) {

    }

    @Override
    public void lock_Coupon_ListSuccess(HttpResult<List<YouHuiQuanModle>> result) {

    }

    @Override
    public void lock_Coupon_ListFail(int code, String message) {

    }

    /**
     * One click handler for the back arrow, the bottom buttons, the group-list expander, the
     * quantity sheet controls and the customer-service entry.
     */
    @OnClick({R.id.page_back, R.id.submit_more, R.id.submit_single, R.id.submit_all,
            R.id.goodmore_show, R.id.dialog_dissmiss, R.id.dialog_jian, R.id.dialog_plus, R.id.dialog_submit,
            R.id.to_kefu})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.to_kefu:
                // The service number is the first ServicePhone entry of the application's
                // dictionary group, with the hard-coded number used when that value is empty.
                String kefu =MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue();
                if (StringUtil.isEmpty(kefu)) kefu = "4000123456";
                // Copied into an effectively final local because the anonymous dialog callback
                // below cannot capture the reassigned kefu.
                String finalKefu = kefu;
                DialogNewUtil.alertDialog(mActivity, "工作时间：8:30--21:00", kefu, "确定", "", true, new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        Uri uri;

                        if (!StringUtil.isEmpty(finalKefu)) {
                            uri = Uri.parse("tel:" + finalKefu);
                        } else {
                            uri = Uri.parse("tel:4000123456");
                        }

                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission. If startActivity throws, the catch falls back to
                        // ACTION_DIAL, which only opens the dialer with the number filled in.
                        try {
                            Intent intent1 = new Intent(Intent.ACTION_CALL);
                            intent1.setData(uri);
                            startActivity(intent1);
                        } catch (Exception e) {
                            Intent intent1 = new Intent(Intent.ACTION_DIAL);
                            intent1.setData(uri);
                            startActivity(intent1);
                        }
                    }

                    @Override
                    public void dissActivity() {
                    }
                });
                break;
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.dialog_dissmiss:
                setGone(dialog_re);
                break;
            // submit_all and submit_single both open the sheet in state 0 (retail price),
            // submit_more opens it in state 1 (group price), and none of them carry a collage
            // entry.
            case R.id.submit_all:
                showPurchase(0, null);
                break;
            case R.id.submit_more:
                showPurchase(1, null);
                break;
            case R.id.submit_single:
                showPurchase(0, null);
                break;
            case R.id.goodmore_show:
                // The full group list dialog opens only when beanList has entries, and the index
                // chosen in it is routed through goSpeelList.
                if (!StringUtil.isEmpty(beanList)) {
                    DialogJuGoodsSpeelList.showDialog(mActivity, new DialogJuGoodsSpeelList.OnDialogClick() {
                        @Override
                        public void onclick(int number) {
                            goSpeelList(number);
                        }
                    }, beanList);
                }
                break;
            case R.id.dialog_jian:
                // With zero stock, showPurchase has already set the quantity to 0, and this return
                // keeps that 0 instead of redisplaying it.
                if (detailModle.getStock() == 0) {
                    return;
                }

                // Quantity never goes below 1 here. For example, at 1 the value stays 1 and the
                // label is rewritten with the same number.
                if (orderModle.getNumber() <= 1) {
                } else {
                    orderModle.setNumber(orderModle.getNumber() - 1);
                }

                dialog_number.setText(orderModle.getNumber() + "");
                break;
            case R.id.dialog_plus:

                if (detailModle.getStock() == 0) {
                    return;
                }

                // A saleLimit of 0 means no limit. Otherwise, once boughtNum has reached
                // saleLimit, the quantity cannot grow. Only boughtNum is compared with the limit,
                // so the quantity itself is capped by stock alone: with stock 3 and quantity 3,
                // nothing changes.
                if (detailModle.getSaleLimit() != 0) {
                    if (detailModle.getBoughtNum() >= detailModle.getSaleLimit()) {
                        return;
                    }
                }

                if (orderModle.getNumber() < detailModle.getStock()) {
                    orderModle.setNumber(orderModle.getNumber() + 1);
                    dialog_number.setText(orderModle.getNumber() + "");
                }
                break;
            case R.id.dialog_submit:
                // A guest is sent to LoginActivity with a "from" tag after the sheet closes. The
                // order draft is kept, so a later submit reuses it.
                if (!MainApplication.getInstance().isLogining()) {
                    setGone(dialog_re);
                    intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "JucareFully");
                    startActivity(intent);
                } else {
                    // A zero quantity, set by showPurchase when stock is 0 or the limit is
                    // reached, makes submit do nothing.
                    if (orderModle.getNumber() == 0) return;
                    // Submitting re-fetches the details with isBuy true so the success callback
                    // can check current stock and limit. The collage id is passed along so that
                    // callback knows whether this is a join-group purchase.
                    if (StringUtil.isEmpty(orderModle.getCollageId())) {
                        mvpPresenter.lock_Goods_info(goodsId, true, null);
                    } else {
                        mvpPresenter.lock_Goods_info(goodsId, true, orderModle.getCollageId());
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult calls in lock_Goods_infoSuccess. A
        // successful return from the order screen reloads stock and sold counts with a
        // display-only fetch.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mvpPresenter.lock_Goods_info(goodsId, false, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(GoodsEvent event) {
        // Only event code 0 triggers a reload, and the loding flag drops further events until the
        // current request succeeds or fails.
        if (event.getCode() == 0) {
            if (loding) return;
            loding = true;
            mvpPresenter.lock_Goods_info(goodsId, false, null);
        }
    }

    /**
     * Indexes beyond the end of beanList are ignored. A valid index opens the sheet in state 2
     * with that group entry so the order joins it.
     */
    public void goSpeelList(int position) {
        if (position > beanList.size() - 1) return;
        showPurchase(2, beanList.get(position));
    }

    /**
     * Resets and opens the quantity sheet each time it is called: the quantity becomes 1, or 0
     * when the item cannot be bought. The collage price and estate id are refreshed from
     * detailModle and preferences, and the labels are filled for the chosen mode.
     */
    public void showPurchase(int open, GoodsDetailModle.Bean bean) {
        if (orderModle == null) {
            orderModle = new GoodsSupmitOrderModle();
            orderModle.setGoodsId(goodsId);
        }

        orderModle.setCollagePrice(detailModle.getCollagePrice());

        // The estate id comes from SharedPreferences under "home_estateId", with an empty string
        // when unset.
        String estateId = (String) SPUtils.get("home_estateId", "");
        orderModle.setEstateId(estateId);

        if (detailModle.getStock() == 0) {
            orderModle.setNumber(0);
            dialog_number.setText("0");
        } else {
            // Example: saleLimit 2 and boughtNum 2 gives quantity 0. saleLimit 0 (unlimited) or
            // boughtNum 1 gives quantity 1.
            if (detailModle.getBoughtNum() >= detailModle.getSaleLimit() && detailModle.getSaleLimit() != 0) {
                orderModle.setNumber(0);
                dialog_number.setText("0");
            } else {
                orderModle.setNumber(1);
                dialog_number.setText("1");
            }
        }

        // The state must be stored before the label branch below, which reads it back through
        // getState.
        orderModle.setState(open);
        dialog_bg.setVisibility(View.VISIBLE);

        setVisible(dialog_re);
        dialog_name.setText(detailModle.getGoodName());
        // Group states 1 and 2 show the collage price with the retail price struck through. State
        // 0 shows only the retail price and hides the old-price label.
        if (orderModle.getState() > 0) {
            dialog_price.setText(getPrice(detailModle.getCollagePrice()));
            dialog_oldprice.setText(getPrice(detailModle.getRetailPrice()));
            dialog_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            dialog_oldprice.setVisibility(View.VISIBLE);
        } else {
            dialog_price.setText(getPrice(detailModle.getRetailPrice()));
            dialog_oldprice.setVisibility(View.GONE);
        }

        dialog_stock.setText("（库存" + detailModle.getStock() + "件）");

        if (detailModle.getSaleLimit() == 0) {
            dialog_saleLimit.setText("");
        } else {
            dialog_saleLimit.setText("限购" + detailModle.getSaleLimit() + "件");
        }

        // Only state 2 keeps a collage id. Clearing it otherwise stops an earlier join selection
        // from turning a later plain or new-group purchase into a join.
        if (open == 2) {
            orderModle.setCollageId(bean.getCollageId());
        } else {
            orderModle.setCollageId(null);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // A banner tap opens ImageViewActivity with the URL at that page's position in pics.
        detail_banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object o) {
                Intent intent = new Intent(mActivity, ImageViewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", pics.get(position));
                startActivity(intent);
            }
        });
        scrollView.setOnScrollListener(this);

        // Only the goodmore_group0_tv2 child in a row joins a group. The row position is passed
        // straight to goSpeelList because the adapter's rows are the first entries of beanList in
        // the same order.
        goodmore_body_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.goodmore_group0_tv2) {
                    goSpeelList(position);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // dialog_bg is visible exactly while the sheet is open, so back closes the sheet first and
        // leaves the screen on the next press.
        if (dialog_bg.getVisibility() == View.VISIBLE) {
            setGone(dialog_re);
        } else {
            super.onBackPressed();
        }
    }

    public void setVisible(View view) {
        // Slides the view from one full own height below its place up to its place over 300 ms,
        // while it is made visible at once.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        );

        translateAnimation.setDuration(300);

        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }

    public void setGone(View view) {
        // Slides the view down by its own height over 300 ms. The view is set GONE immediately
        // while the animation plays, and the shared dialog_bg overlay is hidden only when the
        // animation ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f
        );
        translateAnimation.setDuration(300);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog_bg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-turning every 5000 ms runs only with two or more banner pictures. onPause stops it
        // whenever the list is non-empty.
        if (!StringUtil.isEmpty(pics) && pics.size() > 1) {
            detail_banner.startTurning(5000);
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The black icon is set once when the scroll passes height348 and the white icon once when
        // it comes back, both tracked by changed.
        if (scrollY > height348) {
            if (changed) {
                return;
            } else {
                changed = true;
                page_back_img.setBackgroundResource(R.mipmap.black_back);
            }
        } else {
            if (changed) {
                changed = false;
                page_back_img.setBackgroundResource(R.mipmap.white_back);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!StringUtil.isEmpty(pics)) {
            detail_banner.stopTurning();
        }
    }

    /**
     * A GoodsOrderReq post from elsewhere closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(GoodsOrderReq req) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timers stops their ticks from writing to destroyed views and their
        // onFinish callbacks from starting a reload after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (textDownTimer != null) {
            textDownTimer.cancel();
            textDownTimer = null;
        }
        if (!StringUtil.isEmpty(listAdapter)) listAdapter.cancelAllTimers();
        if (!StringUtil.isEmpty(showAdapter)) showAdapter.cancelAllTimers();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ju_carefully_detail;
    }

    @Override
    protected JuCarefullyDetailPresenter createPresenter() {
        return new JuCarefullyDetailPresenter(this);
    }

    /**
     * Sets the bottom bar from the status chosen in lock_Goods_infoSuccess: 0 off-shelf, 1 sold
     * out, 2 single "buy now", 3 two group/single buttons, 4 "coming soon" counting down to
     * endtime. For status 3, mPrice is the collage price on the group button and mPriceOld the
     * retail price on the single button.
     */
    public void setButtonStatus(int status, int mPrice, int mPriceOld, long endtime) {
        LogUtilv.Log(false, "open=" + status + "  price=" + mPrice + "   priceOld=" + mPriceOld + "   time=" + endtime + "   " + System.currentTimeMillis());
        if (status == 1) {//已售罄
            submit_all.setVisibility(View.VISIBLE);
            submit_single.setVisibility(View.GONE);
            submit_more.setVisibility(View.GONE);

            submit_all.setBackgroundColor(getResources().getColor(R.color.bluetrans));
            submit_all.setText("已售罄");
        } else if (status == 2) {//单人价
            submit_all.setVisibility(View.VISIBLE);
            submit_single.setVisibility(View.GONE);
            submit_more.setVisibility(View.GONE);

            submit_all.setBackgroundColor(getResources().getColor(R.color.blue));
            submit_all.setText("立即购买");
        } else if (status == 3) {//多人拼团
            submit_all.setVisibility(View.GONE);
            submit_single.setVisibility(View.VISIBLE);
            submit_more.setVisibility(View.VISIBLE);

            submit_more_price.setText(getPrice(mPrice));
            submit_single_price.setText(getPrice(mPriceOld));
        } else if (status == 4) {
            submit_all.setVisibility(View.VISIBLE);
            submit_single.setVisibility(View.GONE);
            submit_more.setVisibility(View.GONE);

            submit_all.setBackgroundColor(getResources().getColor(R.color.blue));
            submit_all.setText("即将开售");


            // Cancelling the previous countdown keeps two timers from writing to submit_all after
            // a reload.
            if (textDownTimer != null) {
                textDownTimer.cancel();
                textDownTimer = null;
            }

            // The countdown runs for the milliseconds left until the sale date, ticking once per
            // second. Each tick shows the remainder formatted by TimeTools inside the label.
            long time = endtime - System.currentTimeMillis();
            textDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {
                    String sb = "即将开售" +
                            "（" +
                            TimeTools.getDHSTimeByLong(l) +
                            "）";
                    submit_all.setText(sb);
                }

                @Override
                public void onFinish() {
                    submit_all.setText("即将开售（00:00:00）");
                    // When the sale starts, request the details again, guarded by the same one-shot
                    // flag as the countdown's onFinish.
                    if (!reeuestData) {
                        reeuestData = true;
                        mvpPresenter.lock_Goods_info(goodsId, false, null);
                    }
                }
            };

            textDownTimer.start();

        } else if (status == 0) {//下架
            submit_all.setVisibility(View.VISIBLE);
            submit_single.setVisibility(View.GONE);
            submit_more.setVisibility(View.GONE);

            submit_all.setBackgroundColor(getResources().getColor(R.color.bluetrans));
            submit_all.setText("已下架");
        }
    }

    /**
     * One-shot flag shared by the onFinish callbacks of both timers. No code here clears it, so at
     * most one timer-driven reload happens for each activity instance.
     */
    boolean reeuestData = false;

    @Override
    public void lock_Goods_infoSuccess(HttpResult<GoodsDetailModle> result, boolean isBuy, String collageId) {
        // Cleared first so a later GoodsEvent can trigger another reload even if the rendering
        // below fails.
        loding = false;
        detailModle = result.getBody();
        if (isBuy) {
            if (!StringUtil.isEmpty(collageId)) {
                // Joining needs a free group place, stock, and either no limit or quota left.
                // Example: saleLimit 2 and boughtNum 1 gives 2 - 1 = 1 > 0, so the order screen
                // opens; boughtNum 2 gives 0, so it does not.
                if (result.getBody().getRestCollagePersons() > 0
                        && result.getBody().getStock() > 0
                        && (result.getBody().getSaleLimit() == 0 || result.getBody().getSaleLimit() - result.getBody().getBoughtNum() > 0)
                ) {
                    Intent intent = new Intent(mActivity, GoodsSubmitOrderActivity.class);
                    intent.putExtra("modle", orderModle);
                    intent.putExtra("detail", detailModle);
                    startActivityForResult(intent, 100);
                } else {
                    // Of the three failed checks, only a full group is explained at this point;
                    // the limit and stock messages come from the checks after the if.
                    if (result.getBody().getRestCollagePersons() == 0) {
                        toastShow("当前拼团人数已满");
                    }
                }
            } else {
                if ((result.getBody().getStock() > 0)
                        && (result.getBody().getSaleLimit() == 0 || result.getBody().getSaleLimit() - result.getBody().getBoughtNum() > 0)
                ) {
                    Intent intent = new Intent(mActivity, GoodsSubmitOrderActivity.class);
                    intent.putExtra("modle", orderModle);
                    intent.putExtra("detail", detailModle);
                    startActivityForResult(intent, 100);
                }
            }

            // The limit toast appears when a limit is set and boughtNum is at or above it, for
            // example saleLimit 3 with boughtNum 3. It is independent of the branch above, so a
            // blocked purchase can show both this toast and the sold-out one.
            if ((result.getBody().getBoughtNum() - result.getBody().getSaleLimit() < 0) || result.getBody().getSaleLimit() == 0) {
            } else {
                toastShow("当前已达限购数量");
            }

            if (result.getBody().getStock() == 0) {
                toastShow("当前商品已售罄");
            }
            // The sheet closes after every buy attempt, whether or not the order screen was
            // opened.
            setGone(dialog_re);
        }


        if (orderModle == null) {
            orderModle = new GoodsSupmitOrderModle();
            orderModle.setGoodsId(goodsId);
        }

        // Keeps the draft quantity at 0 after any reload that finds the item unbuyable, matching
        // the rule in showPurchase.
        if (detailModle.getStock() == 0 || (detailModle.getBoughtNum() >= detailModle.getSaleLimit() && detailModle.getSaleLimit() != 0)) {
            orderModle.setNumber(0);
            dialog_number.setText("0");
        }

        // The banner is rebuilt only when the response has images. With an empty list the previous
        // pages and pics stay in place.
        if (!StringUtil.isEmpty(result.getBody().getBannerImages())) {
            pics.clear();
            pics.addAll(result.getBody().getBannerImages());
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

        goodedetail_name.setText(result.getBody().getGoodName());
        goodedetail_desc.setText(result.getBody().getGoodsMark());

        // LinkedHashMap iterates in insertion order, so the parameter rows keep the order in which
        // the map was filled.
        if (!StringUtil.isEmpty(result.getBody().getNormJson())) {
            goodparameter_body.setVisibility(View.VISIBLE);

            LinkedHashMap<String, String> normJsonHashMap = result.getBody().getNormJson();
            List<GoodsDetailModle.NormJsonBean> list = new ArrayList<>();
            for (String key : result.getBody().getNormJson().keySet()) {
                GoodsDetailModle.NormJsonBean bean = result.getBody().getNormJsonBean();
                String value = normJsonHashMap.get(key);
                bean.setKey(key);
                bean.setValue(value);
                list.add(bean);
            }

            // The adapter, layout manager and divider are attached once. Adding the decoration
            // again on each reload would stack dividers, so later reloads only swap the data.
            if (parameterAdapter == null) {
                parameterAdapter = new GoodDetailParameterAdapter();
                goodparameter_recycler.setAdapter(parameterAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                manager.setOrientation(RecyclerView.VERTICAL);
                goodparameter_recycler.setLayoutManager(manager);
                RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xFFE6E6E6, 1);
                goodparameter_recycler.addItemDecoration(decoration);
            }

            parameterAdapter.getData().clear();
            parameterAdapter.getData().addAll(list);
            parameterAdapter.notifyDataSetChanged();
        } else {
            goodparameter_body.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(result.getBody().getDetailImages())) {
            img_group.setVisibility(View.GONE);
        } else {
            img_group.setVisibility(View.VISIBLE);
            // Old rows are removed before inflating one row per detail image URL. The text parts
            // of each row are hidden so it shows only the image loaded by Glide.
            img_LinearLayout.removeAllViews();
            for (String url : result.getBody().getDetailImages()) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_detial, img_LinearLayout, false);
                ImageView img_img = inflate.findViewById(R.id.img_img);
                img_img.setVisibility(View.VISIBLE);

                LinearLayout lin_0 = inflate.findViewById(R.id.lin_0);
                lin_0.setVisibility(View.GONE);
                LinearLayout tv_group = inflate.findViewById(R.id.tv_group);
                tv_group.setVisibility(View.GONE);

                Glide.with(mActivity).load(url).into(img_img);

                img_LinearLayout.addView(inflate);
            }
        }

        // The group list is hidden by default and shown again below only for group goods that have
        // participants.
        goodmore_body.setVisibility(View.GONE);


        // Status is chosen in priority order: off-shelf status 3 first, then zero stock, then a
        // sale date still in the future, and only then the group or single buy buttons.
        if (result.getBody().getStatus() == 3) {//下架
            setButtonStatus(0, 0, 0, 0);
        } else {
            if (result.getBody().getStock() == 0) {//已售罄
                setButtonStatus(1, 0, 0, 0);
            } else {
                if ((result.getBody().getSaleDate() - System.currentTimeMillis()) > 0) {// 即将开售
                    setButtonStatus(4, 0, 0, result.getBody().getSaleDate());
                } else {//立即购买
                    if (result.getBody().getCollageCount() > 1) {
                        setButtonStatus(3, result.getBody().getCollagePrice(), result.getBody().getRetailPrice(), 0);
                    } else {
                        setButtonStatus(2, result.getBody().getCollagePrice(), result.getBody().getRetailPrice(), 0);
                    }
                }
            }
        }


        // && binds tighter than ||, so the header hides when stock is 0 or below, or when both the
        // sale start and sale end are already past.
        if (result.getBody().getStock() <= 0 || (result.getBody().getSaleDate() - System.currentTimeMillis()) < 0 && (result.getBody().getSaleEndDate() - System.currentTimeMillis()) < 0) {
            indic_time.setVisibility(View.GONE);
        } else {
            indic_time.setVisibility(View.VISIBLE);

            long time = result.getBody().getSaleDate();
            // Before the start it counts down to saleDate; after the start it counts down to
            // saleEndDate.
            if (result.getBody().getSaleDate() >= System.currentTimeMillis()) {
                indic_time_tv.setText("距开始");
                time = result.getBody().getSaleDate();
            } else {
                indic_time_tv.setText("距结束");
                time = result.getBody().getSaleEndDate();
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            long showTime = time - System.currentTimeMillis();
            countDownTimer = new CountDownTimer(showTime, 1000) {
                @Override
                public void onTick(long l) {
                    // Part 0 of the formatted remainder is parsed as the day count. Its box hides
                    // at 0, and the other three parts fill the remaining boxes on every tick.
                    int date = Integer.parseInt(TimeTools.getChineseCountTimeByLong(l, 0));
                    if (date == 0) {
                        if (indic_time_tv1.getVisibility() == View.VISIBLE) {
                            indic_time_tv1.setVisibility(View.GONE);
                        }
                    } else {
                        if (indic_time_tv1.getVisibility() == View.GONE) {
                            indic_time_tv1.setVisibility(View.VISIBLE);
                        }
                        String sb = TimeTools.getChineseCountTimeByLong(l, 0) +
                                "天";
                        indic_time_tv1.setText(sb);
                    }

                    indic_time_tv2.setText(TimeTools.getChineseCountTimeByLong(l, 1));
                    indic_time_tv3.setText(TimeTools.getChineseCountTimeByLong(l, 2));
                    indic_time_tv4.setText(TimeTools.getChineseCountTimeByLong(l, 3));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the page reloads once so the status and buttons
                    // reflect the new sale state.
                    if (!reeuestData) {
                        reeuestData = true;
                        mvpPresenter.lock_Goods_info(goodsId, false, null);
                    }
                }
            };

            countDownTimer.start();
        }


        // More than one person per group uses the group layout: the "now" block while stock
        // remains, the "end" block once it is gone.
        if (result.getBody().getCollageCount() > 1) {
            group_more_single.setVisibility(View.GONE);
            if (result.getBody().getStock() > 0) {
                group_more_now.setVisibility(View.VISIBLE);
                group_more_end.setVisibility(View.GONE);

                indic_price.setText(getPrice(result.getBody().getCollagePrice()));
                indic_price_single.setText("单买价" + getPrice(result.getBody().getRetailPrice()));
                indic_person_count.setText(result.getBody().getCollageCount() + "人拼团");
                indic_sell_0.setText("已售" + result.getBody().getSold());
            } else {
                group_more_now.setVisibility(View.GONE);
                group_more_end.setVisibility(View.VISIBLE);

                indic_price13.setText(getPrice(result.getBody().getCollagePrice()));
                indic_person_count1.setText(result.getBody().getCollageCount() + "人拼团");
                indic_price_single1.setText("单买价¥" + getPrice(result.getBody().getRetailPrice()));
                indic_sell_1.setText("已售" + result.getBody().getSold());
            }

            if (result.getBody().getTotalCollagePersons() > 0) {
                goodmore_body.setVisibility(View.VISIBLE);
                goodmore_desc.setText(result.getBody().getTotalCollagePersons() + "人在拼团，可直接参加购买");
                // beanList is replaced by the response's group entries. The inline list shows at
                // most the first two, for example entries A, B, C give rows A and B, and the
                // goodmore_show dialog lists all of them.
                beanList = result.getBody().getCollageInfo();
                List<GoodsDetailModle.Bean> list = new ArrayList<>();
                if (beanList.size() > 1) {
                    list.add(beanList.get(0));
                    list.add(beanList.get(1));
                } else if (beanList.size() > 0) {
                    list.add(beanList.get(0));
                }

                if (listAdapter == null) {
                    listAdapter = new GoodDetailMoreAdapter(list);
                    goodmore_body_recycler.setAdapter(listAdapter);
                    LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    goodmore_body_recycler.setLayoutManager(manager);
                    RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xFFE6E6E6, 1);
                    goodmore_body_recycler.addItemDecoration(decoration);
                } else {
                    listAdapter.getData().clear();
                    listAdapter.getData().addAll(list);
                }
                listAdapter.notifyDataSetChanged();
            } else {
                goodmore_body.setVisibility(View.GONE);
            }

        } else {
            // The single layout turns its colours and icon to the inactive style when stock is
            // gone or both sale dates are past, and back to the active style otherwise.
            group_more_single.setVisibility(View.VISIBLE);
            indic_price1.setText(getPrice(result.getBody().getCollagePrice()));
            indic_priceold.setText("¥" + getPrice(result.getBody().getRetailPrice()));
            indic_priceold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            indic_sell2.setText("已售" + result.getBody().getSold());

            goodmore_body.setVisibility(View.GONE);

            if (result.getBody().getStock() <= 0 || ((result.getBody().getSaleDate() - System.currentTimeMillis()) <= 0 && (result.getBody().getSaleEndDate() - System.currentTimeMillis()) <= 0)) {
                group_more_single_img.setVisibility(View.GONE);
                group_more_single_id0.setTextColor(0xFFFFA018);
                indic_price1.setTextColor(0xFFFFA018);
                indic_priceold.setTextColor(0xFF999999);
                indic_sell2.setTextColor(0xFF999999);
                indic_sell2.setGravity(Gravity.RIGHT);
            } else {
                group_more_single_img.setVisibility(View.VISIBLE);
                group_more_single_id0.setTextColor(0xFFFFFFFF);
                indic_price1.setTextColor(0xFFFFFFFF);
                indic_priceold.setTextColor(0xFFFFFFFF);
                indic_sell2.setTextColor(0xFFFFFFFF);
                indic_sell2.setGravity(Gravity.LEFT);
            }
        }

        // The page scrolls back to the top after each reload so the newly rendered content is
        // viewed from the start.
        scrollView.scrollTo(0, 0);

        // The sheet's thumbnail is the first banner image; with no banner images the previous
        // thumbnail stays.
        if (!StringUtil.isEmpty(result.getBody().getBannerImages())) {
            Glide.with(mActivity).load(result.getBody().getBannerImages().get(0)).into(dialog_icon);
        }
    }

    @Override
    public void lock_Goods_infoFail(int code, String msg) {
        // Clearing the flag on failure lets the next GoodsEvent retry the load.
        loding = false;
        toastShow(msg);
    }

    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> result, boolean status) {

    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> result, boolean status) {

    }

    @Override
    public void juu_Pay_SignFail(int code, String msg) {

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
     * Converts a price in cents to a yuan string without trailing zeros. Examples: 1999 gives 19,
     * 9, 9 and "19.99"; 1250 gives "12.5"; 1205 gives "12.05"; 1200 gives "12".
     */
    public String getPrice(int price) {
        int yuan = price / 100;
        int bz = price % 100;
        int jiao = bz / 10;
        int fen = bz % 10;

        StringBuffer sb = new StringBuffer();
        sb.append(yuan);
        // A non-zero fen forces both decimals, so a zero jiao is still printed, as in 1205
        // becoming ".05".
        if (fen > 0) {
            sb.append("." + jiao + fen);
        } else if (jiao > 0) {
            sb.append("." + jiao);
        }

        return sb.toString();
    }
}
