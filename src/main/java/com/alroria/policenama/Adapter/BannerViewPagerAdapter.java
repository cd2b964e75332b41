/*
 * Feeds the home screen's banner slider. Each page shows one entry's rounded image, source logo,
 * name and HTML title; a tap on the page opens the news and a tap on the logo opens its channel.
 * Each page's follow control is handed to Follow with this adapter as the callback. When a follow
 * call reports back, Response flips the follow flag on every slider entry and every home-list row
 * that shares the tapped entry's website id, then refreshes both adapters. Pages are plain views
 * keyed by themselves, and POSITION_NONE makes every page rebuild on refresh so new follow states
 * are drawn.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Fragment.HomeFragment;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.Follow;
import com.alroria.policenama.Model.NewsFeed;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter implements OnDataResponceListner {

    /**
     * After addAll this is the caller's list object, so the flag flips in Response change the
     * caller's items too.
     */
    private List<NewsFeed.Slider> list = new ArrayList<>();
    private Activity activity;
    private HomeFragment homeFragment;
    private LayoutInflater layoutInflater;
    private int length;
    Transformation transformation;

    public BannerViewPagerAdapter(Activity activity, HomeFragment homeFragment) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        // Built once and reused for every banner image: 5 dp rounded corners, transparent border,
        // not oval.
        this.transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }

    public void addAll(List<NewsFeed.Slider> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_banner, container, false);

        ImageView newsImage = view.findViewById(R.id.ivNewsImage);
        ImageView ivFollowd = view.findViewById(R.id.ivFollowd);
        CircleImageView ivCompLogo = view.findViewById(R.id.ivCompLogo);
        TextView tvCompName = view.findViewById(R.id.tvCompName);
        TextView tvContent = view.findViewById(R.id.tvContent);
        final TextView tvFollow = view.findViewById(R.id.tvFollow);

        ivCompLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                // The logo opens the channel screen with "id" set to the website id, whereas a tap
                // on the page itself opens the news with "newsId".
                intent.putExtra("id", list.get(position).websiteId);
                activity.startActivity(intent);
            }
        });

        // Pages are inflated fresh each time, so an entry without an image url shows the layout's
        // own ImageView content, never another page's picture.
        if (list.get(position).image != null && !list.get(position).image.equals("")) {
            Picasso.with(activity)
                    .load(list.get(position).image)
                    .fit()
                    .transform(transformation)
                    .into(newsImage);
        }

        // ic_user is shown while the logo loads and if the load fails.
        Picasso.with(activity)
                .load(list.get(position).logo)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivCompLogo);
        tvCompName.setText(list.get(position).websiteName);

        // The Html.fromHtml form that takes a mode flag exists from API 24 (N); older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(list.get(position).title));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("newsId", list.get(position).newsId);
                activity.startActivity(intent);
            }
        });

        // The view must be in the container before it is returned, since the pager matches the
        // page by this same object in isViewFromObject.
        container.addView(view);


        // Follow receives the position, and it comes back as the positionText string in Response.
        new Follow().setFollow(ivFollowd, list.get(position).isFollowing, activity, tvFollow, list.get(position).websiteId, this::Response, position);

        return view;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    public List<NewsFeed.Slider> getList() {
        return list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void Response(String whichApi, String positionText, boolean success) {

        // The check uses contains rather than equals, so any api name holding "follow" takes this
        // path.
        if (whichApi.contains("follow")) {
            // positionText carries the tapped slider position as text, e.g. "2"; non-numeric text throws
            // NumberFormatException.
            int posi = Integer.parseInt(positionText);
            // Every entry with the tapped entry's website id flips, not only the tapped one: if
            // entries 0 and 2 share a website and both are unfollowed, a reply of "2" sets both to
            // 1.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(posi).websiteId.equals(list.get(i).websiteId)) {
                    if (list.get(i).isFollowing == 0) {
                        list.get(i).isFollowing = 1;
                    } else {
                        list.get(i).isFollowing = 0;
                    }
                }
            }
            // The home feed rows are toggled the same way so a website shows one follow state in
            // both views; homeFragment.mAdapter must already be set.
            for (int i = 0; i < homeFragment.mAdapter.getList().size(); i++) {
                if (list.get(posi).websiteId.equals(homeFragment.mAdapter.getList().get(i).websiteId)) {
                    if (homeFragment.mAdapter.getList().get(i).isFollowing == 0) {
                        homeFragment.mAdapter.getList().get(i).isFollowing = 1;
                    } else {
                        homeFragment.mAdapter.getList().get(i).isFollowing = 0;
                    }
                }
            }
            // Both adapters refresh; POSITION_NONE then makes this pager rebuild its pages from
            // the flipped flags.
            homeFragment.mAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
