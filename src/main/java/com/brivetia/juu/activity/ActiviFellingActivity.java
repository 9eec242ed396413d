/*
 * A feedback screen for the item whose id arrives as the "auid" intent extra: the user writes
 * text, picks a one-to-five star score and attaches pictures. Pictures come back from
 * TakeEmptyActivity into onActivityResult, are appended to the shared images list and are uploaded
 * one by one through the presenter. The systemupload callbacks mark each entry by its index and
 * hide the progress dialog once every entry is marked. notifyAdapter keeps the list at nine
 * entries or fewer and shows the add-picture footer only below that cap. On submit, the text, each
 * picture's suffix, the score and auid go to the presenter as a JSON body; success posts an
 * EventBus event and closes the screen.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.ItemDragAdapter;
import com.brivetia.juu.mvp.contract.ActiviItemContract;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.MyActiviModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.ActiviItemPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter answers through the ActiviItemContract.View callbacks below, so every contract
 * method must exist here even when this screen leaves it empty.
 */
public class ActiviFellingActivity extends MvpActivity<ActiviItemPresenter> implements ActiviItemContract.View {
    /**
     * Built over the same images list object, so adding or removing entries in images only shows
     * after a notify call on this adapter.
     */
    ItemDragAdapter mAdapter;
    /**
     * Inflated and wired once inside addFootView, then detached and re-attached as the picture
     * count crosses nine.
     */
    View footView;
    @BindView(R.id.score_edit)
    EditText score_edit;
    @BindView(R.id.score_edit_in)
    TextView score_edit_in;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * One entry per attached picture; upload callbacks find their entry by position, so the order
     * here must match the order used when the uploads started.
     */
    ArrayList<TImage> images;
    /**
     * Tracks whether the footer is attached, so notifyAdapter neither adds it twice nor removes it
     * when it is absent.
     */
    boolean footviewIsVisible;
    /**
     * Read from the launching intent in initViews and sent as auId on submit; it stays null if the
     * extra is missing.
     */
    String auid;
    @BindView(R.id.score_show)
    TextView score_show;
    @BindView(R.id.score_img1)
    ImageView score_img1;
    @BindView(R.id.score_img2)
    ImageView score_img2;
    @BindView(R.id.score_img3)
    ImageView score_img3;
    @BindView(R.id.score_img4)
    ImageView score_img4;
    @BindView(R.id.score_img5)
    ImageView score_img5;
    /**
     * Star k fills stars 1 to k with detail_xing and greys the rest with detail_xing_hui, sets the
     * label and stores k in sore. For example, tapping star 3 after star 5 greys stars 4 and 5 and
     * sets sore to 3.
     */
    @OnClick({R.id.page_back, R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5, R.id.sore_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.score_img1:
                // Tapping the star that is already selected returns early, leaving the images and
                // label as they are.
                if (sore == 1) {
                    return;
                }
                if (score_show.getVisibility() != View.VISIBLE) {
                    score_show.setVisibility(View.VISIBLE);
                }
                score_show.setText("很差");
                score_img1.setBackgroundResource(R.mipmap.detail_xing);
                score_img2.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img3.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img4.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img5.setBackgroundResource(R.mipmap.detail_xing_hui);
                sore = 1;
                break;
            case R.id.score_img2:
                if (sore == 2) {
                    return;
                }
                score_show.setText("一般");
                if (score_show.getVisibility() != View.VISIBLE) {
                    score_show.setVisibility(View.VISIBLE);
                }
                score_img1.setBackgroundResource(R.mipmap.detail_xing);
                score_img2.setBackgroundResource(R.mipmap.detail_xing);
                score_img3.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img4.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img5.setBackgroundResource(R.mipmap.detail_xing_hui);
                sore = 2;
                break;
            case R.id.score_img3:
                if (sore == 3) {
                    return;
                }
                score_show.setText("满意");
                if (score_show.getVisibility() != View.VISIBLE) {
                    score_show.setVisibility(View.VISIBLE);
                }
                score_img1.setBackgroundResource(R.mipmap.detail_xing);
                score_img2.setBackgroundResource(R.mipmap.detail_xing);
                score_img3.setBackgroundResource(R.mipmap.detail_xing);
                score_img4.setBackgroundResource(R.mipmap.detail_xing_hui);
                score_img5.setBackgroundResource(R.mipmap.detail_xing_hui);
                sore = 3;
                break;
            case R.id.score_img4:
                if (sore == 4) {
                    return;
                }
                score_show.setText("非常满意");
                if (score_show.getVisibility() != View.VISIBLE) {
                    score_show.setVisibility(View.VISIBLE);
                }
                score_img1.setBackgroundResource(R.mipmap.detail_xing);
                score_img2.setBackgroundResource(R.mipmap.detail_xing);
                score_img3.setBackgroundResource(R.mipmap.detail_xing);
                score_img4.setBackgroundResource(R.mipmap.detail_xing);
                score_img5.setBackgroundResource(R.mipmap.detail_xing_hui);
                sore = 4;
                break;
            case R.id.score_img5:
                if (sore == 5) {
                    return;
                }
                score_show.setText("完美");
                if (score_show.getVisibility() != View.VISIBLE) {
                    score_show.setVisibility(View.VISIBLE);
                }
                score_img1.setBackgroundResource(R.mipmap.detail_xing);
                score_img2.setBackgroundResource(R.mipmap.detail_xing);
                score_img3.setBackgroundResource(R.mipmap.detail_xing);
                score_img4.setBackgroundResource(R.mipmap.detail_xing);
                score_img5.setBackgroundResource(R.mipmap.detail_xing);
                sore = 5;
                break;
            case R.id.sore_submit:
                // Checks run in order (text, picture suffixes, the collected list, score), and the
                // first failing one shows a toast and stops the submit.
                String text = score_edit.getText().toString();
                if (StringUtil.isEmpty(text)) {
                    toastShow("请简单的说一下");
                    return;
                }
                List<String> Pics = new ArrayList();

                // Any picture without a suffix aborts the submit; the toast appends the zero-based
                // index i, so the first picture is reported as 0.
                for (int i = 0; i < images.size(); i++) {
                    TImage timage = images.get(i);
                    if (StringUtil.isEmpty(timage.getSuffix())) {
                        toastShow("请删除上传失败的图片" + i);
                        return;
                    } else {
                        Pics.add(timage.getSuffix());
                    }
                }
                // This runs after the suffix loop, so a picture without a suffix is reported
                // before the message asking the user to choose pictures.
                if (StringUtil.isEmpty(Pics)) {
                    toastShow("请选择上传的图片");
                    return;
                }
                // A sore of 0 means no star has been tapped since the screen opened.
                if (sore == 0) {
                    toastShow("给活动打个评分吧");
                    return;
                }
                // Filled from the checked values and turned into JSON by GsonUtil.setBeanToJson;
                // the presenter's answer arrives in juu_Activity_FeelSuccess or
                // juu_Activity_FeelFail.
                RequestReq requestReq = new RequestReq();
                requestReq.setAuId(auid);
                requestReq.setContent(text);
                requestReq.setPics(Pics);
                requestReq.setScore(sore);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(requestReq));
                LogUtilv.Log(true,"juu_Activity_Feel"+GsonUtil.setBeanToJson(requestReq));
                mvpPresenter.juu_Activity_Feel(body);
                break;
            default:
                break;
        }

    }

    /**
     * 0 until a star is tapped, then 1 to 5; onclick both reads it (to skip a repeat tap) and
     * writes it.
     */
    int sore = 0;

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        auid = intent.getStringExtra("auid");

        images = new ArrayList<TImage>();
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new ItemDragAdapter(images);

        // The drag callback and touch helper must be attached to the RecyclerView before
        // enableDragItem, which needs the helper to start drags.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        // 开启拖拽
        mAdapter.enableDragItem(itemTouchHelper);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                                         RecyclerView.ViewHolder target, int to) {

            }

            // After a drag has reordered images, notifyAdapter re-applies the nine-picture cap and
            // footer state and refreshes the grid.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                notifyAdapter();
            }
        };

        mAdapter.setOnItemDragListener(onItemDragListener);
        recyclerview.setAdapter(mAdapter);
        // The list starts empty, so the add-picture footer is attached from the start.
        addFootView();
    }

    /**
     * Request payload for the submit call; its fields are what setBeanToJson writes into the JSON
     * body.
     */
    class RequestReq {
        private String auId;
        private String content;
        private List<String> pics;
        private int score;
        public String getAuId() {
            return auId;
        }

        public void setAuId(String auId) {
            this.auId = auId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_activi_felling;
    }

    @Override
    protected void setListener() {
        super.setListener();
        score_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = score_edit.getText().toString().length();
                score_edit_in.setText((200 - length) + "/200");
            }
        });


        // Only taps on an iv_delete child remove a picture. The size check skips positions past
        // the end of images, such as the footer, whose iv_delete is hidden anyway.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        if (images.size() > position) {
                            images.remove(position);
                            notifyAdapter();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * Works after images has been changed by a picker result, a delete or a drag, and must run
     * before any upload loop that relies on the trimmed size.
     */
    public void notifyAdapter() {

        // keep at most 9 images
        while (images.size() > 9) {
            images.remove(9);
        }
        if (images.size() == 9) {
            if (footviewIsVisible) {
                mAdapter.removeAllFooterView();
                footviewIsVisible = false;
            }
        } else {
            if (!footviewIsVisible) {
                addFootView();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The flag is set before anything is attached, so notifyAdapter sees the footer as shown.
     */
    public void addFootView() {
        footviewIsVisible = true;
        // Inflation, sizing and the click wiring happen only inside this check, so a footView
        // built earlier is reused as it is.
        if (StringUtil.isEmpty(footView)) {
            footView = LayoutInflater.from(mActivity).inflate(R.layout.item_take_photo, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The footer is 117dp wide with its delete icon hidden, so it reads as an add tile
            // rather than a picture.
            params.width = ViewUtil.dpToPx(mActivity, 117);
            footView.setLayoutParams(params);
            ImageView imageView = footView.findViewById(R.id.iv_delete);
            imageView.setVisibility(View.GONE);
            ImageView imageView1 = footView.findViewById(R.id.iv_img);
            imageView1.setBackgroundResource(R.mipmap.upload_bg);

            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                        @Override
                        public void onclicktop() {

                            // Both dialog choices start TakeEmptyActivity with request code 100,
                            // which onActivityResult matches; type 0 is the first button, type 1
                            // the second.
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onclickmiddle() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type", 1);
                            // Passes the number of free slots, so with 4 pictures the picker is
                            // given 5.
                            intent.putExtra("size", 9 - images.size());
                            startActivityForResult(intent, 100);
                        }
                    }, "拍照", "相册", "取消");
                }
            });
        }
        mAdapter.setFooterViewAsFlow(true);
        mAdapter.addFooterView(footView);
        // Set again on every footer attach. A tap opens ImageViewActivity with type 2 and the
        // tapped TImage under "TImage" in the bundle.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mActivity, ImageViewActivity.class);
                intent.putExtra("type", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TImage", images.get(position));
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<TImage> tImages = (ArrayList<TImage>) data.getSerializableExtra("images");
            if (!StringUtil.isEmpty(tImages)) {
                images.addAll(tImages);
            }
            notifyAdapter();
        }
        for (int i = 0; i < images.size(); i++) {
            if (i == 0) {
                // The progress dialog opens when the list is non-empty, before the first upload
                // starts; the two upload callbacks close it.
                showProgress();
            }
            TImage timage = images.get(i);
            if (StringUtil.isEmpty(timage.getImgurl())) {
                String compressPath = timage.getCompressPath();
                String originalPath = timage.getOriginalPath();
                File file;
                if (!StringUtil.isEmpty(originalPath)) {
                    file = new File(originalPath);
                } else {
                    file = new File(compressPath);
                }
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                mvpPresenter.systemupload(i, body);
            }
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
    public void juu_Activity_Enroll_ListSuccess(HttpResult<List<MyActiviModle>> Result) {

    }

    @Override
    public void juu_Activity_Enroll_ListFail(int code, String message) {

    }

    @Override
    public void systemuploadSuccess(int i, HttpResult<UploadImgModle> uploadImgModleHttpResult) {
        // "2" marks success and "1" marks failure. Both callbacks count entries with a non-empty
        // marker and hide progress when the count equals the list size, so with three uploads the
        // third reply closes the dialog.
        images.get(i).setNolodingSuccess("2");
        images.get(i).setUploadImgModle(uploadImgModleHttpResult.getBody());
        mAdapter.notifyDataSetChanged();
        int a = 0;
        for (int j = 0; j < images.size(); j++) {
            if (!StringUtil.isEmpty(images.get(j).isNolodingSuccess())) {
                a++;
            }
        }
        if (a == images.size()) {
            hideProgress();
        }
    }

    @Override
    public void systemuploadFail(int i, int code, String message) {
        images.get(i).setNolodingSuccess("1");
        mAdapter.notifyDataSetChanged();
        int a = 0;
        for (int j = 0; j < images.size(); j++) {
            if (!StringUtil.isEmpty(images.get(j).isNolodingSuccess())) {
                a++;
            }
        }
        if (a == images.size()) {
            hideProgress();
        }
    }

    @Override
    public void juu_Activity_FeelFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Activity_FeelSuccess(HttpResult Result) {
        toastShow("操作成功");
        // Posts CircleMyEvent(2) to EventBus subscribers before finish closes the screen.
        EventBus.getDefault().post(new CircleMyEvent(2));
        finish();
    }

    @Override
    protected ActiviItemPresenter createPresenter() {
        return new ActiviItemPresenter(this);
    }
}
