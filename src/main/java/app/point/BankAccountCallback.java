/*
 * Handles the reply to a bank-details request and fills the BankDetailsFragment from it. The
 * loading dialog is closed first on a response or a failure. A "true" status switches to the
 * saved-details layout and shows the first result's holder name, account number, IFSC code, bank
 * and branch, plus a verification icon and text; any other status shows the entry form instead. A
 * null body or a JSON parse error leaves the views as they were.
 */
package app.point;

import android.view.View;

import androidx.annotation.NonNull;

import com.briderel.sarrasevn.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankAccountCallback implements Callback {

    public final LoadingDialog loader;
    public final BankDetailsFragment fragment;

    public BankAccountCallback(BankDetailsFragment fragment, LoadingDialog loading) {
        this.fragment = fragment;
        loader = loading;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        loader.dismiss();
        if (response.body() == null) {
            return;
        }
        try {
            // The body's toString is parsed with org.json, so any missing key below throws
            // JSONException and stops the remaining updates, while views already set keep their
            // new values.
            JSONObject res = new JSONObject(response.body().toString());
            if (res.getString("status").equals("true")) {

                // Only the first element of the result array is read; an empty array throws before
                // either layout is switched.
                JSONObject result = res.getJSONArray("result").getJSONObject(0);
                fragment.saveLayout.setVisibility(View.GONE);
                fragment.changeLayout.setVisibility(View.VISIBLE);

                fragment.accountHolderText.setText(result.getString("ac_holder_name"));
                fragment.accountNumberText.setText(result.getString("ac_number"));
                fragment.ifscText.setText((result.getString("ifsc_code")));
                fragment.bankNameText.setText(result.getString("bank_name") + " " + result.getString("branch_address"));
                // Status "0" (pending) and "2" (failed) share the canceled icon and differ only in
                // text; any other value leaves the icon and text untouched.
                if (result.getString("verifivation_status").equals("0")) {
                    fragment.verificationIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.canceled));
                    fragment.verificationText.setText(fragment.getString(R.string.ac_verify_pendiang));
                } else if (result.getString("verifivation_status").equals("1")) {
                    fragment.verificationIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.done_ao));
                    fragment.verificationText.setText(fragment.getString(R.string.ac_verify_success));
                } else if (result.getString("verifivation_status").equals("2")) {
                    fragment.verificationIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.canceled));
                    fragment.verificationText.setText(fragment.getString(R.string.ac_verify_failed));
                }

            } else {
                fragment.saveLayout.setVisibility(View.VISIBLE);
                fragment.changeLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        loader.dismiss();
    }
}
