/*
 * Fills the rateList of a KingJackpotActivity with JackpotGame rows from the reply's "result"
 * array and refreshes its rateAdapter. The loading dialog is dismissed on every path that returns
 * normally. The received Call is stored on the activity before the body is checked. A body with no
 * properties, or a row missing any key that is read, leaves the earlier rows in place.
 */
package app.jackpot;

import app.point.LoadingDialog;
import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JackpotGamesCallback implements Callback {
    public final KingJackpotActivity activity;
    public final LoadingDialog loader;

    public JackpotGamesCallback(KingJackpotActivity activity, LoadingDialog loader) {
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
        // Set even when the body turns out null or empty, so the activity holds the latest call on
        // every response.
        activity.call = call;
        if (response.body() == null) {
            this.loader.dismiss();
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(activity.rateList);
        // only parse when the response body has any properties
        boolean hasProperties = ((JsonObject) response.body()).size() != 0;
        LoadingDialog loader = this.loader;
        if (hasProperties) {
            try {
                // The array is fetched before rateList is cleared, so a reply without "result"
                // throws while the old rows are still intact.
                JSONArray jSONArray = new JSONObject(((JsonObject) response.body()).toString()).getJSONArray("result");
                ArrayList arrayList = activity.rateList;
                arrayList.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    JackpotGame game = new JackpotGame();
                    game.gameId = jSONObject.getString("game_id");
                    game.gameName = jSONObject.getString("game_name");
                    // These unused getString calls still require each key to exist; a missing one
                    // throws and the rows shown before are put back.
                    jSONObject.getString("game_name_hindi");
                    game.openTime = jSONObject.getString("open_time");
                    jSONObject.getString("open_time_sort");
                    jSONObject.getString("close_time");
                    jSONObject.getString("msg");
                    game.msgStatus = jSONObject.getString("msg_status");
                    game.openResult = jSONObject.getString("open_result");
                    jSONObject.getString("close_result");
                    arrayList.add(game);
                }
                // Called once, after all rows are added.
                activity.rateAdapter.notifyDataSetChanged();
                loader.dismiss();
            } catch (JSONException e) {
                // For example, with three rows shown and a reply whose second row lacks "msg", the
                // one new row added is dropped and the three earlier rows come back.
                activity.rateList.clear();
                activity.rateList.addAll(shown);
                loader.dismiss();
            }
        } else {
            loader.dismiss();
        }
    }
}
