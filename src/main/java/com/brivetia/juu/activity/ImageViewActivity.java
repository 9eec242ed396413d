package com.brivetia.juu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivetia.juu.R;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.takephoto.model.TImage;

/**
 * Full-screen preview of one image. The "type" extra picks the source: 2 shows a picked local
 * image, the TImage stored under "TImage" in the "bundle" extra; any other type loads the "url"
 * extra. A tap on the image closes the screen.
 */
public class ImageViewActivity extends BaseActivity {

    ImageView image_view;
    int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        image_view = findViewById(R.id.image_view);
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            TImage image = (TImage) bundle.getSerializable("TImage");
            // The compressed copy is shown when there is one, otherwise the original file.
            String path;
            if (!StringUtil.isEmpty(image.getCompressPath())) {
                path = image.getCompressPath();
            } else {
                path = image.getOriginalPath();
            }
            Glide.with(mActivity).load(path).into(image_view);
        } else {
            Glide.with(mActivity).load(getIntent().getStringExtra("url")).into(image_view);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
