/*
 * Lists the comments on a news item. Each row shows the commenter's image or a default icon, the
 * comment rendered from HTML, and its date text as given. addAll replaces the list and addComment
 * appends one comment, and both refresh the whole list.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Model.NewsDetail;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CategoryGridHolder> {
    private static final String TAG = "TestAdapter";

    private Activity activity;
    /**
     * After addAll this is the caller's list object, so addComment grows that list as well; an
     * unmodifiable list passed to addAll makes addComment throw UnsupportedOperationException.
     */
    private List<NewsDetail.PostComment> list = new ArrayList<>();
    Transformation transformation;

    public CommentAdapter(Activity activity) {
        this.activity = activity;
        this.transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
    }

    public void addAll(List<NewsDetail.PostComment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addComment(NewsDetail.PostComment comment) {
        list.add(comment);
        // Refreshes every row, although only the last one is new.
        notifyDataSetChanged();
    }

    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment,parent, false);
        return new CategoryGridHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryGridHolder holder, final int position) {

        // Both null and "" take the fallback branch, so no empty url reaches Picasso.
        if (list.get(position).profileImg != null && !list.get(position).profileImg.equals("")) {
            Picasso.with(activity)
                    .load(list.get(position).profileImg)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.profileImage);
        } else {
            // Loading the icon through Picasso rather than setting it directly replaces any
            // pending request on this recycled view, so a slow image from the row it showed before
            // cannot land here later.
            Picasso.with(activity)
                    .load(R.drawable.ic_user)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.profileImage);
        }

        // The Html.fromHtml form that takes a mode flag exists from API 24 (N); older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvContent.setText(Html.fromHtml(list.get(position).comment, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tvContent.setText(Html.fromHtml(list.get(position).comment));
        }

        // commentDate is shown exactly as received, with no formatting.
        holder.tvTime.setText(list.get(position).commentDate);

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

        @BindView(R.id.tvContent)
        LightTextView tvContent;
        @BindView(R.id.tvTime)
        RegularTextView tvTime;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
