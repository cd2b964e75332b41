/*
 * Sends a share record for a news post together with the current user's id, tagged "share", and
 * ignores the reply.
 */
package com.alroria.policenama.JavaClasses;

import android.app.Activity;

import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class Shares  implements OnDataResponceListner {
 private Activity activity;
 private int position;
 private String news_id;

    /**
     * activity must be a BaseActivity. A null or empty id only shows a toast. No progress is
     * shown, so Response has nothing to dismiss.
     */
    public void APICall(Activity activity, String news_id){
        this.activity = activity;
        if(news_id==null||news_id.equals("")){
            ((BaseActivity)activity).toast.showToast("Channel Id Null");
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", ((BaseActivity) activity).appPreference.getuserId());
            params.put("news_post_id", news_id);

            // The tag is fixed because Response does not read it.
            CommanAPI commanAPI = new CommanAPI("share", this);
            commanAPI.getResponseWithHeader("https://newsportal.example/api/share_news_post", params, activity);
        }
    }

    @Override
    public void Response(String TAG, String responseData, boolean status) {
        // The share is only reported; the result is not used.
    }
}
