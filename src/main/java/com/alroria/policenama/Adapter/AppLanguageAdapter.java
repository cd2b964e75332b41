/*
 * Lists app languages with a tick on the chosen one and reports each tap to the caller's listener
 * with the position and language id. Until the first tap, the tick follows each item's isSelected
 * flag, where "1" means shown. From then on only lastCheckedPosition decides it, so exactly one
 * row carries the tick. Each row's text color comes from the item's colorcode.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.Language;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class AppLanguageAdapter extends RecyclerView.Adapter<AppLanguageAdapter.ViewHolder> {
    private static final String TAG = "TestAdapter";

    private Activity activity;
    private List<Language.Datum> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row has been tapped yet, so the server's isSelected flags still decide the tick.
     */
    private int lastCheckedPosition = -1;



    public AppLanguageAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself, so flag changes made on tap reach whoever holds it;
     * lastCheckedPosition is not reset here.
     */
    public void addAll(List<Language.Datum> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Language.Datum> getList() {
        return list;
    }

    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_languages,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvName.setText(list.get(position).title);

        if (lastCheckedPosition == -1) {

            // The flag is compared as a string, so a null flag throws NullPointerException; any
            // value but "1" hides the tick.
            if (list.get(position).isSelected.equals("1")) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else
                holder.ivSelected.setVisibility(View.INVISIBLE);
        } else {
            // Other rows' flags may still read "1" after a tap, but they are ignored: after
            // tapping row 3, only row 3 shows the tick.
            if (lastCheckedPosition == position)
                holder.ivSelected.setVisibility(View.VISIBLE);
            else
                holder.ivSelected.setVisibility(View.INVISIBLE);
        }

        // colorcode goes through Html.fromHtml and trim so only plain text reaches
        // Color.parseColor, which takes forms like "#1E88E5" and throws IllegalArgumentException
        // otherwise.
        Spanned spanned = Html.fromHtml(list.get(position).colorcode);
        holder.tvName.setTextColor(Color.parseColor(spanned.toString().trim()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap moves the tick to the tapped row, the one the screen saves.
                if (list.get(position).isSelected.equals("1")) {
                    list.get(position).isSelected = "0";
                } else {
                    list.get(position).isSelected = "1";
                }
                lastCheckedPosition = position;
                onItemClickListener.onItemClick(position, list.get(position).id);
                // The whole list is refreshed because the tick also leaves whichever row held it
                // before.
                notifyDataSetChanged();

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
}
