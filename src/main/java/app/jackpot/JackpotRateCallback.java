package app.jackpot;

import app.point.LoadingDialog;
import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the jodi rate range as "val1-val2" from the first game_rates entry.
 */
public final class JackpotRateCallback implements Callback {
    public final KingJackpotActivity activity;
    public final LoadingDialog loader;

    public JackpotRateCallback(KingJackpotActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        loader.dismiss();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        KingJackpotActivity activity = this.activity;
        // An error status has no body: the loader is dismissed, as onFailure does.
        if (response.body() == null) {
            loader.dismiss();
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(((JsonObject) response.body()).toString());
            if (jSONObject.getString("status").equals("true")) {
                // Only index 0 is read; an empty game_rates array throws.
                JSONObject jSONObject2 = jSONObject.getJSONArray("game_rates").getJSONObject(0);
                activity.jodiRatesText.setText(jSONObject2.getString("single_digit_val_1") + "-" + jSONObject2.getString("single_digit_val_2"));
            }
        } catch (JSONException e) {
            // A malformed reply keeps the rate shown; the loader is dismissed below.
        }
        // Reached whether or not parsing succeeded.
        loader.dismiss();
    }
}
