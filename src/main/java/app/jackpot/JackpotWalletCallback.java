/*
 * Updates the wallet balance on JackpotDataScreen when the reply's status is "true": wallet_amt is
 * stored in preferences and then shown in walletText. A failed call, a missing body or any other
 * status changes nothing.
 */
package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.JackpotDataScreen;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JackpotWalletCallback implements Callback {
    public final JackpotDataScreen screen;

    public JackpotWalletCallback(JackpotDataScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        JackpotDataScreen screen = this.screen;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(((JsonObject) response.body()).toString());
            if (!jSONObject.getString("status").equals("true")) {
                return;
            }
            // wallet_amt is read before anything is stored, so a reply lacking it throws and
            // leaves the stored amount alone.
            PrefsHelper.putString(screen, "wallet_amt", jSONObject.getString("wallet_amt"));
            // The text is read back from preferences instead of from the reply, so it shows
            // exactly what was stored.
            screen.walletText.setText(PrefsHelper.getString(screen, "wallet_amt"));
        } catch (JSONException e) {
            // A malformed reply is ignored, as a failure is; the shown balance stays.
        }
    }
}
