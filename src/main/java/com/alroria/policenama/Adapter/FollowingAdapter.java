/*
 * Feeds a RecyclerView with news rows, each showing an image, source logo and name, title, date,
 * view and share counts, plus follow and like toggles. Rows arrive through add or addAll, which
 * notify per item. Taps open the news detail screen, the source channel screen, or the host
 * BaseActivity's share flow. Follow and like state is set through the Follow and LikeDisLike
 * helpers, with this adapter as their listener. Response then flips the local flags and redraws
 * every row. The hosting activity must be a BaseActivity for the share buttons to work.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.Activity.ChannelDetailActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.Follow;
import com.alroria.policenama.JavaClasses.LikeDisLike;
import com.alroria.policenama.Model.News;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder>  implements OnDataResponceListner {
    private static final String TAG = "TestAdapter";
    private Activity activity;
    private List<News.News_> list = new ArrayList<>();
    /**
     * Built once and shared by every image load: 5 dp rounded corners, not oval, transparent
     * border.
     */
    Transformation transformation;

    public FollowingAdapter(Activity activity) {
        this.activity = activity;
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }


    /**
     * Adds one by one through add, so each row gets its own insert notification after the first.
     */
    public void addAll(List<News.News_> list) {
        for (News.News_ model : list) {
            add(model);
        }
    }

    public List<News.News_> getList() {
        return list;
    }

    /**
     * Empties the list without any notify call, so the view keeps its old rows until a later
     * notify.
     */
    public void clearList() {
        list.clear();
    }

    public void add(News.News_ model) {
        list.add(model);
        // The first row after an empty list gets a full refresh; each later row only an insert at
        // the end. For example, adding to a list of 3 notifies insertion at index 3.
        if (list.size() > 1)
            notifyItemInserted(list.size() - 1);
        else
            notifyDataSetChanged();
    }

    /**
     * Replaces the list and notifies, unlike clearList.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType
                                         ) {

        // attachToRoot is false so the parent's layout params apply and RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A row with no image skips loading and clears the picture a recycled holder showed.
        if (list.get(position).image != null&& !list.get(position).image.equals("")) {
            Picasso.with(activity).load(list.get(position).image).fit().transform(transformation).into(holder.ivNewsImage, new Callback() {
                @Override
                public void onSuccess() {
                    Log.e("Picaso", "Success");

                }

                @Override
                public void onError() {
                    Log.e("Picaso", "Error");

                }
            });
        } else {
            Picasso.with(activity).cancelRequest(holder.ivNewsImage);
            holder.ivNewsImage.setImageDrawable(null);
        }
        // Concatenation turns the count into text, for example 1200 gives "1200 Views".
        holder.tvTotleViews.setText(list.get(position).newsView + " Views");
        holder.tvCompName.setText(list.get(position).websiteName);
        holder.tvPostTime.setText(list.get(position).pubDate);

        // A count of 0 hides the share label; shared must not be null or equals throws.
        if(list.get(position).shared.equals(0)){
            holder.tvTotalShare.setText("");
        }else{
            holder.tvTotalShare.setText(list.get(position).shared+" shares");
        }




        // ic_user shows while the logo loads and when loading fails.
        Picasso.with(activity).load(list.get(position).logo).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(holder.ivCompLogo);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvContent.setText(Html.fromHtml(list.get(position).title, Html.FROM_HTML_MODE_COMPACT));
        } else {

            holder.tvContent.setText(Html.fromHtml(list.get(position).title));
        }

        // Both share icons make the same call; tvTotalShare is passed so the share flow can reach
        // the share label. The activity must be a BaseActivity, otherwise the cast throws.
        holder.ivShareWithWp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare,list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);

            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).shareViaIntent(holder.tvTotalShare,list.get(position).newsId, list.get(position).image, list.get(position).title, list.get(position).websiteName, list.get(position).link);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("newsId",list.get(position).newsId);
                activity.startActivity(intent);

            }
        });

        // Tapping the logo or the source name opens the channel screen for the row's websiteId
        // under the key "id".
        holder.ivCompLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id",list.get(position).websiteId);
                activity.startActivity(intent);
            }
        });
        holder.tvCompName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("id",list.get(position).websiteId);
                activity.startActivity(intent);
            }
        });

        // Both helpers receive this adapter and the row position, so their results come back
        // through Response below.
        new Follow().setFollow(holder.ivFollowd, list.get(position).isFollowing, activity, holder.tvFollow, list.get(position).websiteId, FollowingAdapter.this,position);
        new LikeDisLike().setLikeDisLike(holder.ivLike, list.get(position).like, activity, list.get(position).newsId, this,position);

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

    /**
     * Position arrives as text and is parsed back to an index, so a non-numeric value throws
     * NumberFormatException. The "follow" test runs first, so a response containing both words
     * takes the follow branch.
     */
    @Override
    public void Response(String response, String position, boolean isSucess) {
        if (response.contains("follow")) {
            int pos = Integer.parseInt(position);
                // Flips isFollowing on every row whose websiteId matches the tapped row: 0 becomes
                // 1, and any other value becomes 0. For example, if rows 2 and 5 share a source
                // and row 2 is tapped, both change.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(pos).websiteId.equals(list.get(i).websiteId)) {
                        if (list.get(i).isFollowing == 0) {
                            list.get(i).isFollowing = 1;
                        } else {
                            list.get(i).isFollowing = 0;
                        }
                    }
                }
            notifyDataSetChanged();
        } else if (response.contains("like")) {
            // The like branch flips only the first row whose newsId matches the tapped row,
            // because of the break below.
            int pos= Integer.parseInt(position);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(pos).newsId.equals(list.get(i).newsId)) {
                    if (list.get(i).like==0) {
                        list.get(i).like=1;
                    } else {
                        list.get(i).like=0;
                    }
                    // Stops after the first match, unlike the follow loop, so duplicate news rows
                    // farther down keep their old like value.
                    break;
                }
            }
            notifyDataSetChanged();

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCompLogo)
        ImageView ivCompLogo;
        @BindView(R.id.ivFollowd)
        ImageView ivFollowd;
        @BindView(R.id.tvCompName)
        RegularTextView tvCompName;
        @BindView(R.id.tvFollow)
        MediumTextView tvFollow;
        @BindView(R.id.tvContent)
        RegularTextView tvContent;
        @BindView(R.id.ivNewsImage)
        ImageView ivNewsImage;
        @BindView(R.id.tvPostTime)
        RegularTextView tvPostTime;
        @BindView(R.id.tvTotalShare)
        RegularTextView tvTotalShare;
        @BindView(R.id.ivShareWithWp)
        ImageView ivShareWithWp;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.tvTotleViews)
        RegularTextView tvTotleViews;
        @BindView(R.id.ivLike)
        ImageView ivLike;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; item_home must contain all twelve ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
