/*
 * Builds the home screen: a banner pager that advances on its own, a news list that loads more as
 * the outer scroll view reaches its bottom, pull-to-refresh, a banner ad, and native ads handed to
 * the list adapter. onCreateView inflates and sets all of this up only the first time and returns
 * the same view on later calls. getNewsFeed sends a request whose reply comes back through
 * Response, which fills the list and, on the first page, the banner pager. The page offset and the
 * loading flag are shared by the scroll listener, the refresh listener and Response. The shared
 * Handler carries the banner steps until onDestroy.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.BannerViewPagerAdapter;
import com.alroria.policenama.Adapter.HomeAdapter;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.NewsFeed;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.Constant;

import java.util.HashMap;
import java.util.Objects;

public class HomeFragment extends Fragment implements OnDataResponceListner, NativeAdsManager.Listener {
  @BindView(R.id.rvHome)
  RecyclerView rvHome;

  @BindView(R.id.vpBanner)
  ViewPager vpBanner;

  @BindView(R.id.nestedScroll)
  NestedScrollView nestedScroll;

  @BindView(R.id.flAds)
  FrameLayout flAds;

  @BindView(R.id.swipeContainer)
  SwipeRefreshLayout swipeContainer;

  @BindView(R.id.llProgress)
  LinearLayout llProgress;

  /**
   * Index of the banner page currently shown. Both user swipes and autoScroll set it, so
   * auto-advance continues from wherever the user left the pager.
   */
  private int currentPosition;
  private NativeAdsManager mNativeAdsManager;
  /**
   * loading lets only one load-more request run at a time, and only a reply with items reopens it.
   */
  private boolean loading = true, is_ad_load = false;
  int pastVisiblesItems, visibleItemCount, totalItemCount;
  /**
   * Offset appended to the request path; it moves in steps of 10.
   */
  private int page = 0;

  public BannerViewPagerAdapter bannerViewPagerAdapter;
  public HomeAdapter mAdapter;
  View view;
  /**
   * Runs the banner's auto-scroll, so its pending steps can be removed when the fragment is
   * destroyed.
   */
  private final Handler handler = new Handler();

  public HomeFragment() {
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The view is kept across calls, so binding, listeners, the first request and the banner ad
    // happen once per fragment instance, not each time the view is requested.
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_home, container, false);
      ButterKnife.bind(this, view);
      // setAds must run before setHomeRecycleview, which hands mNativeAdsManager to the adapter;
      // that field is null until setAds assigns it.
      setAds();
      setHomeRecycleview();
      setSlider();
      swipeView();
      // With false, getNewsFeed restarts at offset 0 and shows the activity-wide progress dialog.
      getNewsFeed(false);
      AdView adView = new AdView(getActivity());
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId(Constant.ADID);
      flAds.addView(adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }
    return view;
  }

  public void setAds() {
    // Asks for up to 5 native ads; the results arrive through onAdsLoaded or onAdError below.
    mNativeAdsManager = new NativeAdsManager(getActivity(), "YOUR_FB_PLACEMENT_ID", 5);
    mNativeAdsManager.loadAds();
    mNativeAdsManager.setListener(this);
  }
  public void swipeView()
  {
    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
          // The offset is reset here because getNewsFeed(true) keeps the current value and shows
          // only the inline progress.
          page = 0;
          getNewsFeed(true);
      }
    });
    // Configure the refreshing colors
    swipeContainer.setColorSchemeResources(R.color.google,
        R.color.mobile_bg,
        R.color.google,
        R.color.black_text_color);
  }

  public void setHomeRecycleview() {
    mAdapter = new HomeAdapter(getActivity(), this);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvHome.setLayoutManager(layoutManager);
    // The adapter is told ads are available before loading can have finished; onAdsLoaded and
    // onAdError later set the actual state.
    mAdapter.setIs_ad_load(true, mNativeAdsManager);
    rvHome.setAdapter(mAdapter);
    // The list sits inside a NestedScrollView, so paging is driven by that outer scroll rather
    // than by the RecyclerView's own scrolling.
    nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v.getChildAt(v.getChildCount() - 1) != null) {
          // Bottom test: with a content child 3000 px tall and a 1000 px viewport, a scrollY of
          // 2000 or more while moving down counts as reaching the end.
          if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
              scrollY > oldScrollY) {
            //code to fetch more data for endless scrolling
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            if (loading) {
              if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                loading = false;
                // The offset goes from 0 to 10, then to 20. Passing true keeps that value and
                // shows only the inline progress.
                page = page + 10;
                getNewsFeed(true);
                Log.e("End ", "Last Item Wow  and page no:- " + page);
              }
            }
          }
        }
      }
    });
  }

  private void setSlider() {
    bannerViewPagerAdapter = new BannerViewPagerAdapter(getActivity(), HomeFragment.this);
    vpBanner.setAdapter(bannerViewPagerAdapter);
    vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Recording the swiped page lets autoScroll continue from it.
        currentPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    autoScroll();
  }

  /**
   * Advances the banner every 6 seconds (1s + 5s) and wraps from the last page back to 0. It
   * reschedules itself until onDestroy removes its pending steps.
   */
  public void autoScroll() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // With 4 pages, position 3 wraps to 0; any other position steps forward by one.
            if (currentPosition == bannerViewPagerAdapter.getCount() - 1) {
              currentPosition = 0;
            } else {
              currentPosition += 1;
            }
            vpBanner.setCurrentItem(currentPosition);
            // Each step schedules the next. setSlider starts the chain only once per fragment,
            // because the view is built only once.
            autoScroll();
          }
        }, 5000L);
      }
    }, 1000);
  }

  public void getNewsFeed(boolean isFirstTime) {
    // false restarts from offset 0 with the activity-wide dialog; true sends the current offset
    // and shows the inline footer progress.
    if (!isFirstTime) {
      page = 0;
      ((BaseActivity) getActivity()).showProgress("");
    } else
      llProgress.setVisibility(View.VISIBLE);

    HashMap<String, String> map = new HashMap<>();
    // The map is passed as request headers: an Accept value and the stored token.
    map.put("Accept", "application/json");
    map.put("Authorizations", ((BaseActivity) getActivity()).appPreference.getToken());
    new CommanAPI("newsfeed", HomeFragment.this).getAPISResponseWithHeader("https://api-host.example/api/news_feeds/" + page, map);
  }

  @Override
  public void Response(String name, String response, boolean status) {
    Log.e("Fragment List ", "Data call == >" + page + name + status);
    // A reply that arrives after the screen was left has no activity to report to.
    if (getActivity() == null) return;
    if (status) {
      // The tag is matched with contains, so any tag that holds "newsfeed" is handled here.
      if (name.contains("newsfeed")) {
        swipeContainer.setRefreshing(false);
        try {
          NewsFeed newsFeed = new Gson().fromJson(response, new TypeToken<NewsFeed>() {
          }.getType());
          if (newsFeed.status) {
            // An empty news list changes nothing, even on page 0, so a refresh that returns no
            // items keeps the old list and banners.
            if (newsFeed.data.news.size() > 0) {
              if (page == 0) {
                mAdapter.clearList();
                // Banner slides are taken only from the first page of the feed.
                bannerViewPagerAdapter.addAll(newsFeed.data.slider);

              }
              mAdapter.addAll(newsFeed.data.news);
              // Reopens load-more for the next scroll to the bottom.
              loading = true;
            }
          } else
            Objects.requireNonNull(((BaseActivity) getActivity())).toast.showToast(newsFeed.message);
        } catch (Exception e) {
          // Parse failures, such as a reply with no data section, are shown as a toast rather than
          // thrown.
          Objects.requireNonNull(((BaseActivity) getActivity())).toast.showToast(e.getMessage());
        }
      }
    } else {
      swipeContainer.setRefreshing(false);
      Objects.requireNonNull(((BaseActivity) getActivity())).toast.showToast(response);
    }
    // Both progress indicators are hidden after any reply, since either one may have been shown.
    llProgress.setVisibility(View.GONE);
    ((BaseActivity) Objects.requireNonNull(getActivity())).dismissProgress();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes every pending banner step posted to this handler, so none runs after the fragment is
    // gone.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onAdsLoaded() {
    // Tells the list adapter that ads are available, passing the manager that loaded them.
    mAdapter.setIs_ad_load(true, mNativeAdsManager);
  }

  @Override
  public void onAdError(AdError adError) {
    // On failure the adapter is told that no ads are available.
    mAdapter.setIs_ad_load(false, mNativeAdsManager);
  }
}
