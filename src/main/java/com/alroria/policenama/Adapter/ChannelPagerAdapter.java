/*
 * Drives a channel's topic tabs by pairing a fragment list with a title list that starts with a
 * "Home" topic. addFragment appends a new ChannelFragment and its topic together. Titles therefore
 * stay aligned with pages as long as the caller's list starts with exactly the Home fragment.
 */
package com.alroria.policenama.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alroria.policenama.Fragment.ChannelFragment;
import com.alroria.policenama.Model.ChannelDetail;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentPagerAdapter
{

    public List<ChannelDetail.Topic> titleList= new ArrayList<>();

    private final Context mContext;
    public List<Fragment> fragments;

    public ChannelPagerAdapter(Context context, FragmentManager fm , List<Fragment> fragments) {
        super(fm);
        mContext = context;
        this.fragments = fragments;
        // The Home entry takes index 0, so getPageTitle(0) reads "Home"; a position past the end
        // of titleList throws IndexOutOfBoundsException.
        ChannelDetail.Topic topic =new ChannelDetail().getInstance();
        topic.topicId="home";
        topic.topic="Home";
        titleList.add(topic);

    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).topic;
    }

    // This determines the number of tabs
    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(ChannelDetail.Topic topic) {
        // The new fragment gets no arguments here; call notifyDataSetChanged afterwards so the
        // pager picks up the larger count.
        fragments.add(new ChannelFragment());
        titleList.add(topic);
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
