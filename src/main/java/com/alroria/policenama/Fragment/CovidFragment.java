/*
 * Shows COVID case figures: a header with national totals and a list of states, each carrying its
 * districts. getData issues the district-wise request tagged district; its reply is kept in
 * covidData, and only then is the state-wise request tagged state issued. The state reply is
 * turned into Covide.State objects with Gson, the totals row fills the header through setData, and
 * every other state gets its districts from the stored JSON before the list goes to the adapter.
 * onCreateView starts no request; the pull-to-refresh listener calls getData.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.CovidAdapter;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.Covide;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CovidFragment extends Fragment implements OnDataResponceListner {
    @BindView(R.id.rvCovide)
    RecyclerView rvCovide;
    @BindView(R.id.tvConfirmedPlus)
    RegularTextView tvConfirmedPlus;
    @BindView(R.id.tvConfirmedTotal)
    MediumTextView tvConfirmedTotal;
    @BindView(R.id.llCOnfirmed)
    LinearLayout llCOnfirmed;
    @BindView(R.id.tvActivePlus)
    RegularTextView tvActivePlus;
    @BindView(R.id.tvActiveTotal)
    MediumTextView tvActiveTotal;
    @BindView(R.id.llActive)
    LinearLayout llActive;
    @BindView(R.id.tvRecoveredPlus)
    RegularTextView tvRecoveredPlus;
    @BindView(R.id.tvRecoveredTotal)
    MediumTextView tvRecoveredTotal;
    @BindView(R.id.llRecovered)
    LinearLayout llRecovered;
    @BindView(R.id.tvDecreasedPlus)
    RegularTextView tvDecreasedPlus;
    @BindView(R.id.tvDecreasedTotal)
    MediumTextView tvDecreasedTotal;
    @BindView(R.id.llDecreased)
    LinearLayout llDecreased;
    @BindView(R.id.tvNodata)
    MediumTextView tvNodata;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    View view;
    private CovidAdapter covidAdapter;
    /**
     * Refilled on each state reply before it is handed to the adapter.
     */
    private List<Covide.State> list = new ArrayList<>();

    public static CovidFragment newInstance() {
        return new CovidFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_covide, container, false);
        ButterKnife.bind(this, view);
        setRecycleview();
        swipeView();
        return view;
    }

    public void swipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true opens the full-screen dialog in addition to the pull spinner.
                getData(true);
            }
        });
        //setting the refreshing color
        swipeContainer.setColorSchemeResources(R.color.google,
                R.color.mobile_bg,
                R.color.google,
                R.color.black_text_color);
    }

    public void setRecycleview() {
        covidAdapter = new CovidAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCovide.setLayoutManager(layoutManager);
        rvCovide.setAdapter(covidAdapter);
    }

    /**
     * Writes the totals row into the four header cards; daily changes get a leading plus, and the
     * active card shows no change, so its label is emptied.
     */
    public void setData(Covide.State state) {

        tvConfirmedPlus.setText("+" + state.deltaconfirmed);
        tvConfirmedTotal.setText(state.confirmed);
        tvActivePlus.setText("");
        tvActiveTotal.setText(state.active);
        tvRecoveredPlus.setText("+" + state.deltarecovered);
        tvRecoveredTotal.setText(state.recovered);
        tvDecreasedPlus.setText("+" + state.deltadeaths);
        tvDecreasedTotal.setText(state.deaths);


    }

    /**
     * The flag only decides whether the dialog opens; the district request goes out either way.
     */
    public void getData(boolean rvshowProgress) {
        if(rvshowProgress)
        ((BaseActivity) getActivity()).showProgress("");
        HashMap<String, String> params = new HashMap<>();
        new CommanAPI("district", this).getCovidData("https://api.covid19india.org/state_district_wise.json");
    }

    /**
     * Raw district-wise JSON from the first reply, kept until the state reply arrives and is
     * parsed alongside it.
     */
    private String covidData;

    @Override
    public void Response(String requestTag, String response, boolean isSuccess) {
        if (isSuccess) {
            // The tags are told apart with contains; "district" does not contain "state", so a
            // reply takes only one branch.
            if (requestTag.contains("state")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Parses the district text stored earlier, so the district request must have
                    // succeeded before this point.
                    JSONObject districtsByState = new JSONObject(covidData);
                    JSONArray jsonArray = jsonObject.getJSONArray("statewise");
                    // Emptied on every state reply so a refresh does not repeat states.
                    list.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String stateJson = jsonArray.getJSONObject(i).toString();
                        Gson json = new Gson();
                        Covide.State state = json.fromJson(stateJson, new TypeToken<Covide.State>() {
                        }.getType());
                        if (state != null) {
                            Log.e("State=>", state.state + " " + state.statecode);
                            // The totals row, for example statecode "TT" which becomes "tt", goes
                            // to the header and is kept out of the list.
                            if (state.statecode.toLowerCase().trim().contains("tt")) {
                                setData(state);
                                continue;
                            }
                            // District data is keyed by the state's name, not its code; a state
                            // missing there is still listed, with no district list set.
                            if (districtsByState.has(state.state)) {
                                //District
                                JSONObject districtData = districtsByState.getJSONObject(state.state).getJSONObject("districtData");
                                Iterator<String> keys = districtData.keys();
                                List<Covide.Distrcit> distrcitList = new ArrayList<>();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    try {
                                        Object temp = districtData.get(key);
                                        Gson jsonDistrict = new Gson();
                                        Covide.Distrcit distrcit = jsonDistrict.fromJson(temp.toString(), new TypeToken<Covide.Distrcit>() {
                                        }.getType());
                                        // The district's name comes from its JSON key, not from
                                        // the object itself.
                                        distrcit.name = key;
                                        distrcitList.add(distrcit);
                                    } catch (Exception e) {
                                        Log.e("Exception ==> ", e.getLocalizedMessage());
                                    }
                                }
                                state.distrcitList = distrcitList;
                            }
                            //End District Binding
                            list.add(state);
                        }
                    }
                    // Only non-total states count, so a reply holding just the totals row shows
                    // the no-data text.
                    if (list.size() > 0) {
                        llMain.setVisibility(View.VISIBLE);
                        tvNodata.setVisibility(View.GONE);
                    } else {
                        llMain.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                    covidAdapter.addAll(list);
                } catch (Exception e) {
                    Log.e("JSON Corona Exception", e.getMessage());
                }

                // The dialog closes one second after the state reply rather than as soon as it is
                // parsed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left within that second.
                        if (getActivity() != null)
                            ((BaseActivity) getActivity()).dismissProgress();
                    }
                }, 1000);
            } else if (requestTag.contains("district")) {
                // The district reply is kept as text and chained straight into the state request;
                // the dialog stays open until that second reply.
                covidData = response;
                new CommanAPI("state", this).getCovidData("https://api.covid19india.org/data.json");
            }
            // Runs after either reply, so the pull spinner stops once the district reply arrives,
            // before the state data is shown.
            swipeContainer.setRefreshing(false);
        } else {
            // A failed request ends the chain, so the dialog and the spinner stop here.
            swipeContainer.setRefreshing(false);
            if (getActivity() != null)
                ((BaseActivity) getActivity()).dismissProgress();
        }
    }
}
