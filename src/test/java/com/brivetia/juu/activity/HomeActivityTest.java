/*
 * Drives the launcher activity under Robolectric and checks two things. The first is that each of
 * its four tab views moves the ViewPager to the matching page and shows the right fragment. The
 * second is that pressing back twice first warns with a toast and then finishes the activity. Each
 * test builds a fresh activity through setup, which runs create, start and resume, so every check
 * sees a resumed screen.
 */
package com.brivetia.juu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brivetia.juu.R;
import com.brivetia.juu.fragment.HomeFragment;
import com.brivetia.juu.fragment.LifeFragment;
import com.brivetia.juu.fragment.MyFragment;
import com.brivetia.juu.fragment.ServiceFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsFourTabsAndEachTabShowsItsFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.home_layout, R.id.life_Layout, R.id.service_Layout, R.id.my_Layout};
        Class<?>[] pages = {HomeFragment.class, LifeFragment.class, ServiceFragment.class, MyFragment.class};
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The loop walks the tabs from the last to the first. The first click therefore moves the
        // pager away from its starting page 0, and the final click brings it back to page 0, so
        // each check sees a real page change.
        for (int i = tabs.length - 1; i >= 0; i--) {
            View tab = home.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            tab.performClick();
            // Idling the main looper runs the pager's page change and the fragments' lifecycle
            // callbacks before the asserts read them.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertSame(pages[i], page.getClass());
            // Creating the fragment is not enough: it must also be resumed, and its view must be
            // shown on screen.
            assertTrue(page.isResumed() && page.getView().isShown());
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first back press only shows the toast and leaves the activity running.
        home.onBackPressed();
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The controller drives the rest of the lifecycle, so isDestroyed becomes true; finish
        // alone does not destroy the activity under the controller.
        controller.pause().stop().destroy();
        assertTrue(home.isDestroyed());
    }
}
