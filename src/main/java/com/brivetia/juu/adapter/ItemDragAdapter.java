/*
 * Binds the draggable photo grid used for uploads. Each TImage row shows a rounded thumbnail
 * chosen by its upload state, a progress bar while uploading, and a delete button reported through
 * the child-click listener. The first position also shows the iv_head marker, so after a drag the
 * marker follows whichever image is bound at position 0.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.takephoto.model.TImage;

import java.io.File;
import java.util.List;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class ItemDragAdapter extends BaseItemDraggableAdapter<TImage, BaseViewHolder> {

    public ItemDragAdapter( List<TImage> data) {
        super(R.layout.item_take_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TImage item) {
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.iv_head,true);
        }else{
            helper.setGone(R.id.iv_head,false);
        }

        ImageView imageView =  helper.getView(R.id.iv_img);
      ProgressBar progressBar = helper.getView(R.id.progressBar1);
		// The state string decides the source. Empty, or "2" with a local path, loads the local
		// file; "1" shows the failure image; "2" without a local path loads the remote imgurl; any
		// other value falls back to the local path.
		if (!StringUtil.isEmpty(item.getOriginalPath()) && ((StringUtil.isEmpty(item.isNolodingSuccess()) || "2".equals(item.isNolodingSuccess())))) {
            String path=item.getOriginalPath();
            Glide.with(mContext).load(new File(path)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView);
     } else {
     if (!StringUtil.isEmpty(item.isNolodingSuccess()) && "1".equals(item.isNolodingSuccess())){
             Glide.with(mContext).load(R.mipmap.upload_fail).into(imageView);
	 }else if(!StringUtil.isEmpty(item.isNolodingSuccess()) && "2".equals(item.isNolodingSuccess())){
             String path=item.getImgurl();
                   Glide.with(mContext).load(path).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView);
					} else {
                          String path=item.getOriginalPath();
                            Glide.with(mContext).load(new File(path)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView);
    }
}
      // The bar shows only for progress strictly between 0 and 1, so both the not-started and
      // finished states hide it; 0.42 becomes 42 on the bar.
      if(0.0f<item.getProgressFloat()&&1.0f>item.getProgressFloat()){
	  helper.setGone(R.id.progressBar1,true);
      progressBar.setProgress((int)(item.getProgressFloat()*100));
     }else{
       helper.setGone(R.id.progressBar1,false);
      }

     helper.addOnClickListener(R.id.iv_delete);

   }

    
}
