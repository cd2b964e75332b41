/*
 * Shows a paged list of news items from a following feed in a RecyclerView, with pull-to-refresh
 * and load-more on scroll. onCreateView binds the layout's views, then installs the adapter, the
 * scroll listener and the refresh listener. Requests go out through getFollowingNews, and replies
 * come back through Response, which fills the adapter and switches between the list and the empty
 * message. The page offset and the loading flag are shared by the scroll listener, the refresh
 * listener and Response: a scroll past the end raises the offset by 10 and closes the flag, and
 * only a reply with items opens it again.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class FollowingFragment extends Fragment implements OnDataResponceListner {
    /**
     * Gate for load-more. It is false while a scroll-triggered request is pending and stays false
     * after a reply with no items, so further scrolling requests nothing until a reply with items
     * arrives.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
  View view;

  @BindView(R.id.rvFollowing)
  RecyclerView rvFollowing;

  private FollowingAdapter followingAdapter;

  @BindView(R.id.llProgress)
  LinearLayout llProgress;

  @BindView(R.id.swipeContainer)
  SwipeRefreshLayout swipeContainer;

  @BindView(R.id.tvNodata)
  MediumTextView tvNodata;

  @BindView(R.id.llMain)
  LinearLayout llMain;
  /**
   * Offset sent as the "page" parameter; it advances in steps of 10 (0, 10, 20, ...) rather than
   * one page number at a time.
   */
  private int page = 0;

  public static FollowingFragment newInstance() {
    return new FollowingFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    view =  inflater.inflate(R.layout.fragment_following, container, false);
    // Binding must come before setData and swipeView, which use the bound RecyclerView and
    // SwipeRefreshLayout.
    ButterKnife.bind(this,view);

    setData();
    swipeView();
    return view;
  }

  public void setData(){
    followingAdapter = new FollowingAdapter(getActivity());
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvFollowing.setLayoutManager(layoutManager);

    rvFollowing.setAdapter(followingAdapter);
    rvFollowing.addOnScrollListener(new RecyclerView.OnScrollListener() {@Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // Only downward scrolls are checked, so scrolling back up never starts a load.
      if (dy > 0) {
        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
          // End test: with the first visible item at position 5, 5 children on screen and 10 items
          // in all, 5 + 5 >= 10 triggers the next request.
          if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
              // The offset moves before the request is built, so getFollowingNews sends the new
              // value.
              page = page + 10;
              loading = false;
            getFollowingNews(false);
            Log.e("End ", "Last Item Wow  and page no:- ");

          }
        }
      }
    }
    });
  }

  public void swipeView()
  {
    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Reset so the reply counts as page 0 and Response clears the old list before adding to
        // it.
        page = 0;
        getFollowingNews(false);
      }
    });
    // Configure the refreshing colors
    swipeContainer.setColorSchemeResources(R.color.colorPrimary,
        R.color.mobile_bg,
        R.color.google,
        R.color.black_text_color);
  }

  public void getFollowingNews(boolean isFirstTime)
  {
    // The first load starts again from offset 0 with the activity-wide progress dialog, while
    // later loads show the inline footer progress.
    if (isFirstTime) {
      page = 0;
      ((BaseActivity) getActivity()).showProgress("");
    } else
    llProgress.setVisibility(View.VISIBLE);
    HashMap<String,String> map = new HashMap<>();
    map.put("user_id", ((BaseActivity) getActivity()).appPreference.getuserId());
    map.put("page",""+page);
    // The reply arrives later through Response, tagged "newsfeed", which Response matches exactly
    // to route it.
    new CommanAPI("newsfeed", this).getResponseWithHeader("https://api-host.example/api/following", map,getActivity());
  }

  @Override
  public void Response(String name, String response, boolean status) {
    // A reply that arrives after the screen was left has no activity to report to.
    if (getActivity() == null) return;
    if (status) {
      if (name.equals("newsfeed")) {
        // The refresh spinner is stopped on every reply to this tag, whatever it contains.
        swipeContainer.setRefreshing(false);

        try {
          News news = new Gson().fromJson(response, new TypeToken<News>() {
          }.getType());
          if (news.status) {
            // Page 0 clears the list whatever the reply holds, so an empty refresh empties it.
            if (page ==0)
            {
              followingAdapter.clearList();
            }
            if (news.data.news.size() > 0) {
              followingAdapter.addAll(news.data.news);
              // Only a reply with items reopens load-more; an empty page leaves the gate closed.
              loading = true;
            }
            if (followingAdapter.getList().size() == 0)
              ShowOrHide(true);
            else
              ShowOrHide(false);
          }
          else {
                // A reply with a false status still updates the empty message from what the
                // adapter already holds.
                if (followingAdapter.getList().size() == 0)
                    ShowOrHide(true);
                else
                    ShowOrHide(false);
          }
        } catch (Exception e) {
          // Parse failures, including a reply with no data or news section, end up here and are
          // shown as a toast rather than thrown.
          Objects.requireNonNull(((BaseActivity) getActivity())).toast.showToast(e.getMessage());
        }
      }
    } else {
      swipeContainer.setRefreshing(false);
      Objects.requireNonNull(((BaseActivity) getActivity())).toast.showToast(response);
    }
    // Both progress indicators are hidden after any reply, since the request may have shown either
    // one.
    llProgress.setVisibility(View.GONE);
    ((BaseActivity) Objects.requireNonNull(getActivity())).dismissProgress();
  }

  /**
   * true shows only the empty message; false shows only the main list container.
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
