/*
 * Binds a like toggle to an ImageView for one news item and sends the like request. setLikeDisLike
 * stores the view, state, listener and row position, sets the icon through setView and wires the
 * click to APICall. The tag "like_<state>" travels with the request; Response reads it back, flips
 * is_like and passes the row position to the caller's listener, and it dismisses the progress that
 * APICall showed.
 */
package com.alroria.policenama.JavaClasses;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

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

public class LikeDisLike implements OnDataResponceListner {
    private ImageView ivLike;
    private Activity activity;
    /**
     * is_like is 0 when not liked and any other value when liked.
     */
    private int is_like,position;
    private OnDataResponceListner onDataResponceListner;

    /**
     * activity must be a BaseActivity, because APICall and Response cast it.
     */
    public void setLikeDisLike(ImageView ivLike,int is_like, Activity activity, String newsId
                              , OnDataResponceListner listner, int position){
        this.ivLike = ivLike;
        this.activity = activity;
        this.position = position;
        this.is_like = is_like;
        this.onDataResponceListner = listner;
        setView();
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // APICall reads the is_like field at click time, so calling setIs_Like beforehand
                // changes the tag that is sent.
                APICall(newsId);
            }
        });
    }

    /**
     * Only 0 shows the dislike icon; any other value shows the like icon.
     */
    public void setView(){
        if(is_like == 0){
            ivLike.setImageResource(R.drawable.ic_dislike);
        }else{
            ivLike.setImageResource(R.drawable.ic_like);
        }
    }

    /**
     * Changes only the stored state; call setView afterwards to update the icon.
     */
    public void setIs_Like(int is_like){
        this.is_like = is_like;
    }

    public void APICall(String newsId){
        // A null or empty id only shows a toast, with no request and no progress.
        if(newsId==null||newsId.equals("")){
            ((BaseActivity)activity).toast.showToast("Channel Id Null");
        }else {
            ((BaseActivity) activity).showProgress("");
            Map<String, String> params = new HashMap<>();
            params.put("user_id", ((BaseActivity) activity).appPreference.getuserId());
            params.put("news_id", newsId);

            // For example, "like_0" while not liked; the suffix tells Response which way to flip.
            CommanAPI commanAPI = new CommanAPI("like_"+is_like, this);
            commanAPI.getResponseWithHeader("https://newsportal.example/api/like_dislike", params, activity);
        }
    }


    @Override
    public void Response(String TAG, String responseData, boolean status) {
        if (status) {

            // Uses contains, so a tag with "like" anywhere in it, "dislike" included, passes.
            if (TAG.contains("like")) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CommonResponse>() {
                    }.getType();
                    CommonResponse responseBody = gson.fromJson(responseData, type);
                    ((BaseActivity)activity).toast.showToast(responseBody.message);
                    if (TAG.contains("_")) {
                        String s[] = TAG.split("_");
                        if (s.length > 1) {
                            // "0" becomes 1 and any other suffix becomes 0; the icon is not
                            // redrawn here.
                            if(s[1].equals("0")){
                                is_like = 1;
                                onDataResponceListner.Response("like",""+position,true);
                            }else{
                                is_like=0;
                                onDataResponceListner.Response("like",""+position,true);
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
