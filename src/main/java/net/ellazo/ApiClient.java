package net.ellazo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This client uses the default Gson converter, so OrderResponse and PaymentListResponse lack the
 * custom adapters that RetrofitClient provides.
 */
public final class ApiClient {
    public static ApiClient instance;
    public final ApiService api;

    public ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    /**
     * Lazy creation with no locking, so two threads that call this at the same moment can each
     * build a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
