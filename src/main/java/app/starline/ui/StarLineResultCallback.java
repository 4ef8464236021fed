/*
 * Loads the starline game list into StarLineActivity. It records the Call on the activity and
 * parses the "result" array into StarlineGameData rows in the activity's games list. It then
 * refreshes the adapter once and dismisses the LoadingDialog. A missing key puts back the rows
 * from before the reply, and a null body or empty object leaves the list as it is.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarLineActivity;

import app.point.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StarLineResultCallback implements Callback {
    public final StarLineActivity activity;
    public final LoadingDialog completion;

    public StarLineResultCallback(StarLineActivity starLineActivity, LoadingDialog loadingDialog) {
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
        // Set before the body check, so a null or empty reply still records this call; onFailure
        // records nothing.
        starLineActivity.call = call;
        if (response.body() == null) {
            this.completion.dismiss();
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(starLineActivity.games);
        // an empty body is left unparsed
        if (((JsonObject) response.body()).size() != 0) {
            try {
                JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                StarlineGameData starlineGameData;
                // The chart url and several per-row keys are read and dropped; reading them only
                // makes their absence throw and restore the old list.
                json.getString("web_starline_chart_url");
                JSONArray array = json.getJSONArray("result");
                // The alias refers to the activity's own list, so clearing and adding here change
                // what the adapter sees.
                ArrayList arrayList = starLineActivity.games;
                arrayList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    starlineGameData = new StarlineGameData();
                    starlineGameData.gameId = entry.getString("game_id");
                    starlineGameData.gameName = entry.getString("game_name");
                    entry.getString("game_name_hindi");
                    starlineGameData.openTime = entry.getString("open_time");
                    entry.getString("open_time_sort");
                    entry.getString("close_time");
                    entry.getString("msg");
                    starlineGameData.msgStatus = entry.getString("msg_status");
                    starlineGameData.openResult = entry.getString("open_result");
                    entry.getString("time_srt");
                    entry.getString("close_time_srt");
                    entry.getString("close_result");
                    arrayList.add(starlineGameData);
                }
                // Notified once after the loop; an empty result array clears the list and still
                // refreshes.
                starLineActivity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                starLineActivity.games.clear();
                starLineActivity.games.addAll(shown);
            }
            // Reached after the parse of a non-empty body, whether or not it succeeded.
            this.completion.dismiss();
        } else {
            this.completion.dismiss();
        }
    }
}
