package com.alroria.policenama.APIClient;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * Builds Retrofit services for the news API. Relative paths such as update_profile resolve under
 * BASE_URL; absolute @Url values are used as given. When the system property api.server is set
 * (for example http://127.0.0.1:8089), every request goes to that scheme, host and port instead,
 * keeping its path and query.
 */
public class RetrofitClient {

    /**
     * The trailing "/" is required; a relative path beginning with "/" would drop the api/ segment
     * and resolve from the host root.
     */
    private static final String BASE_URL = "https://newsportal.example/api/";

    /**
     * Read on every request, so a value set after this class is loaded still applies.
     */
    static final String SERVER_PROPERTY = "api.server";

    private static final Interceptor SERVER_INTERCEPTOR = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl target = (server == null || server.isEmpty()) ? null : HttpUrl.parse(server);
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * As an application interceptor it sees each call once, before OkHttp follows redirects, so a
     * redirect target is not rewritten.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(SERVER_INTERCEPTOR)
            .build();

    /**
     * Callbacks run on the main thread, where the listeners touch views, as Retrofit does on a
     * device; off a device Retrofit would otherwise call back on OkHttp's own threads.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting queues the callback behind work already waiting on the main thread instead
            // of running it inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Built once, so Retrofit parses each service method's annotations once, not per request.
     */
    private static final Retrofit RETROFIT = build(BASE_URL);

    public static <S> S createService(Class<S> serviceClass) {
        return RETROFIT.create(serviceClass);
    }

    /**
     * Shared with RetrofitClass: one client, one server rewrite, one callback thread.
     */
    static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
