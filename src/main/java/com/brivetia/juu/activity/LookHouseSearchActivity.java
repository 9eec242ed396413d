/*
 * Lets the user type an estate name or keyword, posts it as a JSON body through the presenter, and
 * lists the estates that come back. A search starts from either the keyboard's search action or
 * the submit button, and both go through search(), which rejects blank input. The presenter
 * answers through house_Res_V2_SearchSuccess, which replaces the whole list, or through Fail,
 * which only shows the message and leaves the list as it was. Tapping a row hands that hit to the
 * result screen and closes this one.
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
import com.brivetia.juu.adapter.LookSearchAdapter;
import com.brivetia.juu.mvp.contract.LookHouseSearchContract;
import com.brivetia.juu.mvp.modle.LookSearchModle;
import com.brivetia.juu.mvp.presenter.LookHouseSearchPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * House search by estate name or keyword, opened from the house list and the result list. Each
 * hit is an estate with its number of houses; tapping one opens LookHouseResultActivity with
 * fromType 2 and the hit as "searchModle", and closes this screen.
 */
public class LookHouseSearchActivity extends MvpActivity<LookHouseSearchPresenter> implements LookHouseSearchContract.View {

    EditText search_edit;
    RecyclerView recyclerview;
    /**
     * Holds the rows shown on screen; the success handler clears and refills its data list
     * directly, then redraws it.
     */
    LookSearchAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_house_search;
    }

    @Override
    protected LookHouseSearchPresenter createPresenter() {
        return new LookHouseSearchPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        search_edit = findViewById(R.id.search_edit);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new LookSearchAdapter();
        // Hits carry a house count, so every row shows the count instead of the icon.
        adapter.setType(1);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The keyboard's search key runs the same search() as the submit button.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; any other editor action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The row is read from the field adapter rather than the adapter1 parameter, and
                // the position indexes that same data list.
                LookSearchModle modle = adapter.getData().get(position);
                Intent intent = new Intent(mActivity, LookHouseResultActivity.class);
                intent.putExtra("fromType", 2);
                intent.putExtra("searchModle", modle);
                startActivity(intent);
                // Closing after startActivity keeps this screen off the back stack, so going back
                // from the result screen does not land here.
                finish();
            }
        });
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
     * Sends the typed text; an empty field sends nothing.
     */
    private void search() {
        // Trimming makes input of only spaces count as empty, so "  " becomes "" and produces the
        // toast instead of a request.
        String keyword = search_edit.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            toastShow("请输入小区名称或关键字");
            return;
        }
        // The keyboard is hidden before the request goes out, so the list is not covered when it
        // fills.
        hideInput();
        // A new request object is built for each search, so no keyword from an earlier search is
        // carried over.
        SearchReq req = new SearchReq();
        req.setKeyword(keyword);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        // The answer comes back through house_Res_V2_SearchSuccess or Fail.
        mvpPresenter.house_Res_V2_Search(body);
    }

    @Override
    public void house_Res_V2_SearchSuccess(HttpResult<List<LookSearchModle>> result) {
        // Old hits are cleared first, so a new search never shows rows from the previous one.
        adapter.getData().clear();
        // A body that StringUtil.isEmpty treats as empty adds nothing, so the list stays empty and
        // the toast below shows.
        if (!StringUtil.isEmpty(result.getBody())) {
            adapter.getData().addAll(result.getBody());
        }
        adapter.notifyDataSetChanged();
        // This is checked after the refill, so it covers both an empty body and a body that had no
        // rows.
        if (adapter.getData().isEmpty()) {
            toastShow("暂无相关房源");
        }
    }

    @Override
    public void Fail(int code, String msg) {
        // On failure only the message is shown; the rows from the last successful search stay on
        // screen.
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
        /**
         * The only field, so the posted JSON carries just the keyword.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
