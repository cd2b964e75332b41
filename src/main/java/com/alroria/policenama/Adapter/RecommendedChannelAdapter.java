/*
 * Shows recommended channels as fixed-width cards in a RecyclerView, each with the channel name in
 * capitals and its first letter as a large initial. The card width is computed once from the
 * screen width when the adapter is built, and it is applied to every bound card. Data comes in as
 * a whole list through addAll or is reset by newList. Tapping a card opens the channel detail
 * screen for that item's websiteId.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.Model.ChannelDetail;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendedChannelAdapter extends RecyclerView.Adapter<RecommendedChannelAdapter.Holder> {

    private static final String TAG = "TestAdapter";

    /**
     * Replaced as a whole by addAll and newList; getList returns this same list object.
     */
    private List<ChannelDetail.Recommended> list = new ArrayList<>();
    private Activity activity;
    private int width = 0;
    private int height = 0;

    public RecommendedChannelAdapter(Activity activity) {
        this.activity = activity;
        getWidthAndHeight();
    }

    public void addAll(List<ChannelDetail.Recommended> list) {
        // Keeps the caller's list object rather than a copy, so changes the caller later makes to
        // that list are seen by this adapter too.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ChannelDetail.Recommended> getList(){
        return list;
    }

    /**
     * Replaces the list and notifies the RecyclerView.
     */
    public void newList(){
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View cView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recommended, viewGroup, false);
        return new Holder(cView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // Every card gets the width from getWidthAndHeight, which runs once, in the constructor.
        holder.llMain.getLayoutParams().width = width;

        // A null or empty name clears the text views, so a recycled holder drops the previous
        // channel's text.
        if (list.get(position).websiteName!=null&&list.get(position).websiteName.length()!=0){
            holder.tvName.setText(list.get(position).websiteName.toUpperCase());
            // The initial is the first character of the upper-cased name; for example, "metro"
            // gives "METRO" and "M".
            holder.tvChannelName.setText(list.get(position).websiteName.toUpperCase().charAt(0)+"");
        }else{
            holder.tvName.setText("");
            holder.tvChannelName.setText("");
        }

        // The listener reads the item at the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id",list.get(position).websiteId);
                activity.startActivity(intent);
            }
        });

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

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvName)
        LightTextView tvName;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Needs the activity's window, so it can only run after activity is set, as it is in the
     * constructor.
     */
    public void getWidthAndHeight() {
        WindowManager w = activity.getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // The width in pixels is divided below by 3.31 and cut to an int; for example, 1080 gives
        // 326.28, so cards are 326 pixels wide.
        int widthPixels = metrics.widthPixels;

        // roughly three items per screen width
        width = (int) (widthPixels / 3.31);
    }

}
