/*
 * Shows a horizontal strip of channel cards from a list of Channel.Channel_ items, each card set
 * to a fixed fraction of the screen width. The owning activity fills or empties the list with
 * addAll and newList. onBindViewHolder writes the uppercase name and its first letter, and sets a
 * click that opens ChannelDetailActivity. It hands the follow button to ChannelFollow with this
 * adapter as listener. When that reports back through Response with a follow state, the adapter
 * calls getData on the activity.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.FollowingAndRecommandationActivity;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.ChannelFollow;
import com.alroria.policenama.Model.Channel;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendedNewsChannelAdapter extends RecyclerView.Adapter<RecommendedNewsChannelAdapter.Holder> implements OnDataResponceListner {
    private static final String TAG = "TestAdapter";
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<Channel.Channel_> list = new ArrayList<>();
    private Activity activity;
    /**
     * width holds the card width in pixels. It is set once at construction and changes later only
     * if getWidthAndHeight is called again.
     */
    private int width = 0, height = 0;

    public RecommendedNewsChannelAdapter(Activity activity) {
        this.activity = activity;
        // Runs after activity is assigned, because it reads the display through that activity's
        // window manager.
        getWidthAndHeight();
    }

    /**
     * Keeps the caller's list object itself, so the caller's later edits appear on the next bind.
     * A null list makes getItemCount throw.
     */
    public void addAll(List<Channel.Channel_> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Channel.Channel_> getList() {
        return list;
    }

    /**
     * Swaps in an empty list and notifies, so no cells stay on screen from the old list.
     */
    public void newList() {
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedNewsChannelAdapter.Holder holder, final int position) {
        // Every bind overwrites the card's layout width, so all cards share the same computed
        // width whatever the row layout declares.
        holder.llMain.getLayoutParams().width = width;

        // An empty or null name clears both views, so the recycled cell drops the previous row's
        // text.
        if (list.get(position).name != null && list.get(position).name.length() != 0) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            // Example: a name of "delhi" shows "DELHI" in tvName and "D" in tvChannelName.
            holder.tvChannelName.setText("" + list.get(position).name.toUpperCase().charAt(0));
        } else {
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        // Each bind installs a fresh listener, replacing the one left by the cell's previous row.
        // It sends this row's wId under the "id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id", list.get(position).wId);
                activity.startActivity(intent);
            }
        });

        // Passes 1, the row's follow flag, the tvFollow view, the channel wId, this adapter as
        // callback and the position. The topics adapter passes 2 and a topic id instead.
        new ChannelFollow().setFollow(1, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).wId, this, position);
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

    @Override
    public void Response(String state, String value, boolean isVerified) {
        if (state.contains("follow")) {
            ((FollowingAndRecommandationActivity) activity).getData();
        }
    }

    public void getWidthAndHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 px wide screen gives 1080 / 3.31 ≈ 326.3, truncated to 326. Slightly
        // more than three cards span the screen width.
        width = (int) (metrics.widthPixels / 3.31);
    }

    /**
     * Its fields are package-visible so the binding class can assign them during ButterKnife.bind
     * in the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        SelectableRoundedImageView ivImage;
        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;
        @BindView(R.id.tvName)
        LightTextView tvName;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public Holder(android.view.View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
