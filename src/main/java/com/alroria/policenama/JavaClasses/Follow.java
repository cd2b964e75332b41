/*
 * Binds a channel follow control made of two views: a TextView shown while not following and an
 * ImageView shown while following. setFollow stores the views, state, listener and row position,
 * sets visibility through setFollowing and wires both views' clicks to the same request. The tag
 * "follow_<state>" makes the round trip, and Response flips is_follow and passes the row position
 * to the caller's listener.
 */
package com.alroria.policenama.JavaClasses;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.Utils.BaseActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Follow implements OnDataResponceListner {
    private ImageView ivFollowd;
    private TextView tvFollow;
    private Activity activity;
    private int is_follow,position;
    private OnDataResponceListner onDataResponceListner;

    /**
     * activity must be a BaseActivity, and both views must be non-null, since each gets a
     * visibility change and a click listener.
     */
    public void setFollow(ImageView ivFollowd,int is_gollow, Activity activity, TextView tvFollow, String channelId
                            , OnDataResponceListner listner, int position){
            this.ivFollowd = ivFollowd;
            this.is_follow = is_gollow;
            this.activity = activity;
            this.tvFollow = tvFollow;
            this.position = position;
            this.onDataResponceListner = listner;
            setFollowing();

            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    APICall(channelId,is_gollow);
                }
            });
        ivFollowd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both views send the bind-time is_gollow, so the same tag goes out whichever view
                // is tapped.
                APICall(channelId,is_gollow);
            }
        });
    }

    /**
     * Only 0 shows the text button; any other value shows the image instead.
     */
    public void setFollowing(){
        if(is_follow == 0){
            tvFollow.setVisibility(View.VISIBLE);
            ivFollowd.setVisibility(View.GONE);
        }else{
            tvFollow.setVisibility(View.GONE);
            ivFollowd.setVisibility(View.VISIBLE);
        }
    }

    public void APICall(String channelId , int is_gollow){
        // A null or empty id only shows a toast, with no request and no progress.
        if(channelId==null||channelId.equals("")){
            ((BaseActivity)activity).toast.showToast("Channel Id Null");
        }else {
            ((BaseActivity) activity).showProgress("");
            Map<String, String> params = new HashMap<>();
            params.put("user_id", ((BaseActivity) activity).appPreference.getuserId());
            // The id is always sent as channel_id here, whatever kind of item it is.
            params.put("channel_id", channelId);

            // For example, "follow_1" when bound as following; Response uses the part after '_'.
            CommanAPI commanAPI = new CommanAPI("follow_"+is_gollow, this);
            commanAPI.getResponseWithHeader("https://newsportal.example/api/follow_news_channel", params, activity);
        }
    }


    @Override
    public void Response(String TAG, String responseData, boolean status) {
        // On failure, responseData is shown as a toast; progress is dismissed on both paths.
        if (status) {

            if (TAG.contains("follow")) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CommonResponse>() {
                    }.getType();
                    CommonResponse responseBody = gson.fromJson(responseData, type);
                    ((BaseActivity)activity).toast.showToast(responseBody.message);
                    if (TAG.contains("_")) {
                        String s[] = TAG.split("_");
                        if (s.length > 1) {
                            // "0" becomes 1 and any other suffix becomes 0; visibility is not
                            // updated here, only the listener is told the position.
                            if(s[1].equals("0")){
                                is_follow = 1;
                                onDataResponceListner.Response("follow",""+position,true);
                            }else{
                                is_follow=0;
                                onDataResponceListner.Response("follow",""+position,true);
                            }
                        }


                    }
                } catch (Exception e) {
                    ((BaseActivity)activity).toast.showToast(e.getMessage());
                }

            }
        }else{
            ((BaseActivity)activity).toast.showToast(responseData);
        }
        ((BaseActivity)activity).dismissProgress();
    }
}
