/*
 * Fills the four starline rate labels of StarRatesFragment from the getStarlineGameRates reply,
 * reading the body's JSON text only when its "status" is "true". It holds no loader, and on
 * failure or an empty body it leaves the labels as they were.
 */
package com.briderel.sarrasevn.dashbord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StarRatesCallback implements Callback {
    public final StarRatesFragment fragment;

    public StarRatesCallback(StarRatesFragment fragment) {
        this.fragment = fragment;
    }

    public final void onResponse(Call call, Response response) {
        StarRatesFragment fragment = this.fragment;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject response1 = new JSONObject(response.body().toString());
            // A status other than "true" skips all four labels.
            if (response1.getString("status").equals("true")) {
                JSONArray array = response1.getJSONArray("game_rates");
                // Every item writes the same four labels, so the last item wins and an empty array
                // leaves them untouched.
                for (int j = 0; j < array.length(); ++j) {
                    JSONObject item = array.getJSONObject(j);
                    fragment.starSingleDigit.setText(item.getString("single_digit_val_2"));
                    fragment.starSinglePana.setText(item.getString("single_pana_val_2"));
                    fragment.starDoublePana.setText(item.getString("double_pana_val_2"));
                    fragment.starTriplePana.setText(item.getString("tripple_pana_val_2"));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is ignored, as onFailure does.
        }
    }

    public final void onFailure(Call call, Throwable t) {
    }
}
