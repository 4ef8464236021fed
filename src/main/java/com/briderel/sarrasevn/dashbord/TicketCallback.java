/*
 * Handles a ticket reply for MainActivity. It always closes the loader first. It then opens
 * ChatActivity for the returned ticket, or, when the server answers "false", shows
 * SupportTopicDialog built from the activity's drawerItems.
 */
package com.briderel.sarrasevn.dashbord;

import android.content.Intent;

import com.briderel.sarrasevn.apppages.ChatActivity;

import dialogs.SupportTopicDialog;

import app.point.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TicketCallback implements Callback {
    public final MainActivity activity;
    public final LoadingDialog dialog;

    public TicketCallback(MainActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissing before any check means an empty body or a JSON error still closes the loader.
        dialog.dismiss();
        MainActivity activity = this.activity;
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject response1 = new JSONObject(response.body().toString());
            if (response1.getString("status").equals("true")) {
                JSONArray array = response1.getJSONArray("ticket_data");
                // Only the first ticket is used. An empty array throws here and nothing opens.
                JSONObject object1 = array.getJSONObject(0);
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("ticketId", object1.getString("ticketid"));
                activity.startActivity(intent);
            }
            // A status that is neither "true" nor "false" does nothing.
            if (response1.getString("status").equals("false")) {
                new SupportTopicDialog().show(activity, activity.drawerItems);
            }
        } catch (JSONException e) {
            // the loader is already closed, as onFailure leaves it
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.dialog.dismiss();
    }
}
