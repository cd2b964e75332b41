/*
 * Binds a follow button for a channel, topic or location to a TextView and sends the follow
 * request. setFollow stores the views, state, listener and row position, paints the button through
 * setFollowing and wires its click to APICall. The request tag carries the follow state given at
 * bind time, as "follow_0" or "follow_1", and Response reads it back, flips is_follow and hands
 * the row position to the caller's listener. The progress shown in APICall is dismissed in
 * Response.
 */
package com.alroria.policenama.JavaClasses;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ChannelFollow implements OnDataResponceListner {
    /**
     * Selects the id key in APICall: -1 (the default) or 1 sends channel_id, 2 sends topic_id, 3
     * sends location_id, and any other value sends no id key at all.
     */
    private int from = -1;
    private TextView tvFollow;
    private Activity activity;
    /**
     * is_follow is 0 when not following and any other value when following; position is handed
     * back to the listener unchanged.
     */
    private int is_follow,position;
    private OnDataResponceListner onDataResponceListner;

    /**
     * activity must be a BaseActivity, because APICall and Response cast it for toasts, progress
     * and the stored user id.
     */
    public void setFollow(int from,int is_gollow, Activity activity, TextView tvFollow, String channelId
                          , OnDataResponceListner listner, int position){
            this.from = from;
            this.is_follow = is_gollow;
            this.activity = activity;
            this.tvFollow = tvFollow;
            this.position = position;
            this.onDataResponceListner = listner;
            setFollowing();
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bind-time is_gollow rather than the field, so every click on this
                    // binding sends the same tag.
                    APICall(channelId,is_gollow);
                }
            });
    }

    public void setIs_follow(int is_follow){
        this.is_follow = is_follow;
    }

    /**
     * Only 0 counts as not following; for example, both 1 and 2 paint the filled FOLLOWING style.
     */
    public void setFollowing(){
        if(is_follow == 0){
            tvFollow.setText("FOLLOW");
            tvFollow.setBackground(activity.getResources().getDrawable(R.drawable.blue_strok));
            tvFollow.setTextColor(activity.getResources().getColor(R.color.mobile_bg));
        }else{
            tvFollow.setText("FOLLOWING");
            tvFollow.setBackground(activity.getResources().getDrawable(R.drawable.button_blue));
            tvFollow.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    public void APICall(String channelId , int is_gollow){
        Log.e("From == > " , from  +" get");
        // A null or empty id only shows a toast: no request is sent and no progress is shown.
        if(channelId==null||channelId.equals("")){
            ((BaseActivity)activity).toast.showToast("Channel Id Null");
        }else {
            ((BaseActivity) activity).showProgress("");
            Map<String, String> params = new HashMap<>();
            params.put("user_id", ((BaseActivity) activity).appPreference.getuserId());
            // The id is sent under a different key depending on what is being followed
            if(from == -1){
                params.put("channel_id", channelId);
            }else if(from == 1){
                params.put("channel_id", channelId);
            }else if(from == 2){
                params.put("topic_id", channelId);
            }else if(from == 3){
                params.put("location_id", channelId);
            }

            // For example, "follow_0" for a request made while not following; Response splits this
            // tag on '_' to learn which way the toggle went.
            CommanAPI commanAPI = new CommanAPI("follow_"+is_gollow, this);
            commanAPI.getResponseWithHeader("https://newsportal.example/api/follow_news_channel", params, activity);
        }
    }


    @Override
    public void Response(String TAG, String responseData, boolean status) {
        // On failure, responseData is shown as a toast; progress is dismissed on both paths.
        if (status) {

            // Uses contains rather than equals, so any tag with "follow" in it is handled here.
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
                            // Suffix "0" means the user was not following, so the state becomes 1;
                            // any other suffix sets it to 0. The button is not repainted here; the
                            // listener gets the position as text, e.g. "3".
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
