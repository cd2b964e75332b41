/*
 * Shows one channel: its image, name, follower count and follow button, a horizontal list of
 * recommended channels, and a pager of ChannelFragment tabs. onCreate builds the list and the
 * pager, then reads the channel id and requests the details. Response parses the reply, adds one
 * tab per topic, fills the header and decides whether the recommendations row shows. Response also
 * handles follow replies from ChannelFollow by flipping isFollow on responseRider, which must
 * already hold a parsed reply. Selecting a tab asks its fragment to load news for the whole
 * channel or for one topic and location.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.ChannelPagerAdapter;
import com.alroria.policenama.Adapter.RecommendedChannelAdapter;
import com.alroria.policenama.Animation.EqualSpacingItemDecoration;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Fragment.ChannelFragment;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.ChannelFollow;
import com.alroria.policenama.Model.ChannelDetail;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelDetailActivity extends BaseActivity implements OnDataResponceListner {

    @BindView(R.id.header)
    CircleImageView header;
    @BindView(R.id.tvChannelName)
    BoldTextView tvChannelName;
    @BindView(R.id.tvFollowers)
    LightTextView tvFollowers;
    @BindView(R.id.tvFollow)
    MediumTextView tvFollow;
    @BindView(R.id.tvRecommended)
    RegularTextView tvRecommended;
    @BindView(R.id.rvRecommended)
    RecyclerView rvRecommended;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.id_toolbar_container)
    AppBarLayout idToolbarContainer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.crMain)
    CoordinatorLayout crMain;
    @BindView(R.id.llRecommanded)
    LinearLayout llRecommanded;
    private ChannelPagerAdapter channelPagerAdapter;
    private Bundle bundle;
    /**
     * Channel id taken from the "id" extra. It stays null when there are no extras, and then no
     * details are requested.
     */
    private String id;
    private RecommendedChannelAdapter recommendedChannelAdapter;
    /**
     * The last parsed details reply. Follow handling in Response reads and flips its isFollow
     * flag, and does nothing while this is null.
     */
    private ChannelDetail responseRider;
    private ChannelFollow channelFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        ButterKnife.bind(this);
        setData();
        // setTabLayout runs before getIntentData, so id is still null when the first
        // ChannelFragment is built. That tab gets the id later, through callAPI in updateTabList
        // and onPageSelected.
        setTabLayout();
        getIntentData();
    }

    private void getIntentData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        // A null or empty id skips the request. The header then stays unfilled and the pager keeps
        // only its first tab.
        if (id != null && !id.equals(""))
            getChannelDetail(id);
    }

    private void setData() {
        setRecommededAdapter();
    }

    private void setRecommededAdapter() {
        recommendedChannelAdapter = new RecommendedChannelAdapter(this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvRecommended.setLayoutManager(mLayoutManager1);
        ViewCompat.setNestedScrollingEnabled(rvRecommended, false);
        rvRecommended.setHasFixedSize(true);
        rvRecommended.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvRecommended.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvRecommended.setAdapter(recommendedChannelAdapter);
    }

    private void setTabLayout() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Tab 0 is the whole-channel fragment, and updateTabList appends one tab per topic after
        // it.
        fragmentList.add(new ChannelFragment(id));

        channelPagerAdapter = new ChannelPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        // setupWithViewPager is called before the adapter is set. TabLayout follows later adapter
        // changes on the pager, so the tabs fill in when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mobile_bg));

        viewPager.setAdapter(channelPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // callAPI takes a location id, a topic id and a channel id. Tab 0 passes only the
            // channel id. Later tabs pass only the two filters, read from titleList at the same
            // index as the page.
            @Override
            public void onPageSelected(int position) {
                // The first tab lists the whole channel, the others filter by topic and location
                if (position == 0) {

                    ((ChannelFragment) channelPagerAdapter.getItem(position)).callAPI("", "", id);
                } else {

                    ((ChannelFragment) channelPagerAdapter.getItem(position)).callAPI(channelPagerAdapter.titleList.get(position).locationId, channelPagerAdapter.titleList.get(position).topicId, "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setNewsDetail(ChannelDetail.Details details) {

        // The image is loaded only for a non-null, non-empty imageUrl; otherwise header is left
        // unchanged. Picasso's callback only logs the result.
        if (details.imageUrl != null && !details.imageUrl.equals("")) {
            Picasso.with(this).load(details.imageUrl).into(header, new Callback() {
                @Override
                public void onSuccess() {
                    Log.e("Picaso", "Success");
                }

                @Override
                public void onError() {
                    Log.e("Picaso", "Error");
                }
            });
        }
        tvChannelName.setText(details.name);

        // A count of zero hides the view; for example, a follwer value of 25 shows "25 Followers".
        if (details.follwer == 0)
            tvFollowers.setVisibility(View.GONE);
        else
            tvFollowers.setText(details.follwer + " Followers");
        // A new ChannelFollow is made each time details arrive and is kept so Response can update
        // it. It is given this::Response, so its replies return through Response as well.
        channelFollow = new ChannelFollow();
        channelFollow.setFollow(1, details.isFollow, this, tvFollow, details.wId, this::Response,0);
    }

    public void getChannelDetail(String id) {
        showProgress("");
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        params.put("w_id", id + "");
        // The reply comes back to Response under the name "channelDetail".
        new CommanAPI("channelDetail", this).getResponseWithHeader("https://news.example/api/follow_channel_details", params, this);
    }

    @Override
    public void Response(String apiName, String response, boolean isSuccess) {
        if (isSuccess) {
            if (apiName.equals("channelDetail")) {
                try {
                    Type type = new TypeToken<ChannelDetail>() {
                    }.getType();
                    responseRider = new Gson().fromJson(response, type);
                    if (responseRider.status) {
                        // Topic tabs are added before the header is filled. An exception in either
                        // step is caught below and its message is shown.
                        updateTabList(responseRider.data.topic);
                        setNewsDetail(responseRider.data.details);
                        // Recommendations show only when the list is not empty and the user
                        // already follows the channel; the list is filled either way, so a later
                        // follow shows it.
                        recommendedChannelAdapter.addAll(responseRider.data.recommended);
                        if (responseRider.data.recommended.size() > 0 && responseRider.data.details.isFollow == 1) {
                            llRecommanded.setVisibility(View.VISIBLE);
                        } else
                            llRecommanded.setVisibility(View.GONE);

                    } else {
                        toast.showToast(responseRider.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            }
            // This is a separate if, not an else branch. "channelDetail" does not contain
            // "follow", so a details reply never enters it. Any reply whose name contains "follow"
            // flips the local flag without reading the response body.
            if (apiName.contains("follow")) {
                if (responseRider != null) {
                    // A flip example: isFollow 0 becomes 1, and the button is redrawn through
                    // setIs_follow and setFollowing. If there is at least one recommendation, the
                    // row becomes visible; flipping back to 0 hides it.
                    if (responseRider.data.details.isFollow == 0) {
                        responseRider.data.details.isFollow = 1;
                        channelFollow.setIs_follow(responseRider.data.details.isFollow);
                        channelFollow.setFollowing();
                    } else {
                        responseRider.data.details.isFollow = 0;
                        channelFollow.setIs_follow(responseRider.data.details.isFollow);
                        channelFollow.setFollowing();
                    }
                    if (responseRider.data.recommended.size() > 0 && responseRider.data.details.isFollow == 1)
                        llRecommanded.setVisibility(View.VISIBLE);
                    else
                        llRecommanded.setVisibility(View.GONE);
                }

            }
        } else {
            toast.showToast(response);
        }
        dismissProgress();
    }

    /**
     * Each call appends topic tabs and never removes earlier ones, so a second details reply would
     * add its topics again.
     */
    public void updateTabList(List<ChannelDetail.Topic> items) {
        for (int i = 0; i < items.size(); i++) {
            channelPagerAdapter.addFragment(items.get(i));

        }
        channelPagerAdapter.notifyDataSetChanged();
        // onPageSelected does not fire for the page already showing, so tab 0 is told here to load
        // with the id that is now known.
        if (viewPager.getCurrentItem() == 0) {
            ((ChannelFragment) (channelPagerAdapter.getItem(0))).callAPI("", "", id);
        }
    }
}
