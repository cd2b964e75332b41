/*
 * Shows the list of locations loaded from the backend and saves whichever one the user taps.
 * onCreateView binds the view, builds the adapter and then requests the list. Both the list
 * request and the save request go through CommanAPI with this fragment as listener, and Response
 * tells the replies apart by the tag given to CommanAPI. A list reply fills the adapter, and a
 * successful save sets the static AddPageActivity.is_changes flag. Errors and server messages
 * appear as toasts, and the progress dialog opened by each request is dismissed when a reply is
 * handled while the fragment is still attached.
 */
package com.alroria.policenama.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Activity.AddPageActivity;
import com.alroria.policenama.Adapter.LocationAdapter;
import com.alroria.policenama.Animation.GridSpacingItemDecoration;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.Model.Topics;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class LocationFragment extends Fragment implements OnItemClickListener, OnDataResponceListner {
    View view;
    @BindView(R.id.rvAddPage)
    RecyclerView rvAddPage;

    /**
     * Filled only by Response, so it must exist before the list request is sent.
     */
    private LocationAdapter addPageAdapter;


    public static LocationFragment newInstance() {
        return new LocationFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_page, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set up before getLocationFromBackend runs so that the reply always has an
        // adapter to add to.
        setPageAdapter();
        getLocationFromBackend();
        return view;
    }

    public void setPageAdapter() {
        // Row taps come back through onItemClick, and the id they carry is sent as location_id.
        addPageAdapter = new LocationAdapter(getActivity(), this::onItemClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvAddPage.setLayoutManager(layoutManager);
        rvAddPage.setAdapter(addPageAdapter);
        // One column with 13dp spacing converted to pixels; the host activity must be a
        // BaseActivity or this cast throws ClassCastException.
        rvAddPage.addItemDecoration(new GridSpacingItemDecoration(1, ((BaseActivity) getActivity()).dpToPx(13), true));

    }

    /**
     * Each tap sends its own save request at once, so tapping twice sends two saves.
     */
    @Override
    public void onItemClick(int position, String id) {
        saveLocation(id);
    }


    /**
     * Opens the blocking progress dialog, which Response closes when the reply arrives.
     */
    public void getLocationFromBackend() {
        ((BaseActivity) getActivity()).showProgress("");
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", ((BaseActivity) getActivity()).appPreference.getuserId());
        // Response matches the tag "location" by exact equality.
        CommanAPI commanAPI = new CommanAPI("location", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/location", params, getActivity());
    }

    public void saveLocation(String locationId) {
        ((BaseActivity) getActivity()).showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", ((BaseActivity) getActivity()).appPreference.getuserId());
        params.put("location_id", locationId);
        // Response matches this tag with contains, so any tag that includes "savelocation" takes
        // the save branch.
        CommanAPI commanAPI = new CommanAPI("savelocation", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/save_topic_location", params, getActivity());
    }


    @Override
    public void Response(String requesttag, String responce, boolean status) {
        // A reply that arrives after the screen was left has no activity to report to.
        if (getActivity() == null) return;
        // When status is false, the raw response text is shown as the toast.
        if (status) {
            if (requesttag.equals("location")) {
                try {
                    // A malformed body makes Gson throw, and the catch shows the exception message
                    // instead of changing the list.
                    Topics topics = new Gson().fromJson(responce,
                            new TypeToken<Topics>() {
                            }.getType());
                    // A reply whose status field is false leaves the list unchanged and shows the
                    // server's message.
                    if (topics.status)
                        addPageAdapter.addAll(topics.data);
                    else ((BaseActivity) getActivity()).toast.showToast(topics.message);
                } catch (Exception e) {
                    ((BaseActivity) getActivity()).toast.showToast(e.getMessage());
                }
            } else if (requesttag.contains("savelocation")) {
                AddPageActivity addPageActivity = (AddPageActivity) getActivity();
                try {
                    CommonResponse saved = new Gson().fromJson(responce,
                            new TypeToken<CommonResponse>() {
                            }.getType());
                    // The flag is only ever set to true here and is never cleared in this
                    // fragment.
                    if (saved.status)
                        AddPageActivity.is_changes = true;
                    else ((BaseActivity) getActivity()).toast.showToast(saved.message);
                } catch (Exception e) {
                    ((BaseActivity) getActivity()).toast.showToast(e.getMessage());
                }
            }

        } else ((BaseActivity) getActivity()).toast.showToast(responce);
        ((BaseActivity) getActivity()).dismissProgress();
    }
}
