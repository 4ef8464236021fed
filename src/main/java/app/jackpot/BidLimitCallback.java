/*
 * Stores the server's bid limits after a Retrofit call. When the body's "status" is "true", the
 * minimum and maximum bid amounts are saved in preferences as "minbitpoint" and "maxbitpoint", and
 * "new_date" is copied into GatewayUrls.bidDate. A network failure, a null body or a JSON error
 * leaves the stored values as they were.
 */
package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;

import config.GatewayUrls;
import com.google.gson.JsonObject;
import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidLimitCallback implements Callback {
    public final KingJackpotPlayActivity activity;

    public BidLimitCallback(KingJackpotPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        KingJackpotPlayActivity kingJackpotPlayActivity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            // The Gson body is turned back into text so org.json can read it. A missing key throws
            // at that key, so values written before it stay and later ones are skipped.
            JSONObject data = new JSONObject(((JsonObject) response.body()).toString());
            if (data.getString("status").equals("true")) {
                PrefsHelper.putString(kingJackpotPlayActivity, "minbitpoint", data.getString("min_bid_amount"));
                PrefsHelper.putString(kingJackpotPlayActivity, "maxbitpoint", data.getString("max_bid_amount"));
                GatewayUrls.bidDate = data.getString("new_date");
            }
        } catch (JSONException e) {
            // A JSON error is ignored, as a failure is.
        }
    }
}
