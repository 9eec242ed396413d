/*
 * Binds review rows: each row gets an avatar, a masked phone number, a date, a star rating, a tag
 * list and an optional picture grid. convert runs once per row and builds two nested adapters,
 * each into its own RecyclerView inside the row: FlowAdapter2 for the comma-separated content
 * pieces and ImageAdapter for the picture URLs. Rows are recycled, so those inner RecyclerViews
 * keep their item decorations between binds, and a string tag on each view records whether the
 * decoration was already added. Clicking a picture opens ImageViewActivity for that picture's URL.
 */
package com.brivetia.juu.adapter;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.ImageViewActivity;
import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.util.FlowLayoutManager;
import com.brivetia.juu.util.GridDividerItemDecoration;
import com.brivetia.juu.util.SpaceItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;

import java.util.Arrays;
import java.util.List;

public class EvalAdapter2 extends BaseQuickAdapter<EvaluateModle, BaseViewHolder> {


    public EvalAdapter2(List<EvaluateModle> data) {
        super(R.layout.item_eval, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, EvaluateModle item) {
        ImageView head = helper.getView(R.id.item_head);
        Glide.with(mContext).load(item.getHeadImgUrl()).into(head);

        // Keeps the first three characters and everything from index 7 on, replacing indices 3 to
        // 6 with four asterisks, so "13812345678" becomes "138****5678". A number shorter than
        // seven characters makes substring throw and the unmasked value is shown instead; a null
        // number also lands in the catch and leaves s null.
        String s;
        try {
         s = item.getMobile().substring(0, 3) + "****" + item.getMobile().substring(7, item.getMobile().length());
        } catch (Exception e) {
            s = item.getMobile();
        }

        helper.setText(R.id.item_mobil,s);
        helper.setText(R.id.item_time, item.getCreateDate());
        // Only stars 2 to 5 are set here; the first star image is not touched. Each branch lights
        // the stars up to the score and greys the rest, so a score of 3 lights stars 2 and 3 and
        // greys 4 and 5.
        if (item.getScore() < 2) {
            helper.setBackgroundRes(R.id.item_img2, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img3, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img4, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img5, R.mipmap.detail_xing_hui);
        } else if (item.getScore() < 3) {
            helper.setBackgroundRes(R.id.item_img2, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img3, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img4, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img5, R.mipmap.detail_xing_hui);

        } else if (item.getScore() < 4) {
            helper.setBackgroundRes(R.id.item_img2, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img3, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img4, R.mipmap.detail_xing_hui);
            helper.setBackgroundRes(R.id.item_img5, R.mipmap.detail_xing_hui);

        } else if (item.getScore() < 5) {
            helper.setBackgroundRes(R.id.item_img2, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img3, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img4, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img5, R.mipmap.detail_xing_hui);

        } else if (item.getScore() == 5) {
            helper.setBackgroundRes(R.id.item_img2, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img3, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img4, R.mipmap.detail_xing);
            helper.setBackgroundRes(R.id.item_img5, R.mipmap.detail_xing);
        }
        String content = item.getContent();
        // An empty content still splits into one empty string, so the isEmpty check is what hides
        // the list for it; content made only of commas splits into an empty array and is caught by
        // the length check. "a,b" yields two tags.
        String[] split = content.split(",");

        if (split.length>0 && !content.isEmpty()) {
            // setGone's boolean is the visibility: true shows the view, false removes it from
            // layout.
            helper.setGone(R.id.item_recycler,true);
            RecyclerView flowRec = helper.getView(R.id.item_recycler);
            FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
            // The tag flips from "false" to "true" the first time, so rebinding a recycled row
            // doesn't stack another 6dp spacing decoration. getTag() must already hold a value,
            // since equals is called on it.
            if (flowRec.getTag().equals("false")){
                flowRec.setTag("true");
                flowRec.addItemDecoration(new SpaceItemDecoration(ViewUtil.dpToPx(mContext,6)));
            }
            // A new layout manager and adapter are set on every bind, replacing those left by the
            // row's previous item.
            flowRec.setLayoutManager(flowLayoutManager1);
            List<String> flowData = Arrays.asList(split);
            FlowAdapter2 flowAdapter = new FlowAdapter2(flowData);
            flowRec.setAdapter(flowAdapter);
        }else {
            helper.setGone(R.id.item_recycler,false);

        }
        // item_xian is hidden only for the row whose adapter position equals the last index of the
        // data list, and shown for every other row.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.setGone(R.id.item_xian, false);
        } else {
            helper.setGone(R.id.item_xian, true);
        }


        RecyclerView imageRec = helper.getView(R.id.two_recycler);

        if (!StringUtil.isEmpty(item.getPics())){
            imageRec.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            imageRec.setLayoutManager(gridLayoutManager);
            // Same once-only guard as above, here for the 12dp white grid divider.
            if (imageRec.getTag().equals("false")) {
                imageRec.setTag("true");
                imageRec.addItemDecoration(new GridDividerItemDecoration(ViewUtil.dpToPx(mContext, 12), Color.WHITE));
            }

            ImageAdapter home2Adapter1 = new ImageAdapter(item.getPics());
            // position is the index within this row's pictures, so it picks the URL from the same
            // list that was handed to ImageAdapter; the intent carries type 0 and that URL.
            home2Adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",item.getPics().get(position));
                    mContext.startActivity(intent);
                }
            });
            imageRec.setAdapter(home2Adapter1);
        }else {
            imageRec.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one picture URL per grid cell, loaded by Glide with 5dp rounded corners; an exception
     * while starting the load is only logged at verbose level.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ImageAdapter(List<String> datas) {
            super(R.layout.flow_imageview, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.flow_img);
            try {
        Glide.with(mContext)
.load(item).apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img);

            }catch (Exception e){
                Log.v(TAG,"图片加载错误");
            }
        }
    }

    /**
     * Shows each comma-separated piece of the review content as one text cell in the flow layout.
     */
    class FlowAdapter2 extends BaseQuickAdapter<String, BaseViewHolder>{

        public FlowAdapter2(List<String> datas) {
            super(R.layout.flow_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.flow_text,item);
        }


    }
}
