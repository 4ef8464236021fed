/*
 * Fills the nine main game-rate labels of StarRatesFragment from the getGameRates reply.
 * onResponse parses the body's text as JSON and copies rates from the items of "game_rates" into
 * the fragment's public TextView fields, but only when "status" is "true". Those fields must
 * already be bound by onCreateView before the reply arrives. A failure or a reply that is not
 * "true" leaves every label unchanged.
 */
package com.briderel.sarrasevn.dashbord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameRatesCallback implements Callback {
    public final StarRatesFragment fragment;

    public GameRatesCallback(StarRatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        StarRatesFragment fragment = this.fragment;
        // An error status has no body: the labels stay as they are, as onFailure leaves them.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject response1 = new JSONObject(response.body().toString());
            // Any other status value, including "false", leaves the labels as they are.
            if (response1.getString("status").equals("true")) {
                JSONArray array = response1.getJSONArray("game_rates");
                // Each item overwrites the same labels, so with several items the last one's
                // values stay shown. An empty array changes nothing.
                for (int j = 0; j < array.length(); j++) {
                    JSONObject item = array.getJSONObject(j);
                    fragment.singleDigit.setText(item.getString("single_digit_val_2"));
                    fragment.jodiDigit.setText(item.getString("jodi_digit_val_2"));
                    fragment.redBracket.setText(item.getString("red_bracket_val_2"));
                    fragment.singlePana.setText(item.getString("single_pana_val_2"));
                    fragment.doublePana.setText(item.getString("double_pana_val_2"));
                    fragment.triplePana.setText(item.getString("tripple_pana_val_2"));
                    fragment.halfSangam.setText(item.getString("half_sangam_val_2"));
                    fragment.halfSangamClose.setText(item.getString("half_sangam_val_2"));
                    fragment.fullSangam.setText(item.getString("full_sangam_val_2"));
                }
            }
        } catch (JSONException e) {
            // A missing key stops the filling, possibly after some labels were already set; nothing
            // more is done, as onFailure does nothing.
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
