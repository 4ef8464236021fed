/*
 * Handles a wallet balance response: when the JSON body's status is "true", it saves wallet_amt to
 * prefs and shows it in the activity's wallet text. Failures, null bodies and malformed JSON leave
 * both the stored and the shown balance unchanged.
 */
package com.briderel.sarrasevn.mainproject;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletBalanceCallback implements Callback {
    public final PlayActivity activity;

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    public WalletBalanceCallback(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        PlayActivity playActivity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(response.body().toString());
            if (jSONObject.getString("status").equals("true")) {
                PrefsHelper.putString(playActivity, "wallet_amt", jSONObject.getString("wallet_amt"));
                // Reads the value back from prefs rather than from the JSON, so the shown text
                // matches what was just stored.
                playActivity.walletText.setText(PrefsHelper.getString(playActivity, "wallet_amt"));
            }
        } catch (JSONException e) {
            // A malformed body is ignored, as onFailure does.
        }
    }
}
