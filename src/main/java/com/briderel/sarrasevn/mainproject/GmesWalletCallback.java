/*
 * Refreshes the wallet amount shown on GmesActivity from a wallet reply, keeping the latest value
 * in PrefsHelper under the wallet_amt key.
 */
package com.briderel.sarrasevn.mainproject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GmesWalletCallback implements Callback {

    public final GmesActivity activity;

    public GmesWalletCallback(GmesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject jObject = new JSONObject(response.body().toString());
            if (jObject.getString("status").equals("true")) {
                PrefsHelper.putString(activity, "wallet_amt", jObject.getString("wallet_amt"));
            }
            // Runs even when status is not "true", so the label then shows the amount stored by an
            // earlier reply; a missing status key skips this line.
            activity.walletText.setText(PrefsHelper.getString(activity, "wallet_amt"));
        } catch (JSONException e) {
            // ignored, as onFailure does
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
