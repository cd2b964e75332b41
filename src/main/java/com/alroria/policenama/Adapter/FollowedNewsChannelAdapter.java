/*
 * Shows followed news channels as fixed-width tiles from the item_followed layout, each with a
 * picture, the upper-cased name, its initial and a follow control. Width comes from the screen
 * once in the constructor. onBindViewHolder applies it, fills the tile, opens
 * ChannelDetailActivity on tap and hands follow handling to ChannelFollow. Follow results return
 * to Response, which asks the hosting FollowingAndRecommandationActivity to reload through
 * getData.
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
import com.squareup.picasso.Picasso;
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

public class FollowedNewsChannelAdapter extends RecyclerView.Adapter<FollowedNewsChannelAdapter.CategoryGridHolder> implements OnDataResponceListner {

    private static final String TAG = "TestAdapter";
    private Activity activity;
    private List<Channel.Channel_> list = new ArrayList<>();
    /**
     * width is assigned by getWidthAndHeight and applied to every tile.
     */
    private int width = 0, height = 0;


    public FollowedNewsChannelAdapter(Activity activity) {
        this.activity = activity;
        // Runs before any bind so width is ready; the activity passed in must have a window
        // manager.
        getWidthAndHeight();
    }


    /**
     * Keeps the caller's list itself, so changes made to it later show after the next refresh, and
     * getList returns the same object.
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
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followed, parent, false);
        return new CategoryGridHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryGridHolder holder, final int position) {
        // Overwriting the layout width on each bind keeps recycled tiles at the shared width.
        holder.llMain.getLayoutParams().width = width;

        // With no URL the recycled image view is cleared of its previous picture.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            Picasso.with(activity).load(list.get(position).newsImageUrl).into(holder.ivImage);
        } else {
            // Cancelling keeps a still-pending load from an earlier item from filling this tile
            // after it is cleared.
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        // The length check guards charAt(0); empty names clear the old text in recycled tiles.
        if (list.get(position).name != null && !(list.get(position).name.length() == 0)) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            // A name such as "daily times" gives "DAILY TIMES" in tvName and the initial "D" here.
            holder.tvChannelName.setText("" + list.get(position).name.toUpperCase().charAt(0));
        } else {
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's wId under "id", reading the list at the position captured when
                // the row was bound.
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id", list.get(position).wId);
                activity.startActivity(intent);
            }
        });

        // Follow state, the tvFollow view and wId go to ChannelFollow with Response as callback;
        // wId is the same id the tap passes to ChannelDetailActivity.
        new ChannelFollow().setFollow(1, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).wId, this::Response, position);

    }

    @Override
    public void Response(String type, String id, boolean isFollow) {
        // Any type string containing "follow" reloads the host; the cast throws ClassCastException
        // if the adapter was created with another kind of activity.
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
        // Truncates widthPixels / 3.31, so a 720-px screen gives 217-px tiles (720 / 3.31 =
        // 217.5).
        width = (int) (displayMetrics.widthPixels / 3.31);
    }

    /**
     * Holder whose annotated fields ButterKnife fills through
     * FollowedNewsChannelAdapter$CategoryGridHolder_ViewBinding.
     */
    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        SelectableRoundedImageView ivImage;

        @BindView(R.id.tvName)
        LightTextView tvName;

        @BindView(R.id.tvFollow)
        LightTextView tvFollow;

        @BindView(R.id.llMain)
        LinearLayout llMain;

        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;

        public CategoryGridHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
