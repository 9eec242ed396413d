/*
 * Drives the message screens. juu_User_Msg_Statistic fetches a NotifyMessageGroup summary, and
 * juu_User_Msg fetches one page of NotifyMessageModle items for a message type group.
 * juu_User_Msg_Red sends either an id-specific request or one without arguments, chosen by msgId.
 * None of the three shows progress. Each forwards its HttpResult to a view hook, and the page and
 * read requests also report failures.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.MessageContract;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    public MessagePresenter(MessageContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_User_Msg_Statistic() {
        addSubscription(api.juu_User_Msg_Statistic(), new SubscriberCallBack<>(new ApiCallback<HttpResult<NotifyMessageGroup>>() {
            @Override
            public void onSuccess(HttpResult<NotifyMessageGroup> model) {
                mvpView.juu_User_Msg_StatisticSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_User_Msg(String msgTypeGroup, String pageNo) {
        // The empty view is hidden before the request goes out, so an earlier empty state is
        // cleared while the new page loads.
        mvpView.hideEmptyView();
        // pageNo is sent as a string, and the presenter does no paging arithmetic of its own.
        addSubscription(api.juu_User_Msg(msgTypeGroup, pageNo), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<NotifyMessageModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<NotifyMessageModle>> model) {
                // msgTypeGroup is captured by the callback and handed back with the page. The view
                // can then tell which group the result belongs to when requests for several groups
                // overlap.
                mvpView.juu_User_MsgSuccess(model, msgTypeGroup);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_User_MsgFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_User_Msg_Red(String msgId, int position) {
        // When StringUtil.isEmpty(msgId) holds, the no-argument api.juu_User_Msg_Red is used;
        // otherwise the overload taking msgId is called. Both paths use the same view hooks.
        if (StringUtil.isEmpty(msgId)) {
            addSubscription(api.juu_User_Msg_Red(), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult model) {
                    // position is passed back untouched for the view to match the item it refers
                    // to. The presenter never reads it.
                    mvpView.juu_User_Msg_RedSuccess(model,position);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.juu_User_Msg_RedFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }else {
            addSubscription(api.juu_User_Msg_Red(msgId), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult model) {
                    mvpView.juu_User_Msg_RedSuccess(model, position);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.juu_User_Msg_RedFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }
}
