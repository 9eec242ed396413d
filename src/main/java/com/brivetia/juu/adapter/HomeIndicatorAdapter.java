/*
 * Draws the page dots under a banner: each item becomes an ImageView showing a white rounded bar
 * for the current page and a faint white dot for every other page. Both drawables are built once
 * in the constructor from dp sizes and shared by all rows. setPosition only stores the index, so
 * the caller has to refresh the adapter afterwards for the dots to change.
 */
package com.brivetia.juu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

public class HomeIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	
    Drawable mUnselectedDrawable;
    Drawable mSelectedDrawable;
    int currentPosition = 0;
    int indicatorMargin = 0;
	
    public void setPosition(int position) {
		currentPosition =	position;
    }

    public HomeIndicatorAdapter(List<String> data,Context context) {
        super(R.layout.item_imageview, data);
		
		// This margin goes on both sides of each dot, so neighbouring dots sit 14 dp apart.
		indicatorMargin = ViewUtil.dpToPx(context,7);

        GradientDrawable selectedShape = new GradientDrawable();
        selectedShape.setShape(GradientDrawable.RECTANGLE);
        int rectangleRadius = ViewUtil.dpToPx(context, 2);
        int selectedSize = ViewUtil.dpToPx(context, 5);
        selectedShape.setCornerRadii(new float[]{rectangleRadius, rectangleRadius, rectangleRadius, rectangleRadius});
        selectedShape.setColor(Color.WHITE);
        int rectangleWidth = ViewUtil.dpToPx(context, 18);
        selectedShape.setSize(rectangleWidth, selectedSize);
        // A corner radius of half the bar's pixel height rounds the ends into a pill; the int
        // division drops a half pixel when that height is odd.
        selectedShape.setCornerRadius(selectedSize / 2);
        mSelectedDrawable = new LayerDrawable(new Drawable[]{selectedShape});
		
        GradientDrawable unselectedShape = new GradientDrawable();
        unselectedShape.setShape(GradientDrawable.OVAL);
        // ARGB white with alpha 0x50, about 31 percent opacity, so unselected dots stay visible
        // but faint.
        int unselectedColor = 0x50ffffff;
        int unselectedSize = selectedSize;
        unselectedShape.setColor(unselectedColor);
        unselectedShape.setSize(unselectedSize, unselectedSize);
        unselectedShape.setCornerRadius(unselectedSize / 2);
        mUnselectedDrawable = new LayerDrawable(new Drawable[]{unselectedShape});
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.itemView;
        ViewGroup.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RecyclerView.LayoutParams) lp).setMargins(indicatorMargin, 0, indicatorMargin, 0);
        imageView.setLayoutParams(lp);
        // The position is compared at bind time, so each row takes its drawable from the index
        // stored when it was last bound.
        imageView.setImageDrawable(currentPosition == helper.getAdapterPosition() ?
                mSelectedDrawable : mUnselectedDrawable);
    }
}
