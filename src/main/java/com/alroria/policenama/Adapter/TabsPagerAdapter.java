/*
 * Feeds a ViewPager with fragments and their tab titles, which are kept in two parallel lists
 * indexed by tab position. The constructor adds three fixed titles (Home, Following, Corona India)
 * to go with the caller's first three fragments. addFragment appends a SelectedPageFragment
 * together with its topic, and clearTab removes everything after the first three. getItemPosition
 * returns POSITION_NONE, so after each notifyDataSetChanged the pager drops its current pages and
 * asks for them again.
 */
package com.alroria.policenama.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alroria.policenama.Fragment.SelectedPageFragment;
import com.alroria.policenama.Model.Tabs;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;//List of fragments shown in the TabLayout's ViewPager
    /**
     * Must stay the same length as fragments, because getPageTitle reads it with the same
     * position.
     */
    public List<Tabs.Topic> titleList = new ArrayList<>();
    private final Context mContext;

    public TabsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.fragments = fragments;

        // Fixed tabs use string ids such as "home" in tId, which topic tabs fill with their own
        // ids.
        Tabs.Topic homeTab = new Tabs().getInstance();
        homeTab.tId = "home";
        homeTab.name = "Home";
        titleList.add(homeTab);

        Tabs.Topic followingTab = new Tabs().getInstance();
        followingTab.tId = "following";
        followingTab.name = "Following";
        titleList.add(followingTab);

        Tabs.Topic coronaTab = new Tabs().getInstance();
        coronaTab.tId = "corona";
        coronaTab.name = "Corona India";
        titleList.add(coronaTab);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return titleList.get(position).name;
    }

    @Override
    public int getCount() {
        // The count comes from fragments, so each fragment position needs a title, or getPageTitle
        // throws.
        return fragments.size();
    }

    /**
     * Doesn't notify; for the new tab to appear, the caller has to call notifyDataSetChanged.
     */
    public void addFragment(Tabs.Topic tab) {
        fragments.add(new SelectedPageFragment());
        titleList.add(tab);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public List<Fragment> getFragment() {
        // Returns the live list, so changes made by the caller alter the pages directly.
        return fragments;
    }

    /**
     * The loop stops above index 2, so the three fixed tabs survive and only topic tabs are removed.
     */
    public void clearTab() {
        // Remove from the end so that removals don't shift unvisited indices
        for (int i = fragments.size() - 1; i > 2; i--) {
            fragments.remove(i);
            titleList.remove(i);
        }
        // Needed so the pager drops the pages that were removed; because of POSITION_NONE, every
        // remaining page is rebuilt too.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public int removeItem(int position) {
        return position;
    }
}
