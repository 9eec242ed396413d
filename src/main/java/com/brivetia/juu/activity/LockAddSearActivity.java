/*
 * Lets the user search by typed keyword for co-renters or for standard house addresses, and hands
 * the tapped result back to the screen that started it. The flow runs from the IME search key or
 * the submit button into search(), then through the presenter, then into house_SearchSuccess or
 * house_SearchFail. The fields list, adapter and search_edit are shared between these steps. The
 * houseId and searchType read in initViews are reused by every later search.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.SearchAdapter;
import com.brivetia.juu.mvp.contract.LockAddFContract;
import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.mvp.presenter.LockAddFPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查询合租人: started for a result by LockAddfingerActivity with the extras "houseId" and
 * "searchType" (0 searches renters, any other value standard house addresses). The picked row is
 * returned with RESULT_OK as the Serializable extra "SearchModle".
 */
public class LockAddSearActivity extends MvpActivity<LockAddFPresenter> implements LockAddFContract.View {

    TextView page_title;
    EditText search_edit;
    RecyclerView recyclerview;
    /**
     * Built in initViews over the same list instance, so later handlers change the list in place
     * and then notify this adapter.
     */
    SearchAdapter adapter;
    /**
     * The adapter renders this instance. Reassigning the field instead of clearing and refilling
     * it would leave the view showing a stale list.
     */
    List<SearchModle> list;

    /**
     * Read once from the extras and sent in every request body. It stays null if the starter
     * passed no "houseId".
     */
    String houseId;
    /**
     * Defaults to 0 when the extra is missing. Here it only picks the title and hint, and it is
     * passed unchanged to the presenter on every search.
     */
    int searchType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_add_sear;
    }

    @Override
    protected LockAddFPresenter createPresenter() {
        return new LockAddFPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        search_edit = findViewById(R.id.search_edit);
        recyclerview = findViewById(R.id.recyclerview);
        houseId = getIntent().getStringExtra("houseId");
        searchType = getIntent().getIntExtra("searchType", 0);
        // Only 0 gets the renter texts, so 1, 2 or any other value gets the house-number texts.
        if (searchType == 0) {
            page_title.setText("查询合租人");
            search_edit.setHint("请输入合租人姓名或手机号");
        } else {
            page_title.setText("查询房号");
            search_edit.setHint("请输入小区或房号");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new SearchAdapter(list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false lets other actions, such
                // as done or next, get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("SearchModle", list.get(position));
                // The result must be set before finish(), or the caller receives RESULT_CANCELED
                // with no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A single listener serves the back and submit views and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.page_back:
                        onBackPressed();
                        break;
                    case R.id.search_submit:
                        search();
                        break;
                }
            }
        };
        findViewById(R.id.page_back).setOnClickListener(listener);
        findViewById(R.id.search_submit).setOnClickListener(listener);
    }

    /**
     * Sends the typed text with the house id; an empty field sends nothing.
     */
    private void search() {
        // Trimming makes input of only spaces count as empty, so it triggers the toast below
        // rather than a request.
        String keyword = search_edit.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            toastShow("请输入搜索内容");
            return;
        }
        // The keyboard is hidden only once a request is actually about to be sent.
        hideInput();
        SearchReq req = new SearchReq();
        req.setHouseId(houseId);
        req.setKeyword(keyword);
        // For example, houseId "h1" and typed text " A12 " serialize to
        // {"houseId":"h1","keyword":"A12"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.house_Search(body, searchType);
    }

    @Override
    public void house_SearchSuccess(HttpResult<List<SearchModle>> result) {
        // Each successful search replaces earlier results rather than adding to them.
        list.clear();
        // An empty body leaves the list cleared, so the adapter shows no rows and the toast below
        // fires.
        if (!StringUtil.isEmpty(result.getBody())) {
            list.addAll(result.getBody());
        }
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            toastShow("未查询到相关信息");
        }
    }

    @Override
    public void house_SearchFail(int code, String msg) {
        // On failure the previous results stay on screen, and only the server message is shown.
        toastShow(msg);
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
     * Search body, written to JSON by GsonUtil.setBeanToJson.
     */
    public class SearchReq {
        private String houseId;
        private String keyword;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
