/*
 * Copies the wallet amount from a reply into PrefsHelper under wallet_amt and onto
 * GameResultActivity's wallet label.
 */
package com.briderel.sarrasevn.mainproject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletResponseCallback implements Callback {

    public final GameResultActivity activity;

    public WalletResponseCallback(GameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null body returns without touching the label or the stored amount.
        if (response.body() == null) {
            return;
        }
        try {
            // A missing "status" or "wallet_amt" key throws JSONException, which is ignored as
            // onFailure does.
            JSONObject jObject = new JSONObject(response.body().toString());
            // Unlike GmesWalletCallback, the label changes only on a "true" status, so any other
            // status leaves both the stored value and the text as they were.
            if (jObject.getString("status").equals("true")) {
                PrefsHelper.putString(activity, "wallet_amt", jObject.getString("wallet_amt"));
                activity.walletText.setText(PrefsHelper.getString(activity, "wallet_amt"));
            }
        } catch (JSONException e) {
            // ignored, as onFailure does
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
