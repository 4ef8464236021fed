package app.point;

import androidx.appcompat.widget.g4_2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialogs.AlertClickListener;
import prefs.PrefsHelper;

/**
 * Retrofit callback for the deposit request.
 *
 * <p>On success the input field is cleared and the wallet is refreshed.
 * The server's response message is shown in a {@link g4_2} alert.
 * The "Add Point" button is re-enabled in both success and failure paths.</p>
 */
public final class DepositCallback implements Callback {

    public final PaymentActivity fragment;
    public final LoadingDialog loader;

    public DepositCallback(PaymentActivity fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader   = loader;
    }

    @Override
    public void onResponse(Call call, Response response) {
        loader.dismiss();
        if (response.body() == null) {
            fragment.addButton.setEnabled(true);
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body().toString());
            if (obj.getString("status").equals("true")) {
                // Clear the input and reload wallet balance
                fragment.amountInput.setText("");
                fragment.refreshWallet();
            }

            // Show the server's message in an alert dialog
            g4_2 alert = new g4_2(obj.getString("msg"), obj.getString("status"));
            alert.j(fragment.requireActivity());
            alert.g = new AlertClickListener(this, alert, 28);

        } catch (JSONException e) {
            // the button is enabled again below, as onFailure does
        }
        fragment.walletText.setText(PrefsHelper.getString(fragment.requireActivity(), "wallet_amt"));
        // Re-enable the button
        fragment.addButton.setEnabled(true);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        loader.dismiss();
        // Re-enable the button so the user can retry
        fragment.addButton.setEnabled(true);
    }
}
