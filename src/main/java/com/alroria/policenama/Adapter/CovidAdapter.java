/*
 * Shows one row per state with its counts, "+" daily deltas and a nested district list, and
 * expands the district area of at most one row at a time. addAll or newList swap the whole list
 * and refresh. onBindViewHolder fills a row, builds its child adapter through setChildRecycleView
 * and sets a click handler that changes lastSelected. Every click calls notifyDataSetChanged, so
 * all rows rebind and show or hide llState from the new lastSelected.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.Model.Covide;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class CovidAdapter extends RecyclerView.Adapter<CovidAdapter.ViewHolder> {

    private static final String TAG = "TestAdapter";
    private Activity activity;
    private List<Covide.State> list = new ArrayList<>();
    /**
     * Position of the expanded row, or -1 when none is; starting at 0 means the first row opens
     * expanded.
     */
    private int lastSelected = 0;

    public CovidAdapter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the given list itself, not a copy, and expects it non-null since getItemCount calls
     * size() on it.
     */
    public void addAll(List<Covide.State> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Swaps in an empty list and notifies, so no rows stay on screen from the old list.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false attaches nothing now; RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_covid, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Tapping the selected state again collapses its district list
        if (position == lastSelected) {
            holder.llState.setVisibility(View.VISIBLE);
        } else {
            holder.llState.setVisibility(View.GONE);
        }

        holder.tvState.setText(list.get(position).state);
        holder.tvConfirm.setText(list.get(position).confirmed);
        // Delta fields get a "+" in front, so a deltaconfirmed of "12" shows as "+12".
        holder.tvTotalConfirm.setText("+" + list.get(position).deltaconfirmed);
        holder.tvActive.setText(list.get(position).active);
        holder.tvRecover.setText(list.get(position).recovered);
        holder.tvTotalRecover.setText("+" + list.get(position).deltarecovered);
        holder.tvDeceased.setText(list.get(position).deaths);
        holder.tvTotalDeceased.setText("+" + list.get(position).deltadeaths);
        // Runs on every bind, so a recycled row's district list always comes from this position's
        // distrcitList.
        setChildRecycleView(holder.rvDistrict, list.get(position).distrcitList);

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With lastSelected 2, tapping row 2 sets -1 and collapses it; tapping row 4
                // instead sets 4, so on rebind row 2 closes and row 4 opens.
                lastSelected = lastSelected == position ? -1 : position;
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


    public void setChildRecycleView(RecyclerView rvList, List<Covide.Distrcit> childList) {
        // A fresh CovidDistrictAdapter and LinearLayoutManager per call replace whatever a
        // recycled row held; a null childList becomes an empty list inside
        // CovidDistrictAdapter.addAll.
        CovidDistrictAdapter adapter = new CovidDistrictAdapter(activity);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);
        adapter.addAll(childList);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvState)
        BoldTextView tvState;

        @BindView(R.id.llMain)
        LinearLayout llMain;

        @BindView(R.id.tvTotalConfirm)
        BoldTextView tvTotalConfirm;

        @BindView(R.id.tvConfirm)
        BoldTextView tvConfirm;

        @BindView(R.id.tvActive)
        BoldTextView tvActive;

        @BindView(R.id.tvTotalRecover)
        BoldTextView tvTotalRecover;

        @BindView(R.id.tvRecover)
        BoldTextView tvRecover;

        @BindView(R.id.tvTotalDeceased)
        BoldTextView tvTotalDeceased;

        @BindView(R.id.tvDeceased)
        BoldTextView tvDeceased;

        @BindView(R.id.rvDistrict)
        RecyclerView rvDistrict;

        @BindView(R.id.llState)
        LinearLayout llState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through CovidAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
