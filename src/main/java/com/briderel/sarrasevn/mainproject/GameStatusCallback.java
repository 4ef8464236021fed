/*
 * Handles the game-status reply for GmesActivity by recording game_status in the activity's
 * selectedGame and switching the screen between the open and close panels to match. The loading
 * dialog is closed on the null-body, parsed, JSON-error and failure paths. The board click
 * listeners later read selectedGame, so this reply decides the gameStus extra they send.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;

import com.briderel.sarrasevn.R;

import app.point.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameStatusCallback implements Callback {

    public final GmesActivity activity;
    public final LoadingDialog callback;

    public GameStatusCallback(GmesActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            callback.dismiss();
            return;
        }
        try {
            // The body's toString() must yield JSON object text; a missing game_status key throws
            // and lands in the catch.
            JSONObject jObject = new JSONObject(response.body().toString());
            // With no status key, game_status is taken as is; with a status other than "true",
            // selectedGame keeps its earlier value.
            if (!jObject.has("status")) {
                activity.selectedGame = jObject.getString("game_status");
            } else if (jObject.getString("status").equals("true")) {
                activity.selectedGame = jObject.getString("game_status");
            }

            // Only "1" and "2" change the panels and headline; any other value leaves both panels
            // as they were but still closes the dialog.
            if (activity.selectedGame.equals("1")) {
                activity.openLayout.setVisibility(View.VISIBLE);
                activity.closeLayout.setVisibility(View.GONE);
                activity.headline.setText(activity.gameItem.gameName + " " + activity.getResources().getString(R.string.open_game));
            }
            if (activity.selectedGame.equals("2")) {
                activity.openLayout.setVisibility(View.GONE);
                activity.closeLayout.setVisibility(View.VISIBLE);
                activity.headline.setText(activity.gameItem.gameName + " " + activity.getResources().getString(R.string.close_game));
            }

            // If JSON parsing throws before this line, the catch below closes the dialog.
            callback.dismiss();
        } catch (JSONException e) {
            callback.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.dismiss();
    }
}
