/*
 * Runs a message center with four categories of notifications: system notices, comments, replies
 * and likes. Startup asks the presenter for per-category statistics, and the reply fills the
 * badges and the latest-message lines. Tapping a category clears the one shared adapter, sets its
 * type and requests the first page; refresh and load-more later read that type back to pick the
 * category again, using the last row's msgId as the paging cursor. Tapping a row sends a read
 * request when it is unread and then opens a screen chosen by the row's page string. Each read
 * success asks for the statistics again, so the badges are redrawn.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.NotifyMessageAdapter;
import com.brivetia.juu.mvp.contract.MessageContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.presenter.MessagePresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.NotificationsUtils;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as MessageContract.View, so MessagePresenter reports each request through the matching
 * Success or Fail method below, and the list and badges are updated only in those callbacks.
 */
public class NotifyMessageActivity extends MvpActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.page_title1)
    TextView page_title1;
    @BindView(R.id.message_list)
    LinearLayout message_list;
    @BindView(R.id.notify_group)
    LinearLayout notify_group;
    @BindView(R.id.message_notice_number)
    TextView message_notice_number;
    @BindView(R.id.message_notice_tv)
    TextView message_notice_tv;
    @BindView(R.id.message_content_number)
    TextView message_content_number;
    @BindView(R.id.message_content_tv)
    TextView message_content_tv;
    @BindView(R.id.message_reply_number)
    TextView message_reply_number;
    @BindView(R.id.message_reply_tv)
    TextView message_reply_tv;
    @BindView(R.id.message_great_number)
    TextView message_great_number;
    @BindView(R.id.message_great_tv)
    TextView message_great_tv;
    @BindView(R.id.page_right)
    TextView page_right;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * One adapter serves all four categories. Its own type, not the field below, is what the
     * refresh, load-more and empty-state logic read to know which category is open.
     */
    NotifyMessageAdapter messageAdapter;
    /**
     * Stays null until the first statistics reply arrives. The category taps check for null before
     * reading getHasMsg, so a tap made before that reply skips the read request and only opens the
     * list.
     */
    NotifyMessageGroup messageGroup;
    /**
     * Stays -1 until a category group is tapped, and it is copied into the adapter with setType
     * right after being set.
     */
    int type = -1; // 1 ：系统通知  2：评论和回答  3 回复消息  4：点赞

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notify_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);

        page_title.setText("消息通知");
        page_right.setText("全部已读");

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        // Draws a light grey divider between rows, given as an ARGB int. The padding below insets
        // it 12dp from the left and right edges, converted to pixels for this device.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xFFE6E6E6, 1);
        decoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        recyclerview.addItemDecoration(decoration);

        messageAdapter = new NotifyMessageAdapter();
        recyclerview.setAdapter(messageAdapter);

        // The empty view is registered once here. juu_User_MsgSuccess later swaps its icon and
        // text to fit whichever category came back empty, and hideEmptyView hides it again.
        messageAdapter.setEmptyView(R.layout.emptyview_notify, recyclerview);

        // The statistics are loaded before any category is opened, so the badges and preview lines
        // are filled on the front page.
        mvpPresenter.juu_User_Msg_Statistic();
    }

    /**
     * One handler serves every clickable view on the screen and branches on the view id.
     */
    @OnClick({R.id.page_back, R.id.page_right, R.id.message_notice_group, R.id.message_content_group, R.id.message_reply_group, R.id.message_great_group, R.id.page_back1, R.id.notify_open})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.notify_open:
                // Opens the system settings page for this app so the user can turn notifications
                // on. onResume checks the setting again when the user comes back. NEW_TASK starts
                // settings in its own task.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 the standard application-details action is used with a package: URI.
                // The other branch targets the settings app's InstalledAppDetails component by
                // class name and passes the package as an extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
                }
                startActivity(intent);
                break;
            case R.id.page_right:
                // Mark-all-read passes no message id and position -1. juu_User_Msg_RedSuccess
                // therefore changes no row and only requests the statistics again.
                mvpPresenter.juu_User_Msg_Red(null, -1);
                break;
            case R.id.message_notice_group:
                // When the last statistics reported messages (hasMsg above 0), opening a category
                // also sends a read request with an empty id. Its -1 position again leads only to
                // a statistics refresh.
                if (messageGroup != null && messageGroup.getHasMsg() > 0) {
                    mvpPresenter.juu_User_Msg_Red("", -1);
                }

                page_title1.setText("系统通知");
                setVisible(message_list);
                type = 1;
                // The old category's rows are cleared and redrawn before the new request goes out.
                // The reply is appended with addAll, so without this the new rows would follow the
                // previous category's rows.
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
                messageAdapter.setType(type);
                // "0" is the same cursor that refresh sends, where load-more sends the msgId of
                // the last row.
                mvpPresenter.juu_User_Msg("NOTICE","0");
                break;

            case R.id.message_content_group:
                if (messageGroup != null && messageGroup.getHasMsg() > 0) {
                    mvpPresenter.juu_User_Msg_Red("", -1);
                }

                page_title1.setText("评论和回答");
                setVisible(message_list);
                type = 2;
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
                messageAdapter.setType(type);
                mvpPresenter.juu_User_Msg("COMMENT","0");
                break;
            case R.id.message_reply_group:
                if (messageGroup != null && messageGroup.getHasMsg() > 0) {
                    mvpPresenter.juu_User_Msg_Red("", -1);
                }

                page_title1.setText("回复");
                setVisible(message_list);
                type = 3;
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
                messageAdapter.setType(type);
                mvpPresenter.juu_User_Msg("REPLY","0");
                break;
            case R.id.message_great_group:
                if (messageGroup != null && messageGroup.getHasMsg() > 0) {
                    mvpPresenter.juu_User_Msg_Red("", -1);
                }

                page_title1.setText("点赞");
                setVisible(message_list);
                type = 4;
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
                messageAdapter.setType(type);
                mvpPresenter.juu_User_Msg("GREAT","0");
                break;
            // The secondary back button only slides the list away. The adapter keeps its type and
            // rows until another category is tapped.
            case R.id.page_back1:
                setGone(message_list);
                break;

        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The refresh indicator is closed at once rather than when data arrives. The rows are
        // cleared without a redraw, so the screen updates when juu_User_MsgSuccess or
        // juu_User_MsgFail calls notifyDataSetChanged. A type outside 1 to 4 sends no request.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                messageAdapter.getData().clear();
                if (messageAdapter.getType() == 1) {
                    mvpPresenter.juu_User_Msg("NOTICE","0");
                } else if (messageAdapter.getType() == 2) {
                    mvpPresenter.juu_User_Msg("COMMENT", "0");
                } else if (messageAdapter.getType() == 3) {
                    mvpPresenter.juu_User_Msg("REPLY", "0");
                } else if (messageAdapter.getType() == 4) {
                    mvpPresenter.juu_User_Msg("GREAT","0");
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // With no rows there is no msgId to page from, so nothing is requested. Otherwise
                // the last row's msgId is the cursor: with 20 rows loaded, row 20's msgId is sent
                // and the reply is appended after it.
                if (StringUtil.isEmpty(messageAdapter.getData())) {
                    return;
                }
                String msgId = messageAdapter.getData().get(messageAdapter.getData().size() - 1).getMsgId();
                if (messageAdapter.getType() == 1) {
                    mvpPresenter.juu_User_Msg("NOTICE", msgId);
                } else if (messageAdapter.getType() == 2) {
                    mvpPresenter.juu_User_Msg("COMMENT", msgId);
                } else if (messageAdapter.getType() == 3) {
                    mvpPresenter.juu_User_Msg("REPLY", msgId);
                } else if (messageAdapter.getType() == 4) {
                    mvpPresenter.juu_User_Msg("GREAT", msgId);
                }
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only rows with unread equal to 1 send a read request. The row's position travels
                // with it so juu_User_Msg_RedSuccess can flip that exact row to read.
                if (messageAdapter.getData().get(position).getUnread()==1){
                    mvpPresenter.juu_User_Msg_Red(messageAdapter.getData().get(position).getMsgId(),position);
                }

                // A row with no page still had its read request sent above, but it opens nothing.
                if (StringUtil.isEmpty(messageAdapter.getData().get(position).getPage())){
                    return;
                }

                // Picks the target screen from the row's page string, and outId carries the key
                // each target needs. A page value not listed here does nothing.
                switch (messageAdapter.getData().get(position).getPage()){
                    case "NOTE"://笔记
                        // The detail screen gets a model with only the note id (outId) filled in,
                        // and empty strings or 0 for the rest. The QUESTION case builds the same
                        // shape, and both send frome 5.
                        CircleAddBottomModle modle = new CircleAddBottomModle();
                        modle.setType("NOTE");
                        modle.setLongAgo("");
                        modle.setTitle("");
                        modle.setIsGreat(0);
                        modle.setNoteId(messageAdapter.getData().get(position).getOutId());
                        modle.setGroupId("");


                        Intent intent = new Intent(mActivity, TieZiDetailActivity.class);
                        intent.putExtra("frome", 5);
                        intent.putExtra("modle", modle);
                        startActivity(intent);
                        break;

                    case "QUESTION"://问题
                        CircleAddBottomModle modle1 = new CircleAddBottomModle();
                        modle1.setType("QUESTION");
                        modle1.setLongAgo("");
                        modle1.setTitle("");
                        modle1.setIsGreat(0);
                        modle1.setNoteId(messageAdapter.getData().get(position).getOutId());
                        modle1.setGroupId("");


                        Intent intent1 = new Intent(mActivity, TieZiDetailActivity.class);
                        intent1.putExtra("frome", 5);
                        intent1.putExtra("modle", modle1);
                        startActivity(intent1);

                        break;

                    case "ACTIVITY"://专业活动
                        // 活动id ActivityId
                        Intent intent3= new Intent(mActivity, CircleSelectDetailActivity.class);
                        // outId goes in as ActivityId, and type 1 goes with it.
                        intent3.putExtra("ActivityId",messageAdapter.getData().get(position).getOutId());
                        intent3.putExtra("type",1);
                        startActivity(intent3);

                        break;

                    case "ACTIVITY_FEEL"://热点活动
                        // Only the feeling id comes from the row; the header fields are passed as
                        // empty strings.
                        FeelingModle modle2 = new FeelingModle();
                        modle2.setFeelingId(messageAdapter.getData().get(position).getOutId());
                        modle2.setHeadImgUrl("");
                        modle2.setNickName("");
                        modle2.setLongAgo("");
                        modle2.setCname("");
                        modle2.setContent("");
                        Intent intent4 = new Intent(mActivity, HotFeelingDetailActivity.class);
                        intent4.putExtra("modle",modle2);
                        startActivity(intent4);
                        break;

                    case "ORDER_DETAIL"://订单详情
                        // OrderNo 订单号
                        OrderManagerModle modle3 = new OrderManagerModle();
                        // The order screen gets a model whose only field set is the order number
                        // taken from outId.
                        modle3.setOrderNo(messageAdapter.getData().get(position).getOutId());
                        Intent intent5 = new Intent(mActivity, OrderManagerDetailActivity.class);
                        intent5.putExtra("modle",modle3);
                        startActivity(intent5);

                        break;

                    case "HOMEPAGE_NOTE"://我的主页笔记列表
                        // 笔记列表
                          Intent intent6 = new Intent(mActivity, SingleShowActivity.class);
                          // The three HOMEPAGE cases all open page type 3 and differ only in item:
                          // 0 for notes, 1 for questions, 2 for activities.
                          intent6.putExtra("pageType",3);
                          intent6.putExtra("item",0);
                          startActivity(intent6);
                        break;

                    case "HOMEPAGE_QUESTION"://我的主页问题列表
                        // 问题列表
                        Intent intent7 = new Intent(mActivity, SingleShowActivity.class);
                        intent7.putExtra("pageType",3);
                        intent7.putExtra("item",1);
                        startActivity(intent7);

                        break;

                    case "HOMEPAGE_ACTIVITY"://我的主页活动列表
                        // 活动列表
                        Intent intent8 = new Intent(mActivity, SingleShowActivity.class);
                        intent8.putExtra("pageType",3);
                        intent8.putExtra("item",2);
                        startActivity(intent8);
                        break;

                    case "APPOINT_AGREE"://同意借房
                        // Agree and refuse open the same module, "applyHouse", with no row data
                        // passed.
                        Intent intent9 = new Intent(mActivity, RnActivity.class);
                        intent9.putExtra("mouleName", "applyHouse");
                        startActivity(intent9);
                        break;

                    case "APPOINT_REFUSE"://拒绝借房
                        Intent intent10 = new Intent(mActivity, RnActivity.class);
                        intent10.putExtra("mouleName", "applyHouse");
                        startActivity(intent10);
                        break;

                    case "IDENTITY"://去认证
                        // Page type 7 is opened with no data from the row.
                        Intent intentAttestation = new Intent(mActivity, SingleShowActivity.class);
                        intentAttestation.putExtra("pageType", 7);
                        startActivity(intentAttestation);
                        break;

                    case "EXPRESS"://去申请
                        Intent intentApply = new Intent(mActivity, FastMailActivity.class);
                        startActivity(intentApply);
                        break;

                    case "POINTS_EXCHANGE"://积分兑换商城
                        // Opens the "Integral" module, again with no row data.
                        Intent intent11 = new Intent(mActivity, RnActivity.class);
                        intent11.putExtra("mouleName", "Integral");
                        startActivity(intent11);
                        break;


                }

            }
        });
    }

    /**
     * Uses INVISIBLE, so the empty view keeps its space in the layout. The check skips the call
     * when it is already invisible.
     */
    @Override
    public void hideEmptyView() {
        if (messageAdapter.getEmptyView().getVisibility() != View.INVISIBLE) {
            messageAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on every return to this screen, including coming back from the settings page opened by
     * notify_open. The banner ends up shown when either NotificationsUtils or
     * NotificationManagerCompat reports notifications off, and it is hidden only when both report
     * them on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!NotificationsUtils.isNotificationEnabled(mActivity)){
            //显示通知权限提示栏
            if (notify_group.getVisibility()!= View.VISIBLE){
                notify_group.setVisibility(View.VISIBLE);
            }
        }else {
            if (notify_group.getVisibility()!= View.GONE){
                notify_group.setVisibility(View.GONE);
            }
            // Reached only after NotificationsUtils reported notifications on. A second opinion
            // from the support library can show the banner again after it was just hidden.
            if (!checkNotifySetting()){
                if (notify_group.getVisibility()!= View.VISIBLE){
                    notify_group.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * While a category list is open, back only slides the list away and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (message_list.getVisibility() == View.VISIBLE) {
            setGone(message_list);
        } else {
            super.onBackPressed();
            // When MainApplication reports isHomeExit as false, HomeActivity is started so that
            // leaving this screen still lands on the main screen.
            if (!MainApplication.getInstance().isHomeExit()) {
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        }
    }

    /**
     * Slides the view up from one full height of itself below its place to its place over 50 ms.
     * Visibility is set right after starting, so the view is visible while it moves.
     */
    public void setVisible(View view) {
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(50);
        view.startAnimation(mShowAction);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the view down by its own height over 200 ms. It is set to GONE right away, and the end
     * listener sets GONE again when the animation finishes.
     */
    public void setGone(View view) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        view.startAnimation(mHiddenAction);
        view.setVisibility(View.GONE);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns the app-level notification switch as reported by NotificationManagerCompat. It is
     * used only as the second check in onResume.
     */
    private boolean checkNotifySetting() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(mActivity);
        boolean isOpened = notification.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * The presenter's loading state is shown with the base class's dialog.
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    /**
     * Keeps the body for the hasMsg checks in onclick and saves hasMsg under
     * ConfigInfo.order_Message_Count.
     */
    @Override
    public void juu_User_Msg_StatisticSuccess(HttpResult<NotifyMessageGroup> result) {
        messageGroup = result.getBody();
        SPUtils.put(ConfigInfo.order_Message_Count, messageGroup.getHasMsg());

        // Every badge follows one rule: above 99 shows "99+", 1 to 99 shows the number, and 0 or
        // less hides it. For example, 150 unread shows "99+" and 7 shows "7".
        if (result.getBody().getNOTICE().getUnreadNum() > 99) {
            message_notice_number.setText("99+");
            message_notice_number.setVisibility(View.VISIBLE);
        } else if (result.getBody().getNOTICE().getUnreadNum() > 0) {
            message_notice_number.setText("" + result.getBody().getNOTICE().getUnreadNum());
            message_notice_number.setVisibility(View.VISIBLE);
        } else {
            message_notice_number.setVisibility(View.GONE);
        }
        // An empty latest message hides its preview line rather than showing a blank one.
        if (StringUtil.isEmpty(result.getBody().getNOTICE().getLatestMsg())) {
            message_notice_tv.setVisibility(View.GONE);
        } else {
            message_notice_tv.setVisibility(View.VISIBLE);
            message_notice_tv.setText(result.getBody().getNOTICE().getLatestMsg());
        }
        // The comment, reply and like blocks repeat the notice rules, each on its own pair of
        // views.
        if (result.getBody().getCOMMENT().getUnreadNum() > 99) {
            message_content_number.setText("99+");
            message_content_number.setVisibility(View.VISIBLE);
        } else if (result.getBody().getCOMMENT().getUnreadNum() > 0) {
            message_content_number.setText("" + result.getBody().getCOMMENT().getUnreadNum());
            message_content_number.setVisibility(View.VISIBLE);
        } else {
            message_content_number.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(result.getBody().getCOMMENT().getLatestMsg())) {
            message_content_tv.setVisibility(View.GONE);
        } else {
            message_content_tv.setVisibility(View.VISIBLE);
            message_content_tv.setText(result.getBody().getCOMMENT().getLatestMsg());
        }
        if (result.getBody().getREPLY().getUnreadNum() > 99) {
            message_reply_number.setText("99+");
            message_reply_number.setVisibility(View.VISIBLE);
        } else if (result.getBody().getREPLY().getUnreadNum() > 0) {
            message_reply_number.setText("" + result.getBody().getREPLY().getUnreadNum());
            message_reply_number.setVisibility(View.VISIBLE);
        } else {
            message_reply_number.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(result.getBody().getREPLY().getLatestMsg())) {
            message_reply_tv.setVisibility(View.GONE);
        } else {
            message_reply_tv.setVisibility(View.VISIBLE);
            message_reply_tv.setText(result.getBody().getREPLY().getLatestMsg());
        }
        if (result.getBody().getGREAT().getUnreadNum() > 99) {
            message_great_number.setText("99+");
            message_great_number.setVisibility(View.VISIBLE);
        } else if (result.getBody().getGREAT().getUnreadNum() > 0) {
            message_great_number.setText("" + result.getBody().getGREAT().getUnreadNum());
            message_great_number.setVisibility(View.VISIBLE);
        } else {
            message_great_number.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(result.getBody().getGREAT().getLatestMsg())) {
            message_great_tv.setVisibility(View.GONE);
        } else {
            message_great_tv.setVisibility(View.VISIBLE);
            message_great_tv.setText(result.getBody().getGREAT().getLatestMsg());
        }
    }

    @Override
    public void juu_User_MsgSuccess(HttpResult<List<NotifyMessageModle>> result, String msgType) {

        // A reply for a category other than the one now open is dropped.
        if (!StringUtil.isEmpty(msgType) && !msgType.equals(msgTypeOf(messageAdapter.getType()))) {
            return;
        }

        // A null or empty body appends nothing, but the list is still redrawn, so rows cleared by
        // a refresh disappear.
        if (!StringUtil.isEmpty(result.getBody())) {
            messageAdapter.getData().addAll(result.getBody());
        }
        messageAdapter.notifyDataSetChanged();
        // An empty page means there is nothing after the current last row, so load-more is turned
        // off. Any non-empty page turns it back on.
        if (StringUtil.isEmpty(result.getBody())) {
            smartrefreshlayout.setEnableLoadMore(false);
        } else if (!StringUtil.isEmpty(result.getBody())) {
            smartrefreshlayout.setEnableLoadMore(true);
        }

        // The empty state is filled in only when the list has no rows and the reply named its
        // category. The icon and text are picked from msgType: an empty GREAT reply shows
        // emptyview_notify3 with the no-likes text.
        if (StringUtil.isEmpty(messageAdapter.getData()) && !StringUtil.isEmpty(msgType)) {
            if ("NOTICE".equals(msgType)) {
                messageAdapter.getEmptyView().findViewById(R.id.item_icon).setBackgroundResource(R.mipmap.emptyview_notify0);
                ((TextView) messageAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂无系统通知");
            } else if ("COMMENT".equals(msgType)) {
                messageAdapter.getEmptyView().findViewById(R.id.item_icon).setBackgroundResource(R.mipmap.emptyview_notify1);
                ((TextView) messageAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂无评论和回答");
            } else if ("REPLY".equals(msgType)) {
                messageAdapter.getEmptyView().findViewById(R.id.item_icon).setBackgroundResource(R.mipmap.emptyview_notify2);
                ((TextView) messageAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂无回复信息");
            } else if ("GREAT".equals(msgType)) {
                messageAdapter.getEmptyView().findViewById(R.id.item_icon).setBackgroundResource(R.mipmap.emptyview_notify3);
                ((TextView) messageAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂无点赞信息");
            }
            messageAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void juu_User_Msg_RedSuccess(HttpResult result, int position) {
        // Any read change re-requests the statistics so the badges and messageGroup match the
        // server; a valid position also marks that item read in the list.
        if (position >= 0 && position < messageAdapter.getData().size()) {
            // The bounds check skips the -1 sent by mark-all-read and by category taps, and any
            // position beyond the current rows.
            messageAdapter.getData().get(position).setUnread(0);
            messageAdapter.notifyDataSetChanged();
        }
        // This starts the chain back to juu_User_Msg_StatisticSuccess, which redraws every badge.
        mvpPresenter.juu_User_Msg_Statistic();
    }

    /**
     * Maps the adapter type to the category strings sent with each request. Any other value gives
     * "": with type -1 no non-empty msgType can match, so such replies are dropped while no
     * category is open.
     */
    private String msgTypeOf(int t) {
        switch (t) {
            case 1: return "NOTICE";
            case 2: return "COMMENT";
            case 3: return "REPLY";
            case 4: return "GREAT";
            default: return "";
        }
    }

    /**
     * A failed read request leaves the row and the badges as last drawn.
     */
    @Override
    public void juu_User_Msg_RedFail(int code, String message) {

    }

    /**
     * A failed statistics request leaves the badges and messageGroup as they were.
     */
    @Override
    public void juu_User_Msg_StatisticFail(int code, String message) {

    }

    /**
     * Shows the server's message and redraws the list. After a refresh has cleared the rows, the
     * redraw shows the emptied list.
     */
    @Override
    public void juu_User_MsgFail(int code, String message) {
        toastShow(message);
        messageAdapter.notifyDataSetChanged();
    }
}
