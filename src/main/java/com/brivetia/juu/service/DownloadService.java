/*
 * Downloads an update file and hands it to the system installer. Each onStartCommand starts its
 * own background thread, and every thread writes to the same update.apk. The thread streams the
 * response body into that file, broadcasts whole-percent progress to this app only, and then opens
 * the installer. On any exception it logs the error and posts a toast to the main thread. Each run
 * ends with stopSelf(startId), which stops the service only when no later start is still pending.
 */
package com.brivetia.juu.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包（extra "url"）到应用的 files/apk 目录，下载中以广播
 * "com.ljq.activity.CountService" 发送进度（int extra "count"，0~100），
 * 下载完成后打开安装界面（FileProvider 的 authority 为 extra "packageName" + ".fileprovider"）。
 */
public class DownloadService extends Service {
    public static final String ACTION_COUNT = "com.ljq.activity.CountService";
    public static final String APK_NAME = "update.apk";

    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Used for the failure toast, because download runs on a plain thread with no looper, where a
     * toast cannot be shown directly.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null: the service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("url");
        final String packageName = intent.getStringExtra("packageName");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, packageName, startId);
            }
        }).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service, so
        // an interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url, String packageName, int startId) {
        File dir = new File(getFilesDir(), "apk");
        dir.mkdirs();
        File apkFile = new File(dir, APK_NAME);
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new Exception("下载失败：" + response.code());
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, which is why progress is
                // only computed when total is above 0.
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(apkFile);
                try {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        if (total > 0) {
                            // Multiplies before dividing, in long, so the percent stays exact:
                            // 4,500,000 of 9,000,000 bytes gives 450,000,000 / 9,000,000 = 50.
                            int progress = (int) (read * 100 / total);
                            // 进度变化时才发广播
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                sendProgress(progress);
                            }
                        }
                    }
                    out.flush();
                    // Makes sure listeners receive 100 once the copy ends, including when no
                    // length was known and no progress was sent at all.
                    if (lastProgress != 100) {
                        sendProgress(100);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            // Reached only after the output stream and the response are closed, so the installer
            // sees the complete file.
            installApk(apkFile, packageName);
        } catch (Exception e) {
            LogUtilv.Log(true, "DownloadService: " + e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(DownloadService.this, "下载失败");
                }
            });
        }
        // Runs after success and failure alike.
        stopSelf(startId);
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(ACTION_COUNT);
        // Limits the broadcast to receivers in this app's package.
        intent.setPackage(getPackageName());
        intent.putExtra("count", progress);
        sendBroadcast(intent);
    }

    // 打开系统安装界面
    private void installApk(File apkFile, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below N the installer reads the file path directly, so the directory and the file
            // are opened to all users.
            apkFile.getParentFile().setExecutable(true, false);
            apkFile.setReadable(true, false);
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
