/*
 * Handles the bid-limits response: when the JSON body reports status "true", it stores
 * min_bid_amount and max_bid_amount in prefs as minbitpoint and maxbitpoint, which BidDigitWatcher
 * reads, and sets GatewayUrls.bidDate from new_date. Failures, null bodies and malformed JSON
 * leave the earlier values in place.
 */
package com.briderel.sarrasevn.mainproject;

import org.json.JSONException;
import org.json.JSONObject;

import config.GatewayUrls;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidLimitsCallback implements Callback {
    public final PlayActivity activity;

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    public BidLimitsCallback(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        PlayActivity playActivity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            // Parses the body's toString(), so the body must print as its JSON text.
            JSONObject jSONObject = new JSONObject(response.body().toString());
            if (jSONObject.getString("status").equals("true")) {
                PrefsHelper.putString(playActivity, "minbitpoint", jSONObject.getString("min_bid_amount"));
                PrefsHelper.putString(playActivity, "maxbitpoint", jSONObject.getString("max_bid_amount"));
                GatewayUrls.bidDate = jSONObject.getString("new_date");
            }
        } catch (JSONException e) {
            // ignored, as onFailure does
        }
    }
}
