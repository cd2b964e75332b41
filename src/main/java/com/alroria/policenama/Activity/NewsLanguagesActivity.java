/*
 * Lets the user pick news languages in a two-column grid and saves the choice to the server.
 * onCreate binds the views, builds the adapter and grid, then requests the language list, and the
 * reply fills the adapter. Tapping Save joins the ids of the selected items into a comma-separated
 * string and posts it. Both requests report back through Response, which tells them apart by tag
 * and dismisses the progress shown when the request began.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.NewsLanguageAdapter;
import com.alroria.policenama.Animation.GridSpacingItemDecoration;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Interfaces.OnItemClickListener;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.Model.Language;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class NewsLanguagesActivity extends BaseActivity implements OnDataResponceListner, OnItemClickListener {

    @BindView(R.id.rvNewsLanguages)
    RecyclerView rvNewsLanguages;
    private NewsLanguageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_languages);
        // Must follow setContentView, since the views it looks up exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        setHeader("News Languages");
        // The adapter is created before the request is sent, because Response adds the returned
        // languages to mAdapter.
        setLanguageAdapter();
        getNewsLanguage();
    }

    private void setLanguageAdapter() {
        mAdapter = new NewsLanguageAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvNewsLanguages.setLayoutManager(gridLayoutManager);
        rvNewsLanguages.setAdapter(mAdapter);
        // The 2 here matches the layout manager's span count, and the 20 dp spacing is converted
        // to pixels.
        rvNewsLanguages.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(20), true));
    }

    @OnClick(R.id.tvSave)
    public void onViewClicked() {
        // Puts a comma only between entries. For example, if items with ids 3, 5 and 8 have
        // isSelected values "1", "0" and "1", the result is "3,8". With nothing selected, the
        // empty string is sent.
        String newsLangList = "";
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (mAdapter.getList().get(i).isSelected.contains("1")) {
                if (newsLangList.equals("")) {
                    newsLangList = newsLangList + mAdapter.getList().get(i).id;
                } else {
                    newsLangList = newsLangList + "," + mAdapter.getList().get(i).id;
                }
            }
        }
        saveNewsLanguage(newsLangList);
    }

    @Override
    public void onItemClick(int pos, String type) {

    }

    /**
     * The tag "newslanguage" is what Response matches to send the reply to the language-list
     * branch.
     */
    public void getNewsLanguage() {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("newslanguage", this);
        commanAPI.getResponseWithHeader("https://news-portal.example/api/get_news_lang_list", map, this);
    }

    public void saveNewsLanguage(String newsLanguages) {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        map.put("news_lang_list", newsLanguages);
        CommanAPI commanAPI = new CommanAPI("save", this);
        commanAPI.getResponseWithHeader("https://news-portal.example/api/set_news_lang", map, this);
    }

    @Override
    public void Response(String tag, String bodyString, boolean isSuccess) {
        // Both branches match with contains, and the list tag is checked first. A failed call
        // shows the body text as a toast. Progress is dismissed after every path, including parse
        // errors caught below.
        if (isSuccess) {
            if (tag.contains("newslanguage")) {
                try {
                    Language mLanguageMolde = new Gson().fromJson(bodyString, new TypeToken<Language>() {
                    }.getType());
                    // A false status leaves the adapter unchanged and shows the server's message
                    // instead.
                    if (mLanguageMolde.status) {
                        mAdapter.addAll(mLanguageMolde.data);
                    } else {
                        toast.showToast(mLanguageMolde.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else if (tag.contains("save")) {
                try {
                    CommonResponse mCommonResponse = new Gson().fromJson(bodyString, new TypeToken<CommonResponse>() {
                    }.getType());
                    toast.showToast(mCommonResponse.message);
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            }
        } else {
            toast.showToast(bodyString);
        }
        dismissProgress();
    }
}
