/*
 * Declares message loading, marking messages and a message statistic request, with View callbacks
 * carrying NotifyMessageModle lists and a NotifyMessageGroup.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

public class MessageContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * time is handed back with the message list, so the View knows which time the page was
         * requested for.
         */
        void juu_User_MsgSuccess(HttpResult<List<NotifyMessageModle>> httpResult, String time);

        void juu_User_MsgFail(int code, String message);

        /**
         * type comes back with the result, matching the type given to juu_User_Msg_Red.
         */
        void juu_User_Msg_RedSuccess(HttpResult httpResult, int type);

        void juu_User_Msg_RedFail(int code, String message);

        void juu_User_Msg_StatisticSuccess(HttpResult<NotifyMessageGroup> httpResult);

        void juu_User_Msg_StatisticFail(int code, String message);

        /**
         * Lets the presenter tell the View to hide its empty-state view.
         */
        void hideEmptyView();
    }

    //持有一个view ，connect对象
    public interface Presenter {
        void juu_User_Msg(String typeId,String time);

        void juu_User_Msg_Red(String msgId,int type);

        void juu_User_Msg_Statistic();
    }
}
