package com.alroria.policenama.APIClient;

import retrofit2.Retrofit;

/**
 * Retrofit services for calls that pass a full URL on another host (@Url); the base URL is only
 * a placeholder. Uses the same client as RetrofitClient, so api.server applies here too.
 */
public class RetrofitClass {

    /**
     * Retrofit's baseUrl requires the trailing "/", or the builder throws.
     */
    private static final String BASE_URL = "https://www.devstudio.example/";

    private static final Retrofit RETROFIT = RetrofitClient.build(BASE_URL);

    public static <S> S createService(Class<S> serviceClass) {
        return RETROFIT.create(serviceClass);
    }
}
