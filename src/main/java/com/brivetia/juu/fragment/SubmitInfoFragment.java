/*
 * Edits the user's profile: avatar, short description, hometown, job category and interests.
 * Choosing a photo starts TakeEmptyActivity; the returned image is shown at once and uploaded, and
 * only a successful upload stores its URL in headUrl. Hometown comes from a province/city/district
 * picker, the job from a choice dialog, and interests from an overlay grid. In that grid, taps
 * toggle flags on list2, and confirming (or pressing back) copies the flagged items into list for
 * the main grid. Submit sends only the filled fields as JSON through UploadPresenter; success
 * finishes the activity, and an empty form just goes back.
 */
package com.brivetia.juu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.TakeEmptyActivity;
import com.brivetia.juu.adapter.InfoTextAdapter;
import com.brivetia.juu.mvp.contract.UploadContract;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.InfoFav;
import com.brivetia.juu.mvp.modle.UpdateInfoModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.UploadPresenter;
import com.brivetia.juu.util.DialogChoiceUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.jcoder.CityBean;
import com.brivetia.juu.util.jcoder.DistrictBean;
import com.brivetia.juu.util.jcoder.JDCityConfig;
import com.brivetia.juu.util.jcoder.JDCityPicker;
import com.brivetia.juu.util.jcoder.OnCityItemClickListener;
import com.brivetia.juu.util.jcoder.ProvinceBean;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.takephoto.model.TImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitInfoFragment extends MvpFragment<UploadPresenter> implements UploadContract.View {

    /**
     * Three levels (province, city, district). initView applies this type to jdCityConfig before
     * handing the config to the picker, so changing it afterwards has no effect on the open
     * picker.
     */
    public JDCityConfig.ShowType mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS;
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
    JDCityPicker cityPicker;
    @BindView(R.id.head_photo)
    RoundedImageView head_photo;

    @BindView(R.id.head_desc)
    EditText head_desc;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.two_recyclerview)
    RecyclerView two_recyclerview;
    @BindView(R.id.switch_group)
    LinearLayout switch_group;

    @BindView(R.id.head_address0)
    TextView head_address0;
    @BindView(R.id.head_address1)
    TextView head_address1;
    @BindView(R.id.head_job0)
    TextView head_job0;
    @BindView(R.id.head_job1)
    TextView head_job1;
    InfoTextAdapter textAdapter;
    InfoTextAdapter textAdapter2;

    /**
     * list holds the confirmed interests shown in the main grid, and list2 holds every choice with
     * its selected flag. Entries in list are the same objects as in list2, not copies.
     */
    List<InfoFav> list;
    List<InfoFav> list2;
    List<String> jobList;

    /**
     * Set only in systemuploadSuccess. Submit includes the avatar only when this is non-empty, so
     * a failed or still-pending upload sends no photo.
     */
    String headUrl;

    @Override
    public void systemuploadSuccess(int code, HttpResult<UploadImgModle> json) {
        headUrl = json.getBody().getUrl();
    }

    @Override
    public void systemuploadFail(int code, int errorCode, String msg) {
        toastShow(msg);
    }

    @Override
    public void user_Info_UpdateFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void user_Info_UpdateSuccess(HttpResult json, String response) {
        // A successful update closes the host activity, which dismisses this fragment with it.
        mActivity.finish();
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
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_submit_info;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The two adapters are built over list and list2 themselves. Later code therefore changes
        // the lists in place and calls notify on the adapter, and never swaps in a new list.
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        jobList = new ArrayList<>();
        // White 14dp gaps in both directions, including after the last row and column, around the
        // confirmed-interest grid of three columns.
        RecycleItemDecoration decoration_h = RecycleItemDecoration.createHorizontal(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 14));
        decoration_h.setmShowLastLine(true);
        RecycleItemDecoration decoration_s = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 14));
        decoration_s.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration_h);
        recyclerview.addItemDecoration(decoration_s);
        GridLayoutManager mStaggeredGridLayoutManager = new GridLayoutManager(mActivity, 3);
        mStaggeredGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(mStaggeredGridLayoutManager);
        textAdapter = new InfoTextAdapter(list);
        recyclerview.setAdapter(textAdapter);


        // The overlay's three-column choice grid uses wider gaps: 29dp from the horizontal
        // decoration and 24dp from the vertical one.
        RecycleItemDecoration decoration_h2 = RecycleItemDecoration.createHorizontal(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 29));
        decoration_h2.setmShowLastLine(true);
        RecycleItemDecoration decoration_s2 = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_white), ViewUtil.dpToPx(mActivity, 24));
        decoration_s2.setmShowLastLine(true);
        two_recyclerview.addItemDecoration(decoration_s2);
        two_recyclerview.addItemDecoration(decoration_h2);
        GridLayoutManager mStaggeredGridLayoutManager2 = new GridLayoutManager(mActivity, 3);
        mStaggeredGridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        two_recyclerview.setLayoutManager(mStaggeredGridLayoutManager2);
        textAdapter2 = new InfoTextAdapter(list2);
        two_recyclerview.setAdapter(textAdapter2);
        jdCityConfig.setShowType(mWheelType);
        cityPicker = new JDCityPicker();
        cityPicker.init(mActivity);
        cityPicker.setConfig(jdCityConfig);
        //绑定监听器
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Builds the hometown text joined by a full-width comma. For province P, city C
                // and district D it gives "P，C，D". A city whose name equals the fixed string
                // checked below is left out, giving "P，D". A null level is skipped along with its
                // comma.
                StringBuffer sb = new StringBuffer();

                String target = null;
                String target1 = null;
                String target2 = null;
                if (province != null) {
                    // The target strings, with names and ids, only feed the log line and are not
                    // stored.
                    target = "name:  " + province.getName() + "   id:  " + province.getId();
                    sb.append(province.getName());
                }
                if (city != null) {
                    target1 = "name:  " + city.getName() + "   id:  " + city.getId();
                    if (!city.getName().equals("省直辖县级行政单位")) {
                        sb.append("，");
                        sb.append(city.getName());
                    }
                }
                if (district != null) {
                    target2 = "name:  " + district.getName() + "   id:  " + district.getId();
                    sb.append("，");
                    sb.append(district.getName());
                }
                LogUtilv.Log(false, target + target1 + target2);
                // Filling head_address0 makes its text part of the next submit. The hint view is
                // hidden so it does not show next to the chosen place.
                head_address0.setText(sb);
                head_address1.setVisibility(View.GONE);
            }


            @Override
            public void onCancel() {
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the app's dictionary interests when that list is non-empty. Otherwise it falls back
        // to twelve fixed names. Either way list2 starts with nothing selected.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getInterest())) {
            LogUtilv.Log(false, "==使用字典数据");
            for (DictBean bean : MainApplication.getInstance().getDictGroupModle().getInterest()) {
                InfoFav fav = new InfoFav();
                fav.setName(bean.getName());
                list2.add(fav);
            }
        } else {
            LogUtilv.Log(false, "==使用模拟数据");
            InfoFav f0 = new InfoFav();
            f0.setName("户外");
            list2.add(f0);
            InfoFav f1 = new InfoFav();
            f1.setName("电影");
            list2.add(f1);
            InfoFav f2 = new InfoFav();
            f2.setName("美食");
            list2.add(f2);
            InfoFav f3 = new InfoFav();
            f3.setName("烘焙");
            list2.add(f3);
            InfoFav f4 = new InfoFav();
            f4.setName("萌宠");
            list2.add(f4);
            InfoFav f5 = new InfoFav();
            f5.setName("音乐");
            list2.add(f5);
            InfoFav f6 = new InfoFav();
            f6.setName("摄影");
            list2.add(f6);
            InfoFav f7 = new InfoFav();
            f7.setName("交友");
            list2.add(f7);
            InfoFav f8 = new InfoFav();
            f8.setName("美妆");
            list2.add(f8);
            InfoFav f9 = new InfoFav();
            f9.setName("穿搭");
            list2.add(f9);
            InfoFav f10 = new InfoFav();
            f10.setName("综艺");
            list2.add(f10);
            InfoFav f11 = new InfoFav();
            f11.setName("明星八卦");
            list2.add(f11);
        }
        // The adapter was created over list2 while it was empty, so it must be told the rows
        // changed before they appear.
        textAdapter2.notifyDataSetChanged();
        // Seventeen fixed job categories offered by the choice dialog behind switch_job; the text
        // of the chosen entry is written into head_job0 unchanged.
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
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap only flips the flag on that list2 item and redraws that cell. The confirmed list
        // is not touched until submit_ok or the back key copies the selection.
        textAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list2.get(position).isSelectEd()) {
                    list2.get(position).setSelectEd(false);
                } else {
                    list2.get(position).setSelectEd(true);
                }
                textAdapter2.notifyItemChanged(position);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when switch_photo starts TakeEmptyActivity; other codes
        // and cancelled results are ignored.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // Expects the "images" extra to hold a list of TImage and uses only the first
                // entry.
                ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("images");
                File file = null;
                try {
                    String path = images.get(0).getCompressPath();
                    String original = images.get(0).getOriginalPath();
                    // Prefers the compressed file and falls back to the original path when no
                    // compressed path was produced.
                    if (!StringUtil.isEmpty(path)) {
                        file = new File(path);
                    } else {
                        file = new File(original);
                    }
                    Glide.with(mActivity)
                            .load(file)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mActivity, 5))))
                            .into(head_photo);
                } catch (Exception e) {

                }
                // file is assigned before Glide runs, so a failure while displaying still allows
                // the upload. A failure reading the image list leaves file null, and nothing is
                // uploaded.
                if (file != null) {
                    RequestBody photoes = RequestBody.create(MediaType.parse("image/*"), file);
                    showProgress();
                    // Uploads the raw image file with request code 100. The progress dialog shown
                    // here is closed through hideProgress when the presenter reports back.
                    mvpPresenter.systemupload(100,photoes);
                }
            }
        }
    }

    @OnClick({R.id.switch_photo, R.id.switch_fav, R.id.submit_ok, R.id.switch_address, R.id.page_back,
            R.id.submit, R.id.page_right, R.id.switch_job})
    public void onclick(View view) {
        ((BaseActivity) mActivity).hideInput();
        // The keyboard is hidden on every bound click before the branch runs, so typing into
        // head_desc ends whichever control is tapped.
        switch (view.getId()) {
            case R.id.submit:
                // Only non-empty fields are set on the model, and canSend records whether at least
                // one was found.
                UpdateInfoModle model = new UpdateInfoModle();
                boolean canSend = false;
                if (!StringUtil.isEmpty(headUrl)) {
                    model.setHeadImgUrl(headUrl);
                    canSend = true;
                }

                String desString = head_desc.getText().toString();
                if (!StringUtil.isEmpty(desString)) {
                    model.setBrief(desString);
                    canSend = true;
                }
                String addrString = head_address0.getText().toString();
                if (!StringUtil.isEmpty(addrString)) {
                    model.setHometown(addrString);
                    canSend = true;
                }
                String jobString = head_job0.getText().toString();
                if (!StringUtil.isEmpty(jobString)) {
                    model.setTrade(jobString);
                    canSend = true;
                }
                // Interests are joined by a full-width comma in list order: ["A", "B", "C"]
                // becomes "A，B，C". Only confirmed items count, not ones merely toggled in the open
                // overlay.
                if (!StringUtil.isEmpty(list)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        InfoFav fav = list.get(i);
                        if (i == 0) {
                            sb.append(fav.getName());
                        } else {
                            sb.append("，" + fav.getName());
                        }
                    }
                    canSend = true;
                    model.setInterest(sb.toString());
                }
                // With nothing filled in, submit leaves the screen instead of sending an empty
                // update.
                if (canSend) {
                    // The model is serialised to JSON as the request body. The result arrives in
                    // user_Info_UpdateSuccess or user_Info_UpdateFail.
                    RequestBody photoes = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(model));
                    LogUtilv.Log(false, "====" + GsonUtil.setBeanToJson(model));
                    mvpPresenter.user_Info_Update(photoes, "");
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.page_back:
                // Closes the overlay without copying, so toggled flags stay on list2 while list
                // keeps its previous contents until the next confirmation.
                switch_group.setVisibility(View.GONE);
                break;
            case R.id.page_right:
                mActivity.onBackPressed();
                break;
            case R.id.submit_ok:
                // Confirms the overlay: list is rebuilt from the flagged items of list2 in list2's
                // order, and the main grid is refreshed.
                switch_group.setVisibility(View.GONE);
                list.clear();
                for (InfoFav fav : list2) {
                    if (fav.isSelectEd()) {
                        list.add(fav);
                    }
                    textAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.switch_fav:
                // Opens the interest overlay over the form; its flags still hold earlier choices.
                switch_group.setVisibility(View.VISIBLE);
                break;
            case R.id.switch_address:
                // The result arrives in the OnCityItemClickListener set in initView; cancelling
                // changes nothing.
                cityPicker.showCityPicker();

                break;
            case R.id.switch_job:
                DialogChoiceUtil.ChoiceDialog(mActivity, jobList, new DialogChoiceUtil.ChoiceClick() {
                    @Override
                    public void onClick(String data) {
                        head_job0.setText(data);
                        head_job1.setVisibility(View.GONE);
                    }
                }, "工作类别");

                break;
            // The picked image comes back in onActivityResult under request code 1001.
            case R.id.switch_photo:
                startActivityForResult(new Intent(mActivity, TakeEmptyActivity.class), 1001);

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //拦截返回键
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press acts once. While the overlay is
                // open it is closed and the selection committed as with submit_ok, and true
                // consumes the key. Otherwise false lets the activity handle back as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (switch_group.getVisibility() == View.VISIBLE) {

                        switch_group.setVisibility(View.GONE);
                        list.clear();
                        for (InfoFav fav : list2) {
                            if (fav.isSelectEd()) {
                                list.add(fav);
                            }
                            textAdapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
