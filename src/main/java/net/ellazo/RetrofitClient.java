package net.ellazo;

import android.os.Handler;
import android.os.Looper;

import app.point.WithdrawalTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import model.OrderResponse;
import model.Payment;
import model.PaymentListResponse;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit whose Gson carries custom adapters for the payment and order models.
 * Its only callers (createOrder, getOrderPayments) talk to the payment provider's Orders API.
 */
public abstract class RetrofitClient {

    public static Retrofit retrofit;

    /**
     * The payment provider's address: the system property payment.url where one is set, else the
     * same address as the backend's (both were one placeholder in the app).
     */
    public static String baseUrl() {
        return System.getProperty("payment.url", ApiClient.baseUrl());
    }

    public static Retrofit getRetrofit() {

        // Built lazily with no locking, so concurrent first calls may each build and assign an
        // instance.
        if (retrofit == null) {

            // Gson instance with custom adapters for the payment order responses. Each adapter is
            // bound to one exact type, so only that class uses it. WithdrawalTypeAdapter's mode 0
            // reads an OrderResponse, so it is registered for OrderResponse, and
            // PaymentTypeAdapter for Payment.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(OrderResponse.class, new WithdrawalTypeAdapter(0))
                    .registerTypeAdapter(PaymentListResponse.class, new WithdrawalTypeAdapter(1))
                    .registerTypeAdapter(Payment.class, new PaymentTypeAdapter())
                    .create();

            // Replies are handed to the main thread, as Android's default executor does
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()

                    .baseUrl(baseUrl())

                    .callbackExecutor(main::post)

                    .addConverterFactory(

                            GsonConverterFactory.create(gson)

                    )

                    .build();
        }
        return retrofit;
    }
}
