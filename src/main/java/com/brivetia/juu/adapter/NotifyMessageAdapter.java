/*
 * Binds message-centre rows in one of two layouts, chosen by the adapter-wide type. Type 1 uses
 * the notice block, and any other value uses the middle block with the sender, description and
 * time, plus related content for types 2 and 3. In the middle block, a message-type string is
 * mapped to an action phrase placed after the sender name. Every row also loads its avatar with
 * Glide and resets the middle block's text colours, and a separate helper returns a desaturated
 * copy of a bitmap.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;

public class NotifyMessageAdapter extends BaseQuickAdapter<NotifyMessageModle, BaseViewHolder> {
    /**
     * Starts at -1, so until setType is called rows use the middle layout without related content.
     */
    private int type = -1;


    public NotifyMessageAdapter() {
        super(R.layout.item_notify_message, new ArrayList<>());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMessageModle item) {
        // Both blocks are toggled on each bind because a reused view may have shown the other
        // block.
        if (type == 1) {
            helper.setGone(R.id.item_NOTICE, true);
            helper.setGone(R.id.item_middle, false);
            helper.setText(R.id.item_NOTICE_name, item.getTitle());
            helper.setText(R.id.item_NOTICE_desc, item.getDesc());
            helper.setText(R.id.item_NOTICE_time, item.getCreateDate());
            // Unread value 1 uses the darker text colours; any other value, including 0, greys out
            // the title and description.
            if (item.getUnread() == 1) {
                helper.setTextColor(R.id.item_NOTICE_name, 0xff333333);
                helper.setTextColor(R.id.item_NOTICE_desc, 0xff666666);
            } else {
                helper.setTextColor(R.id.item_NOTICE_name, 0xff999999);
                helper.setTextColor(R.id.item_NOTICE_desc, 0xff999999);
            }
        } else {
            helper.setGone(R.id.item_NOTICE, false);
            helper.setGone(R.id.item_middle, true);
            // Types 2 and 3 bind the same fields and show the related-content line.
            if (type == 2) {
                helper.setText(R.id.item_middle_name, item.getUserName());
                helper.setText(R.id.item_middle_desc, item.getDesc());
                helper.setText(R.id.item_middle_content, item.getRelatedContent());
                helper.setText(R.id.item_middle_time, item.getCreateDate());
                helper.setGone(R.id.item_middle_content, true);
            } else if (type == 3) {
                helper.setText(R.id.item_middle_name, item.getUserName());
                helper.setText(R.id.item_middle_desc, item.getDesc());
                helper.setText(R.id.item_middle_content, item.getRelatedContent());
                helper.setText(R.id.item_middle_time, item.getCreateDate());
                helper.setGone(R.id.item_middle_content, true);
            } else {
                // Other types hide the related-content view and leave its text unset.
                helper.setText(R.id.item_middle_name, item.getUserName());
                helper.setText(R.id.item_middle_desc, item.getDesc());
                helper.setText(R.id.item_middle_time, item.getCreateDate());
                helper.setGone(R.id.item_middle_content, false);
            }
            // The switch runs only for a non-empty message type. Types not listed leave the label
            // empty.
            helper.setText(R.id.item_middle_name_idn, "");
            // The label is cleared first because rows are reused, so without this step a row with
            // an unlisted type would keep a phrase from an earlier message.
            if (!StringUtil.isEmpty(item.getMsgType())) {
                // Matching uses String.equals, so a code must match exactly, including case.
                // Several phrases begin with two spaces and others do not, so the spacing after
                // the name varies by code.
                switch (item.getMsgType()) {
                    case "ANSWER_REPLY"://    回答评论
                        helper.setText(R.id.item_middle_name_idn, "回复了你的回答");
                        break;
                    case "COMMENT_GREAT": //    评论点赞
                        helper.setText(R.id.item_middle_name_idn, "赞了你的评论");
                        break;
                    case "COMMENT_REPLY":  //  评论回复
                        helper.setText(R.id.item_middle_name_idn, "  回复了你的评论");
                        break;
                    case "REPLY_REPLY"://    回复回复
                        helper.setText(R.id.item_middle_name_idn, "  回复了你的回复");
                        break;
                    case "QUESTION_COMMENT"://    提问回答
                        helper.setText(R.id.item_middle_name_idn, "  回答了你的提问");
                        break;
                    case "ACTIVITY_FEEL_COMMENT"://    活动感想评论
                        helper.setText(R.id.item_middle_name_idn, "  评论了你的活动感想");
                        break;
                    case "ACTIVITY_FEEL_GREAT": // 活动感想点赞
                        helper.setText(R.id.item_middle_name_idn, "  赞了你的活动感想");
                        break;
                    case "REPLAY_GREAT"://    回复点赞
                        helper.setText(R.id.item_middle_name_idn, "  赞了你的回复");
                        break;
                    case "QUESTION_GREAT"://    提问点赞
                        helper.setText(R.id.item_middle_name_idn, "  赞了你的提问");
                        break;
                    case "ANSWER_GREAT":
                        helper.setText(R.id.item_middle_name_idn, "  赞了你的回答");
                        break;
                    case "NOTE_GREAT":
                        helper.setText(R.id.item_middle_name_idn, "  赞了你的帖子");
                        break;
                    case "NOTE_COMMENT":
                        helper.setText(R.id.item_middle_name_idn, "评论了你的帖子");
                        break;
                }
            }
        }
        // Runs for every type, including type 1, where the middle block holding this image is
        // hidden. Glide cancels any earlier load into the same view before it starts this one.
        ImageView imageView = helper.getView(R.id.item_middle_img);
        Glide.with(mContext).load(item.getHead()).into(imageView);
        // The middle block's colours are fixed on every bind, while notice rows set theirs above
        // from the unread flag.
        helper.setTextColor(R.id.item_middle_name, 0xff333333);
        helper.setTextColor(R.id.item_middle_name_idn, 0xff333333);
        helper.setTextColor(R.id.item_middle_desc, 0xff333333);
    }

    /**
     * 得到灰色图片
     */
    public Bitmap grey(Bitmap mBitmap) {
        //得到图片的长宽
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        //创建灰色位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // 创建像素矩阵
        ColorMatrix colorMatrix = new ColorMatrix();
        //去色
        colorMatrix.setSaturation(0);
        //设置矩阵颜色数据
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Drawing at the origin through the zero-saturation filter writes a grey pixel for each
        // source pixel and keeps its alpha.
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        return bitmap;
    }
}
