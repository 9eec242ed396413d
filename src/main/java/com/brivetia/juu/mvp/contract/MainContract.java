/*
 * Pairs a Presenter that loads dictionary data, checks for a version upgrade and logs out with a
 * View receiving those results and address, subway, estate and token-change data. Success results
 * come as HttpResult wrapping the model types.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictGroupModle;
import com.brivetia.juu.mvp.modle.EstateBean;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.modle.UpdateModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

/**
 * 首页页面
 */

public class MainContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * Shared failure callback; only the version upgrade has its own failure method.
         */
        void Fail(int code, String message);

        void system_DistSuccess(HttpResult<DictGroupModle> httpResult);

        void house_Res_AddressSuccess(HttpResult<List<DictAddress>> listHttpResult);

        void house_Res_SubwaySccess(HttpResult<List<DictAddress>> listHttpResult);

        void version_UpgradeSuccess(HttpResult<UpdateModle> httpResult);

        void version_UpgradeFail(int code, String message);

        void lock_App_V1_Init_EstateSucceess(HttpResult<List<EstateBean>> httpResult);

        /**
         * Token change and logout both return a LoginReq.
         */
        void v1_Token_ChangeSuccess(HttpResult<LoginReq> httpResult);

        void v1_LogoutSuccess(HttpResult<LoginReq> httpResult);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void system_Dist();

        /**
         * Takes the version and platform as plain strings.
         */
        void version_Upgrade(String version, String platform);

        void v1_Logout();
    }
}
