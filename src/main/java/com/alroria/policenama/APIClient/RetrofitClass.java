package com.alroria.policenama.APIClient;

/**
 * Retrofit services for calls that pass a full URL on another host (@Url); the base URL is only
 * a placeholder. Uses the same client as RetrofitClient, so api.server applies here too.
 */
public class RetrofitClass {

    private static final String BASE_URL = "https://www.devstudio.example/";

    public static <S> S createService(Class<S> serviceClass) {
        return RetrofitClient.build(BASE_URL).create(serviceClass);
    }
}
