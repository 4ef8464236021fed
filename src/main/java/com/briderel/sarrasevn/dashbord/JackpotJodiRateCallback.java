/*
 * Shows the jackpot jodi rate range on StarRatesFragment and closes the loader that the fragment
 * opened for this request. Every path through onResponse and onFailure dismisses the dialog once,
 * whether the reply is empty, malformed or valid.
 */
package com.briderel.sarrasevn.dashbord;

import app.point.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JackpotJodiRateCallback implements Callback {
    public final StarRatesFragment fragment;
    public final LoadingDialog dialog;

    public JackpotJodiRateCallback(StarRatesFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        StarRatesFragment fragment = this.fragment;

        JSONArray array;
        if (response.body() == null) {
            dialog.dismiss();
            return;
        }
        try {
            JSONObject responseObj = new JSONObject(response.body().toString());

            if (responseObj.getString("status").equals("true")) {
                array = responseObj.getJSONArray("game_rates");
                // Only the first item is read. An empty "game_rates" array throws here and is
                // caught, so the label keeps its text.
                JSONObject object1 = array.getJSONObject(0);
                // The two values are joined with a dash, so "10" and "95" show as 10-95.
                fragment.jackpotJodi.setText(object1.getString("single_digit_val_1") + "-" + object1.getString("single_digit_val_2"));
            }
        } catch (JSONException e) {
            // the rate shown stays; the loader closes below, as on a failure
        }

        // Also reached when the parse throws, since the exception is caught above.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
