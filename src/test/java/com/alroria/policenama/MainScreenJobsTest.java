/*
 * Tests MainActivity for a user signed in through FeedSupport. The tab strip holds three fixed
 * tabs followed by the user's saved topic and location pages, and each pager position maps to a
 * fragment type and a server request. Other tests cover the no-network dialog and its retry, a
 * return before the tabs have loaded, and the bottom bar following the flag the server sends.
 * Checks read NewsServer's request log to see which endpoints each step reached.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Adapter.TabsPagerAdapter;
import com.alroria.policenama.Fragment.CovidFragment;
import com.alroria.policenama.Fragment.FollowingFragment;
import com.alroria.policenama.Fragment.HomeFragment;
import com.alroria.policenama.Fragment.SelectedPageFragment;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.Constant;
import com.google.android.material.tabs.TabLayout;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen and the rules it rests on: tab order and page-to-fragment casts, the bottom-bar flag. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private NewsServer server;
    private String uid;

    @Before
    public void signIn() {
        server = Driver.host();
        uid = FeedSupport.signIn();
    }

    @Test
    public void mainShowsFixedTabsThenTheUsersPagesAvatarDotAndBar() {
        // Topic 2 and location 3 become tabs after the fixed three, topic first, with titles taken
        // from the server's data.
        FeedSupport.addPage(uid, "topic_id", "2");
        FeedSupport.addPage(uid, "location_id", "3");
        new AppPreference(RuntimeEnvironment.getApplication()).setNotification(true);
        // Clearing the log leaves only the requests made while main opens for the checks below.
        server.clearLog();
        MainActivity main = FeedSupport.openMain();

        assertEquals(Arrays.asList("Home", "Following", "Corona India", "Traffic", "Nagpur"), tabTitles(main));
        TabsPagerAdapter tabs = (TabsPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        tabs.clearTab(); // drops the topic tabs only
        Driver.settle();
        assertEquals(Arrays.asList("Home", "Following", "Corona India"), tabTitles(main));
        // Position 2 is still CovidFragment after clearing, so the fixed tabs keep their places.
        assertEquals(CovidFragment.class, tabs.getItem(2).getClass());
        assertEquals(uid, server.lastForm("/api/topic_location").get("user_id"));
        // The avatar image is loaded from the server's /images/ path.
        assertTrue(server.paths().contains("/images/avatar.png"));
        // The dot shows because setNotification(true) was stored before main opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewNotification).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llBottomBar).getVisibility());
        // With a network, no alert dialog is ever created.
        assertNull(main.alertDialog);
    }

    @Test
    public void noNetworkDialogStaysUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means main opens with no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = FeedSupport.openMain();
        assertTrue(main.alertDialog.isShowing());

        View tryAgain = main.alertDialog.findViewById(R.id.cl_try_again);
        // Try again while still offline leaves the dialog up and main running.
        Driver.click(tryAgain);
        assertTrue(main.alertDialog.isShowing());
        assertFalse(main.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once connected, try again finishes this main and starts a new MainActivity.
        Driver.click(tryAgain);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningBeforeTheTabsHaveLoadedReloadsNothing() {
        // Main is set up inside Driver.unreachable, so its tab data never arrives before the
        // return below.
        ActivityController<MainActivity> main = Driver.unreachable(() -> {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            Driver.settle();
            return c;
        });
        // is_change is static, so finally resets it even if a lifecycle call throws, and later
        // tests never see true.
        Constant.is_change = true;
        try {
            main.pause().stop().restart().start().resume();
        } finally {
            Constant.is_change = false;
        }
        // No adapter after the return shows that nothing was reloaded for tabs that never loaded.
        assertNull(((ViewPager) main.get().findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void tabOrderDecidesEachPagesFragmentAndRequest() {
        // Topic 1 and location 1 fill positions 3 and 4, both SelectedPageFragment.
        FeedSupport.addPage(uid, "topic_id", "1");
        FeedSupport.addPage(uid, "location_id", "1");
        MainActivity main = FeedSupport.openMain();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabsPagerAdapter tabs = (TabsPagerAdapter) pager.getAdapter();
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) {
            types.add(tabs.getItem(i).getClass());
        }
        assertEquals(Arrays.asList(HomeFragment.class, FollowingFragment.class, CovidFragment.class,
                SelectedPageFragment.class, SelectedPageFragment.class), types);

        // The location page at 4 sends only location_id to news_details, and the topic page at 3
        // sends only topic_id.
        select(pager, 4);
        assertEquals("1", server.lastForm("/api/news_details").get("location_id"));
        assertNull(server.lastForm("/api/news_details").get("topic_id"));
        select(pager, 3);
        assertEquals("1", server.lastForm("/api/news_details").get("topic_id"));
        assertNull(server.lastForm("/api/news_details").get("location_id"));
        select(pager, 2);
        // last skips image loads, so the check sees the Covid page's own /data.json request.
        assertEquals("/data.json", last(server.paths()));
        select(pager, 1);
        assertEquals("/api/following", last(server.paths()));
        select(pager, 0);
        assertEquals("/api/news_feeds/0", last(server.paths()));
    }

    @Test
    public void bottomBarFollowsTheFetchedFlag() {
        MainActivity main = FeedSupport.openMain();
        try {
            server.setBottomBar(0);
            // Each flag is checked on a newly opened main after getNews has run.
            main.getNews();
            Driver.settle();
            assertEquals(View.GONE, FeedSupport.openMain().findViewById(R.id.llBottomBar).getVisibility());
            // A flag of 3 shows the bar just as 1 does; of the values tried, only 0 hides it.
            server.setBottomBar(3);
            main.getNews();
            Driver.settle();
            assertEquals(View.VISIBLE, FeedSupport.openMain().findViewById(R.id.llBottomBar).getVisibility());
        } finally {
            // Puts back the server's flag of 1 for later tests even if an assertion failed.
            server.setBottomBar(1);
        }
    }

    private static void select(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        Driver.settle();
    }

    /**
     * Scans backwards and returns the newest path not under /images/, or null if the list is empty
     * or holds only image paths.
     */
    private static String last(List<String> paths) {
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (!paths.get(i).startsWith("/images/")) {
                return paths.get(i);
            }
        }
        return null;
    }

    /**
     * String.valueOf turns a tab with a null title into "null" instead of throwing.
     */
    private static List<String> tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }
}
