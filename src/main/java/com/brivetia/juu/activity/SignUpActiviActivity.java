/*
 * Shows the activity chosen on the detail screen and sends the sign-up request for it through
 * mvpPresenter.lock_Actvity_Enroll_Free. initViews reads the serialized CircleSelectModle once
 * into the modle field, and the submit click later reads the activity id from it. The presenter
 * answers through lock_Actvity_Enroll_FreeSuccess or lock_Actvity_Enroll_FreeFail. showProgress
 * and hideProgress map onto the base dialog.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.SigupActiviContract;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.mvp.presenter.SigupAcitiPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 活动报名: confirms the sign-up for the community activity passed as the "modle" extra
 * (CircleSelectModle) by CircleSelectDetailActivity, which starts it for a result. A successful
 * sign-up returns RESULT_OK so the detail reloads its info.
 */
public class SignUpActiviActivity extends MvpActivity<SigupAcitiPresenter> implements SigupActiviContract.View {

    TextView page_title;
    ImageView sign_logo;
    TextView sign_name;
    TextView sign_time;
    TextView sign_address;
    TextView sign_cost;

    /**
     * Must be present: initViews dereferences it at once, and the submit handler reads its
     * activity id.
     */
    CircleSelectModle modle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_up_activi;
    }

    @Override
    protected SigupAcitiPresenter createPresenter() {
        return new SigupAcitiPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        sign_logo = findViewById(R.id.sign_logo);
        sign_name = findViewById(R.id.sign_name);
        sign_time = findViewById(R.id.sign_time);
        sign_address = findViewById(R.id.sign_address);
        sign_cost = findViewById(R.id.sign_cost);
        page_title.setText("活动报名");

        // A missing or differently typed extra fails here, through the cast or through the first
        // getLogo call on null.
        modle = (CircleSelectModle) getIntent().getSerializableExtra("modle");
        Glide.with(mActivity).load(modle.getLogo()).into(sign_logo);
        sign_name.setText(modle.getCname());
        sign_time.setText("活动时间：" + modle.getActivityTime());
        // The address line is set only when getLiveGroup passes StringUtil.isEmpty as non-empty;
        // otherwise sign_address keeps its text from the layout.
        if (!StringUtil.isEmpty(modle.getLiveGroup())) {
            sign_address.setText("活动地点：" + modle.getLiveGroup().getGatherAddress());
        }
        // enrollCost is in fen, and 0 marks a free activity.
        if (modle.getEnrollCost() == 0) {
            sign_cost.setText("免费活动");
        } else {
            // Any non-zero cost goes through PriceUtils.getPrice after a "¥" sign.
            sign_cost.setText("¥" + PriceUtils.getPrice(modle.getEnrollCost()));
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.page_back:
                        onBackPressed();
                        break;
                    case R.id.sign_submit://确认报名
                        // Only activityId is set on the request, so it is the only value the JSON
                        // body carries.
                        EnrollReq req = new EnrollReq();
                        req.setActivityId(modle.getActivityId());
                        // The JSON string is wrapped with a UTF-8 JSON media type, so the
                        // presenter receives a ready-made body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                        mvpPresenter.lock_Actvity_Enroll_Free(body);
                        break;
                }
            }
        };
        findViewById(R.id.page_back).setOnClickListener(listener);
        findViewById(R.id.sign_submit).setOnClickListener(listener);
    }

    @Override
    public void lock_Actvity_Enroll_FreeSuccess(HttpResult httpResult) {
        toastShow("报名成功");
        // RESULT_OK must be set before finish; without it the caller gets RESULT_CANCELED and does
        // not reload its info.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void lock_Actvity_Enroll_FreeFail(int code, String msg) {
        // The server's message is shown as it is, and the screen stays open so the user can submit
        // again.
        toastShow(msg);
    }

    /**
     * Part of SigupActiviContract.View; this screen lists and computes no coupons.
     */
    @Override
    public void juu_Coupon_CompteSuccess(HttpResult<YouhuiCalcModle> httpResult) {
    }

    @Override
    public void juu_Coupon_CompteFail(int code, String msg) {
    }

    @Override
    public void lock_Coupon_ListSuccess(HttpResult<List<YouHuiQuanModle>> listHttpResult) {
    }

    @Override
    public void lock_Coupon_ListFail(int code, String msg) {
    }

    /**
     * The contract's progress callbacks map onto the base activity's dialog.
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    /**
     * Body of the sign-up request, written to JSON by GsonUtil.setBeanToJson.
     */
    public class EnrollReq {
        /**
         * Holds the id copied from modle.getActivityId() on each submit.
         */
        private String activityId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
    }
}
