/*
 * Runs the checkout screen for a single goods order. It reads the order and goods models from the
 * launching intent, then asks the presenter for delivery defaults and a coupon list, filling the
 * pickup and home-delivery panels and the price labels from the replies. The user picks
 * self-pickup or home delivery, edits contacts in a shared slide-in editor, picks a coupon and
 * agrees to the mode's agreement; submit then builds a GoodsOrderReq and asks the presenter for a
 * payment signature. Alipay runs on a worker thread and reports back through a Handler, WeChat
 * results arrive as a SignEvent on EventBus, and both paths open the result page and finish.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.YouhuiqAdapter;
import com.brivetia.juu.mvp.contract.JuCarefullyDetailContract;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsOrderReq;
import com.brivetia.juu.mvp.modle.GoodsOrderpreModle;
import com.brivetia.juu.mvp.modle.GoodsSupmitOrderModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayResult;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.SignEvent;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.mvp.presenter.JuCarefullyDetailPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogFastMailUtil;
import com.brivetia.juu.util.dialog.DialogOrderMailUtil;
import com.brivetia.juu.util.dialog.DialogPay;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSubmitOrderActivity extends MvpActivity<JuCarefullyDetailPresenter> implements JuCarefullyDetailContract.View {

    /**
     * Order draft passed in as the "modle" extra. Its number is the quantity used in every total,
     * and its state picks the price and order type (0 common, 1 and 2 collage, 2 also carrying a
     * collage id).
     */
    GoodsSupmitOrderModle supmitOrderModle;
    /**
     * Goods details passed in as the "detail" extra; initViews reads the seller name, first banner
     * image, name and the retail or collage price from it.
     */
    GoodsDetailModle detailModle;
    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.goods_shop)
    TextView goods_shop;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_number)
    TextView goods_number;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Its data list is filled in step with youHuiQuanModles, so a selected adapter position can
     * index youHuiQuanModles directly.
     */
    YouhuiqAdapter youhuiqAdapter;
    @BindView(R.id.youhui_number)
    TextView youhui_number;
    @BindView(R.id.youhui_group_list)
    LinearLayout youhui_group_list;
    @BindView(R.id.goods_all_price)
    TextView goods_all_price;
    @BindView(R.id.pay_all_price)
    TextView pay_all_price;
    /**
     * Formats the pickup and delivery dates shown in onResume, for example 2 March shows as the
     * yyyy-MM-dd form of that day.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.group_nickname)
    LinearLayout group_nickname;
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.page_title3)
    TextView page_title3;
    @BindView(R.id.id_nickname)
    TextView id_nickname;

    @BindView(R.id.title_bar_left)
    TextView title_bar_left;
    @BindView(R.id.title_bar_right)
    TextView title_bar_right;
    @BindView(R.id.usertake_group)
    LinearLayout usertake_group;
    @BindView(R.id.tohome_group)
    LinearLayout tohome_group;
    @BindView(R.id.usertake_name)
    TextView usertake_name;
    @BindView(R.id.usertake_adress)
    TextView usertake_adress;
    @BindView(R.id.usertake_phone)
    TextView usertake_phone;
    @BindView(R.id.usertake_time)
    TextView usertake_time;
    @BindView(R.id.agree_lin_detail)
    TextView agree_lin_detail;

    @BindView(R.id.tohome_group_has)
    LinearLayout tohome_group_has;
    @BindView(R.id.tohome_add)//无地址时的添加地址按钮
    LinearLayout tohome_add;
    @BindView(R.id.tohome_name)
    TextView tohome_name;
    @BindView(R.id.tohome_phone)
    TextView tohome_phone;
    @BindView(R.id.tohome_address)
    TextView tohome_address;
    @BindView(R.id.tohome_time)
    TextView tohome_time;

    @BindView(R.id.no_useyouhui_img)
    ImageView no_useyouhui_img;
    @BindView(R.id.agree_img)
    ImageView agree_img;

    /**
     * Delivery defaults from the presenter; stays null until juu_Goods_Order_PreSuccess. Submit,
     * the contact editors and the mode switch all return early while it is empty.
     */
    GoodsOrderpreModle orderpreModle;
    /**
     * Set when a stock reply lowers the quantity, so leaving the screen reports RESULT_OK to the
     * caller.
     */
    boolean numberUpdate = false;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Registration is needed for the SignEvent subscriber at the end of the class and is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        supmitOrderModle = (GoodsSupmitOrderModle) getIntent().getSerializableExtra("modle");
        detailModle = (GoodsDetailModle) getIntent().getSerializableExtra("detail");
        youHuiQuanModles = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        youhuiqAdapter = new YouhuiqAdapter();
        recyclerview.setAdapter(youhuiqAdapter);
        showProgress();
        // The delivery-defaults request goes out before the sold-out check below, so address data
        // still loads when the quantity is zero even though the goods and price labels stay
        // unfilled.
        mvpPresenter.juu_Goods_Order_Pre(supmitOrderModle.getEstateId());
        if (supmitOrderModle.getNumber() == 0) {
            toastShow("商品已售罄");
            return;
        }
        // Any positive state uses the collage price; state 0 uses the retail price. The chosen int
        // is kept in the price field and multiplied by the quantity for every total.
        if (supmitOrderModle.getState() > 0) {
            price = detailModle.getCollagePrice();
        } else {
            price = detailModle.getRetailPrice();
        }

        if (!StringUtil.isEmpty(detailModle.getSellerName())) {
            goods_shop.setText(detailModle.getSellerName());
        } else {
            goods_shop.setVisibility(View.GONE);
        }
        // Assumes the banner list has at least one image; the first one is shown as the goods
        // thumbnail.
        Glide.with(mActivity).load(detailModle.getBannerImages().get(0)).into(goods_img);
        goods_name.setText(detailModle.getGoodName());
        String allPrice = PriceUtils.getPrice(price);
        // Splits the formatted price at the decimal point so the integer part is larger: for a
        // string such as "19.90", indexOf(".") is 2, so "19" gets 17dp and ".90" gets 12dp.
        // Without a point the whole text is set to size 17.
        if (allPrice.contains(".")) {
            SpannableString spannableString = new SpannableString(allPrice);
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, allPrice.indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), allPrice.indexOf("."), allPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            goods_price.setText(spannableString);
        } else {
            goods_price.setText(PriceUtils.getPrice(price));
            goods_price.setTextSize(17);
        }
        // Requests coupons usable for this order: page 1 with a size of 1000 so the whole list
        // comes back in one reply, and the order total in fen, for example price 1990 times
        // quantity 2 gives 3980.
        YouhuiReq youhuiReq = new YouhuiReq();
        youhuiReq.setPage(1);
        youhuiReq.setSize(1000);
        youhuiReq.setWaitPayMoneyFen(price * supmitOrderModle.getNumber());//共计
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(youhuiReq));
        mvpPresenter.lock_Coupon_List(requestBody);
        goods_number.setText("x" + supmitOrderModle.getNumber());
        // Both labels start at the undiscounted total; pay_all_price is later replaced by the
        // coupon calculation and is also the amount shown in the pay dialog and passed to the
        // result page.
        goods_all_price.setText("共计" + supmitOrderModle.getNumber() + "件商品 合计:¥" + PriceUtils.getPrice(price * supmitOrderModle.getNumber()));
        pay_all_price.setText(PriceUtils.getPrice(price * supmitOrderModle.getNumber()));
    }

    /**
     * Built fresh on each submit and read again after payment, when it is put on the result-page
     * intent.
     */
    GoodsOrderReq req;
    /**
     * Agreement state for the current delivery mode; cleared whenever the mode changes and set
     * only from the agreement dialog's dismiss callback.
     */
    boolean agreeXieyi;

    /**
     * Handles every button on the screen. The submit case validates in order (stock, delivery
     * defaults, contact fields, address, agreement) and returns at the first failure with a toast
     * or dialog, so no request is built until all pass.
     */
    @OnClick({R.id.submit_order, R.id.page_back, R.id.page_back1, R.id.page_back3, R.id.youhui_group, R.id.no_useyouhui, R.id.submit_nickname, R.id.tohome_add,
            R.id.usertake_name_g, R.id.usertake_phone_g, R.id.tohome_name_g, R.id.tohome_phone_g, R.id.tohome_address_g, R.id.agree_lin, R.id.agree_lin_detail})
    public void backClick(View view) {
        switch (view.getId()) {
            case R.id.submit_order:

                if (supmitOrderModle.getNumber() == 0) {
                    DialogNewUtil.alertDialog(mActivity, "温馨提示", "商品已售罄", "确定", "取消", false, new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {

                        }

                        @Override
                        public void dissActivity() {

                        }
                    });
                    return;
                }
                // Without the delivery defaults there is no site id or pickup address to send, so
                // submission stops here.
                if (StringUtil.isEmpty(orderpreModle)) {
                    toastShow("获取地址异常");
                    return;
                }
                // Self-pickup branch: name and phone come from the labels, which hold the server
                // defaults or values saved from the editor panel.
                if (subType) {//用户自取
                    String name1 = usertake_name.getText().toString();
                    if (StringUtil.isEmpty(name1)) {
                        toastShow("请输入取件人姓名");
                        return;
                    }
                    String phone = usertake_phone.getText().toString();
                    if (StringUtil.isEmpty(phone)) {
                        toastShow("请输入取件人手机号码");
                        return;
                    }


                    // The agreement check runs after the contact fields, so a missing name or
                    // phone is reported first.
                    if (!agreeXieyi) {
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "请同意《到店自取协议》", "确定", "取消", false, new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {

                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
                        return;
                    }
                    req = new GoodsOrderReq();

                    req.getGoodsOrder();
                    // The coupon code is sent only if a coupon was chosen in onBackPressed;
                    // otherwise the order goes without one.
                    if (!StringUtil.isEmpty(youhuiModle)) {
                        req.getGoodsOrder().setCouponCode(youhuiModle.getCouponCode());
                    }
                    // Maps state to order type: 0 gives "common", 1 gives "collage", 2 gives
                    // "collage" plus the collage id to join. Any other state leaves the type
                    // unset.
                    if (supmitOrderModle.getState() == 0) {
                        req.getGoodsOrder().setType("common");
                    } else if (supmitOrderModle.getState() == 1) {//拼团
                        req.getGoodsOrder().setType("collage");
                    } else if (supmitOrderModle.getState() == 2) {
                        req.getGoodsOrder().setType("collage");
                        req.getGoodsOrder().setCollageId(supmitOrderModle.getCollageId());//拼团ID
                    }

                    // The order holds one goods entry with the id and the current quantity, which
                    // a stock reply may have lowered.
                    GoodsOrderReq.GoodsFormList goodsForGroup = req.getGoodsForGroup();
                    goodsForGroup.setGoodsId(supmitOrderModle.getGoodsId());//商品ID
                    goodsForGroup.setQuantity(supmitOrderModle.getNumber());//商品数量

                    List<GoodsOrderReq.GoodsFormList> goodsFormList = new ArrayList<>();
                    goodsFormList.add(goodsForGroup);

                    req.getGoodsOrder().setGoodsFormList(goodsFormList);
                    GoodsOrderReq.DeliveryForm deliverGroup = req.getDeliverGroup();
                    deliverGroup.setFzSiteId(orderpreModle.getFzSiteId());
                    deliverGroup.setPickUpAddress(orderpreModle.getUserTake().getPickUpAddress());//取件地址
                    deliverGroup.setPickUpName(name1);//取件人姓名
                    deliverGroup.setPickUpPhone(phone);//取件人手机号
                    // sendType 0 marks self-pickup; the delivery branch below sends 1. The pickup
                    // address always comes from the server's self-pickup data, not from user
                    // input.
                    deliverGroup.setSendType(0);
                    req.getGoodsOrder().setDeliveryForm(deliverGroup);
                } else {//快递上门
                    String name2 = tohome_name.getText().toString();
                    if (StringUtil.isEmpty(name2)) {
                        toastShow("请输入收件人姓名");
                        return;
                    }
                    String phone = tohome_phone.getText().toString();
                    if (StringUtil.isEmpty(phone)) {
                        toastShow("请输入收件人手机号码");
                        return;
                    }
                    // Home-delivery branch: when the server reports no saved address, an address
                    // picked through the address page in this session is required.
                    if (orderpreModle.getToHome().getHasAddress() == 0) {
                        if (StringUtil.isEmpty(address)) {
                            toastShow("请设置收件地址");
                            return;
                        }
                    }

                    if (!agreeXieyi) {
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "请同意《临时密码授权协议》", "确定", "取消", false, new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {

                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
                        return;
                    }

                    req = new GoodsOrderReq();
                    req.getGoodsOrder();


                    if (!StringUtil.isEmpty(youhuiModle)) {
                        req.getGoodsOrder().setCouponCode(youhuiModle.getCouponCode());
                    }
                    if (supmitOrderModle.getState() == 0) {
                        req.getGoodsOrder().setType("common");
                    } else if (supmitOrderModle.getState() == 1) {//拼团
                        req.getGoodsOrder().setType("collage");
                    } else if (supmitOrderModle.getState() == 2) {
                        req.getGoodsOrder().setType("collage");
                        req.getGoodsOrder().setCollageId(supmitOrderModle.getCollageId());//拼团ID
                    }

                    GoodsOrderReq.GoodsFormList goodsForGroup = req.getGoodsForGroup();
                    goodsForGroup.setGoodsId(supmitOrderModle.getGoodsId());//商品ID
                    goodsForGroup.setQuantity(supmitOrderModle.getNumber());//商品数量

                    List<GoodsOrderReq.GoodsFormList> goodsFormList = new ArrayList<>();
                    goodsFormList.add(goodsForGroup);

                    req.getGoodsOrder().setGoodsFormList(goodsFormList);
                    GoodsOrderReq.DeliveryForm deliverGroup = req.getDeliverGroup();
                    deliverGroup.setFzSiteId(orderpreModle.getFzSiteId());
                    deliverGroup.setPickUpName(name2);//取件人姓名
                    deliverGroup.setPickUpPhone(phone);//取件人手机号
                    // Picks the delivery address in order of precedence: a locally picked address
                    // with a house name sends that name and its house id; a picked address without
                    // one sends estate name plus address text; with nothing picked, the server's
                    // default address and its house id, if any, are used.
                    if (!StringUtil.isEmpty(address)) {
                        if (!StringUtil.isEmpty(address.getHouseAddrName())) {
                            deliverGroup.setPickUpAddress(address.getHouseAddrName());//取件地址
                            deliverGroup.setHouseId(address.getHouseId());
                        } else {
                            deliverGroup.setPickUpAddress(address.getEstateName() + address.getAddress());//取件地址
                        }
                    } else {
                        deliverGroup.setPickUpAddress(orderpreModle.getToHome().getPickUpAddress());//取件地址
                        if (!StringUtil.isEmpty(orderpreModle.getToHome().getHouseId())) {
                            deliverGroup.setHouseId(orderpreModle.getToHome().getHouseId());
                        }
                    }
                    // sendType 1 marks home delivery.
                    deliverGroup.setSendType(1);
                    req.getGoodsOrder().setDeliveryForm(deliverGroup);
                }

                // The pay dialog shows the current payable label. Its callback sets the channel to
                // "WX_APP" or "ALIPAY_APP", serializes the whole request to JSON and passes it to
                // the presenter together with the isWechat flag.
                DialogPay.ShowDialog(mActivity, new DialogPay.OnDialogPay() {
                    @Override
                    public void onclickWechat(boolean isWechat) {
                        if (isWechat) {
                            req.setChannel("WX_APP");
                        } else {
                            req.setChannel("ALIPAY_APP");
                        }
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                        mvpPresenter.juu_Pay_Sign(requestBody, isWechat);
                    }
                }, "实付金额¥" + pay_all_price.getText().toString());
                break;
            // Unticking takes effect at once; ticking needs the mode's agreement dialog, and only
            // its dismiss callback sets agreeXieyi and the selected icon.
            case R.id.agree_lin:

                if (agreeXieyi) {
                    agreeXieyi = false;
                    agree_img.setBackgroundResource(R.mipmap.youhui_noselect);
                } else {
                    if (subType) {//到店自取
                        DialogOrderMailUtil.alertDialog(mActivity, new DialogOrderMailUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {

                            }

                            @Override
                            public void dissActivity() {
                                agreeXieyi = true;
                                agree_img.setBackgroundResource(R.mipmap.youhui_selected);
                            }
                        }, "用户自取时，需要您同意《到店自取服务协议》。");
                    } else {
                        DialogFastMailUtil.alertDialog(mActivity, new DialogFastMailUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {

                            }

                            @Override
                            public void dissActivity() {
                                agreeXieyi = true;
                                agree_img.setBackgroundResource(R.mipmap.youhui_selected);
                            }
                        }, "商品送件上门时，需要您授权快递小哥获取临时密码的权限。");
                    }

                }
                break;
            // Opens the agreement text page.
            case R.id.agree_lin_detail:
                JumpUtil.jupmTemporary(mActivity);
                break;
            // Opens the address page in add mode with an empty address id; the reply comes back to
            // onActivityResult with request code 101.
            case R.id.tohome_add:
                Intent intent = new Intent(mActivity, SingleShowActivity.class);
                intent.putExtra("pageType", 9);
                intent.putExtra("add", true);
                intent.putExtra("addressId", "");
                startActivityForResult(intent, 101);
                break;
            // Opens the address page in edit mode for the address being shown: the locally picked
            // one if present, otherwise the server default. The else branch reads orderpreModle
            // without an empty check.
            case R.id.tohome_address_g:
                Intent intent_edit = new Intent(mActivity, SingleShowActivity.class);
                intent_edit.putExtra("pageType", 9);
                intent_edit.putExtra("add", false);
                if (address != null) {
                    intent_edit.putExtra("addressId", address.getAddressId());
                } else {
                    intent_edit.putExtra("addressId", orderpreModle.getToHome().getAddressId());
                }
                startActivityForResult(intent_edit, 101);
                break;
            // Choosing "no coupon" clears the adapter selection, then onBackPressed closes the
            // coupon panel and, seeing position -1, restores the coupon count and the full price.
            case R.id.no_useyouhui:
                no_useyouhui_img.setBackgroundResource(R.mipmap.youhui_selected);
                youhuiqAdapter.setSelectPosition(-1);
                youhuiqAdapter.notifyDataSetChanged();
                onBackPressed();
                break;
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.page_back1:
                onBackPressed();
                break;
            // Closes the contact editor without saving.
            case R.id.page_back3:
                hideInput();
                setGone(group_nickname);
                break;
            // The four contact cases share one editor panel; each sets modifyEditType so
            // submit_nickname knows which label to write, and sets the input type, a length cap
            // and the counter text.
            case R.id.usertake_name_g:
                if (StringUtil.isEmpty(orderpreModle)) {
                    return;
                }
                setVisible(group_nickname);
                modifyEditType = 3;
                page_title3.setText("设置取件人姓名");
                edit_nickname.setInputType(InputType.TYPE_CLASS_TEXT);
                // Pickup name is capped at 10 characters by the filter, matching the "/10"
                // counter.
                InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                edit_nickname.setFilters(filters);
                String name1 = usertake_name.getText().toString();
                if (!StringUtil.isEmpty(name1)) {
                    edit_nickname.setText(name1);
                    id_nickname.setText(name1.length() + "/10");
                } else {
                    edit_nickname.setText("");
                    id_nickname.setText("0" + "/10");
                }
                // Keeps the character counter in step with the editor while typing.
                edit_nickname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        id_nickname.setText(edit_nickname.getText().toString().length() + "/10");
                    }
                });
                break;
            case R.id.usertake_phone_g:
                if (StringUtil.isEmpty(orderpreModle)) {
                    return;
                }
                setVisible(group_nickname);
                modifyEditType = 2;
                page_title3.setText("设置取件人手机号码");
                // Phone entries use number input with an 11-character cap.
                edit_nickname.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filters2 = {new InputFilter.LengthFilter(11)};
                edit_nickname.setFilters(filters2);
                String phone1 = usertake_phone.getText().toString();
                if (!StringUtil.isEmpty(phone1)) {
                    edit_nickname.setText(phone1);
                    id_nickname.setText(phone1.length() + "/11");
                } else {
                    edit_nickname.setText("");
                    id_nickname.setText("0" + "/11");
                }
                edit_nickname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        id_nickname.setText(edit_nickname.getText().toString().length() + "/11");
                    }
                });
                break;

            // Same editor set up for the delivery recipient's name.
            case R.id.tohome_name_g:
                if (StringUtil.isEmpty(orderpreModle)) {
                    return;
                }
                setVisible(group_nickname);
                modifyEditType = 1;
                page_title3.setText("设置收件人姓名");
                edit_nickname.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter[] filters3 = {new InputFilter.LengthFilter(10)};
                edit_nickname.setFilters(filters3);
                String name2 = tohome_name.getText().toString();
                if (!StringUtil.isEmpty(name2)) {
                    edit_nickname.setText(name2);
                    id_nickname.setText(name2.length() + "/10");
                } else {
                    edit_nickname.setText("");
                    id_nickname.setText("0" + "/10");
                }
                edit_nickname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        id_nickname.setText(edit_nickname.getText().toString().length() + "/10");
                    }
                });
                break;
            // Same editor set up for the delivery recipient's phone.
            case R.id.tohome_phone_g:
                if (StringUtil.isEmpty(orderpreModle)) {
                    return;
                }
                setVisible(group_nickname);
                modifyEditType = 0;
                page_title3.setText("设置收件人手机号码");
                edit_nickname.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filters4 = {new InputFilter.LengthFilter(11)};
                edit_nickname.setFilters(filters4);
                String phone2 = tohome_phone.getText().toString();
                if (!StringUtil.isEmpty(phone2)) {
                    edit_nickname.setText(phone2);
                    id_nickname.setText(phone2.length() + "/11");
                } else {
                    edit_nickname.setText("");
                    id_nickname.setText("0" + "/11");
                }
                edit_nickname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        id_nickname.setText(edit_nickname.getText().toString().length() + "/11");
                    }
                });

                break;
            // Saves the editor text into the label chosen by modifyEditType. Phone values must be
            // at least 10 characters, start with "1" and not start with "10": "13812345678" is
            // saved, "1012345678" and "138123" are rejected. Names only need to be non-empty.
            case R.id.submit_nickname:
                hideInput();
                String nickname = edit_nickname.getText().toString();
                if (modifyEditType == 0) {
                    if (StringUtil.isEmpty(nickname)) {
                        toastShow("请输入收件人号码");
                        return;
                    }
                    if (nickname.length() < 10 || nickname.startsWith("10")) {
                        toastShow("请输入正确的手机号码");
                        return;
                    }
                    if (!nickname.startsWith("1")) {
                        toastShow("请输入正确的手机号码");
                        return;
                    }
                    tohome_phone.setText(nickname);
                    setGone(group_nickname);

                } else if (modifyEditType == 1) {
                    if (StringUtil.isEmpty(nickname)) {
                        toastShow("请输入收件人姓名");
                        return;
                    }
                    tohome_name.setText(nickname);
                    setGone(group_nickname);

                } else if (modifyEditType == 2) {
                    if (StringUtil.isEmpty(nickname)) {
                        toastShow("请输入取件人号码");
                        return;
                    }
                    if (nickname.length() < 10 || nickname.startsWith("10")) {
                        toastShow("请输入正确的手机号码");
                        return;
                    }
                    if (!nickname.startsWith("1")) {
                        toastShow("请输入正确的手机号码");
                        return;
                    }
                    usertake_phone.setText(nickname);
                    setGone(group_nickname);

                } else if (modifyEditType == 3) {
                    if (StringUtil.isEmpty(nickname)) {
                        toastShow("请输入取件人姓名");
                        return;
                    }
                    usertake_name.setText(nickname);
                    setGone(group_nickname);
                }
                break;
            // The coupon panel opens only when StringUtil.isEmpty reports the coupon list
            // non-empty.
            case R.id.youhui_group:
                if (!StringUtil.isEmpty(youHuiQuanModles)) {
                    setVisible(youhui_group_list);
                }
                break;
        }

    }

    /**
     * Switches between self-pickup (left) and home delivery (right). Each tab does nothing while
     * its mode is already active or while delivery defaults are missing.
     */
    @OnClick({R.id.title_bar_left, R.id.title_bar_right})
    public void onclick(View view) {
        if (StringUtil.isEmpty(orderpreModle)) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_bar_left:
                if (subType) {
                    return;
                } else {
                    // The agreement is reset on each switch because the two modes use different
                    // agreements, and the detail link text is changed to name the active one.
                    setTitle_Bar(true);
                    subType = true;
                    agreeXieyi = false;
                    agree_img.setBackgroundResource(R.mipmap.youhui_noselect);
                    agree_lin_detail.setText("《到店自取服务协议》");
                }
                break;
            case R.id.title_bar_right:
                if (subType) {
                    setTitle_Bar(false);
                    subType = false;

                    agreeXieyi = false;
                    agree_img.setBackgroundResource(R.mipmap.youhui_noselect);
                    agree_lin_detail.setText("《临时密码授权协议》");
                } else {
                    return;
                }
                break;
        }
    }


    /**
     * Address picked on the address page in this session; null means the server default is used.
     */
    AddressListModle.Address address;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is shared by the add and edit address launches.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                address = (AddressListModle.Address) data.getSerializableExtra("address");
                // An address with a house name shows that name and clears the recipient fields so
                // they must be entered again; otherwise estate plus address text is shown with the
                // address's own name and phone.
                if (!StringUtil.isEmpty(address.getHouseAddrName())) {
                    tohome_address.setText(address.getHouseAddrName());
                    tohome_name.setText("");
                    tohome_phone.setText("");
                } else {
                    tohome_address.setText(address.getEstateName() + address.getAddress());
                    tohome_name.setText(address.getPickUpName());
                    tohome_phone.setText(address.getPickUpPhone());
                }
                tohome_group_has.setVisibility(View.VISIBLE);
                tohome_add.setVisibility(View.GONE);
            } else if (resultCode == -2) {
                address = null;
                mvpPresenter.juu_Goods_Order_Pre(supmitOrderModle.getEstateId());
            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Tapping a coupon selects it, clears the "no coupon" tick and calls onBackPressed, which
        // closes the panel and requests the discount calculation.
        youhuiqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                youhuiqAdapter.setSelectPosition(position);
                youhuiqAdapter.notifyDataSetChanged();
                no_useyouhui_img.setBackgroundResource(R.mipmap.youhui_noselect);
                onBackPressed();
            }
        });

    }

    YouHuiQuanModle youhuiModle;

    /**
     * Back closes the topmost layer first: the coupon panel, then the contact editor, and only
     * then the screen.
     */
    @Override
    public void onBackPressed() {
        hideInput();
        if (youhui_group_list.getVisibility() == View.VISIBLE) {
            setGone(youhui_group_list);
            // The adapter position indexes youHuiQuanModles, which is filled in the same order as
            // the adapter data.
            int selectPosition = youhuiqAdapter.getSelectPosition();
            if (selectPosition >= 0) {
                youhuiModle = youHuiQuanModles.get(selectPosition);
                // This local shadows the field of the same name, so this.youhuiModle below is the
                // chosen coupon. The body sends its code, use condition and the undiscounted total
                // in fen to the presenter for the discount calculation.
                YouhuiCalcModle youhuiModle = new YouhuiCalcModle();
                youhuiModle.setCouponCode(this.youhuiModle.getCouponCode());
                youhuiModle.setCondition(this.youhuiModle.getUseCondition());
                youhuiModle.setFen(price * supmitOrderModle.getNumber());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(youhuiModle));
                mvpPresenter.juu_Coupon_Compte(requestBody);
            } else {
                // With no coupon selected, the coupon label and the undiscounted total are
                // restored.
                if (StringUtil.isEmpty(youHuiQuanModles.size())) {
                    youhui_number.setText("无可用优惠券");
                } else {
                    youhui_number.setText(youHuiQuanModles.size() + "张可用");
                }
                pay_all_price.setText(PriceUtils.getPrice(price * supmitOrderModle.getNumber()));
            }
        } else if (group_nickname.getVisibility() == View.VISIBLE) {
            setGone(group_nickname);
        } else {
            // After a stock-driven quantity change the caller gets RESULT_OK before the screen
            // closes.
            if (numberUpdate) {
                setResult(RESULT_OK);
                finish();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds 86,400,000 ms, one day, to now, so both labels show tomorrow's date; running in
        // onResume refreshes the date when the user returns on a later day.
        long mSecond = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        String time = dateFormat.format(mSecond);
        String content = "自取时间：付款成功后次日(" + time + " 10:00-20:00）";
        usertake_time.setText(content);
        String content2 = "预计送达时间：付款成功后次日(" + time + " 10:00-20:00）";
        tohome_time.setText(content2);
    }

    /**
     * true shows the self-pickup panel, false the home-delivery panel, resizing the left tab to
     * 240dp or 120dp and swapping the tab backgrounds. Each direction returns early when its
     * target panel is already visible, so repeated taps start no new animation.
     */
    public void setTitle_Bar(boolean up) {
        if (up) {
            if (usertake_group.getVisibility() == View.VISIBLE) {
                return;
            }
            title_bar_left.setBackgroundResource(R.mipmap.goods_submit_usertaker);
            ViewUtil.updateLayoutParams(title_bar_left, ViewUtil.dpToPx(mActivity, 240), ViewGroup.LayoutParams.MATCH_PARENT);
            title_bar_right.setBackgroundColor(0x00FFFFFF);

            // Slides the pickup panel in from one width to its left over 200 ms while the delivery
            // panel slides out to the right.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(200);
            usertake_group.startAnimation(translateAnimation);
            usertake_group.setVisibility(View.VISIBLE);

            TranslateAnimation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
            translateAnimation1.setDuration(200);
            tohome_group.startAnimation(translateAnimation1);
            // The delivery panel is hidden only when its slide-out ends, so it stays drawn during
            // the animation.
            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tohome_group.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            if (tohome_group.getVisibility() == View.VISIBLE) {
                return;
            }
            title_bar_right.setBackgroundResource(R.mipmap.goods_detail_tohome);
            ViewUtil.updateLayoutParams(title_bar_left, ViewUtil.dpToPx(mActivity, 120), ViewGroup.LayoutParams.MATCH_PARENT);
            title_bar_left.setBackgroundColor(0x00FFFFFF);

            // Reverse of the branch above: the pickup panel slides out to the left and is hidden
            // when that ends, while the delivery panel slides in from the right.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(200);
            usertake_group.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    usertake_group.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            TranslateAnimation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
            translateAnimation1.setDuration(200);
            tohome_group.setVisibility(View.VISIBLE);
            tohome_group.startAnimation(translateAnimation1);
        }
    }

    /**
     * Slides a panel in from the right over 500 ms; visibility is set right after the animation
     * starts.
     */
    public void setVisible(View view) {
        TranslateAnimation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation1.setDuration(500);
        view.startAnimation(translateAnimation1);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides a panel out to the right over 500 ms and sets it GONE in the same call, without
     * waiting for the animation to end.
     */
    public void setGone(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * The presenter takes this activity as its view, so replies come back through the callbacks
     * below.
     */
    @Override
    protected JuCarefullyDetailPresenter createPresenter() {
        return new JuCarefullyDetailPresenter(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_submit_order;
    }


    /**
     * Progress calls map to the base activity's dialog helpers.
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    /**
     * Stores the delivery defaults, which unlocks submit and the contact editors, and fills the
     * self-pickup labels. Home-delivery labels are filled only when the server reports a saved
     * address; otherwise the add-address button is shown instead.
     */
    @Override
    public void juu_Goods_Order_PreSuccess(HttpResult<GoodsOrderpreModle> httpResult) {
        orderpreModle = httpResult.getBody();
        hideProgress();
        //自取
        usertake_adress.setText(orderpreModle.getUserTake().getPickUpAddress());
        usertake_name.setText(orderpreModle.getUserTake().getPickUpName());
        usertake_phone.setText(orderpreModle.getUserTake().getPickUpPhone());
        //配送到家
        if (orderpreModle.getToHome().getHasAddress() > 0) {
            tohome_address.setText(orderpreModle.getToHome().getPickUpAddress());
            tohome_name.setText(orderpreModle.getToHome().getPickUpName());
            tohome_phone.setText(orderpreModle.getToHome().getPickUpPhone());
            tohome_group_has.setVisibility(View.VISIBLE);
            tohome_add.setVisibility(View.GONE);
        } else {
            tohome_add.setVisibility(View.VISIBLE);
            tohome_group_has.setVisibility(View.GONE);
        }


    }

    @Override
    public void juu_Goods_Order_PreFail(int errorCode, String errorMessage) {
        hideProgress();
    }

    /**
     * Unit price as an int, in the same unit as the fen fields it is multiplied into.
     */
    int price = 0;

    /**
     * true:到店自取 false:快递送达
     */
    boolean subType = true;

    /**
     * If the reported stock is below the chosen quantity, the quantity is lowered to the stock and
     * the labels refreshed; for example stock 2 with quantity 3 gives quantity 2 and a total of
     * price times 2. Stock zero ends with a sold-out toast; otherwise coupons are requested again
     * for the new total.
     */
    @Override
    public void juu_Goods_StockSuccess(HttpResult<GoodsDetailModle> httpResult) {
        hideProgress();
        if (httpResult.getBody().getStock() < supmitOrderModle.getNumber()) {
            supmitOrderModle.setNumber(httpResult.getBody().getStock());
            numberUpdate = true;
            goods_number.setText("x" + supmitOrderModle.getNumber());
            goods_all_price.setText("共计" + supmitOrderModle.getNumber() + "件商品 合计:¥" + PriceUtils.getPrice(price * supmitOrderModle.getNumber()));
            pay_all_price.setText(PriceUtils.getPrice(price * supmitOrderModle.getNumber()));
        }
        if (supmitOrderModle.getNumber() == 0) {
            toastShow("商品已售罄");
            return;
        }
        YouhuiReq youhuiReq = new YouhuiReq();
        youhuiReq.setPage(1);
        youhuiReq.setSize(1000);
        youhuiReq.setWaitPayMoneyFen(price * supmitOrderModle.getNumber());//共计
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(youhuiReq));
        mvpPresenter.lock_Coupon_List(requestBody);
    }

    @Override
    public void juu_Goods_StockFail(int errorCode, String errorMessage) {
        hideProgress();
    }

    /**
     * These view callbacks have empty bodies on this screen.
     */
    @Override
    public void lock_Goods_infoSuccess(HttpResult<GoodsDetailModle> httpResult, boolean buy, String createTime) {

    }

    @Override
    public void lock_Goods_infoFail(int errorCode, String errorMessage) {

    }


    /**
     * 修改编辑框的类型 0:收件人手机号码 1:收件人姓名 2:取件人手机号码 3:取件人姓名
     */
    int modifyEditType = 0;

    /**
     * Request body for the coupon list, serialized to JSON. Only page, size and waitPayMoneyFen
     * are set here; condition keeps "goods", use keeps 0 and waitPayMoney stays null.
     */
    class YouhuiReq {
        private String condition = "goods";
        private int page;
        private int size;
        private int use = 0;
        private String waitPayMoney;
        private int waitPayMoneyFen;

        public int getWaitPayMoneyFen() {
            return waitPayMoneyFen;
        }

        public void setWaitPayMoneyFen(int waitPayMoneyFen) {
            this.waitPayMoneyFen = waitPayMoneyFen;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public int getUse() {
            return use;
        }

        public void setUse(int use) {
            this.use = use;
        }

        public String getWaitPayMoney() {
            return waitPayMoney;
        }

        public void setWaitPayMoney(String waitPayMoney) {
            this.waitPayMoney = waitPayMoney;
        }
    }

    /**
     * Coupon list shared by the coupon panel and onBackPressed; it is created in initViews, before
     * any coupon request goes out.
     */
    List<YouHuiQuanModle> youHuiQuanModles;

    /**
     * Clears and refills both lists from the same reply, so positions keep matching. The label
     * then shows the count, or "no coupon" when StringUtil.isEmpty reports the count empty.
     */
    @Override
    public void lock_Coupon_ListSuccess(HttpResult<List<YouHuiQuanModle>> httpResult) {
        youHuiQuanModles.clear();
        youhuiqAdapter.getData().clear();
        if (!StringUtil.isEmpty(httpResult.getBody())) {
            youhuiqAdapter.getData().addAll(httpResult.getBody());
            youHuiQuanModles.addAll(httpResult.getBody());
        }
        youhuiqAdapter.notifyDataSetChanged();
        if (StringUtil.isEmpty(youHuiQuanModles.size())) {
            youhui_number.setText("无可用优惠券");
        } else {
            youhui_number.setText(youHuiQuanModles.size() + "张可用");
        }
    }

    /**
     * Failure callbacks show the server message as a toast.
     */
    @Override
    public void lock_Coupon_ListFail(int errorCode, String errorMessage) {
        toastShow(errorMessage);
    }

    /**
     * Shows the server's discount as a negative amount and replaces the payable total with the
     * server's figure, so the pay dialog uses the discounted amount.
     */
    @Override
    public void juu_Coupon_CompteSuccess(HttpResult<YouhuiCalcModle> httpResult) {
        youhui_number.setText("-" + PriceUtils.getPrice(httpResult.getBody().getDiscountMoneyFen()) + "元");
        pay_all_price.setText(PriceUtils.getPrice(httpResult.getBody().getWaitPayMoneyFen()));
    }

    @Override
    public void juu_Coupon_CompteFail(int errorCode, String errorMessage) {
        toastShow(errorMessage);
    }

    /**
     * Sign string for the Alipay worker thread, set just before that thread starts.
     */
    private String aliPayOrderString;
    /**
     * Order number from either sign reply, passed to the result page after payment.
     */
    private String orderNo;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the main
     * thread.
     */
    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> httpResult, boolean buy) {
        orderNo = httpResult.getBody().getOrderNo();
        aliPayOrderString = httpResult.getBody().getSign().toString();
        Thread aliPayThread = new Thread(aliPayRunnable);
        aliPayThread.start();
    }


    /**
     * Copies each field of the WeChat sign payload into a PayReq and sends it through the
     * application's IWXAPI. If WeChat is not installed a toast is shown and no request is sent.
     */
    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> httpResult, boolean buy) {
        orderNo = httpResult.getBody().getOrderNo();
        PayReq request = new PayReq();
        request.appId = httpResult.getBody().getSign().getAppid();
        request.partnerId = httpResult.getBody().getSign().getPartnerid();
        request.prepayId = httpResult.getBody().getSign().getPrepayid();
        request.nonceStr = httpResult.getBody().getSign().getNoncestr();
        request.timeStamp = httpResult.getBody().getSign().getTimestamp();
        request.packageValue = httpResult.getBody().getSign().getPackageValue();
        request.sign = httpResult.getBody().getSign().getSign();
        request.extData = "app data"; // optional
        IWXAPI iwxapi = MainApplication.getInstance().getWiapi();
        if (iwxapi.isWXAppInstalled()) {
            iwxapi.sendReq(request);
        } else {
            toastShow("请安装最新版微信客户端！");
        }
    }

    @Override
    public void juu_Pay_SignFail(int errorCode, String errorMessage) {
        toastShow(errorMessage);
    }

    /**
     * Runs the Alipay payment on the worker thread and posts the result map to the handler with
     * what 1112, since the UI can only be updated from the main thread.
     */
    private Runnable aliPayRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(GoodsSubmitOrderActivity.this);
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);
            Message msg = new Message();
            msg.what = 1112;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };
    /**
     * Created with the Looper of the thread that builds the activity, so handleMessage runs on the
     * main thread. It treats resultStatus "9000" as success and any other status as failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1112) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();


                if (TextUtils.equals(resultStatus, "9000")) {
                    toastShow("支付成功");
                } else {
                    toastShow("支付失败" + resultInfo);
                }
                // An empty GoodsOrderReq is posted on EventBus on every outcome, before
                // navigating.
                EventBus.getDefault().post(new GoodsOrderReq());
                // Success and failure both open the result page (pageType 12) with the order
                // number, the request and the payable label, then close this screen.
                Intent intent = new Intent(mActivity, SingleShowActivity.class);
                intent.putExtra("pageType", 12);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("req", req);
                intent.putExtra("price", pay_all_price.getText().toString());
                startActivity(intent);
                finish();
            }
        }

    };


    /**
     * Unregistering stops SignEvent delivery to a destroyed activity, and clearing the handler
     * drops a pending Alipay result so it cannot start the result page afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Receives the WeChat payment outcome on the main thread. Only code 0 counts as success and
     * sets RESULT_OK; every code posts the empty GoodsOrderReq, shows a toast and opens the same
     * result page as the Alipay handler before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(SignEvent signEvent) {
        EventBus.getDefault().post(new GoodsOrderReq());
        if (signEvent.code == 0) {//成功
            toastShow("支付成功");
            setResult(RESULT_OK);
        } else {
            toastShow("支付失败");
        }
        Intent intent = new Intent(mActivity, SingleShowActivity.class);
        intent.putExtra("pageType", 12);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("req", req);
        intent.putExtra("price", pay_all_price.getText().toString());
        startActivity(intent);
        finish();
    }
}
