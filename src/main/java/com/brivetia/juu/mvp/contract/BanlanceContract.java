/*
 * Declares a wallet screen's exchange. The presenter offers three requests: the balance, the
 * balance records and a refund step. Each has a typed success callback and a failure callback that
 * carries a code and a message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

public class BanlanceContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_User_WalletSuccess(HttpResult<BanlanceModle> result);

        void juu_User_WalletFail(int code, String msg);


        void juu_User_Wallet_RecordSuccess(HttpResult<List<BanlanceDetailModle>> result);

        void juu_User_Wallet_RecordFail(int code, String msg);

        void juu_Pay_Refund_CmSuccess(HttpResult<BanlanceEvent> result);

        void juu_Pay_Refund_CmFail(int code, String msg);
    }

    public interface Presenter {

        /**
         * None of the presenter requests takes an argument. Whatever identifies the user or the
         * wallet therefore does not come through this interface.
         */
        void juu_User_Wallet();

        void juu_User_Wallet_Record();

        void juu_Pay_Refund_Cm();
    }
}
