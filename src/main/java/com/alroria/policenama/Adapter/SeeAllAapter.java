/*
 * Shows SeeAllChannel.Seeall entries as cards. Each card is about a third of the screen wide and
 * has an optional image, the upper-cased name, its first letter, and a follow control. On a tap,
 * the host SeeAllActivity's header title decides between the channel screen and the topic or
 * location screen. Follow state goes to ChannelFollow, with this adapter as its listener; when a
 * follow response arrives, Response asks the activity to fetch its data again, and that data comes
 * back through addAll. The host activity must be a SeeAllActivity, because both the click path and
 * the response path cast to it.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.RecommendedNewsDetailActivity;
import com.alroria.policenama.Activity.SeeAllActivity;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.ChannelFollow;
import com.alroria.policenama.Model.SeeAllChannel;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class SeeAllAapter extends RecyclerView.Adapter<SeeAllAapter.CategoryGridHolder> implements OnDataResponceListner {

    private static final String TAG = "TestAdapter";
    private List<SeeAllChannel.Seeall> list = new ArrayList<>();
    private Activity activity;
    /**
     * width is computed once, in the constructor, and then applied to every card.
     */
    private int width = 0, height = 0;
    /**
     * Fixed for the life of the adapter: when it is false, every card hides its image view.
     */
    private boolean is_image = false;

    public SeeAllAapter(Activity activity, boolean is_image) {
        this.activity = activity;
        this.is_image = is_image;
        // Runs after activity is set, because it reads that activity's display.
        getWidthAndHeight();
    }

    public void addAll(List<SeeAllChannel.Seeall> list) {
        // The caller's list is kept by reference, and getList returns the same object, so edits
        // made through either show at the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SeeAllChannel.Seeall> getList() {
        return list;
    }

    /**
     * Like addAll, this notifies, so the screen stops showing the old rows.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seeall, parent, false);
        return new CategoryGridHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryGridHolder holder, int position) {
        // Changes the card's layout params in place before layout, so every card takes the width
        // from getWidthAndHeight, whatever the layout file says.
        holder.llMain.getLayoutParams().width = width;

        if (is_image) {
            holder.ivImage.setVisibility(View.VISIBLE);
            // CENTER draws the picture at its own size, centred, without scaling it.
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time, so the choice follows the header as it is when the card is
                // tapped.
                String value = ((SeeAllActivity) activity).headerTitle;

                // Lower-casing and trimming make the match loose: a title such as "  Top Channels
                // " becomes "top channels", which contains "channel", so the channel screen opens.
                value = value.toLowerCase();
                value = value.trim();
                Log.e("MN", value + "" + "Blank");
                if (value != null && value.contains("channel")) {
                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                    intent.putExtra("id", list.get(position).wId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RecommendedNewsDetailActivity.class);

                    // A non-empty location id takes priority; otherwise tId is sent as topic_id.
                    if (list.get(position).lId != null && !list.get(position).lId.equals("")) {
                        intent.putExtra("location_id", list.get(position).lId);
                    } else {
                        intent.putExtra("topic_id", list.get(position).tId);
                    }

                    activity.startActivity(intent);
                }
            }
        });

        // The picture is loaded whether or not is_image is set. The else branch cancels any load
        // still pending from the view's earlier use, so an old picture can't arrive late.
        if (list.get(position).newsImageUrl != null && !list.get(position).newsImageUrl.equals("")) {
            Picasso.with(activity).load(list.get(position).newsImageUrl).into(holder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }

        // For a name "abc" the card shows "ABC" and the letter "A"; both texts are set only when
        // the name is non-empty.
        if (list.get(position).name != null && list.get(position).name.length() != 0) {
            holder.tvName.setText(list.get(position).name.toUpperCase());
            holder.tvChannelName.setText(list.get(position).name.toUpperCase().charAt(0) + "");
        }

        // Follow type: 1 when only a website id is present, 2 when a topic id is present, 3 for a
        // location id without a topic id.
        if (list.get(position).lId != null || list.get(position).tId != null) {
            if (list.get(position).tId != null) {
                String tId = list.get(position).tId;
                // A new ChannelFollow is created on each bind. It gets the follow flag, the follow
                // text view, the id for the chosen type, this adapter as the listener for
                // responses, and the position.
                new ChannelFollow().setFollow(2, list.get(position).isFollow, activity, holder.tvFollow, tId, this, position);
            } else {
                String lId = list.get(position).lId;
                new ChannelFollow().setFollow(3, list.get(position).isFollow, activity, holder.tvFollow, lId, this, position);
            }
        } else {
            String wId = list.get(position).wId;
            new ChannelFollow().setFollow(1, list.get(position).isFollow, activity, holder.tvFollow, wId, this, position);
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

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; ButterKnife fills
     * its five annotated fields.
     */
    public class CategoryGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFollow)
        LightTextView tvFollow;
        @BindView(R.id.tvName)
        LightTextView tvName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvChannelName)
        BoldTextView tvChannelName;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void Response(String msg, String dataType, boolean isFollow) {
        // The check is case-sensitive, and any message containing "follow" (including "unfollow")
        // makes the activity reload through getData.
        if (msg.contains("follow")) {
            ((SeeAllActivity) activity).getData();
        }
    }

    /**
     * Divides the screen width in pixels by 3.31 and truncates the result; for example, 1080 px
     * gives 326 px, so a little over three cards fit across.
     */
    public void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = (int) (displayMetrics.widthPixels / 3.31);
    }
}
