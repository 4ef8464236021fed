package com.briderel.sarrasevn.dashbord;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.SupportTicket;

/**
 * Rebuilds the activity's drawer items from the "support_data" array of the response.
 */
public final class SupportDataCallback implements Callback {
    public final MainActivity activity;

    public SupportDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        MainActivity activity = this.activity;
        // An error status has no body: the old list stays, as onFailure leaves it.
        if (response.body() == null) {
            return;
        }
        // The items held before, put back when a malformed reply stops the list half rebuilt.
        ArrayList shown = new ArrayList(activity.drawerItems);
        try {
            JSONObject json = new JSONObject(response.body().toString());
            if (json.getString("status").equals("true")) {
                // Items are cleared only on a "true" status, so a failed response keeps the old
                // list.
                activity.drawerItems.clear();
                activity.dataArray = json.getJSONArray("support_data");
                for (int i = 0; i < activity.dataArray.length(); i++) {
                    JSONObject item = activity.dataArray.getJSONObject(i);
                    SupportTicket data = new SupportTicket();
                    data.ticketId = item.getString("ques_id");
                    data.description = item.getString("ques_title");
                    data.status = item.getString("ques_ans");
                    // The result is discarded; it only makes the parse throw when "insert_date" is
                    // missing.
                    item.getString("insert_date");
                    activity.drawerItems.add(data);
                }
            }
        } catch (JSONException e) {
            // A missing key in any item aborts mid-loop; the old list is put back, as onFailure
            // leaves it.
            activity.drawerItems.clear();
            activity.drawerItems.addAll(shown);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
