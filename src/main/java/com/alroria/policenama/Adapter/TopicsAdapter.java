/*
 * Lists topics, each with an add or remove icon chosen from its isSelected flag. Tapping the icon
 * flips the flag in the list itself, redraws the list, shows a toast, and then reports the
 * position and the topic id to the OnItemClickListener passed in. getList returns that same list,
 * so the caller can read the changed flags.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.util.Log;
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

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.CategoryGridHolder> {

    private static final String TAG = "TestAdapter";
    private List<Topics.Datum> list = new ArrayList<>();
    private List<String> addedList = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public TopicsAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<Topics.Datum> list) {
        // The caller's list is kept by reference, so the flag flips made on click change the
        // caller's items too.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Topics.Datum> getList() {
        return list;
    }

    public void newList() {
        // Swaps in an empty list without notifying, so the RecyclerView keeps its current rows
        // until a later notify call.
        list = new ArrayList<>();
    }

    @Override
    public CategoryGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_page, parent, false);
        return new CategoryGridHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryGridHolder holder, int position) {

        // Only the value 1 shows the remove icon; 0 or any other value shows the add icon.
        if (list.get(position).isSelected == 1) {
            holder.ivAddOrRemove.setImageResource(R.drawable.ic_page_remove);
        } else {
            holder.ivAddOrRemove.setImageResource(R.drawable.ic_add_page);
        }

        holder.tvName.setText(list.get(position).title);
        holder.ivAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("selectedPosition", list.get(position).isSelected + "");

                // A flag of 1 becomes 0 and any other value becomes 1. notifyDataSetChanged then
                // rebinds the rows, so the icon follows the new flag.
                if (list.get(position).isSelected == 1) {
                    list.get(position).isSelected = 0;
                    notifyDataSetChanged();
                    new CustomToast(activity).showToast(activity.getResources().getString(R.string.you_unfollowed) + " " + list.get(position).title);
                } else {
                    holder.ivAddOrRemove.setImageResource(R.drawable.ic_add_page);
                    list.get(position).isSelected = 1;
                    notifyDataSetChanged();
                    new CustomToast(activity).showToast(activity.getResources().getString(R.string.see_news_from) + " " + list.get(position).title + " " + activity.getResources().getString(R.string.in_your_news));
                }

                // Runs after the flip, so the listener sees the new state in the list; position is
                // the one captured when the row was bound.
                onItemClickListener.onItemClick(position, list.get(position).id);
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

    /**
     * Inner, non-static class; ButterKnife fills tvName and ivAddOrRemove from the row by their
     * ids.
     */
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
}
