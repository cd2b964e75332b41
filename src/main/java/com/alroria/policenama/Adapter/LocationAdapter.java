/*
 * Lists topics as rows, each with a name and an add or remove icon. Tapping the icon flips the
 * topic's isSelected between 1 and 0, redraws all rows and shows a toast. It then reports the row
 * position and topic id to the OnItemClickListener. addAll swaps in a new list and refreshes,
 * while newList swaps in an empty list without notifying.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.Topics;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.CategoryGridHolder> {
    /**
     * Topic rows in display order. isSelected == 1 means the topic is followed and shows the
     * remove icon.
     */
    private List<Topics.Datum> list = new ArrayList<>();
    private List<String> addedList = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    private static final String TAG = "TestAdapter";

    public LocationAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<Topics.Datum> list) {
        // Keeps the caller's list object instead of copying it, so isSelected changes made here
        // are visible through the caller's reference, and the other way round.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Topics.Datum> getList() {
        return list;
    }

    public void newList() {
        // The RecyclerView is not notified here, so the caller has to refresh it.
        this.list = new ArrayList<>();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_page, parent, false);
        return new CategoryGridHolder(v);
    }

    @Override
    public void onBindViewHolder(final CategoryGridHolder holder, final int position) {

        // Only the value 1 counts as selected; any other value shows the add icon.
        if (list.get(position).isSelected == 1) {
            holder.ivAddOrRemove.setImageResource(R.drawable.ic_page_remove);
        } else {
            holder.ivAddOrRemove.setImageResource(R.drawable.ic_add_page);
        }

        holder.tvName.setText(list.get(position).title);
        holder.ivAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the item by the position captured at bind time. It flips
                // isSelected and then redraws every row so the icon is rebuilt from the new state.
                if (list.get(position).isSelected == 1) {

                    list.get(position).isSelected = 0;
                    notifyDataSetChanged();
                    // The toast text is a string resource followed by the topic title.
                    new CustomToast(activity).showToast(activity.getString(R.string.you_unfollowed) + list.get(position).title);
                } else {
                    holder.ivAddOrRemove.setImageResource(R.drawable.ic_add_page);
                    list.get(position).isSelected = 1;
                    notifyDataSetChanged();
                    new CustomToast(activity).showToast(activity.getString(R.string.see_news_from) + list.get(position).title + activity.getString(R.string.in_your_news));
                }

                // Runs after the toggle in both branches, so the listener sees the new isSelected
                // through the shared list.
                onItemClickListener.onItemClick(position, list.get(position).id);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CategoryGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        RegularTextView tvName;
        @BindView(R.id.ivAddOrRemove)
        ImageView ivAddOrRemove;

        public CategoryGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
