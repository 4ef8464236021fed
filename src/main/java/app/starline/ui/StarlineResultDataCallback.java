package app.starline.ui;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameResultItem;
import com.briderel.sarrasevn.starline.StarlineResultActivity;
import com.google.gson.JsonObject;

import dialogs.AlertClickListener;
import dialogs.DialogDismissCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Fills the starline result list for the chosen date and reports load errors in a popup; the
 * starline twin of JackpotResultCallback.
 */
public final class StarlineResultDataCallback implements Callback {
    public final StarlineResultActivity activity;
    public final LoadingDialog loader;

    public StarlineResultDataCallback(StarlineResultActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        loader.dismiss();
        g4_2 popup = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
        popup.j(activity);
        popup.g = new DialogDismissCallback(this, popup, 0);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An error status has no body: handled as a failed call.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(activity.list);
        // Cleared up front so the rows of the previous date are gone whatever the status.
        activity.list.clear();
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            if (json.getString("status").equals("true")) {
                JSONArray array = json.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    GameResultItem item = new GameResultItem();
                    item.gameName = entry.getString("game_name");
                    item.openResult = entry.getString("open_result");
                    // starline draws have an open result only
                    item.closeResult = "";
                    activity.list.add(item);
                }
            }
            activity.adapter.notifyDataSetChanged();
            if (json.getString("status").equals("false")) {
                g4_2 popup = new g4_2(json.getString("msg"), "false");
                popup.j(activity);
                popup.g = new AlertClickListener(this, popup, 0);
            }
        } catch (JSONException e) {
            activity.list.clear();
            activity.list.addAll(shown);
            onFailure(call, e);
        } finally {
            loader.dismiss();
        }
    }
}
