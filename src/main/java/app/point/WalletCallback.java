package app.point;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.PrefsHelper;

/**
 * Retrofit callback for the wallet balance request.
 *
 * <p>On success, the {@code wallet_amt} from the response is written to
 * {@link PrefsHelper}; the stored balance is then displayed in
 * {@code walletText}.</p>
 */
public final class WalletCallback implements Callback {

    /** The fragment whose UI will be updated. */
    public final PaymentActivity fragment;

    public WalletCallback(PaymentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An error status has no body: the balance shown stays, as when the call fails.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body().toString());
            if (obj.getString("status").equals("true")) {
                // Store the new balance
                PrefsHelper.putString(fragment.requireActivity(), "wallet_amt", obj.getString("wallet_amt"));
            }
            // Update the wallet TextView
            fragment.walletText.setText(PrefsHelper.getString(fragment.requireActivity(), "wallet_amt"));
        } catch (JSONException e) {
            // An unreadable reply is ignored, as onFailure ignores a failed call.
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
