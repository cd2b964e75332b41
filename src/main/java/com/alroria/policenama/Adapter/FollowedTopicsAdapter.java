/*
 * Shows followed topics as fixed-width cards in a RecyclerView, each with an image, an upper-cased
 * name and its initial, and a follow toggle. The card width is worked out once from the screen
 * width when the adapter is built, and every bind applies it. Tapping a card opens the topic's
 * detail screen with its id. The follow toggle is handed to ChannelFollow together with this
 * adapter as listener. When a follow response comes back, the adapter does not patch its rows; it
 * asks the hosting FollowingAndRecommandationActivity to reload all data.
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

import androidx.annotation.NonNull;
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

public class FollowedTopicsAdapter extends RecyclerView.Adapter<FollowedTopicsAdapter.CategoryGridHolder> implements OnDataResponceListner {
    private static final String TAG = "TestAdapter";
    private Activity activity;
    /**
     * Backing rows; addAll replaces this reference rather than copying, so later changes the
     * caller makes to its own list show up here.
     */
    private List<Channel.Channel_> list = new ArrayList<>();

    /**
     * Only width is set, by getWidthAndHeight; height keeps its initial 0.
     */
    private int width = 0, height = 0;

    public FollowedTopicsAdapter(Activity activity) {
        this.activity = activity;
        getWidthAndHeight();
    }


    /**
     * Keeps the caller's list object itself and redraws all rows.
     */
    public void addAll(List<Channel.Channel_> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Channel.Channel_> getList() {
        return list;
    }

    /**
     * Swaps in an empty list and notifies, so the view stops showing the old rows.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false keeps the parent's layout params, and
        // the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed, parent, false);
        return new CategoryGridHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryGridHolder holder, int position) {
        // Every card gets the screen-derived width, for example 326 px on a 1080 px wide screen.
        holder.llMain.getLayoutParams().width = width;
        // Visibility and scale type are reset on each bind because holders are reused across rows.
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);

        // Rows with no image URL skip loading and clear the previous row's picture from a
        // recycled cell.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            Picasso.with(activity)
                    .load(list.get(position).newsImageUrl)
                    .into(holder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        // A null or empty name leaves both labels untouched. Otherwise tvChannelName shows the
        // first letter of the upper-cased name, for example "news" gives "NEWS" and "N".
        if (list.get(position).name != null && list.get(position).name.length() != 0) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            holder.tvChannelName.setText("" + list.get(position).name.toUpperCase().charAt(0));
        }


        // The listener reads the row by the bind-time position to get the topic id sent as
        // "topic_id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                intent.putExtra("topic_id", list.get(position).tId);
                activity.startActivity(intent);
            }
        });

        // This adapter is passed as the listener, so ChannelFollow's result comes back through
        // Response below.
        new ChannelFollow().setFollow(2, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).tId, this,position);
    }


    /**
     * Ignores position and the success flag. Any response text containing "follow" triggers a full
     * reload. The activity must be a FollowingAndRecommandationActivity, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void Response(String responce, String position, boolean isSucess) {
        if (responce.contains("follow")) {
            ((FollowingAndRecommandationActivity) activity).getData();
        }
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void getWidthAndHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division of the screen width by 3.31, truncated by the cast, so just over three
        // cards fit across. For example, 1080 / 3.31 ≈ 326.3 gives 326.
        width = (int) (displaymetrics.widthPixels / 3.31);
    }

    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        LightTextView tvName;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every id listed must exist in
            // item_followed.
            ButterKnife.bind(this, itemView);
        }
    }
}
