package com.brivetia.juu.fragment;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import com.brivetia.juu.activity.PostNoteActivity;
import com.brivetia.juu.activity.TieZiDetailActivity;
import com.brivetia.juu.activity.TieziMoreCommentActivity;
import org.robolectric.shadows.ShadowToast;
import com.brivetia.juu.activity.TakeEmptyActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.activity.CircleHomepageActivity;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers for the community screens' tests: taps in list rows, the dialogs, the gallery and camera
 * answers, and closing the screens a test opened so that their requests end with it.
 */
final class CommunityUi {
    private CommunityUi() {
    }

    private static final java.util.List<Activity> opened = new java.util.ArrayList<>();

    /** Starts watching the screens the test opens. */
    static void watchScreens() {
        opened.clear();
        org.robolectric.RuntimeEnvironment.getApplication()
                .registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                    public void onActivityCreated(Activity a, android.os.Bundle b) {
                        opened.add(a);
                    }

                    public void onActivityStarted(Activity a) {
                    }

                    public void onActivityResumed(Activity a) {
                    }

                    public void onActivityPaused(Activity a) {
                    }

                    public void onActivityStopped(Activity a) {
                    }

                    public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
                    }

                    public void onActivityDestroyed(Activity a) {
                        opened.remove(a);
                    }
                });
    }

    /**
     * A new logged-in user whose token was just refreshed. HomeActivity refreshes a day-old token
     * on resume, and stubs/server then stops the old token at once: requests the screens sent with
     * it meanwhile would answer "login expired" and log the user out.
     */
    static String logIn() throws Exception {
        String phone = TestServer.logIn();
        com.brivetia.juu.util.SPUtils.put("old_time", System.currentTimeMillis());
        return phone;
    }

    /** Closes the test's screens (their presenters drop the requests in flight) and logs out. */
    static void closeScreens() {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity a : new java.util.ArrayList<>(opened)) {
            try {
                in.callActivityOnDestroy(a);
            } catch (RuntimeException ignored) {
                // a screen that was never fully brought up
            }
        }
        opened.clear();
        MainApplication.getInstance().getUserModle().clear();
    }

    /** Lets requests in flight answer. */
    static void settle() {
        com.brivetia.juu.Ui.settle();
    }

    /** The view of the newest shown dialog that has it. */
    static View dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        StringBuilder all = new StringBuilder();
        for (Dialog d : shown) all.append(d.getClass().getSimpleName()).append(d.isShowing()).append(' ');
        throw new AssertionError("no dialog shows " + id + ": " + all + " logged in: " + MainApplication.getInstance().isLogining() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static JsonObject server(String path, String json) {
        try {
            return TestServer.post(path, json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of a row's view; "" while the row is another one (the empty view before the list loads). */
    static String rowText(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a list row (id 0) or a view inside it, as a finger does: a touch down and up over it. */
    static void tapInRow(RecyclerView list, int row, int id) {
        waitFor("row " + row, () -> list.getChildCount() > row && list.getChildAt(row).getHeight() > 0);
        View v = id == 0 ? list.getChildAt(row) : list.getChildAt(row).findViewById(id);
        if (id == 0) {
            v.performClick();
        } else {
            // apart from the last tap, so that two taps are not read as a double tap
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            com.brivetia.juu.Ui.tapOn(list, v);
        }
        idle();
    }

    /**
     * FileProvider keeps the folders of its first caller for the whole JVM; each Robolectric test
     * gets new app folders, so the tests that hand the camera a file start it afresh.
     */
    static void forgetFileProviderFolders() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Answers the camera that TakeEmptyActivity opened: a photo in the file it handed over. */
    static TakeEmptyActivity takePhoto(TakeEmptyActivity picker) throws Exception {
        // the camera opens once its permission is answered
        waitFor("the camera", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(picker).peekNextStartedActivityForResult();
            return r != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction());
        });
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        File[] files = new File(picker.getCacheDir(), "takephoto").listFiles();
        writePng(files[files.length - 1]);
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertTrue(picker.isFinishing());
        return picker;
    }

    static void writePng(File f) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Answers the gallery that TakeEmptyActivity opened with n new pictures; returns the finished picker. */
    static TakeEmptyActivity pickPictures(TakeEmptyActivity picker, int n) throws Exception {
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent answer = new Intent();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pic", ".png", picker.getCacheDir());
            writePng(f);
            if (clip == null) clip = ClipData.newRawUri("pic", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        answer.setClipData(clip);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, answer);
        idle();
        assertTrue(picker.isFinishing());
        return picker;
    }

}
