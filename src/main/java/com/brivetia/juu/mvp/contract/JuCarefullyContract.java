/*
 * Declares a goods catalogue exchange. The presenter lists goods types with no argument and lists
 * goods by request body. Each request has a success and failure callback.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.activity.JuCarefullyChosenActivity;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class JuCarefullyContract {
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * The goods type payload type is nested in JuCarefullyChosenActivity, which ties this
         * contract to that activity class.
         */
        void lock_GoodsTypesSuccess(HttpResult<List<JuCarefullyChosenActivity.GoodsTypes>> event);

        void lock_GoodsTypesFail(int code, String msg);


        void lock_Goods_ListSuccess(HttpResult<List<GoodsSimpleModle>> event);

        void lock_Goods_ListFail(int code, String msg);
    }

    public interface Presenter {
        void lock_GoodsTypes();

        /**
         * isLoading is taken here, but the goods list success callback does not carry it back to
         * the view.
         */
        void lock_Goods_List(RequestBody body, boolean isLoading);
    }
}
