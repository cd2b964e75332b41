/*
 * Drives the following and recommendations screen, reached from main's ivRecommended button, along
 * with its see-all and news screens. Each test signs up a fresh user and opens the screen. It then
 * taps FOLLOW/FOLLOWING on rows of the six lists: followed and recommended channels, topics and
 * locations. What each section then shows is compared with the follows the server recorded. rows
 * lays a list out and reads each row's texts. sections and names take a row's second text as its
 * name. The last tests bind hand-built items, parsed by Gson, into the adapters directly.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.Activity.SeeAllActivity;
import com.alroria.policenama.Adapter.FollowedNewsChannelAdapter;
import com.alroria.policenama.Adapter.FollowedTopicsAdapter;
import com.alroria.policenama.Adapter.RecommendedTopicsAdapter;
import com.alroria.policenama.Adapter.SeeAllAapter;
import com.alroria.policenama.Model.Channel;
import com.alroria.policenama.Model.SeeAllChannel;
import com.alroria.policenama.Utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import newsserver.NewsServer;

/** Following & recommendations, see all, a topic's or location's news. */
@RunWith(RobolectricTestRunner.class)
public class FollowingJobsTest {
    /**
     * The server's follow records and request log are what the assertions check taps against.
     */
    private NewsServer server;
    private String userId;

    @Before
    public void setUp() {
        server = Driver.host();
        // The static Constant flags are reset before sign-up, so a value left by another test does
        // not change this one.
        Constant.IsOnline = false;
        Constant.is_change = false;
        userId = Driver.signUp("Follow Tester").data.userId;
    }

    /** Each row's texts, after laying the list out wide enough for all its rows. */
    static List<List<String>> rows(RecyclerView rv) {
        // Both sides are AT_MOST 100000, unlike FeedSupport.rows' fixed 1080 width, so horizontal
        // lists lay out every tile. A row still not laid out yields an empty list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? new ArrayList<>() : Driver.texts(h.itemView));
        }
        return out;
    }

    /**
     * The order here is the order of sections' result: followed news, recommended news, followed
     * topics, recommended topics, followed locations, recommended locations.
     */
    private static final int[] LISTS = {R.id.rvFollowedNews, R.id.rvRecommendedNews, R.id.rvFollowedTopics,
            R.id.rvRecommendedTopics, R.id.rvFollowedLocation, R.id.rvRecommendedLocation};

    /** The names each of the six sections shows (an empty list for a hidden section). */
    static List<List<String>> sections(Activity screen) {
        List<List<String>> out = new ArrayList<>();
        for (int id : LISTS) {
            RecyclerView rv = screen.findViewById(id);
            List<String> names = new ArrayList<>();
            // A section counts as hidden when its list's parent is not visible; a hidden section
            // is not laid out and gives an empty list.
            if (((View) rv.getParent()).getVisibility() == View.VISIBLE) {
                for (List<String> row : rows(rv)) {
                    // The second text of each row is its name.
                    names.add(row.get(1));
                }
            }
            out.add(names);
        }
        return out;
    }

    /** Taps FOLLOW/FOLLOWING on a row of one of the six lists. */
    static void tapFollow(Activity screen, int list, int row) {
        RecyclerView rv = screen.findViewById(list);
        // Laying the list out first makes sure the tapped row has a holder.
        rows(rv);
        Driver.click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvFollow));
    }

    static Activity openFollowing() {
        MainActivity main = Driver.launch(MainActivity.class);
        // The ivRecommended tap starts the screen, and Driver.follow returns the activity that
        // intent opened.
        Driver.click(main, R.id.ivRecommended);
        return Driver.follow(main);
    }

    @Test
    public void followAndUnfollowMoveItemsBetweenLists() {
        Activity screen = openFollowing();
        assertEquals("[[], [DAILY TIMES, CITY NEWS, MAHARASHTRA SAMACHAR, POLICE WATCH], [], "
                + "[CRIME, TRAFFIC, POLITICS, SPORTS], [], [PUNE, MUMBAI, NAGPUR]]", sections(screen).toString());
        // Row 1 is tapped twice. The first tap follows CITY NEWS and moves it out of the
        // recommended list, so the second tap at row 1 follows MAHARASHTRA SAMACHAR.
        tapFollow(screen, R.id.rvRecommendedNews, 1);
        tapFollow(screen, R.id.rvRecommendedNews, 1);
        tapFollow(screen, R.id.rvRecommendedTopics, 0);
        // Row 2 of locations is NAGPUR, recorded on the server as location 3.
        tapFollow(screen, R.id.rvRecommendedLocation, 2);
        assertEquals("[[CITY NEWS, MAHARASHTRA SAMACHAR], [DAILY TIMES, POLICE WATCH], [CRIME], "
                + "[TRAFFIC, POLITICS, SPORTS], [NAGPUR], [PUNE, MUMBAI]]", sections(screen).toString());
        assertTrue(server.follows(userId, "channel", "3") && server.follows(userId, "topic", "1")
                && server.follows(userId, "location", "3"));
        // Unfollowing puts each item back at its earlier place: CITY NEWS returns between DAILY
        // TIMES and POLICE WATCH, and CRIME returns first.
        tapFollow(screen, R.id.rvFollowedNews, 0);
        tapFollow(screen, R.id.rvFollowedTopics, 0);
        tapFollow(screen, R.id.rvFollowedLocation, 0);
        assertEquals("[[MAHARASHTRA SAMACHAR], [DAILY TIMES, CITY NEWS, POLICE WATCH], [], "
                + "[CRIME, TRAFFIC, POLITICS, SPORTS], [], [PUNE, MUMBAI, NAGPUR]]", sections(screen).toString());
        assertFalse(server.follows(userId, "channel", "2") || server.follows(userId, "topic", "1"));
    }

    @Test
    public void everySeeAllShowsItsSectionAndFollowsFromIt() {
        Activity screen = openFollowing();
        // These taps follow POLICE WATCH, TRAFFIC and PUNE. The six sections are then captured for
        // comparison with each see-all screen.
        tapFollow(screen, R.id.rvRecommendedNews, 3);
        tapFollow(screen, R.id.rvRecommendedTopics, 1);
        tapFollow(screen, R.id.rvRecommendedLocation, 0);
        List<List<String>> sections = sections(screen);
        int[] seeAll = {R.id.tvSellAllFollowdNews, R.id.tvSeeAllRecommended, R.id.tvSeeAllFollowedTopics,
                R.id.tvSeeAllRecommendedTopics, R.id.tvSeeAllFollowedLocation, R.id.tvSeeAllRecommendedLocation};
        String[] titles = {"Followed News Channels", "Recommended News Channels", "Followed Topics",
                "Recommended Topics", "Followed Locations", "Recommended Locations"};
        for (int i = 0; i < 6; i++) {
            Driver.click(screen, seeAll[i]);
            Activity all = Driver.follow(screen);
            // A see-all screen's first text is its title.
            assertEquals(titles[i], Driver.texts(all).get(0));
            assertEquals(titles[i], sections.get(i), names(all.findViewById(R.id.rvSeeAll)));
            if (i == 3) {
                RecyclerView rv = all.findViewById(R.id.rvSeeAll);
                // On recommended topics, [CRIME, POLITICS, SPORTS], following row 0 removes CRIME
                // from the grid and records topic 1.
                Driver.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFollow));
                assertEquals("[POLITICS, SPORTS]", names(rv).toString());
                assertTrue(server.follows(userId, "topic", "1"));
                Driver.click(rv.findViewHolderForAdapterPosition(1).itemView);
                Intent topic = shadowOf(all).getNextStartedActivity();
                assertEquals(RecommendedNewsDetailActivity.class.getName(), topic.getComponent().getClassName());
                // Row 1 is now SPORTS; it opens news detail with topic id "4".
                assertEquals("4", topic.getStringExtra("topic_id"));
            }
        }
    }

    /** A recycled tile bound to a channel or topic without picture or name shows neither from the tile before. */
    @Test
    public void reboundTilesKeepNoPictureOrNameOfTheirPreviousItem() {
        Activity screen = openFollowing();
        // Following the first recommended channel and topic gives both followed lists an item to
        // rebind.
        tapFollow(screen, R.id.rvRecommendedNews, 0);
        tapFollow(screen, R.id.rvRecommendedTopics, 0);
        RecyclerView news = screen.findViewById(R.id.rvFollowedNews);
        RecyclerView topics = screen.findViewById(R.id.rvRecommendedTopics);
        RecyclerView followed = screen.findViewById(R.id.rvFollowedTopics);
        for (Channel.Channel_ item : Arrays.asList(((FollowedNewsChannelAdapter) news.getAdapter()).getList().get(0),
                ((RecommendedTopicsAdapter) topics.getAdapter()).getList().get(0),
                ((FollowedTopicsAdapter) followed.getAdapter()).getList().get(0))) {
            // These are the adapters' own list items, so their cleared picture and name are what
            // the rebind below binds.
            item.newsImageUrl = null;
            item.name = null;
        }
        // Three empty strings mean picture, name and channel name all dropped the old tile's
        // content.
        assertEquals("[, , ]", FeedSupport.rebind(news, 0, R.id.ivImage, R.id.tvName, R.id.tvChannelName).toString());
        assertEquals("[, , ]", FeedSupport.rebind(topics, 0, R.id.ivImage, R.id.tvName, R.id.tvChannelName).toString());
        assertEquals("[]", FeedSupport.rebind(followed, 0, R.id.ivImage).toString());
    }

    /** The names a see-all grid shows. */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(rv)) {
            out.add(row.get(1));
        }
        return out;
    }

    @Test
    public void topicAndLocationItemsOpenTheirNews() {
        Activity screen = openFollowing();
        // Following CRIME puts it into followed topics, whose tile then opens that topic's five
        // posts.
        tapFollow(screen, R.id.rvRecommendedTopics, 0);
        rows(screen.findViewById(R.id.rvFollowedTopics));
        Driver.click(((RecyclerView) screen.findViewById(R.id.rvFollowedTopics)).findViewHolderForAdapterPosition(0).itemView);
        assertEquals("[Chain snatchers arrested in Kothrud, Cyber cell warns of fake loan apps, Two held for ATM skimming in Dadar, "
                + "Police bust gambling den in Kurla, Stolen bikes recovered in Hadapsar]", titles(Driver.follow(screen)).toString());
        RecyclerView locations = screen.findViewById(R.id.rvRecommendedLocation);
        rows(locations);
        // Row 1 of recommended locations is MUMBAI; its tile opens that location's news.
        Driver.click(locations.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("[Western Express Highway lane closed for repairs, Cyber cell warns of fake loan apps, Two held for ATM skimming in Dadar, "
                + "Police bust gambling den in Kurla, Mumbai traffic police launch e-challan drive]", titles(Driver.follow(screen)).toString());
        // The mistake the screen checks for: an item with neither id.
        Driver.launch(RecommendedNewsDetailActivity.class);
        assertEquals("Topic or location not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Titles are read from each row's tvContent after laying the list out, in adapter order.
     */
    static List<String> titles(Activity news) {
        RecyclerView rv = news.findViewById(R.id.rvNews);
        List<String> out = new ArrayList<>();
        rows(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvContent)).getText().toString());
        }
        return out;
    }

    /** SeeAllAapter gives an item the follow type of its own id (topic over location over channel), and
     * ChannelFollow sends that id under its type's key; an item without any id is the mistake checked for. */
    @Test
    public void seeAllItemFollowsUnderItsOwnIdKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllActivity.class);
        // The see-all screen is opened directly, so the tests can feed it items by hand.
        intent.putExtra("name", "Recommended Topics").putExtra("data", "rt_1").putExtra("is_image", true);
        Activity all = Driver.launch(SeeAllActivity.class, intent);
        RecyclerView rv = all.findViewById(R.id.rvSeeAll);
        // Each item is paired with the key and value it must send. For example, the third item has
        // both l_id 2 and w_id 1, so it is sent as location_id "2". The last item has t_id and
        // l_id, and topic wins.
        String[] items = {"{'w_id':'2'}", "{'t_id':'3','w_id':'1'}", "{'l_id':'2','w_id':'1'}", "{'t_id':'4','l_id':'3'}"};
        String[][] sent = {{"channel_id", "2"}, {"topic_id", "3"}, {"location_id", "2"}, {"topic_id", "4"}};
        for (int i = 0; i < items.length; i++) {
            tapSeeAllItem(rv, items[i]);
            // The whole form must equal the map: user_id plus exactly one id key.
            assertEquals(items[i], Map.of("user_id", userId, sent[i][0], sent[i][1]), server.lastForm("/api/follow_news_channel"));
        }
        // Clearing the log makes the check below see only what the no-id tap sends.
        server.clearLog();
        tapSeeAllItem(rv, "{'name':'No id'}");
        assertEquals("Channel Id Null", ShadowToast.getTextOfLatestToast());
        assertFalse(server.paths().contains("/api/follow_news_channel"));
        // That item has no picture: a recycled cell drops the one it showed.
        assertEquals("[]", FeedSupport.rebind(rv, 0, R.id.ivImage).toString());
    }

    /**
     * Each item gets "is_follow" 0 added before its one closing brace. The tap goes to row 0, so
     * the item added by addAll must be the one shown there.
     */
    private static void tapSeeAllItem(RecyclerView rv, String item) {
        List<SeeAllChannel.Seeall> list = new Gson().fromJson("[" + item.replace("}", ",'is_follow':0}") + "]",
                new TypeToken<List<SeeAllChannel.Seeall>>() {
                }.getType());
        ((SeeAllAapter) rv.getAdapter()).addAll(list);
        rows(rv);
        Driver.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFollow));
    }
}
