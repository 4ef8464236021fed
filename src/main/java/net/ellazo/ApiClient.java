package net.ellazo;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This client uses the default Gson converter, so OrderResponse and PaymentListResponse lack the
 * custom adapters that RetrofitClient provides.
 */
public final class ApiClient {
    public static ApiClient instance;
    public final ApiService api;

    /**
     * The backend's address: the system property backend.url where one is set (the stand-in's),
     * else the app's own server.
     */
    public static String baseUrl() {
        return System.getProperty("backend.url", "https://backend.example/");
    }

    public ApiClient() {
        // Replies are handed to the main thread, as Android's default executor does
        Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .callbackExecutor(main::post)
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
