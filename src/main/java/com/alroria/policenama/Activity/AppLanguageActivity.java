/*
 * Lets the user pick an app language from a list sent by the server, then saves the choice.
 * onCreate requests the list and builds the adapter. Both API calls report back through Response,
 * which tells them apart by the name given to CommanAPI ("applanguage" or "save"). A tap on a row
 * records its id and position through onItemClick, and save sends that id. On a successful reply,
 * setLanguage stores the choice, changes the default Locale and restarts MainActivity as a new
 * task.
 */
package com.alroria.policenama.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.AppLanguageAdapter;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.Model.Language;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppLanguageActivity extends BaseActivity implements OnItemClickListener, OnDataResponceListner {

    @BindView(R.id.rvAppLanguages)
    RecyclerView rvAppLanguages;
    private AppLanguageAdapter mAdapter;
    /**
     * An empty string means no row has been chosen yet; onViewClicked checks for this before
     * saving.
     */
    private String slectedId = "";
    /**
     * Index of the last tapped row in the adapter's list, or -1 until a row is tapped. Response
     * and setLanguage read it to find the language code and title, so it must still point at the
     * saved row when the reply arrives.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_language);
        ButterKnife.bind(this);
        setHeader(getString(R.string.app_lang));
        // Response fills mAdapter, so the list reply must not be handled before
        // setAppLanguageAdapter on the next line has created the adapter.
        getAppLanguage();
        setAppLanguageAdapter();
    }

    public void setAppLanguageAdapter() {
        // The adapter reports each tap as a position and an id, and both are kept for the save
        // step.
        mAdapter = new AppLanguageAdapter(this, this::onItemClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAppLanguages.setLayoutManager(linearLayoutManager);
        rvAppLanguages.setAdapter(mAdapter);
        rvAppLanguages.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tvSave)
    public void onViewClicked() {
        if (slectedId.equals("")) {
            toast.showToast(getString(R.string.select_app_lang));
        } else {
            saveAppLanguage();
        }
    }

    public void getAppLanguage() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        // The reply comes back to Response as "applanguage". The progress shown above is dismissed
        // at the end of Response, whichever branch runs.
        new CommanAPI("applanguage", this).getResponseWithHeader("https://news.example/api/get_app_lang_list", params, this);
    }

    public void saveAppLanguage() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        params.put("app_lang", slectedId);
        // The server gets the row's id, not its language code. The code is applied locally only
        // after the "save" reply reports success.
        new CommanAPI("save", this).getResponseWithHeader("https://news.example/api/set_app_lang", params, this);
    }

    @Override
    public void Response(String apiName, String response, boolean isSuccess) {
        // When isSuccess is false, the response string itself is shown as a toast, and no JSON is
        // parsed.
        if (isSuccess) {
            if (apiName.equals("applanguage")) {
                try {
                    Type responseType = new TypeToken<Language>() {
                    }.getType();
                    Language resposeMessage = new Gson().fromJson(response, responseType);
                    // A false status shows the server's message and leaves the list unchanged. Any
                    // exception from parsing or from a missing field is caught below, and its
                    // message is shown.
                    if (resposeMessage.status) {
                        mAdapter.addAll(resposeMessage.data);
                    } else {
                        toast.showToast(resposeMessage.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else if (apiName.equals("save")) {
                try {
                    Type responseType = new TypeToken<CommonResponse>() {
                    }.getType();
                    CommonResponse resposeMessage = new Gson().fromJson(response, responseType);
                    toast.showToast(resposeMessage.message);
                    // The language is applied only when the server accepted it.
                    if (resposeMessage.status)
                        setLanguage(mAdapter.getList().get(selectedPosition).langcode);
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            }
        } else {
            toast.showToast(response);
        }
        dismissProgress();
    }

    @Override
    public void onItemClick(int position, String id) {
        slectedId = id;
        selectedPosition = position;
    }

    public void setLanguage(String lang) {
        // Stores both the code and the title of the row at selectedPosition. If the user taps
        // another row between saving and the reply, the wrong row's title would be stored.
        appPreference.setLanguage(lang, mAdapter.getList().get(selectedPosition).title);
        // Only the side effects of updateResources are used: the new default Locale and, below API
        // 17, the updated shared Resources.
        updateResources(this, lang);
        Intent i = new Intent(this, MainActivity.class);
        // Clearing the task replaces the whole back stack with a new MainActivity that is created
        // after the locale change.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private static Context updateResources(Context context, String language) {
        // The Locale is built from the language code alone, so a code like "en" gives a Locale
        // with no country part.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // From API 17 (JELLY_BEAN_MR1), the locale goes into a new Context and the existing
        // Resources are left unchanged. Older versions change the shared Resources in place
        // through the locale field and updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }


}
