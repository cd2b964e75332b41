/*
 * Shows a paged news feed filtered by either a location id or a topic id. Some outside caller must
 * call callAPI to set the ids and load the current page. After that, scrolling to the end moves
 * page forward by 10 and calls callAPI again, while swipe-to-refresh sets page back to 0 and
 * reloads. Every request uses the tag "newsfeed". Response clears the list for page 0, appends the
 * new items, turns paging back on only when items arrived, and switches between the list and the
 * no-data text. The fields page, loading and the two ids are shared by the scroll listener, the
 * refresh handler and Response.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

public class SelectedPageFragment extends Fragment implements OnDataResponceListner {
    View view;
    @BindView(R.id.rvFollowing)
    RecyclerView rvFollowing;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNodata)
    MediumTextView tvNodata;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    private FollowingAdapter followingAdapter;
    /**
     * True while a further page may be requested. The scroll listener sets it false when it fires
     * a request, and only a reply that brings at least one item sets it true again, so an empty
     * page stops scroll paging.
     */
    private boolean loading = true;
    /**
     * Sent as the "page" parameter; the value 0 also tells Response to clear the list before
     * adding items.
     */
    public int page = 0;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * When both ids are non-empty, location_id wins, both here and in the refresh handler.
     */
    private String location_id, topic_id;

    public static SelectedPageFragment newInstance() {
        return new SelectedPageFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused on later onCreateView calls, so
        // the adapter, scroll listener and refresh listener are not attached twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_page, container, false);
            ButterKnife.bind(this, view);
            setData();
            swipeView();
        }
        return view;
    }

    public void swipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to offset 0 makes Response replace the list, and passing false uses
                // the inline llProgress instead of the dialog.
                page = 0;
                if (location_id != null && !location_id.equals(""))
                    getSelectedPage(true, location_id, false);
                else if (topic_id != null && !topic_id.equals(""))
                    getSelectedPage(false, topic_id, false);
                else
                    ((BaseActivity) getActivity()).toast.showToast(getActivity().getResources().getString(R.string.topic_location_not_found));
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.mobile_bg, R.color.google, R.color.black_text_color);

    }

    /**
     * Stores the ids so that scrolling and refresh can reuse them. Offset 0 opens the blocking
     * dialog, and later offsets show only the inline progress; for example, the first call uses
     * the dialog and the call for page 10 does not. If neither id is non-empty, it only shows a
     * toast.
     */
    public void callAPI(final String location_id, final String topic_id){
        this.location_id=location_id;
        this.topic_id=topic_id;
        if (location_id != null && !location_id.equals("")) {
            if (page == 0) {
                getSelectedPage(true, location_id, true);
            } else {
                getSelectedPage(true, location_id, false);
            }
        } else if (topic_id != null && !topic_id.equals("")) {
            if (page == 0) {
                getSelectedPage(false, topic_id, true);
            } else {
                getSelectedPage(false, topic_id, false);
            }
        } else
            ((BaseActivity) getActivity()).toast.showToast(getActivity().getResources().getString(R.string.topic_location_not_found));

    }

    public void setData() {
        followingAdapter = new FollowingAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFollowing.setLayoutManager(layoutManager);
        rvFollowing.setAdapter(followingAdapter);
        rvFollowing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //check for scroll down
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // Fires once the last item is on screen. For example, 5 visible rows starting
                    // at position 15 with 20 items gives 20 >= 20. Because loading is set to false
                    // right away, further scrolls do not fire again until a reply turns it back
                    // on.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        Log.e("End ", "Last Item Wow  and page no:- ");
                        // page is an item offset, advanced by one batch of 10
                        page = page + 10;
                        loading = false;
                        llProgress.setVisibility(View.VISIBLE);
                        callAPI(location_id, topic_id);
                    }
                }
            }
        });

    }


    /**
     * userVisibilty chooses between the blocking dialog and the inline llProgress, and Response
     * hides both.
     */
    public void getSelectedPage(boolean isLocation, String id, boolean userVisibilty) {
        if (userVisibilty)
            ((BaseActivity) getActivity()).showProgress("");
        else
            llProgress.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (isLocation)
            params.put("location_id", id);
        else
            params.put("topic_id", id);
        // The host activity must be a BaseActivity, which also supplies the stored user id.
        params.put("user_id", ((BaseActivity) getActivity()).appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("newsfeed", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/news_details", params, getActivity());
    }

    @Override
    public void Response(String requesttag, String responce, boolean status) {
        // A reply that arrives after the screen was left has no activity to report to.
        if (getActivity() == null) return;
        if (status) {
            if (requesttag.equals("newsfeed")) {
                // The refresh spinner is stopped before parsing, so it stops even when the parse
                // throws.
                swipeContainer.setRefreshing(false);
                try {
                    News news = new Gson().fromJson(responce,
                            new TypeToken<News>() {
                            }.getType());
                    if (news.status) {
                        // Offset 0 means a fresh load, so old items are dropped first. If status
                        // is false, the list is kept as it was.
                        if (page == 0)
                            followingAdapter.clearList();
                        // An empty page leaves loading as it was, which is false after a
                        // scroll-triggered request, so paging stays off.
                        if (news.data.news.size() > 0) {
                            followingAdapter.addAll(news.data.news);
                            loading = true;
                        }
                        if (followingAdapter.getList().size() == 0)
                            ShowOrHide(true);
                        else ShowOrHide(false);
                    } else {
                        if (followingAdapter.getList().size() == 0)
                            ShowOrHide(true);
                        else ShowOrHide(false);
                    }
                } catch (Exception e) {
                    ((BaseActivity) Objects.requireNonNull(getActivity())).toast.showToast(e.getMessage());
                }
            }
        } else {
            // On a failed request the list area is shown, not the no-data text, even when the list
            // is empty.
            swipeContainer.setRefreshing(false);
            ShowOrHide(false);
            ((BaseActivity) Objects.requireNonNull(getActivity())).toast.showToast(responce);
        }
        // Reached after success, parse error or failure, so whichever progress indicator
        // getSelectedPage showed is always cleared.
        llProgress.setVisibility(View.GONE);
        ((BaseActivity) Objects.requireNonNull(getActivity())).dismissProgress();
    }

    /**
     * true hides the list and shows the no-data text; false does the opposite.
     */
    public void ShowOrHide(boolean isShow) {
        if (isShow) {
            llMain.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            llMain.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        }

    }
}
