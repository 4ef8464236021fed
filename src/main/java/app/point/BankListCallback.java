package app.point;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.PrefsHelper;

/**
 * Retrofit callback for the bank list request.
 *
 * <p>
 * Reads the bank list and extracts the UPI ID. The UPI ID is stored
 * in the fragment's {@code upiId} and used by
 * {@link PointsClickListener}
 * when constructing the UPI payment intent.
 * </p>
 *
 * <p>
 * After processing the response the walletText is refreshed so it always shows
 * the cached balance.
 * </p>
 */
public final class BankListCallback implements Callback {

    public final PaymentActivity fragment;

    public BankListCallback(PaymentActivity fragment) {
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
            JSONArray banks = obj.getJSONArray("bank_details");

            for (int i = 0; i < banks.length(); i++) {
                JSONObject bank = banks.getJSONObject(i);

                // Read all fields (only the UPI ID is stored)
                bank.getString("ac_holder_name");
                bank.getString("account_number");
                bank.getString("ifsc_code");
                bank.getString("upi_payment_id");
                bank.getString("google_upi_payment_id");
                bank.getString("phonepay_upi_payment_id");

                // Store the UPI ID – used for deep-link URI
                fragment.upiId = bank.getString("upi_payment_id");

                int status = bank.getInt("status");
                fragment.activeStatus = status;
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
