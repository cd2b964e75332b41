/*
 * Serves a tab pager whose pages come from a list of fragments that the caller owns, while the
 * titles come from a two-entry array, so titles exist only for positions 0 and 1. Pages are
 * appended through addFragment. Every item reports POSITION_NONE, so the pager rebuilds its pages
 * on each notifyDataSetChanged.
 */
package com.alroria.policenama.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AddPagePagerAdapter extends FragmentPagerAdapter
{

    private final Context mContext;
    public List<Fragment> fragments;
    private String tabTitles[] = new String[]{"Topics", "Locations"};


    public AddPagePagerAdapter(Context context, FragmentManager fm , List<Fragment> fragments) {
        super(fm);
        mContext = context;
        this.fragments = fragments;

    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    // This determines the number of tabs
    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appends to the very list the constructor received, so the caller's list grows too; call
     * notifyDataSetChanged afterwards, since ViewPager throws IllegalStateException when the count
     * changes unannounced.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }


    // This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }


    public List<Fragment> getFragment() {
        return fragments;
    }

    public int removeItem(int lastPos){
            return lastPos;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
