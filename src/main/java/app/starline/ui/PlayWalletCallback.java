/*
 * Refreshes the wallet balance shown on StarlinePlayActivity. A "true" status stores "wallet_amt"
 * through PrefsHelper, then reads it back into walletText. Other outcomes leave both the store and
 * the label untouched.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarlinePlayActivity;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlayWalletCallback implements Callback {
    public final StarlinePlayActivity activity;

    public PlayWalletCallback(StarlinePlayActivity starlinePlayActivity) {
        this.activity = starlinePlayActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        StarlinePlayActivity starlinePlayActivity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            if (json.getString("status").equals("true")) {
                // If "wallet_amt" is missing, getString throws before saving, so neither the store
                // nor the label changes.
                PrefsHelper.saveValue(starlinePlayActivity, "wallet_amt", json.getString("wallet_amt"));
                // Reading back from the store rather than using the parsed string shows the same
                // value under the key that WalletCallback also writes.
                starlinePlayActivity.walletText.setText(PrefsHelper.getValue(starlinePlayActivity, "wallet_amt"));
            }
        } catch (JSONException e) {
            // A missing "status" or "wallet_amt" key is ignored, as a failure is.
        }
    }
}
