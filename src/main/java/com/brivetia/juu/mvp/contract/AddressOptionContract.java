/*
 * Pairs one presenter with a view for receive addresses. The presenter can list addresses for a
 * user or send an address operation, and each operation reports back through its own success and
 * failure callbacks.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class AddressOptionContract {
    public interface View {
        void showProgress();

        void hideProgress();


        void juu_User_Receive_Address_ListSuccess(HttpResult<AddressListModle> event);

        void juu_User_Receive_Address_ListFail(int code, String msg);


        void juu_User_Receive_AddressSuccess(HttpResult event);

        void juu_User_Receive_AddressFail(int code, String msg);
    }

    public interface Presenter {
        /**
         * Two overloads share this name, so the compiler picks one by argument type, a RequestBody
         * or a String id. The view has only one success and failure pair under this name.
         */
        void juu_User_Receive_Address(RequestBody body);

        void juu_User_Receive_Address_List(String user_id);

        void juu_User_Receive_Address(String address_id);
    }
}
