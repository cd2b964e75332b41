/*
 * Shows the full list for one section in a 3-column grid. The extras come first because the header
 * and the adapter depend on them. getData then posts the extra "data" value with the user id to
 * see_all. Response parses the reply as SeeAllChannel and passes its seeall list to the adapter,
 * or toasts the server's message when status is false. getData is public, so it can run again for
 * a reload, and each call shows a dialog that the matching reply dismisses.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.SeeAllAapter;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.SeeAllChannel;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Full list of one section of the following and recommendations screen, in a 3-column grid. The
 * section comes from the extras; SeeAllAapter reads headerTitle and calls getData() after a follow
 * toggle.
 */
public class SeeAllActivity extends BaseActivity implements OnDataResponceListner {

    RecyclerView rvSeeAll;
    private SeeAllAapter seeAllAapter;
    /**
     * Extra "name"; SeeAllAapter opens a channel when it contains "channel".
     */
    public String headerTitle = "";
    /**
     * data is the value sent to see_all; all three stay null when no extras are present.
     */
    private String from, data, is_channel;
    /**
     * Passed to the adapter when it is built; false when the extra is missing, since getBoolean
     * defaults to false.
     */
    private boolean is_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        rvSeeAll = findViewById(R.id.rvSeeAll);
        // Must run before setHeader and setSeeAllAdapter, which read headerTitle and is_image.
        getIntentData();
        setHeader(headerTitle);
        setSeeAllAdapter();
        getData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
            is_image = bundle.getBoolean("is_image");
            // The default keeps headerTitle non-null when the extra is missing.
            headerTitle = bundle.getString("name", "");
            data = bundle.getString("data");
            is_channel = bundle.getString("is_channel");
        }
    }

    public void setSeeAllAdapter() {
        seeAllAapter = new SeeAllAapter(this, is_image);
        rvSeeAll.setLayoutManager(new GridLayoutManager(this, 3));
        rvSeeAll.setAdapter(seeAllAapter);
    }

    public void getData() {
        // Shown on every call, reloads included; Response dismisses it whatever the outcome.
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        map.put("data", data);
        new CommanAPI("seeall", this).getResponseWithHeader("https://newsportal.example/api/see_all", map, this);
    }

    @Override
    public void Response(String tag, String response, boolean isSuccess) {
        if (isSuccess) {
            if (tag.equals("seeall")) {
                try {
                    SeeAllChannel seeAllChannel = new Gson().fromJson(response, new TypeToken<SeeAllChannel>() {
                    }.getType());
                    if (seeAllChannel.status) {
                        seeAllAapter.addAll(seeAllChannel.data.seeall);
                    } else {
                        toast.showToast(seeAllChannel.message);
                    }
                } catch (Exception e) {
                    // A reply Gson can't read, or one without data, leaves the grid as it was and
                    // shows the exception's message.
                    toast.showToast(e.getMessage());
                }
            }
        } else {
            // The server's error body, or the failure message when no reply arrived.
            toast.showToast(response);
        }
        dismissProgress();
    }
}
