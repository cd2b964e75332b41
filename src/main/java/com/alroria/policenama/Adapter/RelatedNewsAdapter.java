/*
 * Lists up to five related news items for a news screen. Each row shows a rounded image, site
 * name, publication date and an HTML-formatted title. One rounded-corner Transformation is built
 * in the constructor and reused for every image load. addAll and newList swap the backing list and
 * redraw. Tapping a row opens NewsDetailActivity with that item's newsId.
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
import com.alroria.policenama.Model.NewsDetail;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.CategoryGridHolder> {
    private static final String TAG = "TestAdapter";
    /**
     * Built once and shared by all rows: transparent border, 5 dp corners, not oval.
     */
    Transformation transformation;
    private List<NewsDetail.RelatedNews> list = new ArrayList<>();
    private Activity activity;

    public RelatedNewsAdapter(Activity activity) {
        this.activity = activity;
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }

    /**
     * Holds the caller's list itself rather than a copy. A null list makes getItemCount throw.
     */
    public void addAll(List<NewsDetail.RelatedNews> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void newList() {
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_news, parent, false);
        return new CategoryGridHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedNewsAdapter.CategoryGridHolder holder, final int position) {
        // Uses image when it is non-null and non-empty; otherwise it loads imageUrl.
        if (list.get(position).image != null && !list.get(position).image.equals("")) {
            // fit() scales the image to the ImageView's laid-out size before the rounding
            // transform is applied.
            Picasso.with(activity).
                    load(list.get(position).image).
                    fit().
                    transform(transformation).
                    into(holder.ivNewsLogo);
        } else {
            Picasso.with(activity).
                    load(list.get(position).imageUrl).
                    fit().
                    transform(transformation).
                    into(holder.ivNewsLogo);
        }
        // Site name and publication date are shown as given, with no formatting.
        holder.tvCompName.setText(list.get(position).websiteName);
        holder.tvTime.setText(list.get(position).pubDate);
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tvContent.setText(Html.fromHtml(list.get(position).title));
        }

        // Each bind replaces the listener from the cell's previous row and passes this row's
        // newsId under the "newsId" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("newsId", list.get(position).newsId);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: an 8-item list shows positions 0 to 4, and a 3-item list
        // shows all three. Items past index 4 are never bound.
        if (list.size() > 5) {
            return 5;
        } else {
            return list.size();
        }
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
     * These fields are package-visible so the binding class can fill them when ButterKnife.bind
     * runs in the constructor.
     */
    public class CategoryGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNewsLogo)
        ImageView ivNewsLogo;
        @BindView(R.id.tvCompName)
        RegularTextView tvCompName;
        @BindView(R.id.tvTime)
        RegularTextView tvTime;
        @BindView(R.id.tvContent)
        LightTextView tvContent;

        public CategoryGridHolder(android.view.View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
