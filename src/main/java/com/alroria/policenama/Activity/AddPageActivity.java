/*
 * Shows a screen of two swipeable tabs: a TopicFragment and a LocationFragment, held in a
 * ViewPager whose tab strip is linked to a TabLayout. onCreate binds the views, clears the static
 * is_changes flag, sets the header and then builds the pager. The views must be bound before
 * setTabLayout runs, because that method uses them.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alroria.policenama.Adapter.AddPagePagerAdapter;
import com.alroria.policenama.Fragment.LocationFragment;
import com.alroria.policenama.Fragment.TopicFragment;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.ArrayList;

public class AddPageActivity extends BaseActivity{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private AddPagePagerAdapter addPageAdapter;
    /**
     * Static, so it is shared across the process. It is reset to false each time this screen is
     * created, and nothing in this class sets it to true.
     */
    public static boolean is_changes=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_page);
        ButterKnife.bind(this);
        is_changes = false;
        setHeader(getString(R.string.topics_location));
        setTabLayout();
    }

    private void setTabLayout() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // The order of adding fixes the tab order: index 0 is the topic tab and index 1 is the
        // location tab.
        fragmentList.add(new TopicFragment());
        fragmentList.add(new LocationFragment());

        addPageAdapter = new AddPagePagerAdapter(this, getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(addPageAdapter);
        // Once linked, TabLayout builds its tabs from the pager's adapter, so the adapter is set
        // first, on the line above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mobile_bg));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
