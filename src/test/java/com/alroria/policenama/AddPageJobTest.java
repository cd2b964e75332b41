package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alroria.policenama.Activity.AddPageActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Fragment.LocationFragment;
import com.alroria.policenama.Fragment.TopicFragment;
import com.alroria.policenama.Utils.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

/** Add pages (topics and locations) and main's tabs following them. */
@RunWith(RobolectricTestRunner.class)
public class AddPageJobTest {
    private NewsServer server;
    private String userId;
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        server = Driver.host();
        // These flags are static and outlive a test, so each run starts from the same values.
        Constant.IsOnline = false;
        Constant.is_change = false;
        AddPageActivity.is_changes = false;
        userId = Driver.signUp("Page Tester").data.userId;
        // Main is built through setup() and settled so its first requests have returned before any
        // test looks at its tabs.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
    }

    /** main › add: the Add pages screen, main stopped behind it. */
    private AddPageActivity openAddPage() {
        MainActivity main = mainController.get();
        Driver.click(main, R.id.ivAddMore);
        // Main is stopped by hand, as the system would do when the new screen covers it.
        mainController.pause().stop();
        return (AddPageActivity) Driver.follow(main);
    }

    /** Back from Add pages to main. */
    private void back(AddPageActivity add) {
        add.onBackPressed();
        // Back on main, its restart and resume run as the system would run them after the child
        // closes; the settle lets any reload it starts finish.
        mainController.restart().start().resume();
        Driver.settle();
    }

    /** The rows of Add pages' tab (0 topics, 1 locations): title, then "+" or "-" for its selection. */
    private static List<String> rows(AddPageActivity add, int tab) {
        ViewPager pager = add.findViewById(R.id.viewPager);
        // Selecting the tab then settling lets its fragment create and bind the list before it is
        // read.
        pager.setCurrentItem(tab);
        Driver.settle();
        // Fragments are taken in tab order: index 0 is the topics page, 1 the locations page.
        RecyclerView rv = add.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rvAddPage);
        List<String> out = new ArrayList<>();
        for (List<String> row : FollowingJobsTest.rows(rv)) {
            out.add(row.get(0));
        }
        for (int i = 0; i < out.size(); i++) {
            ImageView icon = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivAddOrRemove);
            // A row counts as selected when its icon was inflated from ic_page_remove; so a chosen
            // Crime row reads "Crime -".
            boolean selected = shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_page_remove;
            out.set(i, out.get(i) + (selected ? " -" : " +"));
        }
        return out;
    }

    private static void tap(AddPageActivity add, int tab, int row) {
        // Reading the rows first makes the tab current and its holders bound, so the lookup below
        // finds the row.
        rows(add, tab);
        RecyclerView rv = add.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rvAddPage);
        Driver.click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivAddOrRemove));
    }

    private static List<String> tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    @Test
    public void choosingPagesSavesThemAndMainsTabsFollow() {
        assertEquals(3, tabs(mainController.get()).size());
        AddPageActivity add = openAddPage();
        assertEquals("[Crime +, Traffic +, Politics +, Sports +]", rows(add, 0).toString());
        tap(add, 0, 0);
        tap(add, 0, 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Politics"));
        tap(add, 1, 1);
        assertEquals("[Crime -, Traffic +, Politics -, Sports +]", rows(add, 0).toString());
        assertEquals("[Pune +, Mumbai -, Nagpur +]", rows(add, 1).toString());
        tap(add, 0, 2);
        // The second tap on Politics removed it again; here each page id is its row index plus
        // one, so Crime is topic 1, Mumbai location 2 and Politics topic 3.
        assertTrue(server.selectedPage(userId, "topic", "1") && server.selectedPage(userId, "location", "2"));
        assertFalse(server.selectedPage(userId, "topic", "3"));
        back(add);
        MainActivity main = mainController.get();
        // Because pages changed, main finishes and starts a new screen, which follow opens.
        assertTrue(main.isFinishing());
        List<String> tabs = tabs(Driver.follow(main));
        // The three fixed tabs come first; the chosen topic, then the chosen location, follow
        // them.
        assertEquals("[Crime, Mumbai]", tabs.subList(3, tabs.size()).toString());
        // Opened again, the screen shows the stored selection.
        assertEquals("[Crime -, Traffic +, Politics +, Sports +]", rows(openAddPage(), 0).toString());
    }

    /** A save the server refuses is reported and is not counted as a change. */
    @Test
    public void refusedSaveIsShownAndNotCountedAsAChange() {
        AddPageActivity add = Driver.launch(AddPageActivity.class);
        List<Fragment> tabs = add.getSupportFragmentManager().getFragments();
        ((TopicFragment) tabs.get(0)).onItemClick(0, "99");
        Driver.settle();
        // Id 99 matches no topic on the server; the reply's message is what the toast must show.
        assertEquals("Topic not found", ShadowToast.getTextOfLatestToast());
        ((LocationFragment) tabs.get(1)).onItemClick(0, "99");
        Driver.settle();
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        // Neither refused save may mark the visit as changed, or main would reload on return.
        assertFalse(AddPageActivity.is_changes);
    }

    /** Tapping a topic and a location, then leaving before the replies, drops the replies. */
    @Test
    public void leavingBeforeTheSaveRepliesDropsThem() {
        ActivityController<AddPageActivity> controller = Robolectric.buildActivity(AddPageActivity.class).setup();
        Driver.settle();
        AddPageActivity add = controller.get();
        rows(add, 0);
        rows(add, 1);
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView rv = add.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rvAddPage);
            // performClick without Driver.click sends both saves without waiting for the replies.
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddOrRemove).performClick();
        }
        // The activity is destroyed first; the settle then lets both replies arrive with no screen
        // to show them in.
        controller.pause().stop().destroy();
        Driver.settle();
        // The requests still reached the server, so row 0 of each tab is saved as topic 1 and
        // location 1.
        assertTrue(server.selectedPage(userId, "topic", "1") && server.selectedPage(userId, "location", "1"));
    }

    /** Main is reloaded only when a page changed on this visit: opening Add pages clears an old flag. */
    @Test
    public void mainReloadsOnlyAfterAPageChanged() {
        AddPageActivity.is_changes = true;
        AddPageActivity add = openAddPage();
        assertFalse(AddPageActivity.is_changes);
        back(add);
        assertFalse(mainController.get().isFinishing());
        // Nothing changed on this visit, so main stays and starts no new screen.
        assertNull(shadowOf(mainController.get()).getNextStartedActivity());
    }
}
