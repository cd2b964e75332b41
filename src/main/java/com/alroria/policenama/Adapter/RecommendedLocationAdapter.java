/*
 * Shows location channels as fixed-width cards in a RecyclerView, each with an optional image, the
 * name in capitals, its first letter as an initial, and a follow control. The card width comes
 * from the screen width, computed once at construction. The whole list is set by addAll or reset
 * by newList. A card tap opens the recommended news screen for that location. Follow changes
 * handled by ChannelFollow come back through Response, which asks the host activity to reload its
 * data rather than changing the list here.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class RecommendedLocationAdapter extends RecyclerView.Adapter<RecommendedLocationAdapter.CategoryGridHolder> implements OnDataResponceListner {

    private static final String TAG = "TestAdapter";

    private List<Channel.Channel_> list = new ArrayList<>();
    private Activity activity;
    private int width = 0;
    private int height = 0;

    public RecommendedLocationAdapter(Activity activity) {
        this.activity = activity;
        getWidthAndHeight();
    }

    public void addAll(List<Channel.Channel_> list) {
        // Holds the caller's list object itself, not a copy.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Channel.Channel_> getList(){
        return list;
    }

    public void newList(){
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View cView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_followed, viewGroup, false);
        return new CategoryGridHolder(cView);
    }

    @Override
    public void onBindViewHolder(final CategoryGridHolder holder, final int position) {

        // Width, visibility and scale type are set on every bind, not only when the holder is
        // created.
        holder.llMain.getLayoutParams().width = width;
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);

        // With no image URL the previous image is cleared from a recycled holder.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            // Loaded with no fit or transformation, so CENTER scaling shows the image at its own
            // size, centred and cropped by the view if it is larger.
            Picasso.with(activity)
                    .load(list.get(position).newsImageUrl)
                    .into(holder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        if (list.get(position).name!=null&&list.get(position).name.length()!=0){
            // For example, the name "pune" shows "PUNE" and the initial "P".
            holder.tvName.setText(list.get(position).name.toUpperCase());
            holder.tvChannelName.setText(list.get(position).name.toUpperCase().charAt(0)+"");
        }else{
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is keyed by the item's lId under "location_id"; the listener uses the
                // position captured when the row was bound.
                Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);
                intent.putExtra("location_id",list.get(position).lId);
                activity.startActivity(intent);
            }
        });

        // The follow control is set from isFollow and lId, and position is passed so the result
        // returns to Response.
        new ChannelFollow().setFollow(3, list.get(position).isFollow, activity, holder.tvFollow, list.get(position).lId,this::Response,position);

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

    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvName)
        LightTextView tvName;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public CategoryGridHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void Response(String msg, String newsId, boolean status) {
        // The host activity must be a FollowingAndRecommandationActivity, or this cast fails; its
        // getData reloads the data instead of isFollow being flipped here.
        if (msg.contains("follow")){
            ((FollowingAndRecommandationActivity)activity).getData();
        }
    }

    /**
     * Uses the activity's window, so it runs from the constructor after activity is assigned; the
     * width is not recomputed later.
     */
    public void getWidthAndHeight() {
        WindowManager w = activity.getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // Divided below by 3.31 and cut to an int; for example, 720 pixels gives 217.52, so 217.
        int widthPixels = metrics.widthPixels;

        // roughly three items per screen width
        width = (int) (widthPixels / 3.31);
    }

}
