/*
 * Shows the news for one topic or location id in a paged list with pull-to-refresh. The first page
 * loads in onCreate behind a progress dialog. A pull resets page to 0 and reloads without the
 * dialog, and scrolling down to the last item adds 10 to page and requests the next slice. The
 * loading flag gates paging: it is cleared when a next-page request starts and set again only when
 * a reply brings at least one item. Response clears the adapter whenever page is 0, then appends,
 * and every reply stops the refresh spinner and dismisses the dialog.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.RecommendedAdapter;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;

/**
 * News of one topic or location (extra "topic_id" or "location_id"), loaded from news_details in
 * pages of 10 as SelectedPageFragment does, shown through RecommendedAdapter.
 */
public class RecommendedNewsDetailActivity extends BaseActivity implements OnDataResponceListner {

    SwipeRefreshLayout swipeContainer;
    RecyclerView rvNews;
    MediumTextView tvNodata;
    private RecommendedAdapter recommendedAdapter;
    /**
     * True means the scroll listener may request another page; it starts true so the first scroll
     * to the end can page.
     */
    private boolean loading = true;
    /**
     * Item offset sent as "page": 0, then +10 each time the list is scrolled to its end.
     */
    private int page = 0;
    /**
     * Scratch values from the latest downward scroll, read only inside the scroll listener.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Only one of these decides a request; see callAPI for which one wins.
     */
    private String location_id, topic_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_news_detail);
        setHeader(getString(R.string.news));
        swipeContainer = findViewById(R.id.swipeContainer);
        rvNews = findViewById(R.id.rvNews);
        tvNodata = findViewById(R.id.tvNodata);
        // Either extra, or both, may be absent; callAPI then shows a toast instead of sending a
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            location_id = bundle.getString("location_id");
            topic_id = bundle.getString("topic_id");
        }
        setData();
        swipeView();
        // True shows the progress dialog for this first load only; refresh and paging pass false.
        callAPI(true);
    }

    public void swipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 0, Response clears the list before adding the reply, so the
                // refreshed items replace the old ones instead of being appended.
                page = 0;
                callAPI(false);
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.mobile_bg, R.color.google, R.color.black_text_color);
    }

    public void setData() {
        recommendedAdapter = new RecommendedAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(recommendedAdapter);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, so upward scrolls and the dy 0 call that follows a
                // layout never request a page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // Example: with 10 items loaded, 6 rows on screen and position 4 the first
                    // visible, 6 + 4 = 10 >= 10, so page goes from 0 to 10 and one request is
                    // sent. loading stays false until that reply brings items, so further scroll
                    // events in between send nothing.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        page = page + 10;
                        loading = false;
                        callAPI(false);
                    }
                }
            }
        });
    }

    /**
     * A location id wins over a topic id; with neither, only a toast is shown.
     */
    public void callAPI(boolean userVisibilty) {
        // An empty string counts as absent, the same as null.
        if (location_id != null && !location_id.equals(""))
            getSelectedPage(true, location_id, userVisibilty);
        else if (topic_id != null && !topic_id.equals(""))
            getSelectedPage(false, topic_id, userVisibilty);
        else {
            // No request is sent on this path, so Response never runs; without this a
            // pull-to-refresh spinner would keep turning.
            swipeContainer.setRefreshing(false);
            toast.showToast(getString(R.string.topic_location_not_found));
        }
    }

    public void getSelectedPage(boolean isLocation, String id, boolean userVisibilty) {
        if (userVisibilty)
            showProgress("");
        HashMap<String, String> params = new HashMap<>();
        // An item offset, not a page number: 0, 10, 20 and so on.
        params.put("page", page + "");
        if (isLocation)
            params.put("location_id", id);
        else
            params.put("topic_id", id);
        params.put("user_id", appPreference.getuserId());
        // Response checks the tag "newsfeed". The URL is absolute, so Retrofit uses it as given
        // rather than under its base URL.
        new CommanAPI("newsfeed", this).getResponseWithHeader("https://newsportal.example/api/news_details", params, this);
    }

    @Override
    public void Response(String tag, String response, boolean isSuccess) {
        // Runs for every reply, failed or not, so a pull-to-refresh spinner always stops.
        swipeContainer.setRefreshing(false);
        if (isSuccess) {
            if (tag.equals("newsfeed")) {
                try {
                    News news = new Gson().fromJson(response, new TypeToken<News>() {
                    }.getType());
                    // A false status leaves the list and the loading flag unchanged and shows no
                    // message.
                    if (news.status) {
                        // A page of 0 means the first load or a refresh, so the old rows are
                        // removed before the new ones are added.
                        if (page == 0) {
                            recommendedAdapter.clearList();
                            recommendedAdapter.notifyDataSetChanged();
                        }
                        // An empty page leaves loading false, so scrolling stops requesting
                        // further pages until a refresh brings items.
                        if (news.data.news.size() > 0) {
                            recommendedAdapter.addAll(news.data.news);
                            loading = true;
                        }
                    }
                } catch (Exception e) {
                    // Catches a body that Gson can't parse, or one without data, which throws when
                    // its fields are read here.
                    toast.showToast(e.getMessage());
                }
                // Also runs after a parse error, so the no-data hint always matches what the
                // adapter holds.
                tvNodata.setVisibility(recommendedAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            // The text from CommanAPI: the server's error body, or the failure message when no
            // reply arrived.
            toast.showToast(response);
        }
        // Runs on every reply, including refresh and paging replies that showed no dialog.
        dismissProgress();
    }
}
