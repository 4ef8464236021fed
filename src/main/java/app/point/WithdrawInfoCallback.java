/*
 * Handles the withdraw-settings reply. It closes the loading dialog and stores the wallet amount
 * when the status is "true". It then shows the open and close times and copies the minimum and
 * maximum into the fragment for WithdrawClickListener's checks. Finally it shows a
 * WithdrawTermsDialog with those values and the stored wallet amount.
 */
package app.point;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawInfoCallback implements Callback {

    public final LoadingDialog loader;
    public final WithdrawPointFragment fragment;

    public WithdrawInfoCallback(WithdrawPointFragment withdrawPointFragment, LoadingDialog loading) {
        fragment = withdrawPointFragment;
        loader = loading;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        loader.dismiss();
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject res = new JSONObject(response.body().toString());
            if (res.getString("status").equals("true")) {
                // This is written only on a "true" status; otherwise the wallet text below shows
                // whatever amount was stored before.
                PrefsHelper.putString(fragment.requireActivity(), "wallet_amt", res.getString("wallet_amt"));
            }
            // The time and limit fields are read whatever the status, so a reply missing any of
            // them throws JSONException and skips the terms dialog and wallet update.
            fragment.withdrawTimeText.setText(res.getString("withdraw_open_time").toString() + " ~ " + res.getString("withdraw_close_time").toString());
            // The limits must be whole-number strings for Integer.parseInt, for example "500".
            fragment.minPoints = Integer.parseInt(res.getString("min_withdrawal"));
            fragment.maxPoints = Integer.parseInt(res.getString("max_withdrawal"));
            WithdrawTermsDialog adb = new WithdrawTermsDialog(fragment.minPoints, fragment.maxPoints, res.getString("withdraw_open_time"), res.getString("withdraw_close_time"));
            adb.show(fragment.requireActivity());

            fragment.walletText.setText(PrefsHelper.getString(fragment.requireActivity(), "wallet_amt"));

        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        loader.dismiss();
    }
}
