/*
 * Shows search results in a RecyclerView, one row per Search.Datum, where each item's search code
 * picks both the text shown and the screen opened on tap. addAll and newList replace the list and
 * redraw it. onCreateViewHolder inflates a row and binds its views through ButterKnife, and
 * onBindViewHolder fills the row and loads a rounded picture with Picasso. Code 0 shows
 * websiteName and opens ChannelDetailActivity, 1 shows title and opens NewsDetailActivity, 2 shows
 * topic, and any other value shows location; these last two both open
 * RecommendedNewsDetailActivity.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Model.Search;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdpter extends RecyclerView.Adapter<SearchAdpter.CategoryGridHolder> {
    private static final String TAG = "TestAdapter";
    private List<Search.Datum> list = new ArrayList<>();
    private Activity activity;
    Transformation transformation ;
    public SearchAdpter(Activity activity)
    {
        this.activity = activity;

        // Built once here and reused for every picture load: 8 dp corners, no oval and a
        // transparent border.
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(8)
                .oval(false)
                .build();

    }

    /**
     * The caller's list is kept by reference, so edits the caller makes later show up at the next
     * bind; notifyDataSetChanged rebinds every row.
     */
    public void addAll(List<Search.Datum> list) {
        this.list = new ArrayList<>();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a fresh empty list and redraws, so getItemCount drops to 0 and every row is
     * removed.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }
    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new CategoryGridHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryGridHolder holder, int position) {
        // The recycled view's picture and pending load are cleared first, because the image is
        // only loaded when a URL is present.
        holder.ivNewsLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(activity).cancelRequest(holder.ivNewsLogo);
        holder.ivNewsLogo.setImageDrawable(null);

        // The same search code is tested again in the click listener, so for a given item the text
        // shown and the screen opened follow the same branch.
        if (list.get(position).search == 0) {

            holder.tvContent.setText(list.get(position).websiteName);

            // A picture is requested only for a non-null, non-empty URL, and otherwise the row
            // keeps the blank image set above. fit() waits until the view is measured and scales
            // the picture to its size before rounding.
            if (list.get(position).logo != null && !list.get(position).logo.equals("")) {
                Picasso.with(activity).load(list.get(position).logo).fit().transform(transformation).into(holder.ivNewsLogo);
            }
        } else if (list.get(position).search == 1) {

            holder.tvContent.setText(list.get(position).title);

            // News results load imageUrl, while the other codes load logo.
            if (list.get(position).imageUrl != null && !list.get(position).imageUrl.equals("")) {
                Picasso.with(activity).load(list.get(position).imageUrl).fit().transform(transformation).into(holder.ivNewsLogo);
            }
        } else if (list.get(position).search == 2) {

            holder.tvContent.setText(list.get(position).topic);

            if (list.get(position).logo != null && !list.get(position).logo.equals("")) {
                Picasso.with(activity).load(list.get(position).logo).fit().transform(transformation).into(holder.ivNewsLogo);
            }
        } else {
            // Any code other than 0, 1 or 2 ends up here, negative values included.
            holder.tvContent.setText(list.get(position).location);

            if (list.get(position).logo != null && !list.get(position).logo.equals("")) {
                Picasso.with(activity).load(list.get(position).logo).fit().transform(transformation).into(holder.ivNewsLogo);
            }
        }

        // pubDate is set for every code, whichever branch ran.
        holder.tvTime.setText(list.get(position).pubDate);

        // A new listener replaces the old one on every bind; it uses the position captured now and
        // reads the list when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).search == 0) {
                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                    intent.putExtra("id", list.get(position).websiteId);
                    activity.startActivity(intent);
                } else if (list.get(position).search == 1) {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("newsId", list.get(position).newsId);
                    activity.startActivity(intent);
                } else if (list.get(position).search == 2) {
                    Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                    intent.putExtra("topic_id", list.get(position).topicId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                    intent.putExtra("location_id", list.get(position).locationId);
                    activity.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the current list, so after newList it is 0.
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
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        LightTextView tvContent;
        @BindView(R.id.tvTime)
        RegularTextView tvTime;
        @BindView(R.id.ivNewsLogo)
        ImageView ivNewsLogo;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the row by their ids; onBindViewHolder depends
            // on this having run first.
            ButterKnife.bind(this, itemView);
        }
    }
}
