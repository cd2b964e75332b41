/*
 * Binds a list of Notification.Datum to rows inflated from item_notification. addAll swaps in the
 * caller's list and redraws every row. onBindViewHolder fills each row with the HTML title, the
 * date and a rounded image, then sets a tap that opens NewsDetailActivity with the item's newsId.
 * Each holder gets its three views through ButterKnife.bind, which uses the generated
 * CategoryGridHolder_ViewBinding.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Model.Notification;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored notifications: news image, title and date per row; a tap opens the news.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CategoryGridHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before the first addAll.
     */
    private List<Notification.Datum> list = new ArrayList<>();
    private Activity activity;
    Transformation transformation;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;

        // Same 8dp rounded corners as the search rows, built once for every row's image.
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(8)
                .oval(false)
                .build();
    }

    public void addAll(List<Notification.Datum> list) {
        // Keeps the caller's list itself, not a copy, and notifyDataSetChanged redraws every row
        // rather than only the ones that changed.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new CategoryGridHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryGridHolder holder, int position) {
        // CENTER_CROP fills the square without distortion and cuts off the overflow.
        holder.ivNewsLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Titles are HTML. From API 24 the compact mode is passed, which separates block elements
        // with single line breaks; older versions use the one-argument form.
        if (list.get(position).title != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
            else
                holder.tvContent.setText(Html.fromHtml(list.get(position).title));
        }
        holder.tvTime.setText(list.get(position).date);

        // fit() makes Picasso wait until the ImageView has a size and resize the image to it; the
        // rounded corners are applied after that resize.
        if (list.get(position).imageUrl != null && !list.get(position).imageUrl.equals("")) {
            Picasso.with(activity).load(list.get(position).imageUrl).fit().transform(transformation).into(holder.ivNewsLogo);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The position captured at this bind is used here; because each bind replaces the
                // listener, a tap opens the row's current item.
                intent.putExtra("newsId", list.get(position).newsId);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay non-private because the generated binding assigns them directly.
         */
        @BindView(R.id.tvContent)
        LightTextView tvContent;
        @BindView(R.id.tvTime)
        RegularTextView tvTime;
        @BindView(R.id.ivNewsLogo)
        ImageView ivNewsLogo;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            // Throws if item_notification lacks any of the three ids, so a layout change surfaces
            // on the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
