/*
 * Shows a list of news items in a RecyclerView, each with a rounded image, source logo and name,
 * time, share count, title, and follow and like controls. Items come in through add or addAll and
 * keep their order; clearList empties the list and newList replaces it. Taps on the logo, the row
 * and the two share icons open other screens or share through the host activity. Follow and like
 * state is handled by Follow and LikeDisLike, which report back through Response; Response flips
 * the stored state and redraws all rows.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.Follow;
import com.alroria.policenama.JavaClasses.LikeDisLike;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.ViewHolder> implements OnDataResponceListner {

    private static final String TAG = "TestAdapter";

    /**
     * Backing list read by every bind and by Response; the positions handed out in
     * onBindViewHolder index into it.
     */
    private List<News.News_> list = new ArrayList<>();
    private Activity activity;
    /**
     * Shared by every news image load: 5dp rounded corners, a transparent border, not oval.
     */
    Transformation transformation;

    public RecommendedAdapter(Activity activity) {
        this.activity = activity;
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }

    /**
     * Adds one item at a time, so each item sends its own change notification through add.
     */
    public void addAll(List<News.News_> list) {
        for (News.News_ project : list) {
            add(project);
        }
    }

    /**
     * Empties the list in place without notifying the RecyclerView, unlike newList.
     */
    public void clearList() {
        list.clear();
    }

    public void add(News.News_ c) {
        list.add(c);
        // The first item gets a full refresh and each later one an insert at the end; for example,
        // the second add calls notifyItemInserted(1).
        if (list.size() > 1) {
            notifyItemInserted(list.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list and notifies the RecyclerView, so no old rows stay for the next layout
     * pass.
     */
    public void newList(){
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View cView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home, viewGroup, false);
        return new ViewHolder(cView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only a non-null, non-empty image URL is loaded; otherwise a recycled holder's image and
        // any pending load for it are cleared.
        if (list.get(position).image != null && !list.get(position).image.equals("")){
            Picasso.with(activity)
                    .load(list.get(position).image).fit()
                    .transform(transformation)
                    .into(holder.ivNewsImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("Picaso","Success");
                        }

                        @Override
                        public void onError() {
                            Log.e("Picaso","Error");
                        }
                    });
        } else {
            Picasso.with(activity).cancelRequest(holder.ivNewsImage);
            holder.ivNewsImage.setImageDrawable(null);
        }

        holder.tvCompName.setText(list.get(position).websiteName);
        holder.tvPostTime.setText(list.get(position).pubDate);

        // A share count of 0 shows nothing; any other value is shown with the shares suffix,
        // e.g. "12" plus that string. A null count throws here.
        if (list.get(position).shared.equals(0)){
            holder.tvTotalShare.setText("");
        }else {
            holder.tvTotalShare.setText(list.get(position).shared + activity.getString(R.string.shares));
        }

        // The logo shows ic_user while it loads and when the load fails.
        Picasso.with(activity)
                .load(list.get(position).logo).placeholder(R.drawable.ic_user).error(R.drawable.ic_user)
                .into(holder.ivCompLogo);

        // The click listeners read list.get(position) at click time, with the position captured
        // when the row was bound.
        holder.ivCompLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id", list.get(position).websiteId);
                activity.startActivity(intent);
            }
        });

        // The title is HTML; the overload with a flags argument exists only from Android N, so
        // older versions use the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
        else
            holder.tvContent.setText(Html.fromHtml(list.get(position).title));

        // Both share icons hand the same item fields and tvTotalShare to the host activity, which
        // must be a BaseActivity or the cast fails on click.
        holder.ivShareWithWp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare,list.get(position).newsId, list.get(position).image, list.get(position).title,list.get(position).websiteName, list.get(position).link);
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare,list.get(position).newsId, list.get(position).image, list.get(position).title,list.get(position).websiteName, list.get(position).link);
            }
        });

        // A row tap opens the news detail screen, keyed by newsId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("newsId", list.get(position).newsId);
                activity.startActivity(intent);
            }
        });

        // The position is passed along and comes back to Response as a string, which is
        // parsed as a list index there.
        new Follow().setFollow(holder.ivFollowd, list.get(position).isFollowing, activity, holder.tvFollow, list.get(position).websiteId,this::Response,position);

        // Like state works the same way, keyed by newsId, and its result is also routed to
        // Response with the position.
        new LikeDisLike().setLikeDisLike(holder.ivLike, list.get(position).like, activity, list.get(position).newsId,this::Response,position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class,
     * which is why they are package-visible.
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
        @BindView(R.id.ivLike)
        ImageView ivLike;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position here is the adapter position that was handed to Follow or LikeDisLike, so it
     * must parse as an int and stay within the list's bounds.
     */
    @Override
    public void Response(String msg, String position, boolean status) {
        // Messages are matched by substring and the follow branch is tried first, so a message
        // containing "follow" never reaches the like branch.
        if (msg.contains("follow")){
            int j = Integer.parseInt(position);

            // Every item from the same website as item j flips. For example, if items 0 and 2
            // share websiteId 7 and j is 2, both change; 0 becomes 1 and any other value becomes
            // 0.
            for (int i = 0 ; i < list.size() ; i++){
                if (list.get(j).websiteId.equals(list.get(i).websiteId)){
                    if (list.get(i).isFollowing == 0)
                        list.get(i).isFollowing = 1;
                    else
                        list.get(i).isFollowing = 0;
                }
            }
            // Follow state can change on several rows at once, so all rows are redrawn.
            notifyDataSetChanged();
        }else if (msg.contains("like")){
            int j = Integer.parseInt(position);

            // Only the first item with the same newsId as item j flips, and then the loop stops;
            // if an earlier row repeats that newsId, that earlier row is the one changed.
            for (int i = 0 ; i < list.size() ; i++){
                if (list.get(j).newsId.equals(list.get(i).newsId)){
                    if (list.get(i).like == 0)
                        list.get(i).like = 1;
                    else
                        list.get(i).like = 0;
                    break;
                }
            }
            // A full refresh rebinds every row, so Follow and LikeDisLike are called again with
            // the new values.
            notifyDataSetChanged();
        }
    }

}
