/*
 * Walks the search screen from main. find types words, presses the keyboard's search action and
 * lays out the result list so its rows are bound; open taps the row showing a given text and
 * follows to the screen it starts. The single test reuses one search activity, held in the field,
 * across several queries. It checks that channels, news, topics and locations each open their own
 * screen with the right extras, that an unmatched query shows the no-data view, and that a rebound
 * row without a logo shows no picture.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.Adapter.SearchAdpter;
import com.alroria.policenama.Model.Search;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    /**
     * Must be set before find or open are called, since both read from it.
     */
    private Activity search;

    @Before
    public void setUp() {
        Driver.host();
        Driver.signUp("Sam Rao");
    }

    /** Types the words, presses the keyboard's search key and returns the laid-out results. */
    private RecyclerView find(String words) {
        EditText et = search.findViewById(R.id.etSearch);
        et.setText(words);
        // The query runs on the keyboard's search action, so the text has to be set first.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Driver.settle();
        // rows lays the list out at a fixed size so that findViewHolderForAdapterPosition returns
        // bound rows.
        return SettingsJobsTest.rows(search, R.id.rvSearch);
    }

    /** Taps the result showing that text and returns the screen it opens. */
    private Activity open(RecyclerView rv, String text) {
        // Rows are checked in adapter order, and the first whose texts contain the exact string is
        // tapped.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Driver.texts(row).contains(text)) {
                Driver.click(row);
                return Driver.follow(search);
            }
        }
        // Reached only when no row shows the text, which fails the test with that text in the
        // message.
        throw new AssertionError("no result " + text);
    }

    @Test
    public void wordsFindChannelsNewsTopicsLocationsAndEachOpensItsScreen() {
        Activity main = Driver.launch(MainActivity.class);
        Driver.click(main, R.id.tvSearch);
        search = Driver.follow(main);

        Activity channel = open(find("daily"), "Daily Times");
        assertEquals(ChannelDetailActivity.class, channel.getClass());
        assertTrue(Driver.texts(channel).contains("Daily Times"));

        // One query returns both a news headline and a topic, and each is opened from the same
        // list.
        RecyclerView traffic = find("traffic");
        assertTrue(Driver.texts(traffic).containsAll(List.of("Mumbai traffic police launch e-challan drive", "Traffic")));
        Activity news = open(traffic, "Mumbai traffic police launch e-challan drive");
        assertEquals(NewsDetailActivity.class, news.getClass());
        assertTrue(Driver.texts(news).contains("Mumbai traffic police launch e-challan drive"));
        Activity topic = open(traffic, "Traffic");
        // The topic row passes its id as a string extra; for Traffic it is "2".
        assertEquals("2", topic.getIntent().getStringExtra("topic_id"));

        Activity location = open(find("pune"), "Pune");
        assertEquals(RecommendedNewsDetailActivity.class, location.getClass());
        assertEquals("1", location.getIntent().getStringExtra("location_id"));

        // A query with no matches empties the list and shows tvNodata.
        assertEquals(0, find("zzz").getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNodata).getVisibility());

        // A result without a logo: a recycled row drops the picture it showed.
        RecyclerView rv = search.findViewById(R.id.rvSearch);
        ((SearchAdpter) rv.getAdapter()).addAll(new Gson().fromJson("[{'search':2,'topic':'Traffic'}]",
                new TypeToken<List<Search.Datum>>() {
                }.getType()));
        // FeedSupport.rebind runs for position 0 and ivNewsLogo; its result must print as an empty
        // list.
        assertEquals("[]", FeedSupport.rebind(rv, 0, R.id.ivNewsLogo).toString());
    }
}
