package app.point;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.GatewayUrls;
import prefs.PrefsHelper;

/**
 * Retrofit callback for the payment gateway list request.
 *
 * <p>
 * Stores {@code gatewaykey}, {@code gatewayapi} and {@code successweburl}
 * of each entry in the {@link GatewayUrls} static fields, and toggles the
 * buttons of the fragment by the active and gateway status. These credentials
 * are later read by {@link PointsClickListener} when building the Basic-auth
 * header.
 * </p>
 *
 * <p>Afterwards the walletText is refreshed.</p>
 */
public final class GatewayCallback implements Callback {

    public final PaymentActivity fragment;

    public GatewayCallback(PaymentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body().toString());
            // The status is read but does not gate the parsing below
            obj.getString("status").equals("true");
            JSONArray gways = obj.getJSONArray("paymentGateway_details");

            for (int i = 0; i < gways.length(); i++) {
                JSONObject gway = gways.getJSONObject(i);

                gway.getString("gateway_name"); // read but not stored

                // Store gateway credentials for use in subsequent requests
                GatewayUrls.gatewayKey = gway.getString("gatewaykey");
                GatewayUrls.gatewayApi = gway.getString("gatewayapi");
                GatewayUrls.successWebUrl = gway.getString("successweburl");

                fragment.gatewayStatus = gway.getInt("status");

                if (fragment.activeStatus == 0) {
                    fragment.addButton.setVisibility(View.GONE);
                } else {
                    fragment.addButton.setVisibility(View.VISIBLE);
                }

                if (fragment.gatewayStatus == 0) {
                    fragment.whatsappText.setVisibility(View.GONE);
                } else {
                    fragment.whatsappText.setVisibility(View.VISIBLE);
                }
            }
            obj.getString("status").equals("false");
            fragment.walletText.setText(PrefsHelper.getString(fragment.requireActivity(), "wallet_amt"));
        } catch (JSONException e) {
            // ignored, as onFailure ignores failures
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are ignored
    }
}
