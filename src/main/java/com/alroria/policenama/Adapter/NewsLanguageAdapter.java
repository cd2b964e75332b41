/*
 * Shows languages as rows, each with a name on a background tinted in that language's colour and a
 * tick when it is selected. Tapping a row flips isSelected between the strings "1" and "0",
 * reports the position and language id to the OnItemClickListener, and redraws all rows. addAll
 * keeps the caller's list object and refreshes, while newList swaps in an empty list without
 * notifying.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.Language;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class NewsLanguageAdapter extends RecyclerView.Adapter<NewsLanguageAdapter.ViewHolder> {
    private List<Language.Datum> list = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener onItemClickListener;
    private static final String TAG = "TestAdapter";

    public NewsLanguageAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<Language.Datum> list) {
        // The caller's list object is stored as is, so selection changes made by taps show through
        // the caller's reference.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Language.Datum> getList() {
        return list;
    }

    public void newList() {
        // The RecyclerView is not notified here.
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_languages, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).title);

        // isSelected is a String and must not be null. Only "1" shows the tick, and INVISIBLE
        // keeps the tick's space in the layout.
        if (list.get(position).isSelected.equals("1")) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }
        // Tint the name background with the language's colour
        Drawable bg = DrawableCompat.wrap(holder.tvName.getBackground());
        // colorcode must be a colour string that Color.parseColor accepts, such as "#FF0000", or
        // it throws IllegalArgumentException.
        DrawableCompat.setTint(bg, Color.parseColor(list.get(position).colorcode));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1" becomes "1".
                if (list.get(position).isSelected.equals("1")) {
                    list.get(position).isSelected = "0";
                } else {
                    list.get(position).isSelected = "1";
                }
                // The listener is called before the redraw, but after the flag has changed, so it
                // can read the new state from the shared list.
                onItemClickListener.onItemClick(position, list.get(position).id);
                notifyDataSetChanged();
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        RegularTextView tvName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
