/*
 * Shows followed items as fixed-width tiles with an image, the upper-cased name, its first letter
 * and a follow control, and opens RecommendedNewsDetailActivity on tap. The constructor measures
 * the screen once, and every bind applies that width to the tile. Follow changes come back through
 * Response, which asks the hosting FollowingAndRecommandationActivity to reload via getData.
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

public class FollowedLocationAdapater extends RecyclerView.Adapter<FollowedLocationAdapater.ViewHolder> implements OnDataResponceListner {

    private static final String TAG = "TestAdapter";
    private Activity activity;
    private List<Channel.Channel_> list = new ArrayList<>();
    /**
     * width is set once by getWidthAndHeight in the constructor and applied to every tile.
     */
    private int width = 0, height = 0;


    public FollowedLocationAdapater(Activity activity) {
        this.activity = activity;
        // Must run before any bind, since onBindViewHolder reads width; it needs the activity's
        // window manager.
        getWidthAndHeight();
    }


    /**
     * Stores the caller's list itself; getList hands the same reference back.
     */
    public void addAll(List<Channel.Channel_> data) {
        list = data;
        notifyDataSetChanged();
    }


    public List<Channel.Channel_> getList() {
        return list;
    }


    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tile's layout width is overwritten on each bind so all tiles share the computed
        // width.
        holder.llMain.getLayoutParams().width = width;

        // Visibility and scale type are set on every bind, so a recycled view starts from the same
        // state whatever it showed before.
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);

        // With no URL the recycled image view is cleared of its previous picture.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            Picasso.with(activity).load(list.get(position).newsImageUrl).into(holder.ivImage);
        } else {
            // Cancelling stops a load started for an earlier item from landing in this recycled
            // view after it is cleared.
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        // Empty or null names clear the recycled name and initial; the length check guards
        // charAt(0).
        if (list.get(position).name != null && !(list.get(position).name.length() == 0)) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            // For a name "city news", tvName shows "CITY NEWS" and tvChannelName shows "C".
            holder.tvChannelName.setText("" + list.get(position).name.toUpperCase().charAt(0));
        } else {
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's lId under "location_id", reading the list at the position
                // captured when this row was bound.
                Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                intent.putExtra("location_id", list.get(position).lId);
                activity.startActivity(intent);
            }
        });

        // ChannelFollow gets the item's follow state, the tvFollow view, lId and this adapter's
        // Response as its callback.
        new ChannelFollow().setFollow(3, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).lId, this::Response, position);

    }

    @Override
    public void Response(String type, String id, boolean isFollow) {
        // Any type string containing "follow" triggers a reload; the cast requires the adapter to
        // be built with a FollowingAndRecommandationActivity and throws ClassCastException
        // otherwise.
        if (type.contains("follow")) {
            ((FollowingAndRecommandationActivity) activity).getData();

        }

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

    public void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Divides the pixel width by 3.31 and truncates, so a 1080-px screen gives 326-px tiles, a
        // little over three per screen width.
        width = (int) (displayMetrics.widthPixels / 3.31);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvName)
        LightTextView tvName;

        @BindView(R.id.tvFollow)
        LightTextView tvFollow;

        @BindView(R.id.llMain)
        LinearLayout llMain;

        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
