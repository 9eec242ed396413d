package com.brivetia.juu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens in tests as a user would: taps, typing, the screens they open. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has no request under way and the main looper ran what their answers posted. */
    public static void settle() {
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) com.brivetia.juu.util.api.ApiClient.retrofit().callFactory()).dispatcher();
        int[] quiet = {0};
        waitFor("the app's requests", () -> {
            boolean none = requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0;
            quiet[0] = none ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /** Waits for the toast the app shows (since the last click; other screens may toast meanwhile). */
    public static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    public static void click(Activity activity, int id) {
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the middle of the view as laid out on the screen (scrolled into sight first):
     * the view found there takes it.
     */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        tapOn(activity.getWindow().getDecorView(), view);
    }

    /**
     * A finger's touch down and up on the middle of target, dispatched to container, a view that
     * holds it (its list, whose rows report child clicks from touches, or the window).
     */
    public static void tapOn(View container, View target) {
        int[] at = new int[2], origin = new int[2];
        target.getLocationInWindow(at);
        container.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The screen of the given class that the activity starts (waiting for it), brought up as
     * Android would. Screens started before it that the test did not bring up (a picker it
     * answered directly, the permission dialog) are passed over.
     */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start " + cls.getSimpleName(), () -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** Scrolls the list to its end and drags it up, as a user pulls to load more; lets the footer settle. */
    public static void pullUp(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View layout = (View) list.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
