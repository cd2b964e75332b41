/*
 * Shows recommended topics as fixed-width cards built from Channel.Channel_ items, reusing the
 * item_followed layout. Each card loads newsImageUrl with Picasso and shows the uppercase name
 * with its initial. A tap opens RecommendedNewsDetailActivity with the topic id. Follow handling
 * goes through ChannelFollow with type 2 and tId. When a follow state comes back through Response,
 * the owning activity reloads through getData. Callers fill or reset the list with addAll and
 * newList.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alroria.policenama.Activity.FollowingAndRecommandationActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.ChannelFollow;
import com.alroria.policenama.Model.Channel;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendedTopicsAdapter extends RecyclerView.Adapter<RecommendedTopicsAdapter.ViewHolder> implements OnDataResponceListner {
    private static final String TAG = "TestAdapter";
    /**
     * Empty at start so getItemCount returns 0 until addAll runs.
     */
    private List<Channel.Channel_> list = new ArrayList<>();
    private Activity activity;
    private int width = 0, height = 0;

    public RecommendedTopicsAdapter(Activity activity) {
        this.activity = activity;
        // Needs activity already set, since the width is read from its window manager.
        getWidthAndHeight();
    }

    /**
     * Stores the given list reference without copying and redraws every row. A null argument makes
     * getItemCount throw.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedTopicsAdapter.ViewHolder holder, final int position) {
        // Forces each card to the width computed at construction, overriding the layout's own
        // width.
        holder.llMain.getLayoutParams().width = width;

        // Visibility and scale type are reset on every bind, so nothing a previous row or the
        // layout left set carries over.
        holder.ivImage.setVisibility(View.VISIBLE);

        // CENTER draws the image at its natural size, centred and unscaled, cropping it if it is
        // larger than the view.
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
        // Without a URL no load is started and a recycled cell's previous image is cleared.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            // Picasso loads asynchronously. A new into() on a reused view replaces that view's
            // earlier pending request.
            Picasso.with(activity).
                    load(list.get(position).newsImageUrl).
                    into(holder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        // Example: "cricket" becomes "CRICKET" with the initial "C". An empty or null name blanks
        // both views.
        if (list.get(position).name != null && list.get(position).name.length() != 0) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            holder.tvChannelName.setText("" + list.get(position).name.toUpperCase().charAt(0));
        } else {
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the channel adapter, the id travels under the "topic_id" extra and comes
                // from tId.
                Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                intent.putExtra("topic_id", list.get(position).tId);
                activity.startActivity(intent);
            }
        });

        // Type 2 and tId go to ChannelFollow here, where the channel adapter uses 1 and wId. The
        // result returns through Response.
        new ChannelFollow().setFollow(2, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).tId, this, position);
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
        // Example: a 720 px wide screen gives 720 / 3.31 ≈ 217.5, truncated to 217 px per card.
        width = (int) (metrics.widthPixels / 3.31);
    }

    /**
     * The binding class assigns these package-visible fields during ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;
        @BindView(R.id.tvName)
        LightTextView tvName;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
