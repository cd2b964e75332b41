package com.alroria.policenama.APIClient;

import android.app.Activity;

import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Interfaces.RetrofitService;
import com.alroria.policenama.Utils.AppPreference;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one request and hands the reply to the listener as Response(tag, body, isSuccessful), or
 * Response(tag, error message, false) when the call fails. The tag goes back unchanged, so callers
 * may encode data in it (follow_1, comment_text).
 */
public class CommanAPI {

    private String tag;
    private OnDataResponceListner listener;

    public CommanAPI(String tag, OnDataResponceListner listener) {
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Form POST with no extra headers.
     */
    public void getResponse(String url, Map<String, String> params) {
        enqueue(RetrofitClient.createService(RetrofitService.class).getResponseData(url, params));
    }

    /**
     * Form POST with the stored token, the headers BaseActivity.onlineOffLine sends.
     */
    public void getResponseWithHeader(String url, Map<String, String> params, Activity activity) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The stored token goes out as it is, with no scheme prefix added here.
        headers.put("Authorization", new AppPreference(activity).getToken());
        enqueue(RetrofitClient.createService(RetrofitService.class).getResponseDataWithHeader(url, params, headers));
    }

    /**
     * GET with the headers the caller built.
     */
    public void getAPISResponseWithHeader(String url, Map<String, String> headers) {
        enqueue(RetrofitClient.createService(RetrofitService.class).getAPI(url, headers));
    }

    /**
     * Plain GET of a full URL on another host.
     */
    public void getCovidData(String url) {
        enqueue(RetrofitClass.createService(RetrofitService.class).getCovidData(url));
    }

    private void enqueue(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply has its text in errorBody; body() is null then.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                // Stays empty when the reply has no body, so the listener gets "" rather than
                // null.
                String vResponse = "";
                try {
                    if (body != null)
                        vResponse = body.string();
                } catch (IOException e) {
                    // A failed read reports false even after a 2xx status, and returns so the
                    // listener is called exactly once per request.
                    listener.Response(tag, e.getMessage(), false);
                    return;
                }
                // True only for a 2xx status; the text of an error reply still reaches the
                // listener, flagged false.
                listener.Response(tag, vResponse, response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No HTTP status exists here (no connection, timeout, cancel);
                // Throwable.getMessage may be null.
                listener.Response(tag, t.getMessage(), false);
            }
        });
    }
}
