/*
 * Shows a paged news feed in a list, filtered by a channel, topic or location id, with
 * pull-to-refresh and load-more on scroll. callAPI stores the three ids and picks one filter,
 * recorded in from; getNews sends it with the user id and page offset under the tag newsfeed;
 * Response parses the reply and fills the adapter. The page offset and the loading flag are shared
 * by the scroll listener, the refresh listener and Response, which together stop the scroll
 * listener from asking again until a page with items has arrived.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.FollowingAdapter;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

public class ChannelFragment extends Fragment implements OnDataResponceListner {

    @BindView(R.id.rvFollowing)
    RecyclerView rvFollowing;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    View view;
    private FollowingAdapter followingAdapter;
    /**
     * Scratch values for the end-of-list check, refilled on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Cleared when a load-more request is sent and set again only when a reply brings items, so an
     * empty page stops further paging.
     */
    private boolean loading = true;
    /**
     * Offset sent as the page parameter; it grows by 10 per scroll load, so after two loads the
     * request sends page=20, and a pull resets it to 0.
     */
    private int page = 0;
    private  boolean isRefresh=false;
    private String location_id,topic_id,channelId;

    /**
     * Which id kind getNews sends: 1 channel, 2 topic, 3 location; while it is -1 no filter is
     * added to the request.
     */
    private int from=-1;
    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }
    public ChannelFragment()
    {

    }
    public ChannelFragment(String id)
    {
        channelId=id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field, so a later call returns the same view without
        // binding or loading again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_following, container, false);
            ButterKnife.bind(this, view);
            setData();
            // Only the constructor taking an id sets channelId, so the no-argument instance waits for
            // callAPI before loading anything.
            if(channelId!=null&&!channelId.equals("")) {
                from=1;
                callAPI(location_id,topic_id, channelId);
            }
            swipeView();
        }
        return view;
    }

    public void swipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at offset 0 makes Response clear the list before adding; isRefresh
                // keeps getNews from opening the full-screen dialog over the pull spinner.
                page=0;
                isRefresh=true;
                // Same precedence as callAPI, location before topic before channel, using the ids
                // last stored.
                if(location_id!=null&&!location_id.equals("")) {
                    from = 3;
                    getNews(location_id);
                }else if(topic_id!=null&&!topic_id.equals("")) {
                    from = 2;
                    getNews(topic_id);
                }else {
                    from = 1;
                    getNews(channelId);
                }
            }
        });
        //setting the refreshing color
        swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.mobile_bg,
                R.color.google,
                R.color.black_text_color);
    }

    /**
     * Stores the ids for later refreshes and scroll loads, then loads the current offset with one
     * filter. Example: callAPI(null, "5", "9") sets from to 2 and sends topic_id=5, ignoring the
     * channel id.
     */
    public void callAPI(String location_id,String topic_id, String channelId) {
        this.location_id=location_id;
        this.topic_id=topic_id;
        this.channelId=channelId;
        if(location_id!=null&&!location_id.equals("")) {
            from = 3;
            getNews(location_id);

        }else if(topic_id!=null&&!topic_id.equals("")) {
            from = 2;
            getNews(topic_id);
        }else {
            from = 1;
            getNews(channelId);
        }
    }

    public void setData() {
        followingAdapter = new FollowingAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFollowing.setLayoutManager(layoutManager);
        rvFollowing.setAdapter(followingAdapter);
        rvFollowing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // True once the last loaded item is on screen: with 5 items visible, the
                        // first at position 15 and 20 loaded, 5 + 15 >= 20 requests the next page.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Log.e("End ", "Last Item Wow " + " and page no:- ");
                            loading = false;
                            page=page+10;
                            callAPI(location_id,topic_id, channelId);
                        }
                    }
                }

            }
        });

    }


    /**
     * Requires the host activity to be a BaseActivity, which supplies the dialog, the stored user
     * id and the toasts.
     */
    public void getNews(String id) {
        // The first load uses the activity's full-screen dialog; later pages and refreshes show
        // the inline bar instead.
        if (page == 0&&!isRefresh) {
            ((BaseActivity) getActivity()).showProgress("");
        } else {
            llProgress.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", ((BaseActivity) getActivity()).appPreference.getuserId());
        param.put("page", page + "");
        // At most one of channel_id, topic_id or location_id is sent, chosen by from; an empty or
        // null id sends none.
        if(id!=null&&!id.equals("")&&from!=-1){
            if(from==1){
                param.put("channel_id", id);
            }else if(from==2){
                param.put("topic_id", id);
            }else
                param.put("location_id", id);
        }
        new CommanAPI("newsfeed", this).getResponseWithHeader("https://news-api.example/api/topic_details", param, getActivity());
    }


    @Override
    public void Response(String requestTag, String response, boolean isSuccess) {
        // A reply that arrives after the screen was left has no activity to report to.
        if (getActivity() == null) return;
        if (isSuccess) {
            swipeContainer.setRefreshing(false);
            if (requestTag.equals("newsfeed")) {
                try {
                    Gson json = new Gson();
                    News news = json.fromJson(response, new TypeToken<News>() {
                    }.getType());
                    // A false status shows the server's message and leaves the list as it was.
                    if (news.status) {
                        if (news.data.news.size() > 0) {
                            // Only a first-page reply replaces the list; later pages append to it.
                            if (page == 0)
                                followingAdapter.clearList();
                            followingAdapter.addAll(news.data.news);
                            loading = true;
                        }
                    } else {
                        ((BaseActivity) Objects.requireNonNull(getActivity())).toast.showToast(news.message);

                    }
                } catch (Exception e) {
                    ((BaseActivity) Objects.requireNonNull(getActivity())).toast.showToast(e.getMessage());
                }
            }
        } else {
            swipeContainer.setRefreshing(false);
            ((BaseActivity) Objects.requireNonNull(getActivity())).toast.showToast(response);
        }
        // Both indicators are hidden after every reply, whichever one getNews showed.
        llProgress.setVisibility(View.GONE);
        ((BaseActivity) Objects.requireNonNull(getActivity())).dismissProgress();
    }
}
