/*
 * Handles one take per round trip. onPickFromCapture or onPickMultiple opens an external activity,
 * and onActivityResult turns what comes back into TImage objects and reports them through
 * takeSuccess, takeFail or takeCancel, which here only log. mCaptureFile and mLimit carry the
 * pending request across that round trip and go into the saved instance state, so a recreated
 * activity still finds the photo file and the limit. A failure before the external app opens goes
 * to takeFail at once, with an empty result.
 */
package com.brivetia.juu.util.takephoto.app;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brivetia.juu.util.takephoto.model.TImage;
import com.brivetia.juu.util.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that takes pictures from the camera app (MediaStore.ACTION_IMAGE_CAPTURE, after
 * asking for the CAMERA permission, written to a file handed over through the FileProvider
 * {@link #getFileProviderAuthority()}) or from the gallery (Intent.ACTION_GET_CONTENT, several at
 * once when allowed). Every picture is kept as a file under the app's cache dir "takephoto"
 * (originalPath) with a JPEG copy at most {@link #COMPRESS_MAX_SIDE} px on its longer side
 * (compressPath). The outcome goes to takeSuccess, takeFail or takeCancel.
 */
public class TakePhotoActivity extends Activity {
    private static final String TAG = "TakePhotoActivity";
    /**
     * These request codes keep this class's results apart from others; onActivityResult and
     * onRequestPermissionsResult return early for any other code.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int REQUEST_CAMERA_PERMISSION = 1003;
    /**
     * 压缩图长边的最大像素
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * JPEG quality, on the 0 to 100 scale, for the compressed copy.
     */
    private static final int COMPRESS_QUALITY = 80;
    private static final String KEY_CAPTURE_FILE = "takephoto_capture_file";
    private static final String KEY_LIMIT = "takephoto_limit";

    private File mCaptureFile;
    /**
     * Most gallery images kept; 1 until onPickMultiple sets it.
     */
    private int mLimit = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending file and limit when the activity was recreated while the camera or
        // gallery was open. Without this, a capture result would fail as if no file had been made.
        if (savedInstanceState != null) {
            mLimit = savedInstanceState.getInt(KEY_LIMIT, mLimit);
            String path = savedInstanceState.getString(KEY_CAPTURE_FILE);
            if (path != null) {
                mCaptureFile = new File(path);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LIMIT, mLimit);
        if (mCaptureFile != null) {
            outState.putString(KEY_CAPTURE_FILE, mCaptureFile.getAbsolutePath());
        }
    }

    /**
     * The object CustomHelper starts a take on.
     */
    public TakePhotoActivity getTakePhoto() {
        return this;
    }

    /**
     * FileProvider authority the camera app writes the photo through; the manifest declares it.
     */
    protected String getFileProviderAuthority() {
        return getPackageName() + ".fileprovider";
    }

    /**
     * 拍照（没有相机权限时先申请）
     */
    public void onPickFromCapture() {
        // Without the permission, the capture goes on in onRequestPermissionsResult instead of
        // here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        startCapture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults is treated the same as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            takeFail(new TResult(new ArrayList<TImage>()), "没有相机权限");
        }
    }

    private void startCapture() {
        try {
            // An empty file is created before the camera opens; the camera app writes into it
            // through the content Uri.
            mCaptureFile = newImageFile("jpg");
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // configured for that authority, and this lands in the catch below.
            Uri uri = FileProvider.getUriForFile(this, getFileProviderAuthority(), mCaptureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app read and write that Uri for this request.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "onPickFromCapture", e);
            takeFail(new TResult(new ArrayList<TImage>()), "无法打开相机");
        }
    }

    /**
     * 从相册选择，最多 limit 张
     */
    public void onPickMultiple(int limit) {
        mLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is asked for only when limit is over 1; onActivityResult still trims
        // the picks if the picker returns more.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "onPickMultiple", e);
            takeFail(new TResult(new ArrayList<TImage>()), "无法打开相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        // Any result that is not OK, such as the user backing out, counts as a cancel for both
        // request kinds.
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            // Capture success is judged by the file the camera was given: a missing file or one of
            // 0 bytes counts as a failure.
            if (mCaptureFile == null || !mCaptureFile.isFile() || mCaptureFile.length() == 0) {
                takeFail(new TResult(images), "拍照失败");
                return;
            }
            images.add(toTImage(mCaptureFile));
        } else {
            List<Uri> uris = new ArrayList<>();
            // Several picks come in ClipData and a single pick in getData. ClipData wins when
            // present, and items without a Uri are skipped.
            ClipData clipData = data == null ? null : data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getUri() != null) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                takeFail(new TResult(images), "没有选择图片");
                return;
            }
            // 超出数量的部分不要
            if (uris.size() > mLimit) {
                // Example: 5 picked with a limit of 3 keeps items 0 to 2.
                uris = uris.subList(0, mLimit);
            }
            // One unreadable Uri ends the whole pick; images copied before it go into the failing
            // TResult.
            try {
                for (Uri uri : uris) {
                    images.add(toTImage(copyToCache(uri)));
                }
            } catch (IOException e) {
                Log.e(TAG, "read picked image", e);
                takeFail(new TResult(images), "读取图片失败");
                return;
            }
        }
        takeSuccess(new TResult(images));
    }

    private File newImageFile(String extension) throws IOException {
        File dir = new File(getCacheDir(), "takephoto");
        // isDirectory is checked first because mkdirs returns false when the directory already
        // exists.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // createTempFile adds a unique part after the prefix, so two files made in the same
        // millisecond still get different names.
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", "." + extension, dir);
    }

    private File copyToCache(Uri uri) throws IOException {
        // The extension follows the content's MIME type, e.g. image/png gives png, and falls back
        // to jpg when none is known.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newImageFile(extension == null ? "jpg" : extension);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // Both streams are closed even when reading or writing throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    private TImage toTImage(File original) {
        // originalPath is always set; compressPath is null when no copy could be made.
        return new TImage(original.getAbsolutePath(), compress(original));
    }

    /**
     * 生成压缩图，失败时返回 null
     */
    private String compress(File original) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without loading pixels; they stay at 0 or
        // below for a file that cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits. Example 4000x3000: 4000/1 and 4000/2
        // = 2000 are both over 1280, and 4000/4 = 1000 fits, so sampleSize is 4 and the decode is
        // about 1000x750; only powers of two are tried.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        // New Options without inJustDecodeBounds, so this pass loads pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        try {
            File file = newImageFile("jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "compress", e);
            return null;
        } finally {
            // The bitmap is recycled whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    /**
     * These three only log here; apart from the image count, the result is not used in this class.
     */
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess: " + result.getImages().size());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
