package com.briderel.sarrasevn.dashbord;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletCallback implements Callback {
    public final MainActivity activity;

    public WalletCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        MainActivity activity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            // The body's toString() is parsed as JSON, so the body type must render as JSON text;
            // an error status (null body) returns above and keeps the shown balance.
            JSONObject response1 = new JSONObject(response.body().toString());
            if (response1.getString("status").equals("true")) {
                PrefsHelper.putString(activity, "wallet_amt", response1.getString("wallet_amt"));
            }
            // The label is refreshed from prefs even when status is not "true", so it shows the
            // last stored balance.
            activity.walletText.setText(PrefsHelper.getString(activity, "wallet_amt"));

        } catch (JSONException e) {
            // Malformed JSON or a missing key is ignored, as onFailure does.
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
