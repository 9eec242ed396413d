/*
 * Starts a photo take through CustomHelper as soon as the activity is created and ends when that
 * take reports back: success returns the picked images to the caller as the "images" extra with
 * RESULT_OK, while cancel or failure just finishes, leaving the default RESULT_CANCELED.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivetia.juu.R;
import com.brivetia.juu.util.takephoto.CustomHelper;
import com.brivetia.juu.util.takephoto.app.TakePhotoActivity;
import com.brivetia.juu.util.takephoto.model.TImage;
import com.brivetia.juu.util.takephoto.model.TResult;

import java.util.ArrayList;

public class TakeEmptyActivity extends TakePhotoActivity {
    ArrayList<TImage> images;
    int type;
    private CustomHelper customHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeempth);
        type = getIntent().getIntExtra("type", 0);
        customHelper = CustomHelper.of();
        images = new ArrayList<>();
        if (savedInstanceState != null) {
            // Recreated: the take started before still answers in onActivityResult.
        } else if (type == 0) {
            // The "type" extra, default 0, selects this call with a limit of one image; any other
            // type uses the "size" extra as the limit, defaulting to 9.
            customHelper.onClick(0, getTakePhoto(), 1);
        } else {
            int size = getIntent().getIntExtra("size", 9);
            customHelper.onClick(1, getTakePhoto(), size);
        }

    }


    @Override
    public void takeCancel() {
        super.takeCancel();
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Intent intent = new Intent();
        intent.putExtra("images", result.getImages());
        setResult(RESULT_OK, intent);
        finish();
    }
}
