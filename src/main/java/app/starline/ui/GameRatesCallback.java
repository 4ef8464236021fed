/*
 * Handles the game rates reply for StarLineActivity. It fills four rate labels from the first
 * "game_rates" entry and dismisses the LoadingDialog once done. A failed call or null body only
 * dismisses, and a status other than "true" changes no label.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarLineActivity;

import app.point.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameRatesCallback implements Callback {
    public final StarLineActivity activity;
    public final LoadingDialog completion;

    public GameRatesCallback(StarLineActivity starLineActivity, LoadingDialog loadingDialog) {
        this.activity = starLineActivity;
        this.completion = loadingDialog;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.completion.dismiss();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        StarLineActivity starLineActivity = this.activity;
        if (response.body() == null) {
            this.completion.dismiss();
            return;
        }
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            if (json.getString("status").equals("true")) {
                // Only index 0 is used; an empty array throws and the rates shown stay.
                JSONObject rates = json.getJSONArray("game_rates").getJSONObject(0);
                // Each label joins two strings with a hyphen: values "10" and "95" show as
                // "10-95".
                starLineActivity.singleDigitRate.setText(rates.getString("single_digit_val_1") + "-" + rates.getString("single_digit_val_2"));
                // Labels are set in order, so a key missing from a later pair throws after the
                // earlier labels have already changed.
                starLineActivity.singlePanaRate.setText(rates.getString("single_pana_val_1") + "-" + rates.getString("single_pana_val_2"));
                starLineActivity.doublePanaRate.setText(rates.getString("double_pana_val_1") + "-" + rates.getString("double_pana_val_2"));
                starLineActivity.triplePanaRate.setText(rates.getString("tripple_pana_val_1") + "-" + rates.getString("tripple_pana_val_2"));
            }
        } catch (JSONException e) {
            // A malformed reply keeps the rates shown; the dialog is hidden below.
        }
        this.completion.dismiss();
    }
}
