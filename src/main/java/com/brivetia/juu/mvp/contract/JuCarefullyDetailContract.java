/*
 * Pairs a Presenter that requests goods info, goods stock, pre-order data and a coupon list with a
 * View that gets each outcome back. A request's success arrives as an HttpResult wrapping the
 * matching model, and its failure as an int code with a message. The View also declares progress
 * hooks and callbacks for order signing and coupon calculation, so one screen class receives every
 * result shown here.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsOrderpreModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 精选租房详情
 */

public class JuCarefullyDetailContract {
    //presenter
    public interface Presenter {
        /**
         * lock_Goods_infoSuccess declares the same loadType and houseId parameters, so the values
         * given here can travel with the result to the View.
         */
        void lock_Goods_info(String id,boolean loadType,String houseId);
        void juu_Goods_Stock(String id);
        void juu_Goods_Order_Pre(String skuId);
        /**
         * Takes a prebuilt OkHttp RequestBody, so the caller decides which fields the coupon query
         * sends.
         */
        void lock_Coupon_List(@Body RequestBody requestBody);
    }
    //view
    public interface View {
        void showProgress();
        void hideProgress();
        //获取商品信息接口成功回调
        void lock_Goods_infoSuccess(HttpResult<GoodsDetailModle> httpResult,boolean loadType,String houseId);
        //获取商品信息接口错误回调
        void lock_Goods_infoFail(int code,String message);
        //获取商品库存接口成功回调
        void juu_Goods_StockSuccess(HttpResult<GoodsDetailModle> httpResult);
        //获取商品库存接口错误回调
        void juu_Goods_StockFail(int code,String message);
        //获取下单前信息接口成功回调
        void juu_Goods_Order_PreSuccess(HttpResult<GoodsOrderpreModle> httpResult);
        //获取下单前信息接口错误回调
        void juu_Goods_Order_PreFail(int code,String message);
        //已租房优惠券列表
        void lock_Coupon_ListSuccess(HttpResult<List<YouHuiQuanModle>> httpResult);
        void lock_Coupon_ListFail(int code, String message);
        //订单签名接口成功回调
        void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> httpResult, boolean isAlipay);
        /**
         * The two signing callbacks differ only in HousePayModle's payload type, PayWeichatModle
         * versus Object, and both carry the isAlipay flag.
         */
        void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> httpResult, boolean isAlipay);
        //订单签名接口失败回调
        void juu_Pay_SignFail(int code, String message);
        void juu_Coupon_CompteSuccess(HttpResult<YouhuiCalcModle> httpResult);
        void juu_Coupon_CompteFail(int code, String message);
    }

}
