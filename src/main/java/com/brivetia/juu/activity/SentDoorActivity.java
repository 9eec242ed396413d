/*
 * Lets the user choose a delivery address and time slot for parcels and submit a to-door delivery
 * request. The request covers either one parcel (type 1) or a group identified by estateIds (type
 * 2). initViews reads the launch extras and asks the presenter for addresses. The address callback
 * selects the first address and chains a request for that address's time slots, which fill
 * timeList. Clicks update addressPosition, timeValue and agreeXieyi; submit checks all three
 * before building an UpdateReq, serialising it to JSON and sending it, and either success callback
 * returns RESULT_OK and closes the screen.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.FastMailContract;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.mvp.presenter.FastMailPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogFastMailUtil;
import com.brivetia.juu.util.dialog.DialogSentDoor;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SentDoorActivity extends MvpActivity<FastMailPresenter> implements FastMailContract.View{
    //1修改单个快递的送件地址，2全部送件上门
    int type;
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.sent_door_address)
    TextView sent_door_address;
    @BindView(R.id.sent_door_number)
    TextView sent_door_number;
    @BindView(R.id.sent_door_time)
    TextView sent_door_time;
    /**
     * Cleared and refilled on each address response; addressPosition indexes into this list.
     */
    List<FastMailHouseModle> addressList;
    /**
     * Replaced on each time-slot response and cleared on failure; the spinner labels are built in
     * the same order, so a spinner position maps straight to an entry here.
     */
    List<TimeValue> timeList;
    /**
     * Created on the first tap of the address row and reused on later taps.
     */
    DialogSentDoor dialogSentDoor;
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    @BindView(R.id.select_xieyi_img)
    ImageView select_xieyi_img;
    /**
     * Submit is refused while false; it becomes true only through the agreement dialog's
     * dissActivity callback.
     */
    boolean agreeXieyi = false;
    /**
     * -1 means no address chosen, which the submit check relies on; set to 0 as soon as addresses
     * load.
     */
    int addressPosition = -1;
    /**
     * Null until a slot is picked, and reset to null whenever another address is picked, so a slot
     * from the previous address is never submitted.
     */
    TimeValue timeValue;

    /**
     * Set only for type 1 and supplies the estate ids, id and waybill number for that single
     * parcel.
     */
    FastMailModle modle;
    /**
     * Set only for type 2, where the addresses are looked up for this whole group.
     */
    String estateIds;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sent_door;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("确认送件上门");
        // Defaults to 0 when the extra is absent, and 0 closes the screen at once.
        type = getIntent().getIntExtra("type",0);

        addressList = new ArrayList<>();
        timeList = new ArrayList<>();
        if(type == 0){
            finish();
            // Returning skips the list setup below, since the screen is closing.
            return;
        }else if(type == 1){
            modle = (FastMailModle) getIntent().getSerializableExtra("data");
            // The result comes back in v1_Express_InFo_AddressSuccess, which then requests time
            // slots.
            mvpPresenter.v1_Express_InFo_Address(modle.getEstateIds(),0);

            sent_door_number.setText("1个");
        }else if(type == 2){
            estateIds = getIntent().getStringExtra("estateIds");
            mvpPresenter.v1_Express_InFo_Address(estateIds,0);

            // Used only for the displayed count; it is not sent with the request.
            int number = getIntent().getIntExtra("number",0);
            sent_door_number.setText(number+"个");
        }

    }

    @OnClick({ R.id.page_back,R.id.sent_door_address_ll,R.id.sent_door_time_ll,R.id.select_group,R.id.select_to_xieyi,R.id.select_submit})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.select_to_xieyi:
                JumpUtil.jupmTemporary(mActivity);
                break;
            case R.id.select_group:
                // Unticking happens at once, but ticking goes through the agreement dialog first.
                if(agreeXieyi){
                    agreeXieyi = false;
                    select_xieyi_img.setBackgroundResource(R.mipmap.youhui_noselect);
                }else {
                    // reshActivity is left empty, so only dissActivity ticks the box.
                    DialogFastMailUtil.alertDialog( mActivity, new DialogFastMailUtil.ReshActivity(){

                        @Override
                        public void reshActivity() {

                        }

                        @Override
                        public void dissActivity() {
                            agreeXieyi = true;
                            select_xieyi_img.setBackgroundResource(R.mipmap.youhui_selected);
                        }

                    },null);
                }
                break;
            case R.id.sent_door_address_ll:
                if(StringUtil.isEmpty(addressList)){
                    toastShow("暂无可选送件地址");
                    return;
                }

                // Built once with addressList; later taps reopen the same dialog.
                if(StringUtil.isEmpty(dialogSentDoor)){
                    dialogSentDoor = new DialogSentDoor(mActivity,addressList,new DialogSentDoor.OnDialogChoick() {
                        @Override
                        public void onclick(int position) {
                            // Choosing an address reloads its time slots and clears the earlier
                            // slot pick, putting the time label back to its grey prompt
                            // (0xff999999 is opaque grey in ARGB).
                            addressPosition = position;
                            sent_door_address.setText(addressList.get(addressPosition).getHouseAddrName());
                            mvpPresenter.v1_Express_InFo_Time(addressList.get(addressPosition).getHouseId(),addressList.get(addressPosition).getEstateId());
                            sent_door_time.setText("请选择预约送件时间");
                            sent_door_time.setTextColor(0xff999999);
                            timeValue = null;
                        }
                    });
                }
                dialogSentDoor.showDialog();
                break;
            case R.id.sent_door_time_ll:
                if(StringUtil.isEmpty(timeList)){
                    toastShow("暂无可选送件时间");
                    return;
                }
                // Labels are added in timeList order, so position n in the spinner is
                // timeList.get(n).
                List<String> strings=new ArrayList<String>();
                for(TimeValue value:timeList){
                    strings.add(value.getTypeName());
                }
                //適配器
                final ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, strings);
                //設置樣式
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //加載適配器
                Spinner01.setAdapter(arr_adapter);
                // A new listener replaces the old one each time the row is tapped; picking a slot
                // turns the label dark grey (0xff333333) and stores the slot.
                Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemView,
                                               int position, long id) {
                        sent_door_time.setText(strings.get(position));
                        sent_door_time.setTextColor(0xff333333);
                        timeValue = timeList.get(position);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                });
                // Opens the spinner's dropdown directly, so tapping the time row behaves like
                // tapping the spinner.
                Spinner01.performClick();
                break;
            case R.id.select_submit:
                // Checks run in order address, time, agreement; the first one that fails shows its
                // toast and stops the submit.
                if(addressPosition<0){
                    toastShow("请选择送件地址");
                    return;
                }
                if(StringUtil.isEmpty(timeValue)){
                    toastShow("请选择送件时间");
                    return;
                }
                if(!agreeXieyi){
                    toastShow("请同意临时密码协议");
                    return;
                }

                 UpdateReq req = new UpdateReq();
                 // Type 1 sends the parcel's id, waybill number and type 1 to the change endpoint;
                 // the other branch sends the chosen address's estateId to the deliver-all
                 // endpoint instead.
                 if(type == 1){
                         req.setType(1);
                         req.setId(modle.getId());
                         req.setWaybillNum(modle.getWaybillNum());
                         req.setHouseId(addressList.get(addressPosition).getHouseId());
                         req.setHouseAddrName(addressList.get(addressPosition).getHouseAddrName());
                         req.setSendTimeType(timeValue.getTypeValue());

                         // The JSON from GsonUtil is sent with a UTF-8 JSON content type.
                         RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));

                         mvpPresenter.v1_Express_InFo_Change(body);

                 }else {

                     req.setHouseAddrName(addressList.get(addressPosition).getHouseAddrName());
                     req.setHouseId(addressList.get(addressPosition).getHouseId());
                     req.setEstateId(addressList.get(addressPosition).getEstateId());
                     req.setSendTimeType(timeValue.getTypeValue());
                     RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                     mvpPresenter.v1_Express_Tohome_All(body);

                 }


                break;
            default:break;
        }
    }



    @Override
    protected FastMailPresenter createPresenter() {
        return new FastMailPresenter(this);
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
     * This and the three callbacks below are empty because this screen requests only addresses,
     * times, changes and deliver-all.
     */
    @Override
    public void v1_Express_InfoFail(int code, String message) {

    }

    @Override
    public void v1_Express_InfoSuccess(HttpResult<List<FastMailModle>> data) {

    }

    @Override
    public void v1_Express_Info_DetailFail(int code, String message) {

    }

    @Override
    public void v1_Express_Info_DetailSuccess(HttpResult<FastMailDetail> data) {

    }

    /**
     * The type and addressId arguments are not read here; an empty body leaves addressList empty
     * so the address row shows its toast.
     */
    @Override
    public void v1_Express_InFo_AddressSuccess(HttpResult<List<FastMailHouseModle>> data, int type, String addressId) {
        addressList.clear();
        if(StringUtil.isEmpty(data.getBody())){
            toastShow("暂无可选送件地址");
        }else {
            addressList.addAll(data.getBody());
            // The first address is preselected and its time slots requested, so the user can
            // submit without opening the address dialog.
            addressPosition = 0;
            sent_door_address.setText(addressList.get(0).getHouseAddrName());
            mvpPresenter.v1_Express_InFo_Time(addressList.get(0).getHouseId(),addressList.get(0).getEstateId());
        }
    }

    @Override
    public void v1_Express_InFo_AddressFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void v1_Express_InFo_ChangeSuccess(HttpResult<List<FastMailModle>> data) {
        toastShow("修改成功");
        // RESULT_OK lets the calling screen know the parcel was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void v1_Express_InFo_ChangeFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void v1_Express_InFo_TimeSuccess(HttpResult<List<TimeValue>> data) {
        timeList.clear();
        // On an empty body timeList stays empty, so tapping the time row shows a toast instead of
        // an empty spinner.
        if(StringUtil.isEmpty(data.getBody())){
            toastShow("暂无可选送件时间");
        }else {
            timeList.addAll(data.getBody());
        }
    }

    @Override
    public void v1_Express_InFo_TimeFail(int code, String message) {
        // Cleared so slots from a previously chosen address are not offered after a failed reload.
        timeList.clear();
        toastShow(message);
    }

    @Override
    public void v1_Express_Tohome_AllSuccess(HttpResult data) {
        toastShow("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void v1_Express_Tohome_AllFail(int code, String message) {
        toastShow(message);
    }

    /**
     * Request body serialised through GsonUtil.setBeanToJson; type 1 fills type, id, waybillNum,
     * houseId, houseAddrName and sendTimeType, while type 2 fills estateId, houseId, houseAddrName
     * and sendTimeType.
     */
    class UpdateReq{
        private String estateId;
        private int    sendTimeType;
        private String houseAddrName;
        private String houseId;
        private String id;
        private int type;
        private String waybillNum;

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public int getSendTimeType() {
            return sendTimeType;
        }

        public void setSendTimeType(int sendTimeType) {
            this.sendTimeType = sendTimeType;
        }

        public String getHouseAddrName() {
            return houseAddrName;
        }

        public void setHouseAddrName(String houseAddrName) {
            this.houseAddrName = houseAddrName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }
    }

    /**
     * One time slot from the server: typeName is the label shown in the spinner, and typeValue is
     * sent as sendTimeType.
     */
    public class TimeValue {
        private String typeName;
        private int typeValue;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(int typeValue) {
            this.typeValue = typeValue;
        }
    }

}
