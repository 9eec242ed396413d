/*
 * Lets the user add or edit a pickup address and submits it as JSON through
 * AddressOptionPresenter.juu_User_Receive_Address. An Address passed to newInstance selects edit
 * mode: one free-text address field is shown and that object is updated in place. Without one the
 * fragment is in add mode, which needs an estate id saved in SPUtils and builds the address from
 * three inputs joined with their unit labels. Each text field has a clear button whose visibility
 * follows its text, and a successful save returns RESULT_OK to the host activity and closes it.
 */
package com.brivetia.juu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.AddressOptionContract;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.mvp.presenter.AddressOptionPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressAddFragment extends MvpFragment<AddressOptionPresenter> implements AddressOptionContract.View {

  /**
   * Bundle key shared by newInstance and onCreate.
   */
  private static final String ARG_PARAM1 = "param1";

  /**
   * Non-null only in edit mode; submit then overwrites its fields and sends this same object.
   */
  AddressListModle.Address address;

  @BindView(R.id.input_east)
  TextView input_east;
  @BindView(R.id.input_zhuan_tv)
  TextView input_zhuan_tv;
  @BindView(R.id.input_zhuan)
  EditText input_zhuan;
  @BindView(R.id.input_dan_tv)
  TextView input_dan_tv;
  @BindView(R.id.input_dan)
  EditText input_dan;

  @BindView(R.id.page_title)
  TextView page_title;

  @BindView(R.id.input_name)
  EditText input_name;
  @BindView(R.id.input_phone)
  EditText input_phone;
  @BindView(R.id.input_address)
  EditText input_address;
  @BindView(R.id.input_shi)
  EditText input_shi;

  @BindView(R.id.input_name_del)
  View input_name_del;
  @BindView(R.id.input_phone_del)
  View input_phone_del;
  @BindView(R.id.input_address_del)
  View input_address_del;
  @BindView(R.id.input_zhuan_del)
  View input_zhuan_del;
  @BindView(R.id.input_dan_del)
  View input_dan_del;
  @BindView(R.id.input_shi_del)
  View input_shi_del;

  @BindView(R.id.input_address_g)
  LinearLayout input_address_g;
  @BindView(R.id.input_zhuan_g)
  LinearLayout input_zhuan_g;
  @BindView(R.id.input_shi_g)
  RelativeLayout input_shi_g;

  /**
   * Read from SPUtils in initView with an empty-string default; submit copies both into the
   * address in either mode.
   */
  String estateId;
  String estateName;

  public AddressAddFragment() {
    // Required empty public constructor
  }

  /**
   * Passing null gives add mode, since onCreate then reads back a null address.
   */
  public static AddressAddFragment newInstance(AddressListModle.Address address) {
    AddressAddFragment fragment = new AddressAddFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM1, address);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      address = (AddressListModle.Address) getArguments().getSerializable(ARG_PARAM1);
    }
  }

  @Override protected void initView() {
    super.initView();
    ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
    page_title.setText("添加地址");
    estateId = (String) SPUtils.get("home_estateId", "");
    estateName = (String) SPUtils.get("home_estateName", "");
    // StringUtil.isEmpty on the address object picks the mode: a passed Address means edit, none
    // means add.
    if (!StringUtil.isEmpty(address)) {//编辑
      input_name.setText(address.getPickUpName());
      input_name_del.setVisibility(View.VISIBLE);
      input_phone.setText(address.getPickUpPhone());
      input_phone_del.setVisibility(View.VISIBLE);

      input_east.setText(address.getEstateName());
      input_address.setText(address.getAddress());
      // Edit mode hides the input_zhuan_g and input_shi_g groups and keeps input_address_g, and
      // submit checks only input_address in this mode.
      input_zhuan_g.setVisibility(View.GONE);
      input_shi_g.setVisibility(View.GONE);
    } else {//添加
      if (StringUtil.isEmpty(estateId)) {
        // Add mode cannot work without an estate, so the host activity is closed. The return stops
        // the rest of the setup from running on a finishing screen.
        mActivity.finish();
        return;
      }
      input_east.setText(estateName);
      // Add mode hides the free-text address and uses the three-part inputs instead.
      input_address_g.setVisibility(View.GONE);
      // For one estate name the two unit labels are replaced; on submit they are appended after
      // the first two inputs when the address is assembled.
      if (estateName.equals("三村东苑")) {
        input_zhuan_tv.setText("排");
        input_dan_tv.setText("号");
      }
    }
  }

  /**
   * One handler for back, submit and the six clear buttons; each clear button empties its field
   * and hides itself.
   */
  @OnClick({ R.id.page_back, R.id.add_submit, R.id.input_name_del, R.id.input_phone_del, R.id.input_zhuan_del,
      R.id.input_dan_del, R.id.input_shi_del, R.id.input_address_del }) public void onclck(View view) {
    switch (view.getId()) {
      case R.id.page_back:
        mActivity.onBackPressed();
        break;
      case R.id.input_name_del:
        input_name.setText("");
        input_name_del.setVisibility(View.GONE);
        break;
      case R.id.input_phone_del:
        input_phone.setText("");
        input_phone_del.setVisibility(View.GONE);
        break;
      case R.id.input_zhuan_del:
        input_zhuan.setText("");
        input_zhuan_del.setVisibility(View.GONE);
        break;
      case R.id.input_dan_del:
        input_dan.setText("");
        input_dan_del.setVisibility(View.GONE);
        break;
      case R.id.input_shi_del:
        input_shi.setText("");
        input_shi_del.setVisibility(View.GONE);
        break;
      case R.id.input_address_del:
        input_address.setText("");
        input_address_del.setVisibility(View.GONE);
        break;
      case R.id.add_submit:
        // Validation stops at the first failing field with a toast, so only one message is shown
        // per tap.
        String name = input_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
          toastShow("请输入您的姓名");
          return;
        }
        String phone = input_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
          toastShow("请输入您的手机号码");
          return;
        } else {
          // Accepts values of at least ten characters that start with 1 but not with 10. For
          // example, "1381234567" passes, "1012345678" and "0123456789" fail, and "138" fails on
          // length.
          if (phone.length() < 10 || phone.startsWith("10") || !phone.startsWith("1")) {
            toastShow("请输入正确的手机号码");
            return;
          }
        }
        if (!StringUtil.isEmpty(address)) {
          String input_address1 = input_address.getText().toString();
          if (StringUtil.isEmpty(input_address1)) {
            toastShow("请输入您的地址详情");
            return;
          }
          address.setPickUpName(name);
          address.setPickUpPhone(phone);
          // In edit mode the estate is replaced with the one currently saved in SPUtils, not kept
          // from the edited address.
          address.setEstateName(estateName);
          address.setEstateId(estateId);
          address.setAddress(input_address1);

          RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
              GsonUtil.setBeanToJson(address));
          mvpPresenter.juu_User_Receive_Address(body);
        } else {
          String input_zhuan1 = input_zhuan.getText().toString();
          String input_dan1 = input_dan.getText().toString();
          String input_shi1 = input_shi.getText().toString();
          // Add mode requires all three parts, and one empty part blocks the submit with the same
          // message as edit mode.
          if (StringUtil.isEmpty(input_zhuan1) || StringUtil.isEmpty(input_dan1) || StringUtil.isEmpty(input_shi1)) {
            toastShow("请输入您的地址详情");
            return;
          }
          // Joins the three inputs with the label text after the first two, e.g. 3, 2 and 501 with
          // labels 排 and 号 give 3排2号501.
          String addr = input_zhuan1 + input_zhuan_tv.getText().toString() + input_dan1 + input_dan_tv.getText().toString() + input_shi1;
          AddressListModle am = new AddressListModle();
          // This local shadows the field address, which stays null in add mode; the new Address
          // comes from a fresh AddressListModle.
          AddressListModle.Address address = am.getAddress();
          address.setPickUpName(name);
          address.setPickUpPhone(phone);
          address.setEstateName(estateName);
          address.setEstateId(estateId);
          address.setAddress(addr);

          RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
              GsonUtil.setBeanToJson(address));
          mvpPresenter.juu_User_Receive_Address(body);
        }
        break;
    }
  }

  @Override protected void setListener() {
    super.setListener();

    // The six watchers below follow one pattern: the clear button is hidden when its field is
    // empty and shown when text appears. The GONE check skips a redundant setVisibility call when
    // the button is already visible. Clearing a field from onclck also fires its watcher.
    input_address.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_address.getText().toString())) {
          input_address_del.setVisibility(View.GONE);
        } else {
          if (input_address_del.getVisibility() == View.GONE) {
            input_address_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    input_name.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_name.getText().toString())) {
          input_name_del.setVisibility(View.GONE);
        } else {
          if (input_name_del.getVisibility() == View.GONE) {
            input_name_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    input_phone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_phone.getText().toString())) {
          input_phone_del.setVisibility(View.GONE);
        } else {
          if (input_phone_del.getVisibility() == View.GONE) {
            input_phone_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    input_zhuan.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_zhuan.getText().toString())) {
          input_zhuan_del.setVisibility(View.GONE);
        } else {
          if (input_zhuan_del.getVisibility() == View.GONE) {
            input_zhuan_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    input_dan.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_dan.getText().toString())) {
          input_dan_del.setVisibility(View.GONE);
        } else {
          if (input_dan_del.getVisibility() == View.GONE) {
            input_dan_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    input_shi.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(input_shi.getText().toString())) {
          input_shi_del.setVisibility(View.GONE);
        } else {
          if (input_shi_del.getVisibility() == View.GONE) {
            input_shi_del.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  @Override protected int setLayoutId() {
    return R.layout.fragment_address_add;
  }

  /**
   * Nothing is fetched on load; the only request is the submit in onclck.
   */
  @Override protected void loadData() {

  }

  /**
   * The presenter receives this fragment and reports back through the juu_User_Receive_Address
   * callbacks below.
   */
  @Override protected AddressOptionPresenter createPresenter() {
    return new AddressOptionPresenter(this);
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  /**
   * RESULT_OK tells the starting activity that an address was saved before this screen closes.
   */
  @Override public void juu_User_Receive_AddressSuccess(HttpResult info) {
    mActivity.setResult(Activity.RESULT_OK);
    mActivity.finish();
  }

  /**
   * On failure the form stays open with its input, so the user can retry.
   */
  @Override public void juu_User_Receive_AddressFail(int code, String msg) {
    toastShow(msg);
  }

  @Override public void juu_User_Receive_Address_ListFail(int code, String msg) {

  }

  @Override public void juu_User_Receive_Address_ListSuccess(HttpResult<AddressListModle> info) {

  }
}
