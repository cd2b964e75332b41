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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import newsserver.NewsServer;

/** Channel detail (name, followers, follow/unfollow, topic tabs, recommended channels). */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailJobTest {
    private NewsServer server;
    private String user;

    @Before
    public void setUp() throws Exception {
        server = Driver.host();
        // signUp stores the login, so the screens send this user's id and the user starts with no
        // follows.
        user = Driver.signUp("Channel Tester").data.userId;
    }

    private static Activity open(String channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelDetailActivity.class);
        // Launched with the channel id as the "id" extra, the same key the news detail's logo puts
        // on its intent.
        return Driver.launch(ChannelDetailActivity.class, intent.putExtra("id", channelId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the news rows the selected tab shows. */
    private static List<String> tabNews(Activity channel) {
        ViewPager pager = channel.findViewById(R.id.viewPager);
        // Neighbouring pages also keep views, so the filter also asks for a shown, menu-visible
        // page to pick one.
        View page = ((ChannelDetailActivity) channel).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().isShown() && f.isMenuVisible())
                .findFirst().get().getView();
        RecyclerView rv = page.findViewById(R.id.rvFollowing);
        // A tall explicit layout lets the list bind rows far below a phone screen, so the texts
        // include them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return Driver.texts(rv);
    }

    @Test
    public void channelNameOnNewsRowOpensChannelWhereFollowIsStored() {
        Activity main = Driver.launch(MainActivity.class);
        // Row 1 of the home list is a City News story.
        RecyclerView.ViewHolder row = NewsDetailJobTest.row(main, R.id.rvHome, 1);
        Driver.click(row.itemView.findViewById(R.id.tvCompName));
        Activity channel = Driver.follow(main);
        // Followers reads as "<count> Followers"; the first word is kept for the count check
        // below.
        int followers = Integer.parseInt(text(channel, R.id.tvFollowers).split(" ")[0]);
        assertEquals("City News", text(channel, R.id.tvChannelName));
        assertEquals("FOLLOW", text(channel, R.id.tvFollow));
        // Recommendations stay hidden while the channel is not followed.
        assertEquals(View.GONE, channel.findViewById(R.id.llRecommanded).getVisibility());

        TabLayout tabs = channel.findViewById(R.id.tabLayout);
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Traffic", tabs.getTabAt(1).getText().toString());
        List<String> home = tabNews(channel);
        // Home lists this channel's news only; another channel's name must not appear.
        assertTrue(home.toString(), home.contains("Two held for ATM skimming in Dadar") && !home.contains("Daily Times"));
        ((ViewPager) channel.findViewById(R.id.viewPager)).setCurrentItem(1);
        Driver.settle();
        List<String> traffic = tabNews(channel);
        // The Traffic tab narrows to that topic, so the Dadar story from Home is absent.
        assertTrue(traffic.toString(), traffic.contains("New one-way rules on Pune's FC Road") && !traffic.contains("Two held for ATM skimming in Dadar"));

        Driver.click(channel, R.id.tvFollow);
        assertTrue(server.follows(user, "channel", "2"));
        assertEquals("FOLLOWING", text(channel, R.id.tvFollow));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.llRecommanded).getVisibility());
        RecyclerView recommended = channel.findViewById(R.id.rvRecommended);
        assertEquals(3, recommended.getAdapter().getItemCount());
        // A fresh open reads the count from the server again: for example 12 before following
        // gives "13 Followers".
        assertEquals((followers + 1) + " Followers", text(open("2"), R.id.tvFollowers));

        // A recommended channel opens the second channel; follow then unfollow it.
        Driver.click(NewsDetailJobTest.row(channel, R.id.rvRecommended, 0).itemView);
        Activity second = Driver.follow(channel);
        assertEquals("Daily Times", text(second, R.id.tvChannelName));
        Driver.click(second, R.id.tvFollow);
        assertTrue(server.follows(user, "channel", "1"));
        Driver.click(second, R.id.tvFollow);
        // A second tap unfollows, on the server and on screen.
        assertFalse(server.follows(user, "channel", "1"));
        assertEquals("FOLLOW", text(second, R.id.tvFollow));
        assertEquals(View.GONE, second.findViewById(R.id.llRecommanded).getVisibility());
    }

    /** The slider's logo and the detail screen's logo both open the channel screen with its "id". */
    @Test
    public void sliderLogoAndDetailLogoOpenTheChannel() {
        Activity main = Driver.launch(MainActivity.class);
        ViewPager slider = main.findViewById(R.id.vpBanner);
        // The slider fills after its request returns, so the test waits for a first page.
        Driver.await("slider", () -> slider.getChildCount() > 0);
        Driver.click(slider.getChildAt(0).findViewById(R.id.ivCompLogo));
        Activity fromSlider = Driver.follow(main);
        assertTrue(fromSlider instanceof ChannelDetailActivity);
        assertEquals("Daily Times", text(fromSlider, R.id.tvChannelName));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        // News 8 belongs to channel 4, so its logo must send that id.
        Activity detail = Driver.launch(NewsDetailActivity.class, intent.putExtra("newsId", "8"));
        Driver.click(detail, R.id.ivCompLogo);
        // Only the started intent is checked; the channel screen is not opened.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
    }

    /** A refresh whose request fails stops the spinner. */
    @Test
    public void failedRefreshStopsTheSpinner() {
        Activity channel = open("2");
        SwipeRefreshLayout swipe = ((ChannelDetailActivity) channel).getSupportFragmentManager().getFragments()
                .get(0).getView().findViewById(R.id.swipeContainer);
        // unreachable takes a Supplier, hence the null result; inside it the refresh request fails
        // to connect.
        Driver.unreachable(() -> {
            FeedSupport.pullToRefresh(swipe);
            return null;
        });
        // A failed request must still end the refresh.
        assertFalse(swipe.isRefreshing());
    }

    /** A followed channel opens with FOLLOWING and its recommendations; unfollowing hides them. */
    @Test
    public void followedChannelShowsRecommendationsUntilUnfollowed() throws Exception {
        // The follow is made on the server before the screen opens, so the first load must already
        // report it.
        Driver.post("https://newsportal.example/api/follow_news_channel", Map.of("user_id", user, "channel_id", "3"));
        Activity channel = open("3");
        assertEquals("FOLLOWING", text(channel, R.id.tvFollow));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.llRecommanded).getVisibility());
        Driver.click(channel, R.id.tvFollow);
        // Unfollowing from the followed state clears it on the server and hides the block.
        assertFalse(server.follows(user, "channel", "3"));
        assertEquals("FOLLOW", text(channel, R.id.tvFollow));
        assertEquals(View.GONE, channel.findViewById(R.id.llRecommanded).getVisibility());
    }
}
