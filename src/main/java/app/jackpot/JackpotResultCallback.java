/*
 * Loads game results for KingJackporResultActivity from the reply's "result" array into its
 * results list and refreshes resultAdapter. A failed call, a missing body and an unreadable reply
 * all go through onFailure. onFailure dismisses the loader and shows a g4_2 built from the
 * unable_to_load_data string. A status of "false" instead shows a g4_2 carrying the server's msg.
 */
package app.jackpot;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.kingjackpot.KingJackporResultActivity;
import com.briderel.sarrasevn.mainproject.GameResultItem;

import dialogs.AlertClickListener;
import dialogs.DialogDismissCallback;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class JackpotResultCallback implements Callback {
    public final KingJackporResultActivity activity;
    public final LoadingDialog loader;

    public JackpotResultCallback(KingJackporResultActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        loader.dismiss();
        KingJackporResultActivity activity = this.activity;
        g4_2 gVar = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
        gVar.j(activity);
        gVar.g = new DialogDismissCallback(this, gVar, 24);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        KingJackporResultActivity activity = this.activity;
        // An error status has no body: handled as a failed call.
        if (response.body() == null) {
            // Wrapping the response in an HttpException lets a bodiless reply reuse the dismissal
            // and message of a network failure.
            onFailure(call, new HttpException(response));
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(activity.results);
        // Cleared before parsing, so a status of "false", or any status other than "true", leaves
        // results empty.
        activity.results.clear();
        try {
            JSONObject jSONObject = new JSONObject(((JsonObject) response.body()).toString());
            if (jSONObject.getString("status").equals("true")) {
                JSONArray jSONArray = jSONObject.getJSONArray("result");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    GameResultItem gameResultItem = new GameResultItem();
                    gameResultItem.gameName = jSONObject2.getString("game_name");
                    gameResultItem.openResult = jSONObject2.getString("open_result");
                    gameResultItem.closeResult = jSONObject2.getString("close_result");
                    activity.results.add(gameResultItem);
                }
                activity.resultAdapter.notifyDataSetChanged();
                loader.dismiss();
            }
            // The status is read again instead of using an else, so "true" and "false" are checked
            // separately and any other value shows no message.
            if (jSONObject.getString("status").equals("false")) {
                g4_2 gVar = new g4_2(jSONObject.getString("msg"), jSONObject.getString("status"));
                gVar.j(activity);
                gVar.g = new AlertClickListener(this, gVar, 23);
            }
            loader.dismiss();
        } catch (JSONException e) {
            // The snapshot goes back before onFailure runs, so results again holds the earlier
            // rows when the error message appears.
            activity.results.clear();
            activity.results.addAll(shown);
            onFailure(call, e);
        }
    }
}
