/*
 * Lists the districts of one state, each row with its name, a "+" delta of confirmed cases and the
 * confirmed total. CovidAdapter creates one of these for every state row it binds and feeds it
 * through addAll. onBindViewHolder then reads the current list by position.
 */
package com.alroria.policenama.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.Model.Covide;
import com.alroria.policenama.R;

import java.util.ArrayList;
import java.util.List;

public class CovidDistrictAdapter extends RecyclerView.Adapter<CovidDistrictAdapter.ViewHolder> {

    private static final String TAG = "TestAdapter";
    private Activity activity;
    private List<Covide.Distrcit> list = new ArrayList<>();

    public CovidDistrictAdapter(Activity activity) {
        this.activity = activity;
    }


    public void addAll(List<Covide.Distrcit> data) {
        // A null list is replaced by an empty one, so a state whose distrcitList is null shows no
        // rows and getItemCount returns 0 instead of failing.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Resets to an empty list and notifies the RecyclerView.
     */
    public void newList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inner_covid, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvname.setText(list.get(position).name);
        // Without delta data tvConfirm is cleared of whatever text the recycled row last held.
        if (list.get(position).delta != null) {
            // With a delta.confirmed of 5 the row shows "+5".
            holder.tvConfirm.setText("+" + list.get(position).delta.confirmed);
        } else {
            holder.tvConfirm.setText("");
        }
        // Concatenating with "" turns the value into a String whatever its type, so setText treats
        // it as text and not as a resource id.
        holder.tvTotalConfirm.setText("" + list.get(position).confirmed);

    }



    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which addAll and newList keep non-null.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvname)
        MediumTextView tvname;

        @BindView(R.id.tvTotalConfirm)
        MediumTextView tvTotalConfirm;

        @BindView(R.id.tvConfirm)
        MediumTextView tvConfirm;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
