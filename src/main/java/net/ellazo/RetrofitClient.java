package net.ellazo;

import app.point.WithdrawalTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import k6.b0_2;
import k6.h_2;
import k6.k_2;
import k6.n_2;
import k6.u_2;
import k6.w_2;
import k6.x_2;
import k6.y_2;

import m6.f_2;

import model.OrderResponse;
import model.Payment;
import model.PaymentListResponse;

import q6.e_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit whose Gson carries custom adapters for the payment and order models.
 */
public abstract class RetrofitClient {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        // Built lazily with no locking, so concurrent first calls may each build and assign an
        // instance.
        if (retrofit == null) {

            // Gson instance with custom adapters for the payment order responses
            f_2 excluder = f_2.m;
            u_2 longPolicy = w_2.DEFAULT;
            k6.a_2 fieldNaming = h_2.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            x_2 objectNumberPolicy = b0_2.DOUBLE;
            y_2 numberPolicy = b0_2.LAZILY_PARSED_NUMBER;
            LinkedList reflectionFilters = new LinkedList<>();

            // A WithdrawalTypeAdapter is built with mode 0 for Payment, and with mode 1 below for
            // PaymentListResponse.
            WithdrawalTypeAdapter paymentAdapter = new WithdrawalTypeAdapter(0);
            r6.a_2 paymentType = new r6.a_2(Payment.class);
            n6.v_2 paymentFactoryDefault = n6.y_2.a;
            // Each factory binds one exact type token to its adapter, so only that class uses the
            // custom adapter.
            factories.add(new n6.v_2(paymentType, paymentAdapter, 2));

            WithdrawalTypeAdapter paymentListAdapter = new WithdrawalTypeAdapter(1);
            r6.a_2 paymentListType = new r6.a_2(PaymentListResponse.class);
            n6.v_2 paymentListFactoryDefault = n6.y_2.a;
            factories.add(new n6.v_2(paymentListType, paymentListAdapter, 2));

            k_2 orderAdapter = new k_2(29);
            r6.a_2 orderType = new r6.a_2(OrderResponse.class);
            n6.v_2 orderFactoryDefault = n6.y_2.a;
            factories.add(new n6.v_2(orderType, orderAdapter, 2));

            int size = factories.size();
            // The extra 3 slots leave room beyond the user factories and hierarchy factories.
            int capacity = hierarchyFactories.size() + size + 3;
            ArrayList allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            // The list is reversed so that the factory registered last is consulted first when
            // types overlap.
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            boolean sqlTypesSupported = e_2.a;
            HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
            new ArrayList<>(factories);
            new ArrayList<>(hierarchyFactories);
            ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
            // The two true flags are passed positionally, so changing their order alters how the
            // n_2 is configured.
            n_2 gson = new n_2(excluder, fieldNaming, instanceCreatorsCopy, true, true, longPolicy,
                    allFactories, objectNumberPolicy, numberPolicy, reflectionFiltersCopy);

            retrofit = new Retrofit.Builder()

                    .baseUrl("https://backend.example/")

                    .addConverterFactory(

                            GsonConverterFactory.create(gson)

                    )

                    .build();
        }
        return retrofit;
    }
}
