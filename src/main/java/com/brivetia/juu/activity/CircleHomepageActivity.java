/*
 * Shows one circle: a header with the circle's blurred logo, name, brief and join button, a short
 * list of pinned posts, and two switchable feeds, one of ordinary posts and one of questions.
 * CircleHomepagePresenter feeds it through the CircleHomePageContract.View callbacks. initViews
 * reads the circle from the intent, builds three adapters over three lists and sends the
 * group-info, pinned and post requests; each success callback writes into the matching list or
 * header views. An int type code (0 pinned, 1 posts, 2 questions) is passed with each list request
 * and handed back, so likes, deletes and list loads can pick the right list and adapter. Paging
 * state lives in PageReq objects that are serialized to JSON bodies, and the activity listens on
 * EventBus between initViews and onDestroy so that a new post triggers a reload.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CirclePageAdapter;
import com.brivetia.juu.mvp.contract.CircleHomePageContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleEvent;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.GroupInfoBean;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.UpdateInfoModle;
import com.brivetia.juu.mvp.presenter.CircleHomepagePresenter;
import com.brivetia.juu.util.BlurTransformation;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogJoinCircle;
import com.brivetia.juu.util.dialog.DialogNickName;
import com.brivetia.juu.util.dialog.DialogPost;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子页面
 */
public class CircleHomepageActivity extends MvpActivity<CircleHomepagePresenter> implements CircleHomePageContract.View {

    /**
     * Top bar container; its background switches between transparent and opaque white as the app
     * bar collapses.
     */
    @BindView(R.id.back_roup)
    RelativeLayout back_roup;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.page_head)
    ImageView page_head;//头像
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.page_right)
    TextView page_right;
    /**
     * Header backdrop: the circle logo drawn blurred and center-cropped, hidden once the bar shows
     * its collapsed look.
     */
    @BindView(R.id.page_headgroup)
    ImageView page_headgroup;
    @BindView(R.id.page_tName)
    TextView page_tName;
    @BindView(R.id.page_title0)
    TextView page_title0;
    @BindView(R.id.page_title1)
    TextView page_title1;
    /**
     * Indicator toggled with the brief's line limit in the page_title_group click; it is visible
     * while the brief is clamped to two lines.
     */
    @BindView(R.id.page_title_open)
    View page_title_open;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.top_recyclerview)
    RecyclerView top_recyclerview;
    /**
     * Expand/collapse control for the pinned list; its text, 更多 or 收起, is also read back as the
     * expansion state.
     */
    @BindView(R.id.ll_havemore)
    LinearLayout ll_havemore;
    @BindView(R.id.ll_havemore_tv)
    TextView ll_havemore_tv;
    @BindView(R.id.ll_havemore_img)
    ImageView ll_havemore_img;
    @BindView(R.id.circle_add_tv)
    TextView circle_add_tv;//最新
    @BindView(R.id.circle_add_vi)
    View circle_add_vi;
    @BindView(R.id.circle_hot_tv)
    TextView circle_hot_tv;//最热
    @BindView(R.id.circle_hot_vi)
    View circle_hot_vi;
    @BindView(R.id.one_recycler)
    RecyclerView one_recycler;
    @BindView(R.id.two_recyclerview)
    RecyclerView two_recyclerview;
    @BindView(R.id.top_recycler_group)
    LinearLayout top_recycler_group;
    //加入圈子按钮
    @BindView(R.id.page_join0)
    TextView page_join0;
    @BindView(R.id.page_type)
    TextView page_type;
    //传入的圈子信息
    CircleAddTopModle bean;
    //圈子置顶帖
    CirclePageAdapter topAdapter;
    /**
     * Pinned posts currently shown; trimmed to at most two while collapsed.
     */
    List<CircleAddBottomModle> topList;
    /**
     * Full pinned result from the last reply to a request whose size was not 2; used to restore
     * the list on expand without another request, and empty until the first expand.
     */
    List<CircleAddBottomModle> topCopyList;//置顶帖备用(少于两个时)
    //圈子最新
    int height123;
    /**
     * Adapter over tieList, the NOTE feed shown in one_recycler.
     */
    CirclePageAdapter tieAdapter;
    List<CircleAddBottomModle> tieList;
    /**
     * Paging request for the NOTE feed; its page grows by one per load-more and resets to 1 on
     * refresh or a posted CircleEvent.
     */
    PageReq tieReq;
    //圈子问答
    CirclePageAdapter daAdapter;
    List<CircleAddBottomModle> daList;
    /**
     * Paging request for the QUESTION feed shown in two_recyclerview; nothing is sent with it
     * until that tab is opened, a refresh runs on that tab, or a CircleEvent asks for it.
     */
    PageReq wenReq;
    //圈子置顶帖请求
    PageReq topreq;
    /**
     * Set from the group-info reply and flipped on each follow success; it picks the label of both
     * join buttons and whether a tap leaves or joins.
     */
    boolean joined;//是否加入了这个圈子
    /**
     * Server id of the circle from group-info; empty until that reply arrives, and it decides
     * which DialogPost constructor is used.
     */
    String groupId;
    /**
     * True once the offset listener has applied the collapsed look; it lets the listener change
     * views only when the threshold is crossed, not on every offset.
     */
    boolean join2Show;
    /**
     * Post dialog built lazily on the first plus tap; cleared when group info arrives so the next
     * tap rebuilds it with the group id and name.
     */
    DialogPost dialogPost;
    //左下角切换
    boolean bottomLeftShow = true;
    int frome;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_circle_homepage;
    }

    @Override
    protected CircleHomepagePresenter createPresenter() {
        return new CircleHomepagePresenter(CircleHomepageActivity.this);
    }

    /**
     * Reloads page 1 of one feed when a CircleEvent with code 5 arrives: getType() true picks the
     * NOTE feed (type 1), false picks the QUESTION feed (type 2). It runs on the main thread, like
     * the click handlers that share these request objects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleEvent event) {
        //发布帖子刷新
        if (event.getCode() == 5) {
            if (event.getType()) {
                // Resetting to page 1 makes the success callback clear the list before adding, so
                // fresh results replace the old pages instead of being appended after them.
                tieReq.setPage(1);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieReq));
                mvpPresenter.juu_Group_Note_List(body, 1);
            } else {
                wenReq.setPage(1);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(wenReq));
                mvpPresenter.juu_Group_Note_List(body, 2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so EventBus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the page from the CircleAddTopModle passed as the bean extra, which must be present
     * because its id and logo are read without a check. The intent data is shown at once; the
     * method then requests group info, the first two pinned posts and page 1 of the NOTE feed,
     * while the QUESTION feed waits for its tab.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        EventBus.getDefault().register(this);
        bean = (CircleAddTopModle) getIntent().getSerializableExtra("bean");
        frome = getIntent().getIntExtra("frome", 0);
        // Scroll distance, 123 dp converted to pixels, at which the offset listener switches the
        // header between its expanded and collapsed looks.
        height123 = ViewUtil.dpToPx(mActivity, 123);
        RequestOptions options = new RequestOptions();
        List<Transformation<Bitmap>> list = new ArrayList<>();
        //添加两个Transformation对象，即可具备两种效果
        list.add(new BlurTransformation(25, 20));
        list.add(new CenterCrop());
        //通过MultiTransformation将glide的方法传入
        options.transform(new MultiTransformation<Bitmap>(list));
        // The backdrop gets the blurred options while the avatar gets the plain logo.
        Glide.with(mActivity).load(bean.getLogo()).apply(options).into(page_headgroup);
        Glide.with(mActivity).load(bean.getLogo()).into(page_head);
        if (!StringUtil.isEmpty(bean.getCname())) {
            page_title0.setText(bean.getCname());
        }
        if (!StringUtil.isEmpty(bean.getBrief())) {
            page_title1.setText(bean.getBrief());
        }
        // Each list is owned by the adapter built on it; later code mutates these same instances
        // and then notifies, so the fields must not be reassigned.
        topList = new ArrayList<>();
        topCopyList = new ArrayList<>();
        tieList = new ArrayList<>();
        daList = new ArrayList<>();
        topAdapter = new CirclePageAdapter(topList);
        tieAdapter = new CirclePageAdapter(tieList);
        daAdapter = new CirclePageAdapter(daList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        top_recyclerview.setLayoutManager(manager);
        top_recyclerview.setAdapter(topAdapter);
        RecycleItemDecoration itemDecoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        itemDecoration.setmShowLastLine(true);
        top_recyclerview.addItemDecoration(itemDecoration);

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        one_recycler.setLayoutManager(manager1);
        one_recycler.setAdapter(tieAdapter);
        RecycleItemDecoration itemDecoration1 = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        itemDecoration1.setmShowLastLine(true);
        one_recycler.addItemDecoration(itemDecoration1);

        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        two_recyclerview.setLayoutManager(manager2);
        two_recyclerview.setAdapter(daAdapter);
        RecycleItemDecoration itemDecoration2 = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        itemDecoration2.setmShowLastLine(true);
        two_recyclerview.addItemDecoration(itemDecoration2);
        // Header data is fetched from the server as well; its reply overwrites the intent values
        // and sets joined.
        mvpPresenter.juu_Group_Info(bean.getId());
        topreq = new PageReq();
        topreq.setGroupId(bean.getId());
        topreq.setPage(1);
        // Size 2 also marks that no enlarged request has been made yet: the 更多 handler checks for
        // 2 to choose between a new 30-item request and restoring topCopyList.
        topreq.setSize(2);//先拿两个，若超过两个再处理
        // recommend 1 asks for pinned posts, while both feed requests send 0.
        topreq.setRecommend(1);
        //帖子
        tieReq = new PageReq();
        tieReq.setGroupId(bean.getId());
        tieReq.setPage(1);
        tieReq.setSize(ConfigInfo.requestSize);
        // NOTE and QUESTION are the type values that split the two feeds; apart from type, the two
        // requests share group id, page size and recommend 0.
        tieReq.setType("NOTE");
        tieReq.setRecommend(0);//0为否
        //问答
        wenReq = new PageReq();
        wenReq.setGroupId(bean.getId());
        wenReq.setPage(1);
        wenReq.setSize(ConfigInfo.requestSize);
        wenReq.setType("QUESTION");
        wenReq.setRecommend(0);//0为否
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(topreq));
        // Pinned load with code 0; its reply sets the pinned block's visibility and is trimmed to
        // two items while the list is collapsed.
        mvpPresenter.juu_Group_Note_List(body, 0);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieReq));
        // Only the NOTE feed is loaded here because it is the tab shown first, with bottomLeftShow
        // starting true.
        mvpPresenter.juu_Group_Note_List(body1, 1);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // AppBarLayout reports an offset of 0 when fully expanded and more negative values as it
        // collapses, so 0 - i is the distance scrolled.
        toolbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout baseLayout, int i) {
                // Below the threshold the expanded look is restored. For example, with height123
                // at 369 px, an offset of -400 gives 400, which takes the else branch and shows
                // the opaque bar with its title. Because join2Show starts false, the first
                // expanded offset returns early and leaves the layout's initial state in place.
                if (0 - i < height123) {
                    if (!join2Show) {
                        return;
                    }
                    join2Show = false;
                    page_join0.setVisibility(View.VISIBLE);
                    // 0xffffff has zero alpha, so the bar becomes fully transparent over the
                    // backdrop; the 0xffffffff used in the other branch is opaque white.
                    back_roup.setBackgroundColor(0xffffff);
                    back_icon.setBackgroundResource(R.mipmap.white_back);
                    page_title.setVisibility(View.INVISIBLE);
                    page_right.setVisibility(View.GONE);
                    page_headgroup.setVisibility(View.VISIBLE);
                } else {
                    if (join2Show) {
                        return;
                    }
                    join2Show = true;
                    back_roup.setBackgroundColor(0xffffffff);
                    back_icon.setBackgroundResource(R.mipmap.black_back);
                    page_title.setVisibility(View.VISIBLE);
                    page_right.setVisibility(View.VISIBLE);
                    page_headgroup.setVisibility(View.GONE);
                }
            }
        });
        // Pull-to-refresh reloads the pinned posts and page 1 of whichever feed is visible; the
        // hidden feed keeps the pages it already has. finishRefresh is called first, so the
        // spinner does not wait for the replies.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(topreq));
                // topreq keeps its current size, so a refresh after an expand fetches up to 30
                // items and refills topCopyList.
                mvpPresenter.juu_Group_Note_List(body, 0);
                if (bottomLeftShow) {
                    tieReq.setPage(1);
                    RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieReq));
                    mvpPresenter.juu_Group_Note_List(body1, 1);
                } else {
                    wenReq.setPage(1);
                    RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(wenReq));
                    mvpPresenter.juu_Group_Note_List(body1, 2);
                }
            }
        });
        // Load-more asks for the next page of the visible feed; the success callback appends
        // because the page is above 1, and turns load-more off once the reply's page reaches its
        // page count.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                if (bottomLeftShow) {
                    int page = tieReq.getPage();
                    // The page is advanced before the reply arrives; for example, from page 2 the
                    // request goes out for page 3.
                    tieReq.setPage(page + 1);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieReq));
                    mvpPresenter.juu_Group_Note_List(body, 1);
                } else {
                    int page = wenReq.getPage();
                    wenReq.setPage(page + 1);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(wenReq));
                    mvpPresenter.juu_Group_Note_List(body, 2);
                }
            }
        });
        // Each list routes child clicks to viewOnclick with its own type code, so the handler
        // knows which list the position indexes.
        top_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewOnclick(view, position, 0);
            }
        });
        one_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewOnclick(view, position, 1);
            }
        });
        two_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewOnclick(view, position, 2);
            }
        });
    }

    /**
     * Handles child-view clicks in the three lists; postion indexes the list picked by type (0
     * topList, 1 tieList, 2 daList) and must be within its bounds.
     */
    public void viewOnclick(View view, int postion, int type) {
        switch (view.getId()) {
            case R.id.item_group://进贴子详情
                Intent in1 = new Intent(mActivity, TieZiDetailActivity.class);
                CircleAddBottomModle modle;
                if (type == 0) {
                    modle = topList.get(postion);
                } else if (type == 1) {
                    modle = tieList.get(postion);
                } else {
                    modle = daList.get(postion);
                }
                // The group id is written into the list item itself before the item is passed, so
                // the detail page receives it along with the post.
                modle.setGroupId(bean.getId());
                in1.putExtra("modle", modle);
                in1.putExtra("frome", 3);//3表示是从圈子页面进去的
                startActivity(in1);
                break;
            case R.id.ll_zan://点赞
                // The like request carries only the note id and the type string note, with no like
                // or unlike flag; on success juu_GreatSuccess flips the item's local state.
                CircleGreatModle modl = new CircleGreatModle();
                if (type == 0) {
                    modl.setId(topList.get(postion).getNoteId());
                } else if (type == 1) {
                    modl.setId(tieList.get(postion).getNoteId());
                } else {
                    modl.setId(daList.get(postion).getNoteId());
                }
                modl.setType("note");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modl));
                // Position and type go to the presenter and come back in the callbacks so the
                // right row is updated.
                mvpPresenter.juu_Great(body, postion, type);
                break;
            case R.id.item_edit://编辑/删除
                // Only the middle option reaches the server: it deletes the note, and
                // juu_Group_NoteSuccess then removes the row. The top option only shows a toast.
                DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                    @Override
                    public void onclicktop() {
                        //编辑
                        toastShow("编辑帖子");
                    }

                    @Override
                    public void onclickmiddle() {
                        //删除
                        if (type == 0) {
                            mvpPresenter.juu_Group_Note(topList.get(postion).getNoteId(), postion, type);
                        } else if (type == 1) {
                            mvpPresenter.juu_Group_Note(tieList.get(postion).getNoteId(), postion, type);
                        } else {
                            mvpPresenter.juu_Group_Note(daList.get(postion).getNoteId(), postion, type);
                        }
                    }
                }, "编辑帖子", "删除帖子", "");
                break;
        }
    }

    /**
     * Login-gated actions: without a login the user is sent to LoginActivity and nothing else
     * runs.
     */
    @OnClick({R.id.page_join0, R.id.page_right, R.id.home_plus})
    public void onloginOnclick(View view) {
        if (!MainApplication.getInstance().isLogining()) {
            Intent in = new Intent(mActivity, LoginActivity.class);
            in.putExtra("from", "pageactivity");
            startActivity(in);
            return;
        }
        switch (view.getId()) {
            case R.id.page_join0:
                // page_join0 and page_right run the same logic; the offset listener shows
                // page_join0 in the expanded header and page_right in the collapsed bar.
                if (joined) {
                    //请求退出圈子
                    mvpPresenter.juu_Group_Follow(bean.getId());
                } else {
                    //先判断有没有昵称
                    if (StringUtil.isEmpty(MainApplication.getInstance().getUserModle().getNickName())) {
                        //昵称弹框
                        DialogNickName.ShowDialog(mActivity, new DialogNickName.OnDialogClick() {
                            @Override
                            public void onclick(String s) {
                                // The entered nickname is saved first; its success callback then
                                // joins the circle.
                                UpdateInfoModle infoModle = new UpdateInfoModle();
                                infoModle.setNickName(s);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(infoModle));
                                LogUtilv.Log(false, "====" + GsonUtil.setBeanToJson(infoModle));
                                // s is passed along so the success callback can store the nickname
                                // locally.
                                mvpPresenter.user_Info_Update(body, s);
                            }
                        });
                        return;
                    }
                    // With a nickname present the follow request goes out directly; without one it
                    // is sent from user_Info_UpdateSuccess after the nickname is saved.
                    mvpPresenter.juu_Group_Follow(bean.getId());
                }
                break;
            case R.id.page_right:
                if (joined) {
                    //请求退出圈子
                    mvpPresenter.juu_Group_Follow(bean.getId());
                } else {
                    //先判断有没有昵称
                    if (StringUtil.isEmpty(MainApplication.getInstance().getUserModle().getNickName())) {
                        //昵称弹框
                        DialogNickName.ShowDialog(mActivity, new DialogNickName.OnDialogClick() {
                            @Override
                            public void onclick(String s) {
                                UpdateInfoModle infoModle = new UpdateInfoModle();
                                infoModle.setNickName(s);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(infoModle));
                                LogUtilv.Log(false, "====" + GsonUtil.setBeanToJson(infoModle));
                                mvpPresenter.user_Info_Update(body, s);
                            }
                        });
                        return;
                    }
                    mvpPresenter.juu_Group_Follow(bean.getId());
                }
                break;
            case R.id.home_plus:
                // An existing dialog is reused. Otherwise one is created, carrying the group id
                // and name once group info has arrived, or without them before that.
                if (dialogPost != null && MainApplication.getInstance().isLogining()) {
                    dialogPost.show();
                } else {
                    if (StringUtil.isEmpty(groupId)) {
                        dialogPost = new DialogPost(mActivity, 0, 2);
                    } else {
                        dialogPost = new DialogPost(mActivity, 0, 2, groupId, bean.getCname());
                    }
                    dialogPost.show();
                }
                break;
        }
    }

    /**
     * Handles the tab switches, the pinned list's expand and collapse, the brief toggle and the
     * back button.
     */
    @OnClick({R.id.page_title_group, R.id.page_back, R.id.page_left, R.id.circle_hot_ll, R.id.ll_havemore})
    public void onclcik(View view) {
        switch (view.getId()) {
            case R.id.circle_hot_ll:
                // Tapping the tab that is already active does nothing.
                if (!bottomLeftShow) {
                    return;
                }
                bottomLeftShow = false;
                circle_add_tv.setTextSize(13);
                circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_add_tv.setTextColor(0xff333333);
                circle_add_vi.setVisibility(View.INVISIBLE);

                circle_hot_tv.setTextSize(17);
                circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                circle_hot_tv.setTextColor(0xff0ea4ff);
                circle_hot_vi.setVisibility(View.VISIBLE);
                // Load-more is set from the question feed's own last paging result, because the
                // refresh layout's flag was last set for the other feed.
                if (wenReq.isCanloadmore()) {
                    smartrefreshlayout.setEnableLoadMore(true);
                } else {
                    smartrefreshlayout.setEnableLoadMore(false);
                }
                one_recycler.setVisibility(View.GONE);
                two_recyclerview.setVisibility(View.VISIBLE);
                // The question feed is fetched only while its list is empty; after that, switching
                // tabs shows what was already loaded. A feed whose last reply was empty with no
                // further pages is not requested again.
                if (StringUtil.isEmpty(daList) && wenReq.isCanloadmore()) {
                    wenReq.setPage(1);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(wenReq));
                    mvpPresenter.juu_Group_Note_List(body, 2);
                }
                break;
            case R.id.page_left:
                if (bottomLeftShow) {
                    return;
                }
                bottomLeftShow = true;
                circle_hot_tv.setTextSize(13);
                circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_hot_tv.setTextColor(0xff333333);
                circle_hot_vi.setVisibility(View.INVISIBLE);

                circle_add_tv.setTextSize(17);
                circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                circle_add_tv.setTextColor(0xff0ea4ff);
                circle_add_vi.setVisibility(View.VISIBLE);
                if (tieReq.isCanloadmore()) {
                    smartrefreshlayout.setEnableLoadMore(true);
                } else {
                    smartrefreshlayout.setEnableLoadMore(false);
                }
                // Switching back sends no request, since the NOTE feed was loaded in initViews.
                one_recycler.setVisibility(View.VISIBLE);
                two_recyclerview.setVisibility(View.GONE);
                break;
            case R.id.ll_havemore:
                // The label doubles as the state: 更多 means the list is collapsed.
                if (ll_havemore_tv.getText().equals("更多")) {
                    ll_havemore_tv.setText("收起");
                    ll_havemore_img.setBackgroundResource(R.mipmap.fastmail_close);
                    // On the first expand the size becomes 30 and the list is fetched again, and
                    // the reply fills both lists. Later expands restore from topCopyList without a
                    // request.
                    if (topreq.getSize() == 2) {
                        //重新请求数据
                        topreq.setSize(30);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(topreq));
                        mvpPresenter.juu_Group_Note_List(body, 0);
                    } else {
                        topList.clear();
                        topList.addAll(topCopyList);
                        topAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_havemore_tv.setText("更多");
                    ll_havemore_img.setBackgroundResource(R.mipmap.fastmail_open);
                    if (topList.size() > 2) {
                        // Collapsing trims the shown list to its first two items in place, while
                        // topCopyList keeps the rest for the next expand; for example, with 5
                        // pinned posts, indices 2 to 4 are removed.
                        topList.subList(2, topList.size()).clear();
                        topAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.page_title_group:
                // Toggles the brief between two lines and up to 100.
                if (page_title_open.getVisibility() == View.VISIBLE) {
                    page_title_open.setVisibility(View.GONE);
                    page_title1.setMaxLines(100);
                } else {
                    page_title_open.setVisibility(View.VISIBLE);
                    page_title1.setMaxLines(2);
                }
                break;
            case R.id.page_back:
                onBackPressed();
                break;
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
    public void juu_GreatFail(int position, String message) {
        toastShow(message);
    }

    /**
     * Mirrors a successful like toggle locally. For example, an item with greats 5 and isGreat 1
     * becomes 4 and 0, and one with isGreat 0 becomes 6 and 1. Only the changed row is rebound.
     */
    @Override
    public void juu_GreatSuccess(HttpResult result, int position, int type) {
        if (type == 0) {
            int greats = topList.get(position).getGreats();
            if (topList.get(position).getIsGreat() == 1) {
                topList.get(position).setGreats(greats - 1);
                topList.get(position).setIsGreat(0);
            } else {
                topList.get(position).setGreats(greats + 1);
                topList.get(position).setIsGreat(1);
            }
            topAdapter.notifyItemChanged(position);
        } else if (type == 1) {
            int greats = tieList.get(position).getGreats();
            if (tieList.get(position).getIsGreat() == 1) {
                tieList.get(position).setGreats(greats - 1);
                tieList.get(position).setIsGreat(0);
            } else {
                tieList.get(position).setGreats(greats + 1);
                tieList.get(position).setIsGreat(1);
            }
            tieAdapter.notifyItemChanged(position);
        } else {
            int greats = daList.get(position).getGreats();
            if (daList.get(position).getIsGreat() == 1) {
                daList.get(position).setGreats(greats - 1);
                daList.get(position).setIsGreat(0);
            } else {
                daList.get(position).setGreats(greats + 1);
                daList.get(position).setIsGreat(1);
            }
            daAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Fills one list according to the echoed type code.
     */
    @Override
    public void juu_Group_Note_ListSuccess(HttpResult<List<CircleAddBottomModle>> result, int type) {
        if (type == 0) {
            // The pinned block is hidden when the reply has no items.
            if (StringUtil.isEmpty(result.getBody())) {
                top_recycler_group.setVisibility(View.GONE);
            } else {
                top_recycler_group.setVisibility(View.VISIBLE);
            }
            topList.clear();
            if (!StringUtil.isEmpty(result.getBody())) {
                topList.addAll(result.getBody());
            }
            // Only a reply to an enlarged request is kept as the full copy; two-item replies leave
            // topCopyList as it was.
            if (topreq.getSize() != 2) {
                topCopyList.clear();
                topCopyList.addAll(topList);
            }
            // A refresh while collapsed shows only the first two, as collapsing does.
            if (ll_havemore_tv.getText().equals("更多") && topList.size() > 2) {
                topList.subList(2, topList.size()).clear();
            }
            topAdapter.notifyDataSetChanged();
            // The control is hidden when the server total is at most 2, since all pinned posts
            // already fit in the collapsed view; for example, a total of 2 hides it, while a total
            // of 3 leaves it as it is.
            if (result.getTotal() <= 2) {//总数相加如果不超过两个则不展示
                ll_havemore.setVisibility(View.GONE);
            }
        } else if (type == 1) {//最新贴子
            // Page 1 replaces the list; later pages are appended to it.
            if (tieReq.getPage() == 1) {
                tieList.clear();
            }
            if (!StringUtil.isEmpty(result.getBody())) {
                tieList.addAll(result.getBody());
            }
            tieAdapter.notifyDataSetChanged();
            // Paging ends when the reply's page reaches its page count; for example, page 3 of 3
            // sets canloadmore false and disables load-more, while page 2 of 3 keeps it on. The
            // flag is stored so a tab switch can restore it.
            if (result.getPage() >= result.getPages()) {
                //不可以在加载了
                tieReq.setCanloadmore(false);
                smartrefreshlayout.setEnableLoadMore(false);
            } else {
                tieReq.setCanloadmore(true);
                smartrefreshlayout.setEnableLoadMore(true);
            }
        } else {//问答
            // Same paging rule as the NOTE branch, applied to daList and wenReq.
            if (wenReq.getPage() == 1) {
                daList.clear();
            }
            if (!StringUtil.isEmpty(result.getBody())) {
                daList.addAll(result.getBody());
            }
            daAdapter.notifyDataSetChanged();
            if (result.getPage() >= result.getPages()) {
                //不可以在加载了
                wenReq.setCanloadmore(false);
                smartrefreshlayout.setEnableLoadMore(false);
            } else {
                wenReq.setCanloadmore(true);
                smartrefreshlayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void juu_Group_Note_ListFail(int type, String message) {
        toastShow(message);
    }

    @Override
    public void user_Info_UpdateFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void user_Info_UpdateSuccess(HttpResult result, String nickName) {
        // Stores the nickname locally, posts MyEvent code 3, then completes the join that was
        // waiting on the nickname.
        MainApplication.getInstance().getUserModle().setNickName(nickName);
        //同步到个人中心
        EventBus.getDefault().post(new MyEvent(3));
        mvpPresenter.juu_Group_Follow(bean.getId());
    }

    @Override
    public void juu_Group_FollowFail(int code, String message) {
        toastShow(message);
    }

    /**
     * Each follow success flips joined, because the same request both joins and leaves.
     */
    @Override
    public void juu_Group_FollowSuccess(HttpResult result) {//添加关注信息
        if (joined) {//之前是关注
            //结果为取消关注
            joined = false;
            setJoined(false);
        } else {//之前是未关注
            //结果为关注
            joined = true;
            setJoined(true);
            // After a join, a dialog names the circle. On dismiss, SingleShowActivity with
            // pageType 2 opens only if the persisted infoShow flag is unset and
            // getUpdatedNickName() is 0; the flag is set first, so this happens at most once.
            DialogJoinCircle.ShowDialog(mActivity, new DialogJoinCircle.OnDialogDissmiss() {
                @Override
                public void onDissmiss() {
                    //如果有昵称则不提交
                    boolean infoShown = (boolean) SPUtils.get("infoShow", false);
                    if (!infoShown && MainApplication.getInstance().getUserModle().getUpdatedNickName() == 0) {
                        //提交用户信息
                        SPUtils.put("infoShow", true);
                        Intent in = new Intent(mActivity, SingleShowActivity.class);
                        in.putExtra("pageType", 2);
                        startActivity(in);
                    }
                }
            }, bean.getCname());
        }
    }

    /**
     * Applies the server's circle data over the intent values and sets membership. Only non-empty
     * strings replace what is shown, and the name is also written into bean, which the join and
     * post dialogs read later.
     */
    @Override
    public void juu_Group_InfoSuccess(HttpResult<GroupInfoBean> result) {
        GroupInfoBean body = result.getBody();
        groupId = body.getId();
        // Dropped so that the next plus tap builds a DialogPost carrying the now-known groupId.
        dialogPost = null;
        if (!StringUtil.isEmpty(body.getLogo())) {
            Glide.with(mActivity).load(result.getBody().getLogo()).into(page_head);
        }
        if (!StringUtil.isEmpty(body.getCname())) {
            page_title0.setText(body.getCname());//顶部标题
            bean.setCname(body.getCname());
        }
        if (!StringUtil.isEmpty(body.getBrief())) {
            page_title1.setText(body.getBrief());
        }
        if (!StringUtil.isEmpty(body.getNickName())) {
            page_tName.setText("圈主" + body.getNickName());//圈主昵称
        }
        if (!StringUtil.isEmpty(body.getGroupType())) {
            page_title.setText(body.getGroupType());//顶部圈子名称
        }
        // Membership comes from this reply; until it arrives joined keeps its default of false, so
        // a tap on a join button is handled as a join.
        joined = body.isJoined();
        setJoined(joined);
        RequestOptions options = new RequestOptions();
        List<Transformation<Bitmap>> list = new ArrayList<>();
        //添加两个Transformation对象，即可具备两种效果
        list.add(new BlurTransformation(25, 20));
        list.add(new CenterCrop());
        //通过MultiTransformation将glide的方法传入
        options.transform(new MultiTransformation<Bitmap>(list));
        // The backdrop is loaded again with the same blur and crop as in initViews, now from the
        // server's logo.
        Glide.with(mActivity).load(result.getBody().getLogo()).apply(options).into(page_headgroup);
        Glide.with(mActivity).load(result.getBody().getLogo()).into(page_head);
        if (!StringUtil.isEmpty(result.getBody().getCname())) {
            page_title0.setText(result.getBody().getCname());
        }
        if (!StringUtil.isEmpty(result.getBody().getBrief())) {
            page_title1.setText(result.getBody().getBrief());
        }

    }

    @Override
    public void juu_Group_NoteFail(int code, String message) {
        toastShow(message);
    }

    /**
     * Removes the deleted row. For pinned posts the same index is also removed from topCopyList
     * when it exists there, which lines up because the shown pinned list is taken from the front
     * of that copy; the bounds check covers an empty copy before any expand.
     */
    @Override
    public void juu_Group_NoteSuccess(HttpResult result, int position, int type) {
        if (type == 0) {
            topList.remove(position);
            if (position < topCopyList.size()) {
                topCopyList.remove(position);
            }
            topAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            tieList.remove(position);
            tieAdapter.notifyDataSetChanged();
        } else {
            daList.remove(position);
            daAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Styles both join buttons: grey 已加入 when joined, and white-text +加入 otherwise. Callers set
     * the joined field first, and the styling reads that field.
     */
    public void setJoined(boolean isJoined) {
        if (joined) {
            page_join0.setBackgroundResource(R.drawable.cirecle_page_one);
            page_join0.setText("已加入");
            page_join0.setTextColor(0xff999999);
            page_right.setBackgroundResource(R.drawable.cirecle_page_one);
            page_right.setText("已加入");
            page_right.setTextColor(0xff999999);
        } else {
            page_join0.setBackgroundResource(R.drawable.xmllogin_button);
            page_join0.setText("+加入");
            page_join0.setTextColor(0xffffffff);
            page_right.setBackgroundResource(R.drawable.xmllogin_button);
            page_right.setText("+加入");
            page_right.setTextColor(0xffffffff);
        }
    }

    @Override
    public void juu_Group_InfoFail(int code, String message) {
        toastShow(message);
    }

    /**
     * Request body for the note-list calls, turned into JSON by GsonUtil; canloadmore records the
     * outcome of the last reply for that feed so a tab switch can restore load-more.
     */
    class PageReq {
        private String groupId;
        private int page;
        private int recommend;
        private int size;
        private String type;
        private boolean canloadmore = true;//是否拉动加载更多

        public boolean isCanloadmore() {
            return canloadmore;
        }

        public void setCanloadmore(boolean canloadmore) {
            this.canloadmore = canloadmore;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
