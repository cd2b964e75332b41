/*
 * Runs a search each time the keyboard's search action fires. getSearch shows a progress dialog
 * and posts the trimmed words together with the user id. Response parses the reply into a Search
 * model. A true status gives the results to the adapter and shows the no-data text when there are
 * none. A false status resets the adapter, shows the no-data text and toasts the server's message.
 * Every reply, including a failed one, dismisses the dialog.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.SearchAdpter;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.Search;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches channels, news, topics and locations: the keyboard's search action sends the typed
 * words, and the results fill SearchAdpter.
 */
public class SearchActivity extends BaseActivity implements OnDataResponceListner {

    RegularEditText etSearch;
    RecyclerView rvSearch;
    MediumTextView tvNodata;
    private SearchAdpter searchAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSearchHeader();
        etSearch = findViewById(R.id.etSearch);
        rvSearch = findViewById(R.id.rvSearch);
        tvNodata = findViewById(R.id.tvNodata);
        setSearchAdapter();

        // Only the search action is consumed; returning false for the other actions lets the field
        // handle them as usual.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so leading and trailing spaces aren't sent; an empty field is still
                    // sent, as an empty keyword.
                    getSearch(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    public void setSearchAdapter() {
        searchAdpter = new SearchAdpter(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdpter);
    }

    public void getSearch(String keyword) {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        map.put("keyword", keyword);
        // Each search uses a new CommanAPI, so two quick searches both reply to Response and each
        // reply updates the list in turn.
        new CommanAPI("search", this).getResponseWithHeader("https://newsportal.example/api/search", map, this);
    }

    @Override
    public void Response(String tag, String response, boolean isSuccess) {
        if (isSuccess) {
            if (tag.equals("search")) {
                try {
                    Search search = new Gson().fromJson(response, new TypeToken<Search>() {
                    }.getType());
                    if (search.status) {
                        // The no-data text follows the size of this reply alone.
                        tvNodata.setVisibility(search.data.size() == 0 ? View.VISIBLE : View.GONE);
                        searchAdpter.addAll(search.data);
                    } else {
                        // On a false status the adapter is reset through newList and the no-data
                        // text is shown, whatever results were shown before.
                        searchAdpter.newList();
                        tvNodata.setVisibility(View.VISIBLE);
                        toast.showToast(search.message);
                    }
                } catch (Exception e) {
                    // A reply Gson can't read, or one without data, ends here and leaves the list
                    // as it was.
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
