/*
 * Feeds a RecyclerView with news items and draws each one as either an ad slot or a news card. A
 * news card shows its views, shares and HTML title, has share buttons, and opens the news or
 * channel detail screen when tapped. Items come in through add or addAll, which notify the view as
 * each one is appended. On bind, the follow and like icons are handed to Follow and LikeDisLike
 * along with this adapter and the row position. Those call back into Response, which flips the
 * stored flags of the matching items and redraws the whole list. The share buttons need the host
 * Activity to be a BaseActivity.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.Follow;
import com.alroria.policenama.JavaClasses.LikeDisLike;
import com.alroria.policenama.Model.NewsFeed;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTestAdapter extends RecyclerView.Adapter<HomeTestAdapter.ViewHolder> implements OnDataResponceListner {
    /**
     * Items in display order. getList returns this same list object, so callers that change it
     * change what is displayed.
     */
    private List<NewsFeed.News> list = new ArrayList<>();
    /**
     * Starts the detail screens, and is cast to BaseActivity when a share button is pressed.
     */
    private Activity activity;
    private static final String TAG = "TestAdapter";

    public HomeTestAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each item goes through add, so each one gets its own insert notification. An empty input
     * list changes nothing.
     */
    public void addAll(List<NewsFeed.News> list) {
        for (NewsFeed.News news : list)
            add(news);
    }

    public List<NewsFeed.News> getList() {
        return list;
    }

    /**
     * Empties the list in place without notifying the RecyclerView, so the caller has to trigger
     * the redraw.
     */
    public void clearList() {
        list.clear();
    }

    /**
     * The first item triggers a full refresh. Each later item reports a single insert at the last
     * index; for example, adding a third item calls notifyItemInserted(2).
     */
    public void add(NewsFeed.News news) {
        list.add(news);
        if (list.size() > 1) {
            notifyItemInserted(list.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a fresh list and notifies the RecyclerView, so no old rows stay for the next layout.
     */
    public void newList() {
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the layout params from item_home apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Entries without a topic but with an ad id are shown as ads, without the news tap
        if (list.get(position).topic == null && list.get(position).adsId != null) {
            // The click listener is cleared because holders are reused. A holder last bound to a
            // news row would otherwise still open that news when shown as an ad.
            holder.llAds.setVisibility(View.VISIBLE);
            holder.llFeed.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.llAds.setVisibility(View.GONE);
            holder.llFeed.setVisibility(View.VISIBLE);
            // The count is appended as is; a newsView of 12 shows "12 Views".
            holder.tvTotleViews.setText(list.get(position).newsView + " Views");
            holder.tvCompName.setText(list.get(position).websiteName);
            holder.tvPostTime.setText(list.get(position).pubDate);
            // shared must not be null here; a count of 0 leaves the share label empty instead of
            // showing "0 shares".
            if (list.get(position).shared.equals(0)) {
                holder.tvTotalShare.setText("");
            } else {
                // For example, a shared value of 3 shows "3 shares".
                holder.tvTotalShare.setText(list.get(position).shared + " shares");
            }

            // API 24 and above use the fromHtml overload that takes flags, with two modes OR'd
            // together. Older versions fall back to the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                holder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvContent.setText(Html.fromHtml(list.get(position).title));
            }

            // Both share icons call the same shareViaIntent with the same arguments. These include
            // the share-count view, and every click handler here looks up its item by the position
            // captured when the row was bound.
            holder.ivShareWithWp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare, list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);
                }
            });
            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare, list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);
                }
            });

            // A tap anywhere else on the row opens NewsDetailActivity with the item's newsId under
            // the extra "newsId".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("newsId", list.get(position).newsId);
                    activity.startActivity(intent);
                }
            });
            // The logo and the site name both open ChannelDetailActivity with the websiteId under
            // the extra "id".
            holder.ivCompLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                    intent.putExtra("id", list.get(position).websiteId);
                    activity.startActivity(intent);
                }
            });
            holder.tvCompName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                    intent.putExtra("id", list.get(position).websiteId);
                    activity.startActivity(intent);
                }
            });

            // The follow and like icons show the row's state, which Response flips and redraws.
            new Follow().setFollow(holder.ivFollowd, list.get(position).isFollowing, activity, holder.tvFollow, list.get(position).websiteId, this, position);
            // The like icon works the same way as follow, with the item's like flag and newsId,
            // and Response toggles it.
            new LikeDisLike().setLikeDisLike(holder.ivLike, list.get(position).like, activity, list.get(position).newsId, this, position);
        }


    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any Picasso request still aimed at the news image, so a load that finishes after
        // reuse cannot paint into another row.
        Picasso.with(holder.itemView.getContext()).cancelRequest(holder.ivNewsImage);
    }

    /**
     * The fields are package-private so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCompLogo)
        ImageView ivCompLogo;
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
        @BindView(R.id.llFeed)
        LinearLayout llFeed;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void Response(String actionName, String positionText, boolean status) {

        if (actionName.contains("follow")) {
            int positionItem = Integer.parseInt(positionText);
            // Toggle the follow state of every item from the same website
            for (int i = 0; i < list.size(); i++) {
                if (list.get(positionItem).websiteId.equals(list.get(i).websiteId)) {
                    if (list.get(i).isFollowing == 0) {
                        list.get(i).isFollowing = 1;
                    } else {
                        list.get(i).isFollowing = 0;
                    }
                }
            }
            notifyDataSetChanged();
        } else if (actionName.contains("like")) {
            int positionItem = Integer.parseInt(positionText);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(positionItem).newsId.equals(list.get(i).newsId)) {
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
}
