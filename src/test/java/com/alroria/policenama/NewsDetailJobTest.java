/*
 * Tests the news detail screen and the list rows that lead to it, as a user made by Driver.signUp
 * in setUp. Like, follow, comment and share taps are each checked twice: by the drawable or label
 * on screen and by the state NewsServer keeps for that user and post. The row helper waits through
 * Driver.await until a RecyclerView has bound a position, so tests can click rows that load
 * asynchronously. Further tests cover state already on the server when the screen opens, a logo
 * tap before the details load, comment checks, emptied adapters and the share count on a home row.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Adapter.CommentAdapter;
import com.alroria.policenama.Adapter.RelatedNewsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import newsserver.NewsServer;

/** News detail (text, counts, like/unlike, comments, share, follow, related news). */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailJobTest {
    private NewsServer server;
    private String user;

    @Before
    public void setUp() throws Exception {
        server = Driver.host();
        // A new user for each test, so likes and follows start empty.
        user = Driver.signUp("Detail Tester").data.userId;
    }

    static RecyclerView.ViewHolder row(Activity activity, int rvId, int position) {
        RecyclerView rv = activity.findViewById(rvId);
        // Waits until the holder is bound, then looks it up again because await keeps only the
        // condition, not the holder.
        Driver.await("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static Activity open(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        // The screen reads the post id from the "newsId" extra.
        return Driver.launch(NewsDetailActivity.class, intent.putExtra("newsId", newsId));
    }

    private static int heart(Activity detail) {
        // getCreatedFromResId gives the resource the heart drawable came from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) detail.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId();
    }

    private static void comment(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.etComment)).setText(text);
        Driver.click(detail, R.id.ivSendComment);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsRowOpensDetailWhereLikeCommentShareAndFollowAreStored() {
        Activity main = Driver.launch(MainActivity.class);
        // The first home row is post "1", which the like, comment and share checks below refer to.
        Driver.click(row(main, R.id.rvHome, 0).itemView);
        Activity detail = Driver.follow(main);
        List<String> shown = Driver.texts(detail);
        assertTrue(shown.toString(), shown.contains("Chain snatchers arrested in Kothrud") && shown.contains("Daily Times"));
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.tvDescription))
                .getLastLoadDataWithBaseURL().data.contains("chain-snatching"));
        // The label shows the server's count minus one: with 10 views stored it reads "9".
        assertEquals(String.valueOf(server.views("1") - 1), text(detail, R.id.tvView));

        // The first tap likes and shows ic_like; the second unlikes and shows ic_dislike.
        Driver.click(detail, R.id.ivLike);
        assertTrue(server.likes(user, "1"));
        assertEquals(R.drawable.ic_like, heart(detail));
        Driver.click(detail, R.id.ivLike);
        assertFalse(server.likes(user, "1"));
        assertEquals(R.drawable.ic_dislike, heart(detail));

        // Clearing the log lets the empty-comment check prove no /api/comment request was made.
        server.clearLog();
        comment(detail, "");
        assertEquals("Write your comment!", ShadowToast.getTextOfLatestToast());
        assertFalse(server.paths().contains("/api/comment"));
        comment(detail, "Well done");
        comment(detail, "Stay alert");
        // containsAll, because the post may also hold comments other than these two.
        assertTrue(server.comments("1").containsAll(List.of("Well done", "Stay alert")));
        shown = Driver.texts(detail);
        assertTrue(shown.toString(), shown.contains("Well done") && shown.contains("Stay alert"));

        Driver.click(detail, R.id.tvFollow);
        assertTrue(server.follows(user, "channel", "1"));
        assertEquals("FOLLOWING", text(detail, R.id.tvFollow));
        Driver.click(detail, R.id.tvFollow);
        assertFalse(server.follows(user, "channel", "1"));
        assertEquals("FOLLOW", text(detail, R.id.tvFollow));

        int shares = server.shares("1");
        // Share opens a chooser for a result, and returning RESULT_OK adds one share on the
        // server.
        Driver.click(detail, R.id.ivShare);
        Intent chooser = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, null);
        Driver.settle();
        assertEquals(shares + 1, server.shares("1"));

        // A related news row opens a second post.
        Driver.click(row(detail, R.id.rvRelatedNews, 1).itemView);
        Activity second = Driver.follow(detail);
        assertTrue(Driver.texts(second).contains("Two held for ATM skimming in Dadar"));
        Driver.click(second, R.id.ivLike);
        assertTrue(server.likes(user, "6"));
        assertEquals(R.drawable.ic_like, heart(second));
    }

    /** like_1 / follow_1: a post already liked and a channel already followed open as such and a tap undoes them. */
    @Test
    public void likedPostOfFollowedChannelOpensFilledAndTapsUndo() throws Exception {
        // Liked and followed straight through the server first, so the screen must take this state
        // from what it loads.
        Driver.post("https://newsportal.example/api/like_dislike", Map.of("user_id", user, "news_id", "4"));
        Driver.post("https://newsportal.example/api/follow_news_channel", Map.of("user_id", user, "channel_id", "4"));
        Activity detail = open("4");
        assertEquals(R.drawable.ic_like, heart(detail));
        assertEquals("FOLLOWING", text(detail, R.id.tvFollow));

        Driver.click(detail, R.id.ivLike);
        assertFalse(server.likes(user, "4"));
        assertEquals(R.drawable.ic_dislike, heart(detail));
        Driver.click(detail, R.id.tvFollow);
        assertFalse(server.follows(user, "channel", "4"));
        assertEquals("FOLLOW", text(detail, R.id.tvFollow));
    }

    @Test
    public void logoTappedBeforeTheDetailsLoadOpensNothing() {
        // The logo is tapped while details have not arrived, and no activity may be started.
        Activity detail = Driver.unreachable(() -> open("3"));
        Driver.click(detail, R.id.ivCompLogo);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** The comment shown is the text after the first "_" of the tag; a reply with status false is toasted. */
    @Test
    public void commentTextComesFromTagAndServerRefusalIsToasted() {
        Activity detail = open("3");
        // Comment text containing underscores is shown whole on screen.
        comment(detail, "see_the_map");
        assertTrue(Driver.texts(detail).contains("see_the_map"));

        int stored = server.comments("3").size();
        // Whitespace-only input gets its own toast, and the server's count of comments stays
        // unchanged.
        comment(detail, "   ");
        assertEquals("Please write a comment", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.comments("3").size());
        RecyclerView rv = detail.findViewById(R.id.rvComment);
        // The adapter holds only the comment sent above; the refused one added no row.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** Emptied comment and related lists take their rows off the screen, so no old row is bound or tapped. */
    @Test
    public void emptiedCommentAndRelatedListsShowNoOldRows() {
        Activity detail = open("1");
        comment(detail, "Well done");
        // Waits for related row 0 so both lists have rows on screen before they are emptied.
        row(detail, R.id.rvRelatedNews, 0);
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        RecyclerView related = detail.findViewById(R.id.rvRelatedNews);
        assertTrue(comments.getChildCount() > 0 && related.getChildCount() > 0);
        ((CommentAdapter) comments.getAdapter()).newList();
        ((RelatedNewsAdapter) related.getAdapter()).newList();
        // Lets a layout pass run so the removed rows leave the RecyclerViews.
        Driver.settle();
        assertEquals(0, comments.getChildCount());
        assertEquals(0, related.getChildCount());
    }

    /** "N shares" on a home row becomes "N+1 Shares" when the share sheet returns; the server counts it too. */
    @Test
    public void shareFromHomeRowIncreasesShownAndStoredCount() {
        Activity main = Driver.launch(MainActivity.class);
        RecyclerView.ViewHolder holder = row(main, R.id.rvHome, 0);
        TextView total = holder.itemView.findViewById(R.id.tvTotalShare);
        int before = server.shares("1");
        // The row label starts in lowercase, e.g. "5 shares", and becomes "6 Shares" after the
        // share returns.
        assertEquals(before + " shares", total.getText().toString());

        Driver.click(holder.itemView.findViewById(R.id.ivShare));
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Driver.settle();
        assertEquals((before + 1) + " Shares", total.getText().toString());
        assertEquals(before + 1, server.shares("1"));

        // a later result (Add page closed) counts no share again
        Driver.click(main, R.id.ivAddMore);
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Driver.settle();
        assertEquals((before + 1) + " Shares", total.getText().toString());
        assertEquals(before + 1, server.shares("1"));
    }
}
