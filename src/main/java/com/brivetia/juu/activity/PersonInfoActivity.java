/*
 * Shows the signed-in user's profile and lets the user change one field at a time. It reads the
 * user record held by MainApplication and fills the labels from it. Dialogs, sliding panels, a
 * city picker and a photo picker collect each change into the shared infoModle, and updateInfo
 * sends it as JSON through the presenter. On user_Info_UpdateSuccess the changed fields are copied
 * into the labels and the application-wide user record; after success or failure infoModle.clean()
 * runs. A head image change takes two requests: the file is uploaded first, and its returned URL
 * is then sent as a profile update.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.InfoTextAdapter;
import com.brivetia.juu.mvp.contract.PersonInfoContract;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.InfoFav;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.UpdateInfoModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.mvp.presenter.PersonInfoPresenter;
import com.brivetia.juu.util.DialogChoiceUtil;
import com.brivetia.juu.util.FileSizeUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.jcoder.CityBean;
import com.brivetia.juu.util.jcoder.DistrictBean;
import com.brivetia.juu.util.jcoder.JDCityConfig;
import com.brivetia.juu.util.jcoder.JDCityPicker;
import com.brivetia.juu.util.jcoder.OnCityItemClickListener;
import com.brivetia.juu.util.jcoder.ProvinceBean;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.takephoto.model.TImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The view side of the person-info MVP pair. initViews and initData fill the screen, setListener
 * wires the interest grid and text counters, onclick routes every tappable row, and the presenter
 * calls back into showProgress, hideProgress and the success or fail methods.
 */
public class PersonInfoActivity extends MvpActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    /**
     * Shared by initViews and onResume to turn birthday epoch milliseconds into a year-month-day
     * string in the device's default time zone.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.user_state)
    TextView user_state;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_headimg)
    ImageView user_headimg;
    @BindView(R.id.user_brief)
    TextView user_brief;
    @BindView(R.id.user_home)
    TextView user_home;
    @BindView(R.id.user_sex)
    TextView user_sex;
    @BindView(R.id.user_birday)
    TextView user_birday;
    @BindView(R.id.user_xingz)
    TextView user_xingz;
    @BindView(R.id.user_dang)
    TextView user_dang;
    @BindView(R.id.user_edu)
    TextView user_edu;
    @BindView(R.id.user_trade)
    TextView user_trade;
    @BindView(R.id.user_career)
    TextView user_career;
    @BindView(R.id.user_marr)
    TextView user_marr;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.two_recyclerview)
    RecyclerView two_recyclerview;
    @BindView(R.id.switch_group)
    LinearLayout switch_group;
    @BindView(R.id.edit_brief)
    EditText edit_brief;
    @BindView(R.id.submit_brief)
    TextView submit_brief;
    @BindView(R.id.id_brief)
    TextView id_brief;
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.submit_nickname)
    TextView submit_nickname;
    @BindView(R.id.id_nickname)
    TextView id_nickname;
    @BindView(R.id.group_brief)
    LinearLayout group_brief;
    @BindView(R.id.group_nickname)
    LinearLayout group_nickname;
    @BindView(R.id.set_sex)
    LinearLayout set_sex;
    @BindView(R.id.xian_sex)
    View xian_sex;
    @BindView(R.id.group1)
    LinearLayout group1;
    @BindView(R.id.group2)
    LinearLayout group2;

    public JDCityConfig.ShowType mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS;
    /**
     * Default picker configuration, passed to cityPicker in initViews before its listener is set.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    /**
     * jobList holds the trade choices and xingList the constellation choices; both are created
     * empty in initViews and filled in initData.
     */
    List<String> jobList ;
    List<String> xingList ;
    /**
     * list holds the interests the user has chosen and is shown by textAdapter; list2 holds every
     * selectable interest and is shown by textAdapter2. The entries added to list are the same
     * InfoFav objects found in list2, so they share one selected flag.
     */
    List<InfoFav> list;
    List<InfoFav> list2;
    InfoTextAdapter textAdapter;
    InfoTextAdapter textAdapter2;

    /**
     * Local reference to the application's user record; onResume compares its authd with the
     * global record's authd to decide whether to redraw.
     */
    UserModle modle;
    JDCityPicker cityPicker;

    /**
     * Holds the fields of the pending edit; updateInfo serializes it, and both response callbacks
     * call clean() on it.
     */
    UpdateInfoModle infoModle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        jobList = new ArrayList<>();
        xingList = new ArrayList<>();



        modle = MainApplication.getInstance().getUserModle();
        page_title.setText("个人信息");
        // authd 1 hides group1 and group2, authd 2 shows the under-review status text, and any
        // other value shows the verified status followed by a masked real name.
        if(modle.getAuthd()==1){
            group2.setVisibility(View.GONE);
            group1.setVisibility(View.GONE);
        }else if(modle.getAuthd()==2){
            user_state.setText("认证审核中");
            user_state.setTextColor(0xff666666);
        }else {
            // The masked name is a space, the first character, then one asterisk per remaining
            // character: a three-character name "Abc" gives " A**". An empty name leaves only the
            // fixed prefix.
            String realName = modle.getRealName();
            StringBuffer stringBuffer = new StringBuffer();
            if(!StringUtil.isEmpty(realName)){
                stringBuffer.append(" ");
                for (int i = 0; i < realName.length(); i++) {
                    if(i == 0){
                        stringBuffer.append(realName.charAt(0));
                    }else {
                        stringBuffer.append("*");
                    }
                }
            }
            user_state.setText("已实名"+stringBuffer.toString());
            user_state.setTextColor(0xff666666);
        }
        if(!StringUtil.isEmpty(modle.getNickName()))
        user_name.setText(modle.getNickName());
        if(!StringUtil.isEmpty(modle.getHeadImgUrl())) Glide.with(mActivity).load(modle.getHeadImgUrl()).into(user_headimg);
        if(!StringUtil.isEmpty(modle.getBrief())){
            user_brief.setText(modle.getBrief());
            user_brief.setTextColor(0xff333333);
        }
        if(!StringUtil.isEmpty(modle.getHometown())){
            // The hometown is stored comma-separated, as the city picker builds it; the parts are
            // joined without separators for display, so "P,C,D" shows as "PCD".
            String[] split = modle.getHometown().split(",");
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : split) {
                stringBuffer.append(s);
            }
            user_home.setText(stringBuffer);
            user_home.setTextColor(0xff333333);
        }

        // Sex 1 and 2 show their two labels in the dark text color; any other value hides the sex
        // row and its divider.
        if(modle.getSex()==1){
            user_sex.setText("男");
            user_sex.setTextColor(0xff333333);
        }else if(modle.getSex()==2){
            user_sex.setText("女");
            user_sex.setTextColor(0xff333333);
        }else {
            set_sex.setVisibility(View.GONE);
            xian_sex.setVisibility(View.GONE);
        }

        // The birthday is a string of epoch milliseconds; empty and "0" mean unset. A value that
        // does not parse as a long is logged and leaves the label as laid out.
        if(!StringUtil.isEmpty(modle.getBirthday())&&!"0".equals(modle.getBirthday())){
            try {
                long ls = Long.parseLong(modle.getBirthday());
                user_birday.setText(sdf.format(ls));
                user_birday.setTextColor(0xff333333);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(!StringUtil.isEmpty(modle.getConstellation())){
            user_xingz.setText(modle.getConstellation());
            user_xingz.setTextColor(0xff333333);
        }

        // 0 shows the non-member label and every other value shows the member label.
        if(modle.getCommunistParty()==0){
            user_dang.setText("群众");
        }else {
            user_dang.setText("党员");
        }
        if(!StringUtil.isEmpty(modle.getEducation())){
            user_edu.setText(modle.getEducation());
        }
        if(!StringUtil.isEmpty(modle.getTrade())){
            user_trade.setText(modle.getTrade());
        }
        if(!StringUtil.isEmpty(modle.getCareer())){
            user_career.setText(modle.getCareer());
        }
        if(!StringUtil.isEmpty(modle.getMarriage())){
            user_marr.setText(modle.getMarriage());
        }

        // Both decorations use white gaps of 14 dp between the selected-interest cells, with
        // setmShowLastLine(true) on each.
        RecycleItemDecoration decorationx = RecycleItemDecoration.createHorizontal(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity,14));
        decorationx.setmShowLastLine(true);
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity,14));
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decorationx);
        recyclerview.addItemDecoration(decoration);
        // Three columns, laid out top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // textAdapter shows list with setNeedShow(false); only textAdapter2 gets an item click
        // listener, in setListener.
        textAdapter = new InfoTextAdapter(list);
        textAdapter.setNeedShow(false);
        recyclerview.setAdapter(textAdapter);

        // The full interest grid uses wider gaps: 29 dp for the horizontal decoration and 24 dp
        // for the vertical one.
        RecycleItemDecoration decorationx2 = RecycleItemDecoration.createHorizontal(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity,29));
        decorationx2.setmShowLastLine(true);
        RecycleItemDecoration decoration2 = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity,24));
        decoration2.setmShowLastLine(true);
        two_recyclerview.addItemDecoration(decoration2);
        two_recyclerview.addItemDecoration(decorationx2);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mActivity,3);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        two_recyclerview.setLayoutManager(layoutManager2);
        textAdapter2 = new InfoTextAdapter(list2);
        two_recyclerview.setAdapter(textAdapter2);


        // Created once here and only shown from the set_house click; its listener turns the chosen
        // levels into a comma-separated hometown and sends it straight away.
        cityPicker = new JDCityPicker();
        cityPicker.init(mActivity);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String provinceMsg = null;
                String cityMsg = null;
                String districtMsg = null;
                StringBuffer stringBuffer = new StringBuffer();
                // Each level that is null is simply skipped, so the result can have one, two or
                // three parts.
                if (province != null) {
                    provinceMsg = "name:  " + province.getName() + "   id:  " + province.getId();
                    stringBuffer.append(province.getName());
                }

                if (city != null) {
                    cityMsg = "name:  " + city.getName() + "   id:  " + city.getId();
                    // When the city level is the placeholder for county-level units directly under
                    // a province, its name is left out. Province P, city C and district D give
                    // "P,C,D"; with the placeholder city the result is "P,D".
                    if (!city.getName().equals("省直辖县级行政单位")) {
                        stringBuffer.append(",");
                        stringBuffer.append(city.getName());
                    }

                }
                if (district != null) {
                    districtMsg = "name:  " + district.getName() + "   id:  " + district.getId();
                    stringBuffer.append(",");
                    stringBuffer.append(district.getName());
                }
                // The name and id strings built above exist only for this log line.
                LogUtilv.Log(false,provinceMsg + cityMsg + districtMsg);
                // infoModle is assigned at the end of initViews, before the picker can be opened
                // by a click, so it is not null when this runs.
                infoModle.setHometown(stringBuffer.toString());
                updateInfo();
            }

            @Override
            public void onCancel() {

            }
        });
        // Created after the picker listener is registered; the listener only reads it when a city
        // is picked.
        infoModle  = new UpdateInfoModle();

    }

    @Override
    protected void initData() {
        super.initData();

        // Interest names come from the dictionary group when it has any; otherwise a fixed list of
        // twelve names is used.
        if(!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getInterest())){
            LogUtilv.Log(false,"==使用字典数据");
            for (DictBean interest : MainApplication.getInstance().getDictGroupModle().getInterest()) {
                InfoFav f = new InfoFav();
                f.setName(interest.getName());
                list2.add(f);
            }
        }else {
            LogUtilv.Log(false,"==使用模拟数据");
            InfoFav f1 = new InfoFav();
            f1.setName("户外");
            list2.add(f1);
            InfoFav f10 = new InfoFav();
            f10.setName("电影");
            list2.add(f10);
            InfoFav f11 = new InfoFav();
            f11.setName("美食");
            list2.add(f11);
            InfoFav f12 = new InfoFav();
            f12.setName("烘焙");
            list2.add(f12);
            InfoFav f2 = new InfoFav();
            f2.setName("萌宠");
            list2.add(f2);
            InfoFav f3 = new InfoFav();
            f3.setName("音乐");
            list2.add(f3);
            InfoFav f4 = new InfoFav();
            f4.setName("摄影");
            list2.add(f4);
            InfoFav f5 = new InfoFav();
            f5.setName("交友");
            list2.add(f5);
            InfoFav f6 = new InfoFav();
            f6.setName("美妆");
            list2.add(f6);
            InfoFav f7 = new InfoFav();
            f7.setName("穿搭");
            list2.add(f7);
            InfoFav f8 = new InfoFav();
            f8.setName("综艺");
            list2.add(f8);
            InfoFav f9 = new InfoFav();
            f9.setName("明星八卦");
            list2.add(f9);
        }


        // Each stored interest name marks the matching list2 entry selected and adds that same
        // object to list. Names with no match in list2 are ignored, and a name stored twice is
        // added to list twice.
        if(!StringUtil.isEmpty(modle.getInterest())){
            String[] split = modle.getInterest().split(",");
            for (int i = 0; i < list2.size(); i++) {
            for (int j = 0; j < split.length; j++) {
                if(list2.get(i).getName().equals(split[j])) {
                    list2.get(i).setSelectEd(true);
                    list.add(list2.get(i));
                }
            }
            }
        }

        // Both grids are refreshed once, after list and list2 are fully built.
        textAdapter.notifyDataSetChanged();
        textAdapter2.notifyDataSetChanged();
        // Trade choices for the set_trade dialog; the chosen string is sent and shown exactly as
        // listed here.
        jobList.add("学生");
        jobList.add("自由职业");
        jobList.add("IT/互联网/通信");
        jobList.add("金融");
        jobList.add("健康/医疗");
        jobList.add("工业/制造业");
        jobList.add("零售");
        jobList.add("贸易");
        jobList.add("教育/科研");
        jobList.add("培训");
        jobList.add("房地产/建筑");
        jobList.add("文化/艺术");
        jobList.add("影视/娱乐");
        jobList.add("法务/会计/咨询");
        jobList.add(" 媒体/广告/公关");
        jobList.add("体育/健身");
        jobList.add("国家机关单位");

        // The twelve constellation choices for the set_xingz dialog.
        xingList.add("水瓶座");
        xingList.add("双鱼座");
        xingList.add("白羊座");
        xingList.add("金牛座");
        xingList.add("双子座");
        xingList.add("巨蟹座");
        xingList.add("狮子座");
        xingList.add("处女座");
        xingList.add("天秤座");
        xingList.add("天蝎座");
        xingList.add("射手座");
        xingList.add("摩羯座");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an authd change triggers this redraw; when authd is unchanged nothing on the screen
        // is reread.
        if(modle.getAuthd() != MainApplication.getInstance().getUserModle().getAuthd()){
            modle = MainApplication.getInstance().getUserModle();
            // Unlike initViews, the authd 2 and other branches set group1 and group2 visible
            // again, undoing an earlier hide.
            if(modle.getAuthd()==1){
                group2.setVisibility(View.GONE);
                group1.setVisibility(View.GONE);
            }else if(modle.getAuthd()==2){
                user_state.setText("认证审核中");
                user_state.setTextColor(0xff666666);
                group2.setVisibility(View.VISIBLE);
                group1.setVisibility(View.VISIBLE);
            }else {
                group2.setVisibility(View.VISIBLE);
                group1.setVisibility(View.VISIBLE);
                String realName = modle.getRealName();
                StringBuffer stringBuffer = new StringBuffer();
                if(!StringUtil.isEmpty(realName)){
                    stringBuffer.append(" ");
                    for (int i = 0; i < realName.length(); i++) {
                        if(i == 0){
                            stringBuffer.append(realName.charAt(0));
                        }else {
                            stringBuffer.append("*");
                        }
                    }
                }
                user_state.setText("已实名"+stringBuffer.toString());
                user_state.setTextColor(0xff666666);
            }
            // A birthday that fails to parse stays 0, and any value that is not positive leaves
            // the label unchanged.
            long ls = 0;
            try {
                ls = Long.parseLong(modle.getBirthday());
            } catch (Exception e) {
            }

            if(ls>0)user_birday.setText(sdf.format(ls));
            // Sex, party membership and the dictionary fields are redrawn from the new record just
            // as in initViews.
            if(modle.getSex()==1){
                user_sex.setText("男");
                user_sex.setTextColor(0xff333333);
            }else if(modle.getSex()==2){
                user_sex.setText("女");
                user_sex.setTextColor(0xff333333);
            }else {
                set_sex.setVisibility(View.GONE);
                xian_sex.setVisibility(View.GONE);
            }

            if(modle.getCommunistParty()==0){
                user_dang.setText("群众");
            }else {
                user_dang.setText("党员");
            }
            if(!StringUtil.isEmpty(modle.getEducation())){
                user_edu.setText(modle.getEducation());
            }
            if(!StringUtil.isEmpty(modle.getTrade())){
                user_trade.setText(modle.getTrade());
            }
            if(!StringUtil.isEmpty(modle.getCareer())){
                user_career.setText(modle.getCareer());
            }
            if(!StringUtil.isEmpty(modle.getMarriage())){
                user_marr.setText(modle.getMarriage());
            }
        }
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap only flips the tapped entry's flag and redraws the full grid; nothing is sent
        // until submit_ok.
        textAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(list2.get(position).isSelectEd()){
                    list2.get(position).setSelectEd(false);
                }else {
                    list2.get(position).setSelectEd(true);
                }

                textAdapter2.notifyDataSetChanged();
            }
        });

        edit_brief.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is fully opaque when there is text and at alpha 50 when empty;
                // the counter shows the current length over 100.
                if(edit_brief.getText().length()>0){
                    submit_brief.getBackground().setAlpha(255);
                }else {
                    submit_brief.getBackground().setAlpha(50);
                }
                id_brief.setText(edit_brief.getText().length() + "/100");
            }
        });

        edit_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the brief, with a counter over 15.
                if(edit_nickname.getText().length()>0){
                    submit_nickname.getBackground().setAlpha(255);
                }else {
                    submit_nickname.getBackground().setAlpha(50);
                }
                id_nickname.setText(edit_nickname.getText().length() + "/15");
            }
        });

    }

    @OnClick({R.id.page_back,R.id.submit_brief, R.id.set_head, R.id.set_reanzhi, R.id.set_realname, R.id.set_name,
            R.id.set_birday, R.id.set_xingz, R.id.set_interest, R.id.set_house, R.id.set_dang, R.id.set_edu,
            R.id.set_trade, R.id.set_career, R.id.set_marr, R.id.submit_ok, R.id.set_brief,R.id.page_back1,
            R.id.submit_nickname,R.id.set_sex,R.id.page_back2,
            R.id.page_back3})
    public void onclick(View view) {
        // Each editing case either opens an input or a chooser; every completed choice sets one
        // field on infoModle and calls updateInfo.
        switch (view.getId()) {
            // All four back buttons go through onBackPressed, so an open panel closes before the
            // screen is left.
            case R.id.page_back3:
                onBackPressed();
                break;
            case R.id.page_back2:
                onBackPressed();
                break;
            case R.id.page_back1:
                onBackPressed();
                break;
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.submit_brief://简介
                {
                // The brief is sent as typed, including when it is empty.
                String brief = edit_brief.getText().toString();
                infoModle.setBrief(brief);
                updateInfo();
                }
                break;
            case R.id.set_head://头像
                {
                // Both options start TakeEmptyActivity with request code 1001, which
                // onActivityResult handles; the first passes type 0, the second passes type 1 with
                // size 1.
                DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                    @Override
                    public void onclicktop() {
                        Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent,1001);
                    }

                    @Override
                    public void onclickmiddle() {
                        Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("size", 1);
                        startActivityForResult(intent,1001);
                    }
                }, "拍照", "相册", "取消");
                }
                break;
            case R.id.set_reanzhi://实人认证
                toastShow("支付宝认证");
                break;

            case R.id.set_realname://实名认证
            {
                // authd 1 opens the real-name form; any other value opens SingleShowActivity with
                // pageType 7.
                if(modle.getAuthd()==1){
                    Intent intent = new Intent(mActivity,RealNameAuthActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mActivity, SingleShowActivity.class);
            intent.putExtra("pageType", 7);
            startActivity(intent);
        }
            }
            break;
            case R.id.set_name://昵称
            // The panel is prefilled with the current nickname, the cursor goes to its end, and
            // the counter and button alpha are set to match; with no nickname the button is
            // dimmed.
            setVisible(group_nickname);
            if(!StringUtil.isEmpty(modle.getNickName())){
                edit_nickname.setText(modle.getNickName());
                id_nickname.setText(modle.getNickName().length() + "/15");
                edit_nickname.setSelection(modle.getNickName().length());
                submit_nickname.getBackground().setAlpha(255);
            }else {
                submit_nickname.getBackground().setAlpha(50);
            }
            break;
            case R.id.set_brief://简介
            // Same prefill as the nickname panel, against the 100-character counter.
            setVisible(group_brief);
            if(!StringUtil.isEmpty(modle.getBrief())){
                edit_brief.setText(modle.getBrief());
                id_brief.setText(modle.getBrief().length() + "/100");
                edit_brief.setSelection(modle.getBrief().length());
                submit_brief.getBackground().setAlpha(255);
            }else {
                submit_brief.getBackground().setAlpha(50);
            }
            break;
            case R.id.set_birday://生日

            break;
            case R.id.set_xingz://星座
            // The label changes as soon as a constellation is picked, before the server replies.
            DialogChoiceUtil.ChoiceDialog(mActivity, xingList, new DialogChoiceUtil.ChoiceClick() {
                @Override
                public void onClick(String string) {
                user_xingz.setText(string);
                user_xingz.setTextColor(0xff333333);
                infoModle.setConstellation(string);
                updateInfo();
            }
        }, "选择星座");
            break;
            case R.id.set_interest://兴趣
            setVisible(switch_group);
            break;
            case R.id.set_house://家乡
            toastShow("设置家乡");
            cityPicker.showCityPicker();
            break;
            case R.id.set_dang:
            // The chosen label maps to communistParty 1 for the member label and 0 for the other.
            List<String> datax = new ArrayList<>();
            datax.add("群众");
            datax.add("党员");
            DialogChoiceUtil.ChoiceDialog(mActivity, datax, new DialogChoiceUtil.ChoiceClick() {
                @Override
                public void onClick(String string) {
                    user_dang.setText(string);
                    if(string.equals("党员")){
                        infoModle.setCommunistParty(1);
                    }else {
                        infoModle.setCommunistParty(0);
                    }
                    updateInfo();
                }
            }, "是否党员");

            break;
            case R.id.set_edu://学历
            // Education, career and marriage lists come from the dictionary group; when a list is
            // empty the click does nothing. Both the label and the request use the DictBean value.
            if(StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getEducation()))
            return;
            DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getEducation(), new DialogChoiceUtil.DictBeanClick() {
                @Override
                public void onClick(DictBean dictBean) {
                    user_edu.setText(dictBean.getValue());
                    user_edu.setTextColor(0xff333333);
                    infoModle.setEducation(dictBean.getValue());
                    updateInfo();
                }
            }, "选择学历");
            break;
            case R.id.set_trade://行业
                // Uses the fixed jobList from initData rather than dictionary data.
                DialogChoiceUtil.ChoiceDialog(mActivity, jobList, new DialogChoiceUtil.ChoiceClick() {
                    @Override
                    public void onClick(String s) {
                        user_trade.setText(s);
                        user_trade.setTextColor(0xff333333);
                        infoModle.setTrade(s);
                        updateInfo();
                    }
                },"选择行业");

            break;
            case R.id.set_career://职业
            if(StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getCareer()))
            return;
            DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getCareer(), new DialogChoiceUtil.DictBeanClick() {
                @Override
                public void onClick(DictBean dictBean) {
                    user_career.setText(dictBean.getValue());
                    user_career.setTextColor(0xff333333);
                    infoModle.setCareer(dictBean.getValue());
                    updateInfo();
                }
            },"选择职业");
            break;
            case R.id.set_marr://婚姻
            if(StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getMarriage()))
            return;
            DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getMarriage(), new DialogChoiceUtil.DictBeanClick() {
                @Override
                public void onClick(DictBean dictBean) {
                    user_marr.setText(dictBean.getValue());
                    user_marr.setTextColor(0xff333333);
                    infoModle.setMarriage(dictBean.getValue());
                    updateInfo();
                }
            },"选择婚姻状况");
            break;
            // Rebuilds list from the flags in list2 and joins the names with commas, so "a" and
            // "b" give "a,b". With nothing selected, an empty string is set as the interest.
            case R.id.submit_ok://设置兴趣
            setGone(switch_group);
            list.clear();
            for (InfoFav infoFav : list2) {
                if(infoFav.isSelectEd()){
                    list.add(infoFav);
                }
                textAdapter.notifyDataSetChanged();
            }
            StringBuffer stringBuffer = new StringBuffer();
            if(!StringUtil.isEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getName());
                if(i!=(list.size()-1))stringBuffer.append(",");
            }
        }
            infoModle.setInterest(stringBuffer.toString());
            updateInfo();
            break;

            case R.id.submit_nickname://设置昵称
            // An empty nickname is refused with a toast, and no request is made.
            String nickname = edit_nickname.getText().toString();
            if(!StringUtil.isEmpty(nickname)){
            infoModle.setNickName(nickname);
            updateInfo();
        }else {
            toastShow("昵称不能为空");
        }
            break;
            case R.id.set_sex:

            break;
        default:
            break;
    }
    }

    /**
     * Slides the view in from the right over 500 ms, from one own-width to the right back to its
     * place, and makes it visible.
     */
    public void setVisible(View view){
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f,Animation.RELATIVE_TO_SELF, 0f);
        //设置动画播放时长，500毫秒
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view out to the right over 500 ms and sets it to GONE.
     */
    public void setGone(View view){
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0f,Animation.RELATIVE_TO_SELF, 0f);
        //设置动画播放时长，500毫秒
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open panel in a fixed order: interest selection, then brief, then
        // nickname. hideInput runs for the two text panels, and default back handling runs only
        // when no panel is visible.
        if(switch_group.getVisibility()==View.VISIBLE){
            setGone(switch_group);
        }else if(group_brief.getVisibility()==View.VISIBLE){
            hideInput();
            setGone(group_brief);
        }else if(group_nickname.getVisibility()==View.VISIBLE){
            hideInput();
            setGone(group_nickname);
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    public void systemuploadSuccess(int resultCode, HttpResult<UploadImgModle> result) {
        infoModle.setHeadImgUrl(result.getBody().getUrl());

        updateInfo();
    }

    @Override
    public void systemuploadFail(int resultCode, int errCode, String errMsg) {

    }

    /**
     * Sends infoModle as a UTF-8 JSON body through the presenter; the result comes back through
     * user_Info_UpdateSuccess or user_Info_UpdateFail.
     */
    public void updateInfo(){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),GsonUtil.setBeanToJson(infoModle));
        LogUtilv.Log(false,"===="+GsonUtil.setBeanToJson(infoModle));
        mvpPresenter.user_Info_Update(body,"");
    }

    @Override
    public void user_Info_UpdateSuccess(HttpResult result, String msg) {
        toastShow("修改成功");
        // The brief and nickname panels are slid away when open, whichever field was sent.
        if(group_brief.getVisibility()==View.VISIBLE){
            setGone(group_brief);
        }
        if(group_nickname.getVisibility()==View.VISIBLE){
            setGone(group_nickname);
        }
        if(!StringUtil.isEmpty(infoModle.getBrief())){
            user_brief.setText(infoModle.getBrief());
            user_brief.setTextColor(0xff333333);
            MainApplication.getInstance().getUserModle().setBrief(infoModle.getBrief());
        }
        if(!StringUtil.isEmpty(infoModle.getNickName())){
            user_name.setText(infoModle.getNickName());
            modle.setNickName(infoModle.getNickName());
            MainApplication.getInstance().getUserModle().setNickName(infoModle.getNickName());
            EventBus.getDefault().post(new MyEvent(3));
        }
        if(!StringUtil.isEmpty(infoModle.getHeadImgUrl())){
            Glide.with(mActivity).load(infoModle.getHeadImgUrl()).into(user_headimg);
            MainApplication.getInstance().getUserModle().setHeadImgUrl( infoModle.getHeadImgUrl());
            EventBus.getDefault().post(new MyEvent(4));
        }
        if(!StringUtil.isEmpty(infoModle.getHometown())){
            String[] split = infoModle.getHometown().split(",");
            StringBuffer stringBuffer2 = new StringBuffer();
            for (String s : split) {
                stringBuffer2.append(s);
            }
            user_home.setText(stringBuffer2);
            user_home.setTextColor(0xff333333);
            MainApplication.getInstance().getUserModle().setHometown(infoModle.getHometown());
        }

        if(!StringUtil.isEmpty(infoModle.getConstellation())){
            user_xingz.setText(infoModle.getConstellation());
            user_xingz.setTextColor(0xff333333);
            MainApplication.getInstance().getUserModle().setConstellation(infoModle.getConstellation());
        }

        // communistParty is written to the label and the global record on every success, including
        // those for edits of other fields.
        if(infoModle.getCommunistParty()==0){
            user_dang.setText("群众");
        }else {
            user_dang.setText("党员");
        }
        MainApplication.getInstance().getUserModle().setCommunistParty(infoModle.getCommunistParty());

        if(!StringUtil.isEmpty(infoModle.getEducation())){
            user_edu.setText(infoModle.getEducation());
            MainApplication.getInstance().getUserModle().setEducation(infoModle.getEducation());
        }

        if(!StringUtil.isEmpty(infoModle.getTrade())){
            user_trade.setText(infoModle.getTrade());
            MainApplication.getInstance().getUserModle().setTrade(infoModle.getTrade());
        }
        if(!StringUtil.isEmpty(infoModle.getCareer())){
            user_career.setText(infoModle.getCareer());
            MainApplication.getInstance().getUserModle().setCareer(infoModle.getCareer());
        }
        if(!StringUtil.isEmpty(infoModle.getMarriage())){
            user_marr.setText(infoModle.getMarriage());
            MainApplication.getInstance().getUserModle().setMarriage(infoModle.getMarriage());
        }
        // Rebuilds list from the interest names read from modle, clears every flag in list2, then
        // sets the flag again on each list2 entry whose name is in list.
        if(!StringUtil.isEmpty(infoModle.getInterest())){
            MainApplication.getInstance().getUserModle().setInterest(infoModle.getInterest());
            list.clear();
        if(!StringUtil.isEmpty(infoModle.getInterest())){
            String[] split = modle.getInterest().split(",");
            for (int i = 0; i < list2.size(); i++) {
            for (int j = 0; j < split.length; j++) {
                if(list2.get(i).getName().equals(split[j])) {
                    list.add(list2.get(i));
                }
                list2.get(i).setSelectEd(false);
            }
        }

            // Flags are restored by name, so entries in list match their list2 counterparts again.
            for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list2.size(); j++) {
                if(list2.get(j).getName().equals(list.get(i).getName())) list2.get(j).setSelectEd(true);
            }
        }
            textAdapter.notifyDataSetChanged();
            textAdapter2.notifyDataSetChanged();

        }
        }
        if(!StringUtil.isEmpty(infoModle.getBrief())){
            MainApplication.getInstance().getUserModle().setBrief(infoModle.getBrief());
            user_brief.setText(infoModle.getBrief());
            setGone(group_brief);
            modle.setBrief(infoModle.getBrief());
        }

        // clean() runs after every success, once all fields have been applied.
        infoModle.clean();
    }

    @Override
    public void user_Info_UpdateFail(int resultCode, String errMsg) {
        // The server's message is shown as is, and clean() runs here as well.
        toastShow(errMsg);
        infoModle.clean();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择了图片走这里
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Only the first returned image is used.
            List<TImage> listimg = (ArrayList<TImage>) data.getSerializableExtra("images");
            File file = null;
            // Any exception is swallowed; one thrown before a file is chosen, such as from an
            // empty image list, leaves file null.
            try {
                String path1 = listimg.get(0).getCompressPath();
                String originalPath = listimg.get(0).getOriginalPath();
                // The original file is used unless it is over 3 MB and a compressed path exists. A
                // 4.2 MB original with a compressed path uploads the compressed file, a 2 MB
                // original uploads itself, and with no original path the compressed path is used.
                if(!StringUtil.isEmpty(originalPath)){
                    file = new File(originalPath);
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, FileSizeUtil.SIZETYPE_MB);
                    if(fileOrFilesSize>3.00&&!StringUtil.isEmpty(path1)){
                        file = new File(path1);
                        LogUtilv.Log(false,"选择图片超过3M，使用压缩图片");
                    }
                }else {
                    file = new File(path1);
                }

            } catch (Exception e) {

            }
            // Without a file no upload starts and no progress dialog is shown.
            if (file == null) return;
            //先上传图片，返回url后回传
            //初始化请求体
            final RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            // The dialog is shown here, before the upload request; systemuploadSuccess then sends
            // the returned URL as a profile update.
            showProgress();
            mvpPresenter.systemupload(100, requestFile);

        }

    }

}
