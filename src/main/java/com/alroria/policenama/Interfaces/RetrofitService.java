/*
 * Retrofit declarations of the app's HTTP calls, each returning the raw response body as a Call
 * for the caller to execute or enqueue. Methods taking @Url replace the relative path per request,
 * so one interface can reach any endpoint, while the others post to fixed paths resolved against
 * the client's base URL. Form posts send their map as URL-encoded fields, and header maps add
 * headers per call.
 */
package com.alroria.policenama.Interfaces;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface RetrofitService {

    @FormUrlEncoded
    @POST("saveCustomerInvoice")
    Call<ResponseBody> URL(@FieldMap Map<String, String> response, @HeaderMap Map<String,
            String> header);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getResponseData(@Url String url, @FieldMap Map<String, String> response);

    /**
     * The token is sent as the Authorization header exactly as given; no scheme prefix is added
     * here.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET
    Call<ResponseBody> getAPIs(@Url String url, @Header("Authorization") String noKey);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> getResponseDataWithHeader(@Url String url, @FieldMap Map<String, String
            > response, @HeaderMap Map<String, String> header);

    /**
     * Plain GET with no headers or body beyond what the client itself adds.
     */
    @GET
    Call<ResponseBody> getCovidData(@Url String url);

    @GET
    Call<ResponseBody> getAPI(@Url String url,  @HeaderMap Map<String, String
            > header);

    /**
     * Multipart upload: one file part plus named text parts, with headers supplied per call.
     */
    @POST("update_profile")
    @Multipart
    Call<ResponseBody> updateProfile(@HeaderMap Map<String, String> headers,
                                     @Part MultipartBody.Part file,
                                     @PartMap Map<String, RequestBody> response);
}
