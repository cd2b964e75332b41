/*
 * Drives the main screen's tabs under Robolectric against a local news server, and checks what
 * each list shows and which requests it sends. Each test signs up a new user. Server-side state
 * such as followed channels and added topic or location pages is set through FeedSupport before
 * main opens. The tests then pick tabs by ViewPager index: 0 home, 1 following, 2 covid, 3 topic,
 * 4 location. Paging is read from the server's request log: the home tab puts its offset in the
 * path, and the other tabs send it as the "page" form field. That offset must return to 0 on
 * refresh or on reselecting the tab.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.Adapter.CovidDistrictAdapter;
import com.alroria.policenama.Adapter.FollowingAdapter;
import com.alroria.policenama.Adapter.HomeAdapter;
import com.alroria.policenama.Adapter.HomeTestAdapter;
import com.alroria.policenama.Adapter.RecommendedAdapter;
import com.alroria.policenama.Adapter.TabsPagerAdapter;
import com.alroria.policenama.Fragment.HomeFragment;
import com.alroria.policenama.Model.Covide;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.Model.NewsFeed;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home, following, topic/location and covid tabs, and paging by offset. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * Besides serving the app, the server keeps a log of paths and form fields; the tests read
     * which offset was asked for from it.
     */
    private NewsServer server;
    /**
     * The id of this test's fresh user; follows and pages are set under it, and the following
     * request must carry it.
     */
    private String uid;

    @Before
    public void signIn() {
        // Signing up anew before each test starts it with no follows or pages, so list sizes never
        // carry over from another test.
        server = Driver.host();
        uid = FeedSupport.signIn();
    }

    @Test
    public void homeShowsSliderAndRowsPagesOnScrollAndRefreshesFromZero() {
        MainActivity main = FeedSupport.openMain();
        HomeFragment home = (HomeFragment) fragment(main, 0);
        // The home slider holds three banners.
        assertEquals(3, home.bannerViewPagerAdapter.getCount());
        RecyclerView rv = home.getView().findViewById(R.id.rvHome);
        List<List<String>> rows = FeedSupport.rows(rv);
        // The first load gives 11 rows, and one of them, at position 5, is the banner ad slot.
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList("Daily Times", "10 May 2021, 09:15 AM", "Follow", "Chain snatchers arrested in Kothrud",
                "120 Views", "4 shares"), rows.get(0));
        // post 3 has no shares: no share label at all
        assertEquals(Arrays.asList("Maharashtra Samachar", "10 May 2021, 07:55 AM", "Follow",
                "Nagpur civic body passes annual budget", "45 Views"), rows.get(2));
        // the ad slot is a banner row whose ad fails softly
        assertTrue(rv.findViewHolderForAdapterPosition(5) instanceof HomeAdapter.BannerAdViewHolder);

        // Clearing the log drops the initial offset-0 request, so feedPaths holds only requests
        // made by scrolling. That is why the refresh's request is expected at index 2 below.
        server.clearLog();
        NestedScrollView scroll = home.getView().findViewById(R.id.nestedScroll);
        // The scroll goes far past the content so the bottom is surely reached and the next page
        // is asked for.
        scroll.scrollTo(0, 1_000_000);
        Driver.settle();
        // The second page adds four rows: 11 + 4 = 15.
        assertEquals(15, home.mAdapter.getItemCount());
        assertEquals("Flyover work slows traffic in Sitabuldi", home.mAdapter.getList().get(14).title);
        // Two more scrolls must yield only one more request, to offset 20, and no rows. After that
        // reply the third scroll asks for nothing.
        scroll.scrollTo(0, 2_000_000);
        Driver.settle();
        scroll.scrollTo(0, 3_000_000);
        Driver.settle();
        assertEquals(Arrays.asList("/api/news_feeds/10", "/api/news_feeds/20"), feedPaths());
        assertEquals(15, home.mAdapter.getItemCount());

        // Refresh starts again from offset 0 and replaces the list rather than appending, so the
        // count drops back from 15 to 11 and the spinner stops.
        FeedSupport.pullToRefresh(home.getView().findViewById(R.id.swipeContainer));
        assertEquals("/api/news_feeds/0", feedPaths().get(2));
        assertEquals(11, home.mAdapter.getItemCount());
        assertFalse(((SwipeRefreshLayout) home.getView().findViewById(R.id.swipeContainer)).isRefreshing());
    }

    @Test
    public void followingShowsOnlyPostsOfFollowedChannels() {
        // followChannel is called twice per channel in this test; the second pair of calls below
        // is what turns these follows off.
        FeedSupport.followChannel(uid, "2");
        FeedSupport.followChannel(uid, "4");
        MainActivity main = FeedSupport.openMain();
        select(main, 1);
        // The following request sends the user under the "user_id" form key.
        assertEquals(uid, server.lastForm("/api/following").get("user_id"));
        assertEquals(Arrays.asList("2", "4", "6", "8", "10", "12", "14"), ids(list(main, 1)));
        List<List<String>> rows = FeedSupport.rows(rv(main, 1));
        // Unlike home rows, following rows carry no "Follow" text, and a post without shares has
        // no share text (see rows.get(3)).
        assertEquals(Arrays.asList("City News", "10 May 2021, 08:40 AM", "Western Express Highway lane closed for repairs",
                "88 Views", "1 shares"), rows.get(0));
        assertEquals(Arrays.asList("Police Watch", "08 May 2021, 08:00 PM", "Ward elections announced for June",
                "38 Views"), rows.get(3));

        // unfollowing both empties the list on reselect
        FeedSupport.followChannel(uid, "2");
        FeedSupport.followChannel(uid, "4");
        // Leaving the tab and coming back is what reloads it; the list is fetched anew on
        // reselect.
        select(main, 0);
        select(main, 1);
        assertEquals(0, list(main, 1).size());
        View page = fragment(main, 1).getView();
        // With an empty reply, the no-data text shows and the main layout is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llMain).getVisibility());
    }

    @Test
    public void followingPagesByTenAndStartsAgainOnReselectAndRefresh() {
        // Three followed channels give more than ten posts, so the first page is full and a second
        // page exists.
        for (String channel : new String[]{"1", "2", "3"}) {
            FeedSupport.followChannel(uid, channel);
        }
        MainActivity main = FeedSupport.openMain();
        select(main, 1);
        assertEquals(10, list(main, 1).size());
        scrollToEnd(rv(main, 1));
        // The next request's "page" is the offset of the next item, "10", not a page number of 1.
        // Its one extra post brings the list to 11.
        assertEquals("10", server.lastForm("/api/following").get("page"));
        assertEquals(11, list(main, 1).size());

        select(main, 0);
        select(main, 1);
        // Reselecting resets the offset to "0" and replaces the list, so it is 10 again, not 21.
        assertEquals("0", server.lastForm("/api/following").get("page"));
        assertEquals(10, list(main, 1).size());

        scrollToEnd(rv(main, 1));
        // Even after a second page was loaded, refresh asks for offset "0" and leaves a single
        // page of 10.
        FeedSupport.pullToRefresh(fragment(main, 1).getView().findViewById(R.id.swipeContainer));
        assertEquals("0", server.lastForm("/api/following").get("page"));
        assertEquals(10, list(main, 1).size());
    }

    @Test
    public void topicAndLocationTabsShowTheirNewsAndReselectStartsAgain() {
        // Topic 1 feeds tab 3 and location 2 feeds tab 4.
        FeedSupport.addPage(uid, "topic_id", "1");
        FeedSupport.addPage(uid, "location_id", "2");
        MainActivity main = FeedSupport.openMain();
        select(main, 3);
        assertEquals(Arrays.asList("1", "4", "6", "9", "11"), ids(list(main, 3)));
        select(main, 4);
        assertEquals(Arrays.asList("2", "4", "6", "9", "12"), ids(list(main, 4)));
        assertEquals(Arrays.asList("City News", "10 May 2021, 08:40 AM", "Follow",
                "Western Express Highway lane closed for repairs", "88 Views", "1 shares"), FeedSupport.rows(rv(main, 4)).get(0));

        select(main, 3);
        scrollToEnd(rv(main, 3));
        // With only five items, reaching the end still requests offset "10" from news_details.
        assertEquals("10", server.lastForm("/api/news_details").get("page"));
        FeedSupport.pullToRefresh(fragment(main, 3).getView().findViewById(R.id.swipeContainer));
        assertEquals("0", server.lastForm("/api/news_details").get("page"));
        // After refresh from "0" the list holds its five items, so nothing was appended twice.
        assertEquals(5, list(main, 3).size());
        scrollToEnd(rv(main, 3));
        assertEquals("10", server.lastForm("/api/news_details").get("page"));
        select(main, 4);
        select(main, 3);
        // Reselecting the topic tab restarts it from offset "0" as well.
        assertEquals("0", server.lastForm("/api/news_details").get("page"));
        assertEquals(5, list(main, 3).size());
    }

    @Test
    public void covidShowsTotalsAndStatesAndAStateOpensItsDistricts() {
        MainActivity main = FeedSupport.openMain();
        select(main, 2);
        View page = fragment(main, 2).getView();
        // Confirmed total and its daily change come from the covid reply's totals.
        assertEquals("7300", ((TextView) page.findViewById(R.id.tvConfirmedTotal)).getText().toString());
        assertEquals("+247", ((TextView) page.findViewById(R.id.tvConfirmedPlus)).getText().toString());
        RecyclerView states = page.findViewById(R.id.rvCovide);
        List<List<String>> rows = FeedSupport.rows(states);
        assertEquals(4, rows.size());
        // An open state row holds eight state texts followed by three per district. With two
        // districts that is 8 + 2×3 = 14 texts.
        assertEquals(Arrays.asList("Maharashtra", "+125", "3300", "710", "+91", "2518", "+4", "72",
                "Pune", "+45", "1200", "Mumbai", "+80", "2100"), rows.get(0));
        assertEquals("Karnataka", rows.get(1).get(0));
        // Karnataka starts closed: only its eight state texts.
        assertEquals(8, rows.get(1).size());

        // Opening Karnataka closes Maharashtra, which drops to 8 texts. Karnataka's two districts
        // then sit at texts 8 to 14.
        Driver.click(states.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llMain));
        rows = FeedSupport.rows(states);
        assertEquals(8, rows.get(0).size());
        assertEquals(Arrays.asList("Bengaluru Urban", "+33", "950", "Mysuru", "+9", "310"), rows.get(1).subList(8, 14));

        select(main, 0);
        select(main, 2);
        // After leaving and reselecting the covid tab it still lists exactly four states.
        assertEquals(4, FeedSupport.rows(((RecyclerView) fragment(main, 2).getView().findViewById(R.id.rvCovide))).size());
    }

    /** A covid request that fails closes the progress dialog and the refresh spinner. */
    @Test
    public void covidFailedRefreshStopsDialogAndSpinner() {
        MainActivity main = FeedSupport.openMain();
        select(main, 2);
        SwipeRefreshLayout swipe = fragment(main, 2).getView().findViewById(R.id.swipeContainer);
        // The refresh runs inside Driver.unreachable, so its covid request fails rather than
        // getting a reply.
        Driver.unreachable(() -> {
            FeedSupport.pullToRefresh(swipe);
            return null;
        });
        assertFalse(swipe.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Leaving main while its feeds load: late replies are dropped and the banner stops turning. */
    @Test
    public void leavingMainBeforeItsRepliesDropsThemAndStopsTheBanner() {
        // A topic page gives tab 3 a feed to load as well.
        FeedSupport.addPage(uid, "topic_id", "1");
        // Built with a controller so the test can destroy main itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
        MainActivity main = controller.get();
        select(main, 2);
        ViewPager banner = fragment(main, 0).getView().findViewById(R.id.vpBanner);
        // The banner page shown before main is left; it must not change afterwards.
        int shown = banner.getCurrentItem();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Paging through tabs 3, 1 and 0 starts their loads just before main is destroyed.
        pager.setCurrentItem(3);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        controller.pause().stop().destroy();
        Driver.settle();
        // The main looper is idled 13 seconds after destroy, and the banner must still show the
        // page it showed before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(shown, banner.getCurrentItem());
    }

    @Test
    public void recommendedNewsListHidesTheShareLabelOnlyForUnsharedPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendedNewsDetailActivity.class);
        // Opens the recommended news list for location 3.
        intent.putExtra("location_id", "3");
        RecommendedNewsDetailActivity screen = Driver.launch(RecommendedNewsDetailActivity.class, intent);
        List<List<String>> rows = FeedSupport.rows(screen.findViewById(R.id.rvNews));
        assertEquals(4, rows.size());
        // Row 0 is an unshared post, so its texts carry no "Shares". Row 2 shows "2 Shares",
        // capitalised unlike the home rows' "shares".
        assertFalse(String.valueOf(rows.get(0)), String.valueOf(rows.get(0)).contains("Shares"));
        assertTrue(String.valueOf(rows.get(2)), rows.get(2).contains("2 Shares"));
    }

    /** A recycled row bound to a post without picture or shown title keeps neither from the row before;
     * a banner row bound again holds one ad; a district without delta shows no other district's. */
    @Test
    public void reboundRowsKeepNothingOfTheirPreviousItem() {
        // One followed channel makes the following tab non-empty for the rebind check below.
        FeedSupport.followChannel(uid, "1");
        MainActivity main = FeedSupport.openMain();
        RecyclerView home = fragment(main, 0).getView().findViewById(R.id.rvHome);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        List<NewsFeed.News> posts = adapter.getList();
        posts.get(0).image = null;
        // With news set to "1", the rebound title text is expected blank.
        posts.get(0).news = "1";
        // rebind shows an empty string for a blank view, so "[, ]" means neither the old picture
        // nor the old text survived.
        assertEquals("[, ]", FeedSupport.rebind(home, 0, R.id.ivNewsImage, R.id.tvContent).toString());
        // The holder is made for the ad slot's view type, then bound twice at the same position.
        RecyclerView.ViewHolder banner = adapter.createViewHolder(home, adapter.getItemViewType(slot(posts)));
        adapter.bindViewHolder(banner, slot(posts));
        adapter.bindViewHolder(banner, slot(posts));
        // After two binds the banner row holds one child, so each bind replaces the ad view rather
        // than adding one.
        assertEquals(1, ((ViewGroup) banner.itemView).getChildCount());

        select(main, 1);
        list(main, 1).get(0).image = null;
        // A single blank result prints as "[]", the string form of a list holding one empty
        // string.
        assertEquals("[]", FeedSupport.rebind(rv(main, 1), 0, R.id.ivNewsImage).toString());

        RecommendedNewsDetailActivity topic = Driver.launch(RecommendedNewsDetailActivity.class,
                new Intent(main, RecommendedNewsDetailActivity.class).putExtra("topic_id", "1"));
        // The topic screen's list gets a hand-built post with no image; it is bound at the last
        // position.
        RecyclerView news = topic.findViewById(R.id.rvNews);
        ((RecommendedAdapter) news.getAdapter()).addAll(new Gson().fromJson("[{'news_id':'9','title':'No picture','shared':0,'is_following':0}]",
                new TypeToken<List<News.News_>>() {
                }.getType()));
        assertEquals("[]", FeedSupport.rebind(news, news.getAdapter().getItemCount() - 1, R.id.ivNewsImage).toString());

        // A standalone district adapter holds a district that has only a confirmed count.
        CovidDistrictAdapter districts = new CovidDistrictAdapter(main);
        districts.addAll(new Gson().fromJson("[{'confirmed':310}]", new TypeToken<List<Covide.Distrcit>>() {
        }.getType()));
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));
        rv.setAdapter(districts);
        // "[]" is one empty string: tvConfirm keeps none of the "OLD" text set before binding.
        assertEquals("[]", FeedSupport.rebind(rv, 0, R.id.tvConfirm).toString());
    }

    /** The home list's other adapter: follow and like taps show their new state, and a banner slot bound
     * into a news row's holder opens nothing when tapped. */
    @Test
    public void homeTestAdapterShowsFollowAndLikeAndItsAdSlotOpensNothing() {
        MainActivity main = FeedSupport.openMain();
        RecyclerView home = fragment(main, 0).getView().findViewById(R.id.rvHome);
        // The test adapter is filled with a copy of the home list and then replaces the home
        // adapter.
        HomeTestAdapter adapter = new HomeTestAdapter(main);
        adapter.addAll(new ArrayList<>(((HomeAdapter) home.getAdapter()).getList()));
        home.setAdapter(adapter);
        // Laying the list out first creates the row-0 holder the clicks below need.
        FeedSupport.rows(home);
        Driver.click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFollow));
        Driver.click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivLike));
        // The server now records the user following channel 1 and liking post 1.
        assertTrue(server.follows(uid, "channel", "1") && server.likes(uid, "1"));
        // Laying the list out again picks up the row's new state after the taps.
        FeedSupport.rows(home);
        View row = home.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivFollowd).getVisibility());
        assertEquals(R.drawable.ic_like, shadowOf(((ImageView) row.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId());

        // Row 0's news holder is bound at the banner slot's position.
        adapter.bindViewHolder((HomeTestAdapter.ViewHolder) home.findViewHolderForAdapterPosition(0), slot(adapter.getList()));
        // Clearing earlier started intents means only the click below can produce one.
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        // The tap on the ad-bound row starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The banner-ad slot of the home list. */
    private static int slot(List<NewsFeed.News> posts) {
        // The slot is the first post with no topic but an ad id. When none exists, the
        // AssertionError fails the test.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).topic == null && posts.get(i).adsId != null) {
                return i;
            }
        }
        throw new AssertionError("no banner slot");
    }

    /**
     * Keeps the home feed's request paths in log order and drops every other endpoint.
     */
    private List<String> feedPaths() {
        List<String> out = new ArrayList<>();
        for (String p : server.paths()) {
            if (p.startsWith("/api/news_feeds/")) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Tabs are read from the pager adapter's getItem, and the tests take each fragment's views
     * from it.
     */
    private static Fragment fragment(MainActivity main, int i) {
        return ((TabsPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    /**
     * The following, topic and location tabs each keep their list under rvFollowing with a
     * FollowingAdapter. One helper therefore serves tabs 1, 3 and 4.
     */
    private static RecyclerView rv(MainActivity main, int i) {
        return fragment(main, i).getView().findViewById(R.id.rvFollowing);
    }

    private static List<News.News_> list(MainActivity main, int i) {
        return ((FollowingAdapter) rv(main, i).getAdapter()).getList();
    }

    private static List<String> ids(List<News.News_> news) {
        List<String> out = new ArrayList<>();
        for (News.News_ n : news) {
            out.add(n.newsId);
        }
        return out;
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Jumping to the top first means the 100000-pixel scroll always moves and reaches the end,
        // even when the list already sat at its bottom.
        rv.scrollToPosition(0);
        Driver.settle();
        rv.scrollBy(0, 100_000);
        Driver.settle();
    }

    private static void select(MainActivity main, int i) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(i);
        // Settling after the switch lets the selected tab's load finish before anything is
        // asserted.
        Driver.settle();
    }
}
