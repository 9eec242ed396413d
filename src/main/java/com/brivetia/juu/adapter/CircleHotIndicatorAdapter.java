/*
 * Draws a row of page indicators, one ImageView per data entry, where the entry at currentPosition
 * shows a wide blue pill and every other entry shows a small pale dot. Both drawables are built
 * once in the constructor and shared by all rows. Each bind replaces the view's layout params to
 * set 7 dp horizontal margins.
 */
package com.brivetia.juu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

public class CircleHotIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the selected indicator. It is compared with each row's adapter position while
     * binding.
     */
    int currentPosition = 0;
    int indicatorMargin = 0;
    Drawable mSelectedDrawable;
    Drawable mUnselectedDrawable;

    /**
     * Only stores the index. Rows show the new selection after the adapter is notified to rebind.
     */
    public void setPosition(int position) {
        currentPosition = position;
    }

    public CircleHotIndicatorAdapter(List<String> data, Context context) {
        super(R.layout.item_imageview, data);
        indicatorMargin = ViewUtil.dpToPx(context, 7);
        // 初始化 indicator
        GradientDrawable indicatorLeft =   new GradientDrawable();
        indicatorLeft.setShape(GradientDrawable.RECTANGLE);
        // These per-corner radii are later replaced, because the setCornerRadius call below sets a
        // single radius for all corners.
        float[] mDrawableRadius = new float[4];
        int indicatorWidth=ViewUtil.dpToPx(context, 2);
        int indicatorHeight=ViewUtil.dpToPx(context, 5);
        mDrawableRadius[0] = indicatorWidth;
        mDrawableRadius[1] = indicatorWidth;
        mDrawableRadius[2] = indicatorWidth;
        mDrawableRadius[3] = indicatorWidth;
        indicatorLeft.setCornerRadii(mDrawableRadius);
        indicatorLeft.setColor(0xFF0EA4FF);
        // The selected shape is a 17 dp by 5 dp opaque pill. With a 2.5 dp radius its ends are
        // fully rounded.
        indicatorLeft.setSize(ViewUtil.dpToPx(context, 17),indicatorHeight);
        indicatorLeft.setCornerRadius(indicatorHeight / 2);
        mSelectedDrawable = new LayerDrawable(new Drawable[]{indicatorLeft});

        GradientDrawable indicatorRight = new GradientDrawable();
        // The unselected shape is a 5 dp circle in the same blue at low alpha.
        indicatorRight.setShape(GradientDrawable.OVAL);
        indicatorRight.setColor(0x200EA4FF);
        indicatorRight.setSize(indicatorHeight, indicatorHeight);
        indicatorRight.setCornerRadius(indicatorHeight / 2);
        mUnselectedDrawable = new LayerDrawable(new Drawable[]{indicatorRight});
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item layout's root view is itself the ImageView, so itemView is cast directly.
        ImageView view = (ImageView) helper.itemView;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(indicatorMargin, 0, indicatorMargin, 0);
        view.setLayoutParams(layoutParams);

        // The pill is shown only where the row's adapter position equals currentPosition, and
        // every other row gets the dot.
        view.setImageDrawable(currentPosition == helper.getAdapterPosition() ? mSelectedDrawable : mUnselectedDrawable);


    }

}
