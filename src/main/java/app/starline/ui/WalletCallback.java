/*
 * Updates the wallet label on StarlineDataScreen from a balance reply. A "true" status stores
 * "wallet_amt" through PrefsHelper and shows the stored value, the same steps PlayWalletCallback
 * takes for the play screen. Failures and null bodies do nothing.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarlineDataScreen;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletCallback implements Callback {
    public final StarlineDataScreen screen;

    public WalletCallback(StarlineDataScreen starlineDataScreen) {
        this.screen = starlineDataScreen;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        StarlineDataScreen starlineDataScreen = this.screen;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            if (json.getString("status").equals("true")) {
                // If "wallet_amt" is missing, getString throws before saving, so neither the store
                // nor the label changes.
                PrefsHelper.saveValue(starlineDataScreen, "wallet_amt", json.getString("wallet_amt"));
                starlineDataScreen.walletText.setText(PrefsHelper.getValue(starlineDataScreen, "wallet_amt"));
            }
        } catch (JSONException e) {
            // A malformed reply is ignored, as a failure is; the shown balance stays.
        }
    }
}
