/*
 * Shows a rotating banner with an indicator row above a paged list of feeling posts, and lets the
 * user like a post, open its detail screen, or open CircleSelectActiviActivity with select 0 or 1.
 * initView sends the banner request and the page-1 list request through the presenter, whose
 * callbacks below fill the lists and refresh the adapters. The shared req object holds the paging
 * state: refresh sets page 1, load-more increments it, the success callback clears the list when
 * page is 1, and the failure callback steps it back. startActivityPosition ties a detail launch to
 * its result so only that row's counts are updated.
 */
package com.brivetia.juu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.CircleSelectActiviActivity;
import com.brivetia.juu.activity.HotFeelingDetailActivity;
import com.brivetia.juu.activity.WebViewActivity;
import com.brivetia.juu.adapter.CircleHotAdapter;
import com.brivetia.juu.adapter.CircleHotIndicatorAdapter;
import com.brivetia.juu.mvp.contract.CircleHotContract;
import com.brivetia.juu.mvp.modle.BannerModle;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.mvp.modle.TieZiReq;
import com.brivetia.juu.mvp.presenter.CircleHotPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 圈子热门界面
 */
public class CircleHotFragment extends MvpFragment<CircleHotPresenter> implements CircleHotContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Kept parallel with listStr: index i of listStr is the logo of bannerModles.get(i), so a
     * banner page position can index bannerModles directly.
     */
    List<BannerModle> bannerModles;
    @BindView(R.id.detail_banner)
    CustomBanner<String> detail_banner;
    @BindView(R.id.indicator_recycler)
    RecyclerView indicator_recycler;
    List<String> listStr;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * One request object reused by every list call; its page field is read again by the success
     * and failure callbacks.
     */
    TieZiReq req;
    /**
     * Backing list for hotAdapter; it is changed in place and each change is followed by a notify
     * call.
     */
    List<FeelingModle> feelingModles;
    @BindView(R.id.to_select0)
    LinearLayout to_select0;
    @BindView(R.id.to_select1)
    LinearLayout to_select1;
    CircleHotAdapter hotAdapter;

    @Override
    protected void initView() {
        super.initView();
        // The lists are created before the requests go out so the callbacks always have a list to
        // append to.
        listStr = new ArrayList<>();
        bannerModles = new ArrayList<>();
        feelingModles = new ArrayList<>();
        mvpPresenter.juu_Activity_Banner();
        req = new TieZiReq();
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
        // The body is req as JSON, e.g. page 1 with size ConfigInfo.requestSize.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Activity_Feeling_List" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_Feeling_List(body);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        indicator_recycler.setLayoutManager(manager);
        indicator_recycler.setAdapter(new CircleHotIndicatorAdapter(listStr, mActivity));


        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager1);
        // One-pixel 0xffe6e6e6 divider, inset 12dp on both sides.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xffe6e6e6, 1);
        decoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        recyclerview.addItemDecoration(decoration);
        hotAdapter = new CircleHotAdapter(feelingModles);
        recyclerview.setAdapter(hotAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();


        detail_banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object object) {
                // Pages whose logo is empty do nothing on tap; otherwise the page's linkUrl opens
                // in WebViewActivity under "url_h5".
                if (StringUtil.isEmpty(bannerModles.get(position).getLogo())) return;
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url_h5", bannerModles.get(position).getLinkUrl());
                startActivity(intent);
            }
        });


        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Going back to page 1 makes the success callback clear the list before adding, so
                // a refresh replaces rows instead of appending them.
                req.setPage(1);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                LogUtilv.Log(true, "juu_Activity_Feeling_List" + GsonUtil.setBeanToJson(req));
                mvpPresenter.juu_Activity_Feeling_List(body);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Example: with page 2 shown, load-more asks for page 3; if that fails, the fail
                // callback sets page back to 2.
                int page = req.getPage();
                req.setPage(page + 1);
                req.setSize(ConfigInfo.requestSize);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                LogUtilv.Log(true, "juu_Activity_Feeling_List" + GsonUtil.setBeanToJson(req));
                mvpPresenter.juu_Activity_Feeling_List(body);
            }
        });
        detail_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {

            }

            @Override
            public void onPageSelected(int position) {
                ((CircleHotIndicatorAdapter)indicator_recycler.getAdapter()).setPosition(position);
                // The selected banner index goes to the indicator adapter, then the whole row is
                // redrawn.
                indicator_recycler.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The position indexes feelingModles directly, so the adapter rows must match this
                // list one to one.
                FeelingModle modle = feelingModles.get(position);
                switch (view.getId()) {
                    case R.id.item_dianzan:
                        CircleGreatModle modle1 = new CircleGreatModle();
                        modle1.setId(modle.getFeelingId());
                        // The like request holds the feeling id and type "activityFeeling"; the
                        // position is passed along so juu_GreatSuccess knows which row to toggle.
                        modle1.setType("activityFeeling");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle1));
                        mvpPresenter.juu_Great(body, position);
                        break;
                    case R.id.item_group:
                        Intent intent = new Intent(mActivity, HotFeelingDetailActivity.class);
                        intent.putExtra("modle", modle);
                        // Request code 5 is matched in onActivityResult, and the position is
                        // stored so the result can go back to the right row.
                        startActivityForResult(intent, 5);
                        startActivityPosition = position;
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        to_select0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, CircleSelectActiviActivity.class);
                intent.putExtra("select", 0);
                startActivity(intent);
            }
        });
        to_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, CircleSelectActiviActivity.class);
                intent.putExtra("select", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * -1 means no detail screen is waiting for a result.
     */
    int startActivityPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            FeelingModle modle = ((FeelingModle) data.getSerializableExtra("modle"));
            // Skips the update if the list is now shorter than the saved position, e.g. position 7
            // after a refresh left 5 rows; in that case the position is not reset.
            if (feelingModles.size() > startActivityPosition) {
                // Only the comment count, like count and like flag are copied back from the
                // returned model.
                feelingModles.get(startActivityPosition).setCommentNum(modle.getCommentNum());
                feelingModles.get(startActivityPosition).setGreats(modle.getGreats());
                feelingModles.get(startActivityPosition).setIsGreat(modle.getIsGreat());
                hotAdapter.notifyItemChanged(startActivityPosition);
                startActivityPosition = -1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes only once banner logos are loaded, because listStr stays empty until
        // juu_Activity_BannerSuccess fills it.
        if (!StringUtil.isEmpty(listStr))
            detail_banner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        detail_banner.stopTurning();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_circle_hot;
    }

    @Override
    protected CircleHotPresenter createPresenter() {
        return new CircleHotPresenter(this);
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
    public void juu_Activity_BannerSuccess(HttpResult<List<BannerModle>> result) {
        // An empty or missing banner body hides both the banner and its indicator.
        if (StringUtil.isEmpty(result.getBody())) {
            detail_banner.setVisibility(View.GONE);
            indicator_recycler.setVisibility(View.GONE);
            return;
        }
        detail_banner.setVisibility(View.VISIBLE);
        indicator_recycler.setVisibility(View.VISIBLE);
        // Results are appended to the existing lists rather than replacing them.
        bannerModles.addAll(result.getBody());
        for (BannerModle modle : bannerModles)
            listStr.add(modle.getLogo());
        // Each page is a RoundedImageView with 12dp side padding and 5dp corners, and updateUI
        // loads that page's logo URL with Glide; pages turn every 5000 ms.
        detail_banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
                imageView.setCropToPadding(true);
                imageView.setCornerRadius(ViewUtil.dpToPx(mActivity, 5));
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                Glide.with(context).load(data).into(((ImageView) view));
            }
        }, listStr).startTurning(5000);

    }

    @Override
    public void juu_Activity_BannerFail(int code, String msg) {
        detail_banner.setVisibility(View.GONE);
        indicator_recycler.setVisibility(View.GONE);
    }

    @Override
    public void juu_Activity_Feeling_ListSuccess(HttpResult<List<FeelingModle>> result) {
        // Page 1 means a first load or a refresh, so the earlier rows are dropped.
        if (req.getPage() == 1)
            feelingModles.clear();
        if (!StringUtil.isEmpty(result.getBody()))
            feelingModles.addAll(result.getBody());
        hotAdapter.notifyDataSetChanged();

        // Load-more is turned off once the server's page reaches its page count, e.g. page 3 of 3
        // turns it off and page 2 of 3 keeps it on.
        if (result.getPage() >= result.getPages()) {
            smartrefreshlayout.setEnableLoadMore(false);
        } else {
            smartrefreshlayout.setEnableLoadMore(true);
        }


    }

    @Override
    public void juu_Activity_Feeling_ListFail(int code, String msg) {
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // is never lowered.
        if (req.getPage() > 1)
            req.setPage(req.getPage() - 1);
        toastShow(msg);
    }

    @Override
    public void juu_GreatSuccess(HttpResult result, int pos) {
        // The like is toggled locally after the server succeeds: an unliked row gets flag 1 and
        // count plus one; a liked row gets flag 0 and count minus one, floored at 0 (count 1 or 0
        // both become 0).
        int size = feelingModles.get(pos).getGreats();
        if (feelingModles.get(pos).getIsGreat() == 0) {
            feelingModles.get(pos).setIsGreat(1);
            feelingModles.get(pos).setGreats(size + 1);
        } else {
            feelingModles.get(pos).setIsGreat(0);
            if (size <= 1) {
                feelingModles.get(pos).setGreats(0);
            } else
                feelingModles.get(pos).setGreats(size - 1);
        }
        hotAdapter.notifyItemChanged(pos);
    }

    @Override
    public void juu_GreatFail(int code, String msg) {
        // Nothing was changed locally before the request, so a failure only shows the message.
        toastShow(msg);
    }
}
