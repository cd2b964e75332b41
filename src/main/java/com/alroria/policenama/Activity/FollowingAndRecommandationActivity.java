/*
 * Shows six horizontal lists of followed and recommended news channels, topics and locations,
 * filled from one server call keyed by the stored user id. onCreate builds all six adapters first
 * and then starts the request. The reply arrives in Response, which parses it into the shared
 * responseRider field and hands it to setdataFromServer to fill each list or hide its section. The
 * "see all" links open SeeAllActivity with values chosen per section, but only after responseRider
 * holds a parsed reply, and onRestart repeats the request.
 */
package com.alroria.policenama.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.FollowedLocationAdapater;
import com.alroria.policenama.Adapter.FollowedNewsChannelAdapter;
import com.alroria.policenama.Adapter.FollowedTopicsAdapter;
import com.alroria.policenama.Adapter.RecommendedLocationAdapter;
import com.alroria.policenama.Adapter.RecommendedNewsChannelAdapter;
import com.alroria.policenama.Adapter.RecommendedTopicsAdapter;
import com.alroria.policenama.Animation.EqualSpacingItemDecoration;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.Channel;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FollowingAndRecommandationActivity extends BaseActivity implements OnDataResponceListner {

    @BindView(R.id.rvFollowedNews)
    RecyclerView rvFollowedNews;
    @BindView(R.id.rvRecommendedNews)
    RecyclerView rvRecommendedNews;
    @BindView(R.id.rvFollowedTopics)
    RecyclerView rvFollowedTopics;
    @BindView(R.id.rvRecommendedTopics)
    RecyclerView rvRecommendedTopics;
    @BindView(R.id.rvFollowedLocation)
    RecyclerView rvFollowedLocation;
    @BindView(R.id.rvRecommendedLocation)
    RecyclerView rvRecommendedLocation;
    /**
     * These adapters are created in the setup methods and filled in setdataFromServer, so they
     * must exist before a reply is handled.
     */
    private FollowedNewsChannelAdapter followingChannelAdapter;
    private RecommendedNewsChannelAdapter recommendedNewsChannelAdapter;
    private FollowedLocationAdapater followedLocationAdapater;
    private RecommendedLocationAdapter recommendedLocationAdapter;
    private RecommendedTopicsAdapter recommendedTopicsAdapter;
    private FollowedTopicsAdapter followedTopicsAdapter;
    /**
     * Holds the last parsed reply. It stays null until Response parses one, and the see-all
     * handlers treat null as "nothing loaded yet". It is assigned even when the parsed status is
     * false.
     */
    Channel responseRider;
    @BindView(R.id.flchannel)
    LinearLayout flchannel;

    @BindView(R.id.flLocation)
    LinearLayout flLocation;
    @BindView(R.id.rechannel)
    LinearLayout rechannel;
    @BindView(R.id.reLocation)
    LinearLayout reLocation;
    @BindView(R.id.flTopic)
    LinearLayout flTopic;
    @BindView(R.id.reTopic)
    LinearLayout reTopic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following_and_recommandation);
        ButterKnife.bind(this);
        setHeader(getString(R.string.following_recommanded));
        // All six adapters are created before getData, so setdataFromServer can call addAll on
        // them whenever the reply arrives.
        setFollowedNewsAdapter();
        setRvRecommendedNewsAdapter();
        setFollowedTopicsAdapter();
        setRecommendedTopicsAdapter();
        setFollowedLocationAdapater();
        setRecommededLocationAdapater();
        getData();
    }

    /**
     * Sets up the followed channels row; the other five setup methods repeat the same steps for
     * their own RecyclerView and adapter.
     */
    public void setFollowedNewsAdapter() {
        followingChannelAdapter = new FollowedNewsChannelAdapter(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFollowedNews.setLayoutManager(horizontalLayoutManager);
        // Nested scrolling is turned off both through ViewCompat and on the view directly, so this
        // list does not take part in nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(rvFollowedNews, false);
        rvFollowedNews.setNestedScrollingEnabled(false);
        // Fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        rvFollowedNews.setHasFixedSize(true);
        // Each row gets its own pool, so view holders are not shared between the six lists.
        rvFollowedNews.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Adds an EqualSpacingItemDecoration built with 10 and the horizontal orientation,
        // matching this row's horizontal layout manager.
        rvFollowedNews.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvFollowedNews.setAdapter(followingChannelAdapter);
    }

    public void setRvRecommendedNewsAdapter() {
        recommendedNewsChannelAdapter = new RecommendedNewsChannelAdapter(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedNews.setLayoutManager(horizontalLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvRecommendedNews, false);
        rvRecommendedNews.setNestedScrollingEnabled(false);
        rvRecommendedNews.setHasFixedSize(true);
        rvRecommendedNews.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvRecommendedNews.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvRecommendedNews.setAdapter(recommendedNewsChannelAdapter);
    }

    public void setFollowedTopicsAdapter() {
        followedTopicsAdapter = new FollowedTopicsAdapter(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFollowedTopics.setLayoutManager(horizontalLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvFollowedTopics, false);
        rvFollowedTopics.setNestedScrollingEnabled(false);
        rvFollowedTopics.setHasFixedSize(true);
        rvFollowedTopics.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvFollowedTopics.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvFollowedTopics.setAdapter(followedTopicsAdapter);
    }

    public void setRecommendedTopicsAdapter() {
        recommendedTopicsAdapter = new RecommendedTopicsAdapter(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedTopics.setLayoutManager(horizontalLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvRecommendedTopics, false);
        rvRecommendedTopics.setNestedScrollingEnabled(false);
        rvRecommendedTopics.setHasFixedSize(true);
        rvRecommendedTopics.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvRecommendedTopics.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvRecommendedTopics.setAdapter(recommendedTopicsAdapter);
    }

    public void setFollowedLocationAdapater() {
        followedLocationAdapater = new FollowedLocationAdapater(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFollowedLocation.setLayoutManager(horizontalLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvFollowedLocation, false);
        rvFollowedLocation.setNestedScrollingEnabled(false);
        rvFollowedLocation.setHasFixedSize(true);
        rvFollowedLocation.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvFollowedLocation.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvFollowedLocation.setAdapter(followedLocationAdapater);
    }

    public void setRecommededLocationAdapater() {
        recommendedLocationAdapter = new RecommendedLocationAdapter(this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FollowingAndRecommandationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedLocation.setLayoutManager(horizontalLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvRecommendedLocation, false);
        rvRecommendedLocation.setNestedScrollingEnabled(false);
        rvRecommendedLocation.setHasFixedSize(true);
        rvRecommendedLocation.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvRecommendedLocation.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.HORIZONTAL));
        rvRecommendedLocation.setAdapter(recommendedLocationAdapter);
    }


    /**
     * One handler serves all six see-all links. Each case first requires responseRider to be
     * non-null and otherwise shows a toast instead of opening the list.
     */
    @OnClick({R.id.tvSeeAllFollowedLocation, R.id.tvSeeAllFollowedTopics, R.id.tvSellAllFollowdNews, R.id.tvSeeAllRecommendedLocation, R.id.tvSeeAllRecommendedTopics, R.id.tvSeeAllRecommended})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Followed channels, topics and locations send from as "following", recommended
            // channels send "following_strok", and recommended topics and locations send
            // "follow_strok". Each case passes its own data code, such as "fc_1" here.
            case R.id.tvSellAllFollowdNews:
                if (responseRider != null){
                    Log.e("Header Tfile", getResources().getString(R.string.followed_news_channels) + "==> Get");
                // An exception from building or starting the Intent is caught and logged, not
                // shown to the user.
                try {
                    goToSeeAllActivity(false, "following", getResources().getString(R.string.followed_news_channels), "fc_1", "channel");
                }catch (Exception e){
                    Log.e("Json Exception == > ", e.getMessage());
                }
                }else {
                    toast.showToast("No Data Founf");
                }
                break;
            case R.id.tvSeeAllFollowedTopics:
                if (responseRider != null){
                try {
                    goToSeeAllActivity(true,"following",getResources().getString(R.string.followed_topics), "ft_1", "no");
                }catch (Exception e){
                    Log.e("Json Exception == > ", e.getMessage());
                }
                }else {
                    toast.showToast("No Data Founf");
                }
                break;
            case R.id.tvSeeAllFollowedLocation:
                if (responseRider != null){
                // Unlike the channel and topic cases, the two location cases make the call without
                // a try/catch, so an exception here is not caught in this method.
                goToSeeAllActivity(true,"following",getResources().getString(R.string.followed_locations), "fl_1", "no");
                }else {
                    toast.showToast("No Data Founf");
                }
                break;
            case R.id.tvSeeAllRecommended:
                if (responseRider != null){
                try {
                    goToSeeAllActivity(false, "following_strok", getResources().getString(R.string.recommended_news_channels), "rc_1", "channel");
                }catch (Exception e){
                    Log.e("Json Exception == > ", e.getMessage());
                }
                }else
                {
                    toast.showToast("No Data Founf");
                }
                break;
            case R.id.tvSeeAllRecommendedTopics:
                if (responseRider != null){
                goToSeeAllActivity(true,"follow_strok",getResources().getString(R.string.recommended_topics), "rt_1", "no");
                }else{
                    toast.showToast("No Data Founf");
                }
                break;
            case R.id.tvSeeAllRecommendedLocation:
                if (responseRider != null){
                    goToSeeAllActivity(true,"follow_strok",getResources().getString(R.string.recommended_locations), "rl_1", "no");
                }else{
                    toast.showToast("No Data Founf");
                }
                break;
        }
    }

    /**
     * isImage is sent as "is_image". Topics and locations pass true and channels pass false.
     * isChannel is "channel" for channel lists and "no" for the others.
     */
    private void goToSeeAllActivity(boolean isImage, String from, String headerTitle, String apiParam, String isChannel) {
        Log.e("Header Tile", headerTitle + "==> Get");
        // All five values are attached as extras under these keys, and the data code goes in
        // unchanged.
        Intent intent = new Intent(FollowingAndRecommandationActivity.this, SeeAllActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("is_image", isImage);
        intent.putExtra("name", headerTitle);
        intent.putExtra("data", apiParam);
        intent.putExtra("is_channel", isChannel);
        startActivity(intent);
    }


    /**
     * Sends the stored user id with the tag "channel". Response only handles successful replies
     * carrying that tag, so the two strings must match.
     */
    public void getData() {
        showProgress("");
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("user_id", appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("channel", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/following_recomm_list", mapParams, this);
    }


    @Override
    public void Response(String tag, String response, boolean responseStatus) {
        if (responseStatus) {
            // A successful reply with any other tag is ignored here, and the progress indicator is
            // left showing.
            if (tag.equals("channel")) {

                // Parsing and filling share one try block. Malformed JSON, a null parse result or
                // a missing list inside data all end in the catch, which toasts the exception
                // message.
                try {
                    Gson gson = new Gson();
                    TypeToken<Channel> tt = new TypeToken<Channel>() {
                    };
                    responseRider = gson.fromJson(response, tt.getType());
                    // A false status still leaves responseRider set, so the see-all links open
                    // even though no list was filled.
                    if (responseRider.status) {
                        setdataFromServer();
                    } else
                        toast.showToast(responseRider.message);

                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
                // Dismissed after the try/catch, so the indicator goes away whether parsing
                // succeeded or threw.
                dismissProgress();
            }
        } else {
            dismissProgress();
            // On a failed call, the response string itself is used as the toast text.
            toast.showToast(response);
        }
    }

    /**
     * All six sections are handled the same way. A non-empty list makes its container visible and
     * is handed to its adapter through addAll, and an empty one hides the container. For example,
     * three followed topics make flTopic visible and add three items, while zero topics hide
     * flTopic.
     */
    private void setdataFromServer() {
        // Every list in data is dereferenced without a null check, so a missing list throws here
        // and is caught in Response.
        if (responseRider.data.followedNewsChannel.size() > 0) {
            flchannel.setVisibility(View.VISIBLE);
            followingChannelAdapter.addAll(responseRider.data.followedNewsChannel);
        } else {
            flchannel.setVisibility(View.GONE);
        }

        if (responseRider.data.recommendedNewsChannel.size() > 0) {
            rechannel.setVisibility(View.VISIBLE);
            recommendedNewsChannelAdapter.addAll(responseRider.data.recommendedNewsChannel);
        } else
            rechannel.setVisibility(View.GONE);

        if (responseRider.data.followedTopic.size() > 0) {
            flTopic.setVisibility(View.VISIBLE);
            followedTopicsAdapter.addAll(responseRider.data.followedTopic);

        } else
            flTopic.setVisibility(View.GONE);

        if (responseRider.data.recommendedTopic.size() > 0) {
            reTopic.setVisibility(View.VISIBLE);
            recommendedTopicsAdapter.addAll(responseRider.data.recommendedTopic);

        } else {
            reTopic.setVisibility(View.GONE);
        }

        if (responseRider.data.followedLocation.size() >
                0) {
            flLocation.setVisibility(View.VISIBLE);
            followedLocationAdapater.addAll(responseRider.data.followedLocation);

        } else
            flLocation.setVisibility(View.GONE);

        if (responseRider.data.recommendedLocation.size() > 0) {
            reLocation.setVisibility(View.VISIBLE);
            recommendedLocationAdapter.addAll(responseRider.data.recommendedLocation);

        } else {
            reLocation.setVisibility(View.GONE);

        }
    }
    /**
     * Returning to this activity after it was stopped requests the lists again, and
     * setdataFromServer passes the new reply's items to the same adapters through addAll.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
