/*
 * Hosts the main screen: a tab strip over a ViewPager, a profile picture, a notification dot and a
 * bottom bar of shortcut buttons. onCreate binds the views, creates the preferences and toast,
 * then requests the topic list with getTab. The network callback Response turns a successful reply
 * into pages through setTabLayout and updateList, so no pages exist until that reply arrives.
 * Pages 0 to 2 are the home, following and covid fragments and later pages come from the reply's
 * topics; onPageSelected and onRestart share this index-to-fragment mapping to reload a page's
 * data. Without a connection at start, a blocking dialog offers to relaunch the activity.
 */
package com.alroria.policenama.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.TabsPagerAdapter;
import com.alroria.policenama.Fragment.CovidFragment;
import com.alroria.policenama.Fragment.FollowingFragment;
import com.alroria.policenama.Fragment.HomeFragment;
import com.alroria.policenama.Fragment.SelectedPageFragment;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.Tabs;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.Constant;
import com.alroria.policenama.Utils.CustomToast;
import com.alroria.policenama.Utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements OnDataResponceListner {
    private static final String TAG = "Main Activity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CustomToast toast;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private TabsPagerAdapter tabsPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.crMain)
    CoordinatorLayout crMain;
    private AppPreference appPreference;
    @BindView(R.id.viewNotification)
    View viewNotification;
    @BindView(R.id.llBottomBar)
    LinearLayout llBottomBar;
    /**
     * Public so the try-again handler inside showInternetDialog can dismiss the dialog it built;
     * it is null until that dialog has been shown.
     */
    public AlertDialog alertDialog;


    /**
     * Request code passed when the add button launches AddPageActivity.
     */
    private final int PAGEADD = 101;



    private HomeFragment homeFragment;
    private FollowingFragment followingFragment;
    private CovidFragment covidFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before any method below touches the annotated views, and setData
        // must run before setImage and getTab because both read appPreference, which is null until
        // then.
        ButterKnife.bind(this);
        setData();
        setSupportActionBar(toolbar);
        setImage();
        showBottomBar(llBottomBar);
        getTab();
        setBottonLayoutListner();
        // Only a start-up check: getTab has already been sent, and recovery is a full relaunch
        // from the dialog.
        if (!Util.isInternetConnected(this)) {
            showInternetDialog();
        }

    }


    private void showInternetDialog() {
        // The content root is passed only so the inflated layout gets matching layout params;
        // attachToRoot is false, so the dialog holds the view, not the activity.
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_net_connection, viewGroup, false);
        ConstraintLayout cl_try_again = dialogView.findViewById(R.id.cl_try_again);

        cl_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While still offline the tap does nothing and the dialog stays; once online it
                // dismisses, finishes and relaunches the same intent, so onCreate reruns,
                // including the tab request.
                if (Util.isInternetConnected(MainActivity.this)) {
                    alertDialog.dismiss();
                    finish();
                    startActivity(getIntent());

                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //setting the view of the builder to our custom view that we already inflated

        builder.setView(dialogView);
        //finally creating the alert dialog and displaying it
        alertDialog = builder.create();
        // A transparent window background lets only the custom layout's own background show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it, so the try-again button is the only way
        // out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void setBottonLayoutListner() {
        LinearLayout bottomBar = findViewById(R.id.llBottomBar);
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void setImage() {
        // A null or empty stored URL goes straight to the bundled placeholder; a URL that fails to
        // load switches to the same placeholder in onError.
        if (appPreference.getUserImage() != null && !appPreference.getUserImage().equals("")) {
            Picasso.with(this).load(appPreference.getUserImage()).fit().into(ivProfile, new Callback() {
                @Override
                public void onSuccess() {
                    Log.e("Picaso", "Success");
                }

                @Override
                public void onError() {
                    Log.e("Picaso", "Error");
                    Picasso.with(MainActivity.this).load(R.drawable.ic_user).into(ivProfile);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.ic_user).into(ivProfile);
        }

        if (appPreference.getNotification()) {
            viewNotification.setVisibility(View.VISIBLE);
        } else {
            viewNotification.setVisibility(View.GONE);
        }
    }

    private void setData() {
        toast = new CustomToast(this);
        appPreference = new AppPreference(this);
    }


    /**
     * Called from Response after a successful tab reply; it builds a fresh adapter whose fixed
     * fragments sit at indexes 0, 1 and 2, and updateList then appends topic pages from index 3
     * on.
     */
    private void setTabLayout() {
        ArrayList<Fragment> fragments = new ArrayList<>();


        fragments.add(new HomeFragment());
        fragments.add(new FollowingFragment());
        fragments.add(new CovidFragment());

        tabsPagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mobile_bg));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page reloads its data: 0 loads the home feed with false, 1 the
                // following feed with true, 2 the covid data, and any index from 3 resets that
                // fragment's page counter to 0 and calls callAPI with the lId and tId of the
                // titleList entry at the same index, e.g. selecting 4 uses titleList entry 4. The
                // casts require every page from 3 on to be a SelectedPageFragment.
                if (i == 0) {
                    Log.e("Postion ==>", i + "called");
                    ((HomeFragment) tabsPagerAdapter.getItem(i)).getNewsFeed(false);
                } else if (i == 1) {
                    ((FollowingFragment) tabsPagerAdapter.getItem(i)).getFollowingNews(true);
                } else {
                    if (viewPager.getCurrentItem() == 2){
                        ((CovidFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).getData(true);
                    }else {
                        ((SelectedPageFragment) tabsPagerAdapter.getItem(i)).page = 0;
                        ((SelectedPageFragment) tabsPagerAdapter.getItem(i)).callAPI(tabsPagerAdapter.titleList.get(i).lId, tabsPagerAdapter.titleList.get(i).tId);
                    }



                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.ivAddMore)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddPageActivity.class);
        startActivityForResult(intent, PAGEADD);
    }

    @OnClick(R.id.ivNotification)
    public void ivNotificationClick() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    @OnClick(R.id.ivRecommended)
    public void ivRecommendedClick() {
        startActivity(new Intent(this, FollowingAndRecommandationActivity.class));
    }

    @OnClick(R.id.ivHome)
    public void ivHomeClick() {
        // Moving to page 0 fires onPageSelected, which reloads the home feed; when page 0 is
        // already showing, nothing happens.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.ivProfile)
    public void ivProfileClick() {
        // A skipped-login session has no profile, so tapping the picture wipes all stored
        // preferences and opens login, finishing this screen so back does not return to it.
        if (appPreference.getIsSkip()) {
            appPreference.clearSharedpreference();
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, ProfileActivity.class));
        }

    }

    @OnClick(R.id.tvSearch)
    public void tvSearchClick() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.ivSetting)
    public void ivSettingClick() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A change flagged by AddPageActivity rebuilds the whole screen by relaunching the same
        // intent, which fetches the tab list again.
        if (AddPageActivity.is_changes) {
            finish();
            startActivity(getIntent());
        }
        // Constant.is_change triggers a reload of only the visible page, using the same
        // index-to-fragment mapping as onPageSelected. Until the tab request has succeeded there
        // are no pages (tabsPagerAdapter is null), so nothing is reloaded.
        if (Constant.is_change && tabsPagerAdapter != null) {
            if (viewPager.getCurrentItem() == 0) {
                ((HomeFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).getNewsFeed(false);
            } else if (viewPager.getCurrentItem() == 1) {
                ((FollowingFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).getFollowingNews(true);
            } else {
                if (viewPager.getCurrentItem() == 2){
                    ((CovidFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).getData(true);
                }else {
                    ((SelectedPageFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).page = 0;
                    ((SelectedPageFragment) tabsPagerAdapter.getItem(viewPager.getCurrentItem())).callAPI(tabsPagerAdapter.titleList.get(viewPager.getCurrentItem()).lId, tabsPagerAdapter.titleList.get(viewPager.getCurrentItem()).tId);
                }

            }
        }
        // Refreshing on every return picks up a picture or notification flag stored while another
        // screen was in front.
        setImage();
        if (appPreference.getNotification()) {
            viewNotification.setVisibility(View.VISIBLE);
        } else {
            viewNotification.setVisibility(View.GONE);
        }
        showBottomBar(llBottomBar);


    }

    @Override
    public void Response(String tag, String response, boolean status) {
        // A false status means the request itself failed, and response then holds the message that
        // is shown.
        if (status) {
            // Only tags containing tab are handled here; getTab sends its request with the tag
            // tab.
            if (tag.contains("tab")) {
                try {
                    Gson gson = new Gson();
                    Tabs responseObject = gson.fromJson(response, new TypeToken<Tabs>() {
                    }.getType());
                    // A parsed reply with a false status shows its message and builds no pages; a
                    // parse failure or a null field lands in the catch and shows the exception
                    // message instead.
                    if (responseObject.status) {
                        setTabLayout();
                        updateList(responseObject.data.topic);


                    } else {
                        toast.showToast(responseObject.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }

            }

        } else {

            toast.showToast(response);
        }
        // Runs for every outcome, closing the progress opened in getTab.
        dismissProgress();
    }

    public void updateList(List<Tabs.Topic> topicList) {
        // A null list throws here, before this method's try, and is caught by Response, which
        // shows the exception message.
        Log.e("Topic  == >", topicList.size() + "get");
        try {
            // Topics are appended after the three fixed fragments in reply order, and
            // notifyDataSetChanged runs once after all are added; any exception stops the
            // remaining additions and is only logged.
            for (int i = 0; i < topicList.size(); i++) {
                tabsPagerAdapter.addFragment(topicList.get(i));


            }
            tabsPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception in tab", e.getMessage());
        }

    }

    public void getTab() {
        // The progress is closed in Response, whatever the outcome.
        showProgress("");
        HashMap<String, String> params = new HashMap<>();
        // The request carries the stored user id, and its reply is delivered to Response under the
        // tag tab.
        params.put("user_id", appPreference.getuserId());
        String url = "https://newsportal.example/api/topic_location";
        new CommanAPI("tab", this).getResponseWithHeader(url, params, this);
    }

}
