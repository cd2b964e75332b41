/*
 * Shows a list of news entries in a RecyclerView, with some entries shown as banner ad rows.
 * getItemViewType marks an entry as a banner when it has no topic but has an ad id.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either loads a new banner
 * ad or fills the news card and wires its taps. Follow and like taps are handed to helper classes
 * together with this::Response and the row position. Response then flips isFollowing or like in
 * the list, and for follows also in HomeFragment's banner pager list, before it refreshes the
 * views.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Fragment.HomeFragment;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.Follow;
import com.alroria.policenama.JavaClasses.LikeDisLike;
import com.alroria.policenama.Model.NewsFeed;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.Constant;
import com.alroria.policenama.Utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnDataResponceListner {

    private static final String TAG = "HomeAdapter";
    private Activity activity;
    /**
     * Built once in the constructor and reused for every news image: 5dp rounded corners on a
     * transparent border, not oval.
     */
    Transformation transformation;
    /**
     * This adapter owns the list. getItemCount and every bind read from it.
     */
    private List<NewsFeed.News> list = new ArrayList<>();
    private HomeFragment homeFragment;
    private boolean is_ad_load;
    private NativeAdsManager mNativeAdsManager;
    private List<NativeAd> mAdItems = new ArrayList<>();
    /**
     * These are the two values getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int BANNER_TYPE = 0;
    private static final int NEWS_TYPE = 1;
    private static final int AD_DISPLAY_FREQUENCY = 5;


    /**
     * homeFragment is used only in Response, to reach bannerViewPagerAdapter.
     */
    public HomeAdapter(Activity activity, HomeFragment homeFragment) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }

    /**
     * Returns the list itself, not a copy. Changes a caller makes through it reach the
     * RecyclerView only after some notify call.
     */
    public List<NewsFeed.News> getList() {
        return list;
    }

    /**
     * Each entry goes through add, so adding n entries sends n insert notifications, or a full
     * refresh for the first entry of an empty list.
     */
    public void addAll(List<NewsFeed.News> lists) {
        for (NewsFeed.News news : lists) {
            add(news);
        }
    }

    /**
     * Stores the flag and manager and then redraws every row.
     */
    public void setIs_ad_load(boolean is_ad_load, NativeAdsManager mNativeAdsManager) {
        this.is_ad_load = is_ad_load;
        this.mNativeAdsManager = mNativeAdsManager;
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here. The next add into the empty list sees size 1 and calls
     * notifyDataSetChanged, which brings the view in line again.
     */
    public void clearList() {
        list.clear();
    }


    public void add(NewsFeed.News news) {
        list.add(news);
        // Worked example: adding to an empty list gives size 1, which takes the full refresh.
        // Adding a third entry gives size 3, which calls notifyItemInserted(2).
        if (list.size() > 1) {
            notifyItemInserted(list.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // BANNER_TYPE rows get the banner layout and NEWS_TYPE rows get the news card. Any other value
        // falls back to the news card.
        switch (viewType) {
            case BANNER_TYPE:
                // attachToRoot is false. The parent supplies the layout params, but the
                // RecyclerView attaches the row itself.
                View viewBanner = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_add_layout, parent, false);
                return new BannerAdViewHolder(viewBanner);
            case NEWS_TYPE:
                View viewNews = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home, parent, false);
                return new ViewHolder(viewNews);
            default:
                View viewDefault = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home, parent, false);
                return new ViewHolder(viewDefault);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The view type here is the one getItemViewType gave when the holder was created.
        switch (holder.getItemViewType()) {
            case BANNER_TYPE:
                BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) holder;
                // Each bind of a banner row destroys and removes the AdView it held, then creates a
                // new one for the Constant.ADID unit and adds it to flAds.
                if (bannerAdViewHolder.flAds.getChildCount() > 0) {
                    ((AdView) bannerAdViewHolder.flAds.getChildAt(0)).destroy();
                    bannerAdViewHolder.flAds.removeAllViews();
                }
                AdView adView = new AdView(activity);
                // Size and unit id are set before loadAd below, as the Google Mobile Ads SDK
                // requires.
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(Constant.ADID);
                bannerAdViewHolder.flAds.addView(adView);

                // A new empty request is sent for each bind, so scrolling a banner back into view
                // loads a fresh ad.
                AdRequest adBannerRequest = new AdRequest.Builder().build();
                adView.loadAd(adBannerRequest);
                break;
            case NEWS_TYPE:

                final ViewHolder viewHolder = (ViewHolder) holder;

                // The load is skipped for a null or empty image URL, and the old picture cleared.
                if (list.get(position).image != null && !list.get(position).image.equals("")) {
                    // fit() scales the image to the ImageView's measured size, and then the
                    // rounded transformation is applied. Both callbacks ignore the outcome.
                    Picasso.with(activity).load(list.get(position).image).fit().transform(transformation)
                            .into(viewHolder.ivNewsImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                } else {
                    // Cancelling first stops a load started for an earlier entry in this recycled
                    // holder from filling the view later.
                    Picasso.with(activity).cancelRequest(viewHolder.ivNewsImage);
                    viewHolder.ivNewsImage.setImageDrawable(null);
                }

                // The listeners keep the position from bind time. The logo and the name both open
                // ChannelDetailActivity with websiteId passed as "id".
                viewHolder.ivCompLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ChannelDetailActivity.class);
                        intent.putExtra("id", list.get(position).websiteId);
                        activity.startActivity(intent);
                    }
                });
                viewHolder.tvCompName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ChannelDetailActivity.class);
                        intent.putExtra("id", list.get(position).websiteId);
                        activity.startActivity(intent);
                    }
                });

                // For example, newsView 120 shows "120 Views".
                viewHolder.tvTotleViews.setText(list.get(position).newsView + " Views");

                viewHolder.tvCompName.setText(list.get(position).websiteName);
                viewHolder.tvPostTime.setText(list.get(position).pubDate);

                // A share count of 0 shows no text instead of "0 shares".
                if (list.get(position).shared.equals(0)) {
                    viewHolder.tvTotalShare.setText("");
                } else {
                    // For example, a shared value of 3 shows "3 shares". equals(0) compares
                    // against a boxed Integer 0.
                    viewHolder.tvTotalShare.setText(list.get(position).shared + " shares");
                }

                // The user icon shows while the logo loads and stays if the load fails.
                Picasso.with(activity).load(list.get(position).logo).placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user).into(viewHolder.ivCompLogo);
                // The title is set only when news equals "0", and cleared otherwise. It is parsed as
                // HTML, with the compact flag on API 24 and later, where that overload exists.
                if (list.get(position).news.equals("0")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        viewHolder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
                    else
                        viewHolder.tvContent.setText(Html.fromHtml(list.get(position).title));
                } else {
                    viewHolder.tvContent.setText("");
                }

                // The activity must be a BaseActivity, or these taps throw ClassCastException.
                // tvTotalShare is passed along with the entry's id, image, title, site name and
                // link.
                viewHolder.ivShareWithWp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) activity).shareViaWp(viewHolder.tvTotalShare, list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);
                    }
                });
                viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) activity).shareViaIntent(viewHolder.tvTotalShare, list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);
                    }
                });


                // A tap anywhere else on the row opens NewsDetailActivity, with the entry's newsId
                // passed as "newsId".
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, NewsDetailActivity.class);
                        intent.putExtra("newsId", list.get(position).newsId);
                        activity.startActivity(intent);
                    }
                });


                // Follow gets the current isFollowing value, both follow views, the site id, and
                // this::Response with the position, so its result comes back to Response below.
                new Follow().setFollow(viewHolder.ivFollowd, list.get(position).isFollowing, activity, viewHolder.tvFollow,
                        list.get(position).websiteId, this::Response, position);

                // LikeDisLike gets the like state and newsId in the same way, and reports back
                // through Response with this row's position.
                new LikeDisLike().setLikeDisLike(viewHolder.ivLike, list.get(position).like, activity,
                        list.get(position).newsId, this::Response, position);


                // Util.setView gets the activity and the fully filled holder last, after all text
                // and listeners are set.
                new Util().setView(activity, viewHolder);

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Banner rows are entries of the same list, so the count is just the list size and no
        // extra rows are added.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries without a topic but with an ad id are banner ad slots
        if (list.get(position).topic == null && list.get(position).adsId != null) {
            // For example, an entry with topic null and adsId set becomes a banner. An entry with
            // a topic stays a news card even if it has an ad id.
            return BANNER_TYPE;
        } else {
            return NEWS_TYPE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only the default behaviour runs. Banner AdViews are destroyed in the next bind of the
        // holder, not here.
        super.onViewRecycled(holder);
    }

    @Override
    public void Response(String actionName, String position, boolean isSuccess) {
        // The action name is matched with contains, and "follow" is checked first. The position
        // string must be numeric, or parseInt throws NumberFormatException.
        if (actionName.contains("follow")) {
            int tappedPosition = Integer.parseInt(position);
            for (int i = 0; i < list.size(); i++) {
                // Every entry from the same site is flipped, not only the tapped one. For example,
                // three posts from one site all go from 0 to 1.
                if (list.get(tappedPosition).websiteId.equals(list.get(i).websiteId)) {
                    // Only 0 becomes 1. Any other value becomes 0.
                    if (list.get(i).isFollowing == 0) {
                        list.get(i).isFollowing = 1;
                    } else {
                        list.get(i).isFollowing = 0;
                    }
                }
            }


            // The same flip is applied to the fragment's banner pager list, so the pager and the
            // feed show the same follow state.
            for (int i = 0; i < homeFragment.bannerViewPagerAdapter.getList().size(); i++) {
                if (list.get(tappedPosition).websiteId.equals(homeFragment.bannerViewPagerAdapter.getList().get(i).websiteId)) {
                    if (homeFragment.bannerViewPagerAdapter.getList().get(i).isFollowing == 0) {
                        homeFragment.bannerViewPagerAdapter.getList().get(i).isFollowing = 1;
                    } else {
                        homeFragment.bannerViewPagerAdapter.getList().get(i).isFollowing = 0;
                    }
                }
            }

            homeFragment.bannerViewPagerAdapter.notifyDataSetChanged();

            // The whole list is redrawn, because several rows may have changed.
            notifyDataSetChanged();

        } else if (actionName.contains("like")) {
            int tappedPosition = Integer.parseInt(position);
            for (int i = 0; i < list.size(); i++) {
                // Unlike follow, only the first entry with the matching newsId is flipped, and
                // then the loop stops.
                if (list.get(tappedPosition).newsId.equals(list.get(i).newsId)) {
                    if (list.get(i).like == 0) {
                        list.get(i).like = 1;
                    } else {
                        list.get(i).like = 0;
                    }
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so the same entry gets a new id when it moves.
        return position;
    }

    /**
     * ButterKnife fills these fields by id through the matching generated _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCompLogo)
        CircleImageView ivCompLogo;
        @BindView(R.id.tvCompName)
        RegularTextView tvCompName;
        @BindView(R.id.tvFollow)
        MediumTextView tvFollow;
        @BindView(R.id.tvContent)
        RegularTextView tvContent;
        @BindView(R.id.ivNewsImage)
        ImageView ivNewsImage;
        @BindView(R.id.tvPostTime)
        RegularTextView tvPostTime;
        @BindView(R.id.tvTotalShare)
        RegularTextView tvTotalShare;
        @BindView(R.id.ivShareWithWp)
        ImageView ivShareWithWp;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.ivFollowd)
        ImageView ivFollowd;
        @BindView(R.id.tvTotleViews)
        RegularTextView tvTotleViews;
        @BindView(R.id.ivLike)
        ImageView ivLike;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run in the constructor so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    public class BannerAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flAds)
        FrameLayout flAds;

        public BannerAdViewHolder(@NonNull View itemView) {
            super(itemView);
            // The banner layout must contain a FrameLayout with id flAds. onBindViewHolder puts
            // its AdView there.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds an image, a frame, a native ad layout and an ad choices container, all bound from one
     * row view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAd)
        ImageView ivAd;
        @BindView(R.id.flAds)
        FrameLayout flAds;
        @BindView(R.id.native_ad_container)
        NativeAdLayout nativeAdLayout;

        @BindView(R.id.ad_choices_container)
        LinearLayout adChoicesContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
