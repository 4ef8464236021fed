/*
 * Refreshes the wallet for KingJackpotPlayActivity. On a "true" status the reply's wallet_amt is
 * saved in preferences and set on walletView. Failures, null bodies and other statuses leave both
 * as they were.
 */
package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JackpotWalletPlayCallback implements Callback {
    public final KingJackpotPlayActivity activity;

    public JackpotWalletPlayCallback(KingJackpotPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        KingJackpotPlayActivity activity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(((JsonObject) response.body()).toString());
            // Any status but "true" returns before preferences are touched; for example, "false"
            // keeps the earlier stored amount.
            if (!jSONObject.getString("status").equals("true")) {
                return;
            }
            // Uses the same "wallet_amt" key that JackpotWalletCallback writes and reads, so both
            // screens share one stored amount.
            PrefsHelper.putString(activity, "wallet_amt", jSONObject.getString("wallet_amt"));
            activity.walletView.setText(PrefsHelper.getString(activity, "wallet_amt"));
        } catch (JSONException e) {
            // A malformed reply is ignored, as a failure is; the shown balance stays.
        }
    }
}
