/*
 * Declares a single request, with no arguments, for the current user's group statistics. The
 * result arrives as a CircleMyEvent or as a code and a message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.util.rxjava.HttpResult;

public class CircleMyContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Group_Relate_My_StatisticSuccess(HttpResult<CircleMyEvent> event);

        void juu_Group_Relate_My_StatisticFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Group_Relate_My_Statistic();
    }
}
