/*
 * Lets the user write a new question or note for a circle, or edit an existing one, with up to
 * nine attached images. initViews reads the integer "type" extra (0 new question, 1 edit question,
 * 3 edit note, any other value the new-note layout), shows the matching form and, when editing,
 * seeds the images list that ItemDragAdapter displays. Picked images come back through
 * onActivityResult, which uploads each one not yet marked "2" via the presenter, and the upload
 * callbacks set that mark. Submitting packs the text and every image marked "2" into PostReq and
 * sends it as JSON; on success it either posts an EventBus event or opens SingleShowActivity, then
 * finishes.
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
import android.widget.LinearLayout;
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
import com.brivetia.juu.mvp.contract.PostNoteContract;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.PostNotePresenter;
import com.brivetia.juu.util.FileSizeUtil;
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

public class PostNoteActivity extends MvpActivity<PostNotePresenter> implements PostNoteContract.View {

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.submit)
    TextView submit;


    @BindView(R.id.wen_LinearLayout)
    LinearLayout wen_LinearLayout;

    @BindView(R.id.wen_title_ind)
    TextView wen_title_ind;
    @BindView(R.id.wen_title_input)
    EditText wen_title_input;

    @BindView(R.id.wen_desc_img)
    ImageView wen_desc_img;
    @BindView(R.id.wen_desc_ind)
    TextView wen_desc_ind;
    @BindView(R.id.wen_desc_input)
    EditText wen_desc_input;

    @BindView(R.id.wen_switch)
    LinearLayout wen_switch;
    @BindView(R.id.wen_switch_xian)
    View wen_switch_xian;
    @BindView(R.id.wen_switch_tv)
    TextView wen_switch_tv;

    /*note*/
    @BindView(R.id.note_LinearLayout)
    LinearLayout note_LinearLayout;
    @BindView(R.id.note_title_input)
    EditText note_title_input;
    @BindView(R.id.note_title_ind)
    TextView note_title_ind;


    @BindView(R.id.da_recyclerview)
    RecyclerView recyclerview;

    /**
     * Form mode from the "type" extra; it picks the layout in initViews, the request branch in
     * onclick, and the event or page chosen after a successful send.
     */
    int type;
    /**
     * Add-image tile, inflated once in addFootView and re-added as the adapter footer whenever
     * fewer than nine images are attached.
     */
    View footView;
    //footviewis可见
    boolean footviewIsVisible;
    ItemDragAdapter mAdapter;
    /**
     * Attached images in display order, handed to mAdapter; only a TImage whose loading status is
     * "2" has a stored path and is sent on submit.
     */
    ArrayList<TImage> images;

    /**
     * Circle picked through SingleShowActivity; when set it takes precedence over groupId on a new
     * post.
     */
    CircleAddTopModle topModle;
    /**
     * Circle id passed in by the caller, used for a new post only when no circle has been picked
     * on this screen.
     */
    String groupId;


    /**
     * Entry being edited in types 1 and 3; it supplies the groupId, noteId, text and existing
     * pictures.
     */
    CircleMyModle dataOld;

    String cname;
    /**
     * Caller marker: 1 makes a successful send post a CircleMyEvent and close, instead of opening
     * the circle page.
     */
    int from;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_post_note;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);

        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        groupId = getIntent().getStringExtra("groupId");
        cname = getIntent().getStringExtra("cname");
        // A preset circle name replaces the selector's placeholder and gets the darker text color,
        // the same styling used after picking a circle.
        if (!StringUtil.isEmpty(cname)) {
            wen_switch_tv.setText(cname);
            wen_switch_tv.setTextColor(0xff333333);
        }


        images = new ArrayList<>();
        if (type == 0) {//发布提问
            page_title.setText("发布提问");
            wen_LinearLayout.setVisibility(View.VISIBLE);
            submit.setText("确定发布");
        } else if (type == 1) {//编辑提问
            page_title.setText("编辑提问");
            wen_LinearLayout.setVisibility(View.VISIBLE);
            // Editing keeps the question in its circle, so the circle selector and its divider are
            // hidden, and the description loses its icon and left margin.
            wen_switch.setVisibility(View.GONE);
            wen_desc_img.setVisibility(View.GONE); 
            wen_switch_xian.setVisibility(View.GONE);
            ViewUtil.setLeftMargin(wen_desc_input, 0);
            wen_desc_input.setText("fdahgarhaqtrhtrsgh");
            submit.setText("确定修改");

            // The "data" extra must be present in edit mode; the counters are filled here from the
            // loaded text.
            dataOld = (CircleMyModle) getIntent().getSerializableExtra("data");
            wen_title_input.setText(dataOld.getTitle());
            wen_title_ind.setText(wen_title_input.getText().length() + "/30");
            wen_desc_input.setText(dataOld.getContent());
            wen_desc_ind.setText(wen_desc_input.getText().length() + "/100");

            // Existing pictures come from two parallel sources, display URLs from getImages() and
            // stored paths from the ';'-separated getPics(), paired by index; only indices present
            // in both are kept, e.g. three URLs with pics "a;b" give two TImages. Each is marked
            // "2", so it counts as uploaded and is resent on submit with its stored path as the
            // suffix.
            String[] ss = new String[0];
            if (!StringUtil.isEmpty(dataOld.getPics())) {
                ss = dataOld.getPics().split(";");
            }
            for (int i = 0; i < dataOld.getImages().size(); i++) {
                if (i < ss.length) {
                    TImage tImage = new TImage();
                    tImage.setImgurl(dataOld.getImages().get(i));
                    tImage.setProvider(ss[i]);
                    tImage.setSuffix(ss[i]);
                    tImage.setNolodingSuccess("2");
                    images.add(tImage);
                }
            }
        } else if (type == 3) {//编辑帖子
            page_title.setText("编辑帖子");
            note_LinearLayout.setVisibility(View.VISIBLE);
            wen_switch.setVisibility(View.GONE);
            wen_switch_xian.setVisibility(View.GONE);
            submit.setText("确定修改");

            dataOld = (CircleMyModle) getIntent().getSerializableExtra("data");
            // The note body is the entry's content, counted against 300 characters.
            note_title_input.setText(dataOld.getContent());
            note_title_ind.setText(note_title_input.getText().length() + "/300");

            String[] ss = new String[0];
            if (!StringUtil.isEmpty(dataOld.getPics())) {
                ss = dataOld.getPics().split(";");
            }
            // Same index pairing of URLs and stored paths as for an edited question.
            for (int i = 0; i < dataOld.getImages().size(); i++) {
                if (i < ss.length) {
                    TImage tImage = new TImage();
                    tImage.setImgurl(dataOld.getImages().get(i));
                    tImage.setProvider(ss[i]);
                    tImage.setSuffix(ss[i]);
                    tImage.setNolodingSuccess("2");
                    images.add(tImage);
                }
            }
        } else {
            page_title.setText("发帖子");
            note_LinearLayout.setVisibility(View.VISIBLE);
        }

        // Three spans, but every position asks for all three, so each image and the footer tile
        // fill a full row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });

        recyclerview.setLayoutManager(manager);

        // The adapter is built on the images list, and the code below refreshes it with
        // notifyAdapter or notifyDataSetChanged after changing that list.
        mAdapter = new ItemDragAdapter(images);
        // Dragging reorders items through the library's drag callback; the reorder also changes
        // the order of pics on submit.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        mAdapter.enableDragItem(itemTouchHelper);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            // On drop, notifyAdapter re-applies the nine-image cap and footer state and refreshes
            // the list.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                notifyAdapter();
            }
        };

        mAdapter.setOnItemDragListener(onItemDragListener);

        recyclerview.setAdapter(mAdapter);

        // The footer is added after the adapter is attached, so the add tile follows any seeded
        // images.
        addFootView();
    }

    @OnClick({R.id.submit, R.id.wen_switch, R.id.page_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.submit:
                // One request is built for all four modes; pics collects the suffix of each image
                // marked "2", so images still uploading or failed ("1") are left out without a
                // message.
                PostReq postReq = new PostReq();
                List<String> pics = new ArrayList<>();
                for (TImage tImage : images) {
                    if (!StringUtil.isEmpty(tImage.isNolodingSuccess()) && "2".equals(tImage.isNolodingSuccess())) {
                        pics.add(tImage.getSuffix());
                    }
                }
                // Pics is attached only when StringUtil treats the images list as non-empty; with
                // images present but none uploaded, an empty list is sent.
                if (!StringUtil.isEmpty(images)) {
                    postReq.setPics(pics);
                }

                // New question: a circle picked on this screen wins over the groupId extra, and
                // with neither the send stops with a toast.
                if (type == 0) {//发布提问
                    postReq.setType("QUESTION");
                    if (!StringUtil.isEmpty(topModle)) {
                        postReq.setGroupId(topModle.getId());
                    } else {
                        if (StringUtil.isEmpty(groupId)) {
                            toastShow("请选择要发布的圈子哦");
                            return;
                        } else {
                            postReq.setGroupId(groupId);
                        }
                    }
                    // The title must have at least four characters, e.g. "abc" is rejected and
                    // "abcd" passes; the description is optional and sent only when non-empty.
                    String title = wen_title_input.getText().toString();
                    String content = wen_desc_input.getText().toString();
                    if (StringUtil.isEmpty(title)) {
                        toastShow("请输入你的问题");
                        return;
                    } else {
                        if (title.length() < 4) {
                            toastShow("问题太短了");
                            return;
                        }
                        postReq.setTitle(title);
                    }
                    if (!StringUtil.isEmpty(content)) {
                        postReq.setContent(content);
                    }
                } else if (type == 1) {//编辑提问
                    // Editing a question reuses the original circle and note id from dataOld, with
                    // the same title rules.
                    postReq.setType("QUESTION");
                    postReq.setGroupId(dataOld.getGroupId());
                    postReq.setNoteId(dataOld.getNoteId());
                    String title = wen_title_input.getText().toString();
                    String content = wen_desc_input.getText().toString();
                    if (StringUtil.isEmpty(title)) {
                        toastShow("请输入你的问题");
                        return;
                    } else {
                        if (title.length() < 4) {
                            toastShow("问题太短了");
                            return;
                        }
                        postReq.setTitle(title);
                    }
                    if (!StringUtil.isEmpty(content)) {
                        postReq.setContent(content);
                    }

                } else if (type == 2) {//发布帖子
                    // New note: same circle rules as a new question, but content is required and
                    // no title is sent.
                    postReq.setType("NOTE");
                    if (!StringUtil.isEmpty(topModle)) {
                        postReq.setGroupId(topModle.getId());
                    } else {
                        if (StringUtil.isEmpty(groupId)) {
                            toastShow("请选择要发布的圈子哦");
                            return;
                        } else {
                            postReq.setGroupId(groupId);
                        }
                    }
                    String content = note_title_input.getText().toString();
                    if (StringUtil.isEmpty(content)) {
                        toastShow("分享一下新鲜事");
                        return;
                    } else {
                        postReq.setContent(content);
                    }
                } else {//编辑帖子
                    // Any type other than 0, 1 or 2 is sent as an edit of an existing note and
                    // reads dataOld.
                    postReq.setType("NOTE");
                    postReq.setGroupId(dataOld.getGroupId());
                    postReq.setNoteId(dataOld.getNoteId());
                    String content = note_title_input.getText().toString();
                    if (StringUtil.isEmpty(content)) {
                        toastShow("分享一下新鲜事");
                        return;
                    } else {
                        postReq.setContent(content);
                    }
                }

                // Serialized by GsonUtil and posted through the presenter; the outcome arrives in
                // juu_Group_NoteSuccess or juu_Group_NoteFail.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(postReq));
                mvpPresenter.juu_Group_Note(body);
                break;
            case R.id.wen_switch:
                // Request code 7 brings the chosen circle back to onActivityResult.
                Intent intent = new Intent(mActivity, SingleShowActivity.class);
                intent.putExtra("pageType", 4);
                startActivityForResult(intent, 7);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap on an image's iv_delete removes it by position, ignoring a position at or past the
        // list end; notifyAdapter then re-adds the footer if the count drops below nine.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    if (images.size() > position) {
                        images.remove(position);
                        notifyAdapter();
                    }
                }
            }
        });

        wen_title_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty title shows the 4-30 hint instead of a counter; otherwise the counter
                // reads length/30, e.g. 12/30.
                if (wen_title_input.getText().length() == 0) {
                    wen_title_ind.setText("（4-30字）");
                    return;
                }
                wen_title_ind.setText(wen_title_input.getText().length() + "/30");
            }
        });
        note_title_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The note counter always shows length/300, including 0/300 when empty.
                note_title_ind.setText(note_title_input.getText().length() + "/300");
            }
        });
        wen_desc_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The description counter is hidden while the field is empty and reappears as
                // length/100 once text is entered.
                if (wen_desc_input.getText().length() == 0) {
                    wen_desc_ind.setVisibility(View.GONE);
                    return;
                }
                if (wen_desc_ind.getVisibility() == View.GONE) {
                    wen_desc_ind.setVisibility(View.VISIBLE);
                }
                wen_desc_ind.setText(wen_desc_input.getText().length() + "/100");
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from TakeEmptyActivity, camera or album, with a serializable "images"
        // list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<TImage> imageses = (ArrayList<TImage>) data.getSerializableExtra("images");
            if (!StringUtil.isEmpty(imageses)) {
                // New picks are appended and notifyAdapter trims the list to nine before any
                // upload starts, so upload indices refer to the trimmed list; e.g. seven attached
                // plus four picked leaves nine, and only the first two new ones are uploaded.
                images.addAll(imageses);
            }
            notifyAdapter();
            boolean progressShown = false;
            // Every image not marked "2" is uploaded, including earlier failures marked "1"; the
            // progress dialog opens once, on the first image that needs uploading.
            for (int i = 0; i < images.size(); i++) {
                TImage s = images.get(i);
                if (!StringUtil.isEmpty(s.isNolodingSuccess()) && "2".equals(s.isNolodingSuccess())) {
                    continue;
                }
                if (!progressShown) {
                    showProgress();
                    progressShown = true;
                }
                File file;
                String compressPath = s.getCompressPath();
                String originalPath = s.getOriginalPath();
                // File choice: the original when it is 3 MB or smaller; the compressed copy when
                // the original is larger and a compressed path exists, else the original anyway;
                // with no original path, the compressed path.
                if (!StringUtil.isEmpty(originalPath)) {
                    File file1 = new File(originalPath);
                    if (FileSizeUtil.getFileOrFilesSize(file1, FileSizeUtil.SIZETYPE_MB) > 3) {//如果原图超过3M
                        if (!StringUtil.isEmpty(compressPath)) {
                            file = new File(compressPath);
                            LogUtilv.Log(false, "选择图片超过3M，使用压缩图片");
                        } else {
                            file = file1;
                        }
                    } else {
                        file = file1;
                    }
                } else {
                    file = new File(compressPath);
                }

                // The list index goes with the body so the callback can mark the right TImage.
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                mvpPresenter.systemupload(i, body);
            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            // The picked circle's name replaces the selector text, and the circle becomes the
            // target of a new post.
            topModle = (CircleAddTopModle) data.getSerializableExtra("bean");
            wen_switch_tv.setText(topModle.getCname());
            wen_switch_tv.setTextColor(0xff333333);
        }
    }

    /**
     * Caps the list at nine by dropping from index 9 onward, then keeps the footer in step:
     * removed at exactly nine, re-added below nine, otherwise left as is, with footviewIsVisible
     * preventing a second footer.
     */
    public void notifyAdapter() {
        if (images.size() > 9) {
            while (images.size() > 9) {
                images.remove(9);
            }
        }
        if (images.size() == 9 && footviewIsVisible) {
            mAdapter.removeAllFooterView();
            footviewIsVisible = false;
        } else if (images.size() < 9 && !footviewIsVisible) {
            addFootView();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the footer as shown, inflates the tile on first use only and adds it to the adapter;
     * called at start-up and by notifyAdapter when the count drops below nine.
     */
    public void addFootView() {
        footviewIsVisible = true;
        //添加footview视图
        if (StringUtil.isEmpty(footView)) {
            // The tile reuses the photo item layout, 117dp wide, with its delete icon hidden and
            // an upload background.
            footView = LayoutInflater.from(mActivity).inflate(R.layout.item_take_photo, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = ViewUtil.dpToPx(mActivity, 117);
            footView.setLayoutParams(params);
            ImageView iv_delete = (ImageView) footView.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(View.GONE);
            ImageView iv_img = (ImageView) footView.findViewById(R.id.iv_img);
            iv_img.setBackgroundResource(R.mipmap.upload_bg);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Camera (type 0) and album (type 1) both return through request code 100; the
                    // album gets a limit of the remaining slots, e.g. four attached allows five
                    // more.
                    DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                        @Override
                        public void onclicktop() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onclickmiddle() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("size", 9 - images.size());
                            startActivityForResult(intent, 100);
                        }
                    }, "拍照", "相册", "取消");
                }
            });
        }

        mAdapter.setFooterViewAsFlow(true);//设置动态添加还是一开始就添加
        mAdapter.addFooterView(footView);
        // Tapping an image opens ImageViewActivity with that TImage in a bundle; the listener is
        // registered again each time the footer is added.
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

    /**
     * Request body for the note endpoint, turned into JSON by GsonUtil; fields left unset stay
     * null, such as noteId on new posts and title on notes.
     */
    class PostReq {
        /**
         * content : string
         * groupId : string
         * noteId : string
         * pics : ["string"]
         * title : string
         * type : string
         */

        private String content;
        private String groupId;
        private String noteId;
        private String title;
        private String type;
        /**
         * Stored paths of uploaded images, in the display order current at submit.
         */
        private List<String> pics;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }

    /**
     * Presenter bound to this view; it sends the upload and post requests and answers through the
     * callbacks below.
     */
    @Override
    protected PostNotePresenter createPresenter() {
        return new PostNotePresenter(this);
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
    public void systemuploadSuccess(int asd, HttpResult<UploadImgModle> httpResult) {
        images.get(asd).setNolodingSuccess("2");
        images.get(asd).setUploadImgModle(httpResult.getBody());
        mAdapter.notifyDataSetChanged();

        int sucasd = 0;
        for (int i = 0; i < images.size(); i++) {
            if (!StringUtil.isEmpty(images.get(i).isNolodingSuccess())) {
                sucasd++;
            }
        }
        if (sucasd == images.size()) {
            hideProgress();
        }
    }

    @Override
    public void systemuploadFail(int asd, int code, String message) {
        images.get(asd).setNolodingSuccess("1");
        mAdapter.notifyDataSetChanged();
        int sucasd = 0;
        for (int i = 0; i < images.size(); i++) {
            if (!StringUtil.isEmpty(images.get(i).isNolodingSuccess())) {
                sucasd++;
            }
        }
        if (sucasd == images.size()) {
            hideProgress();
        }
    }

    @Override
    public void juu_Group_NoteSuccess(HttpResult httpResult) {
        if (from == 1) {
            if (type == 1 || type == 0) {
                EventBus.getDefault().post(new CircleMyEvent(2));
            } else if (type == 3 || type == 2) {
                EventBus.getDefault().post(new CircleMyEvent(3));
            }
        } else {
            Intent intent = new Intent(mActivity, SingleShowActivity.class);
            intent.putExtra("pageType", 3);
            if (type == 0) {
                intent.putExtra("item", 1);
            } else {
                intent.putExtra("item", 0);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void juu_Group_NoteFail(int errCode, String errMsg) {
        toastShow(errMsg);
    }


}
