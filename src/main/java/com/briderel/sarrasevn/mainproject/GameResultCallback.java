package com.briderel.sarrasevn.mainproject;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;

import dialogs.AlertClickListener;
import dialogs.DelayedAction;
import app.point.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Fills the game-results list for one date and shows an alert when loading fails or the server
 * reports status "false".
 */
public final class GameResultCallback implements Callback
{
        public final GameResultActivity activity;
        public final LoadingDialog loadingDialog;
        public GameResultCallback(GameResultActivity gameResultActivity, LoadingDialog loadingDialog) {
            this.activity = gameResultActivity;
            this.loadingDialog = loadingDialog;
        }

        public final void onFailure(Call call, Throwable error) {
            this.loadingDialog.dismiss();
            g4_2 alert = new g4_2(this.activity.getString(R.string.unable_to_load_data), "false");
            alert.j(this.activity);
            alert.g = new AlertClickListener(this, alert, 26);
        }

        public final void onResponse(Call call, Response response) {
            if (response.body() == null) {
                onFailure(call, new HttpException(response));
                return;
            }
            // The list is cleared before parsing and the adapter refreshed at once, so a bad or
            // "false" response shows it empty; an error status keeps it, as a failure does.
            this.activity.items.clear();
            this.activity.adapter.notifyDataSetChanged();

            try {
                JSONObject responseJson = new JSONObject((response.body()).toString());
                g4_2 alert;
                if (responseJson.getString("status").equals("true")) {
                    // With status "true", a missing "result" key throws, and the catch below
                    // handles it as a failure.
                    JSONArray resultArray = responseJson.getJSONArray("result");

                    for(int i = 0; i < resultArray.length(); ++i) {
                        JSONObject resultJson = resultArray.getJSONObject(i);
                        GameResultItem item = new GameResultItem();
                        item.gameName = resultJson.getString("game_name");
                        item.openResult = resultJson.getString("open_result");
                        item.closeResult = resultJson.getString("close_result");
                        this.activity.items.add(item);
                    }

                    this.activity.adapter.notifyDataSetChanged();
                    // The dialog is dismissed here and again after the block. Both calls run on
                    // success.
                    this.loadingDialog.dismiss();
                }

                // This checks the literal "false". A status that is neither "true" nor "false"
                // produces no alert and leaves the list empty.
                if (responseJson.getString("status").equals("false")) {
                    alert = new g4_2(responseJson.getString("msg"), responseJson.getString("status"));
                    alert.j(this.activity);
                    alert.g = new DelayedAction(this, 26, alert);
                }
            }
            catch (JSONException e) {
                onFailure(call, e);
            }
            this.loadingDialog.dismiss();
        }

}
