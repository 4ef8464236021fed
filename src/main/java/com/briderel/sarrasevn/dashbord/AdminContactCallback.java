package com.briderel.sarrasevn.dashbord;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves admin and WhatsApp contact numbers from the response into prefs; failures are ignored.
 */
public final class AdminContactCallback implements Callback {
    public final MainActivity activity;

    public AdminContactCallback(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            // Each call re-parses the body; a missing key throws JSONException, ignored as a
            // failure is, so the numbers stored before it stay.
            PrefsHelper.putString(this.activity, "adminmobile", new JSONObject(response.body().toString()).getString("mobile_no"));
            PrefsHelper.putString(this.activity, "whatsapp_no1", new JSONObject(response.body().toString()).getString("whatsapp_no1"));
            PrefsHelper.putString(this.activity, "whatsapp_no2", new JSONObject(response.body().toString()).getString("whatsapp_no2"));
        } catch (JSONException e) {
            // ignored, as onFailure does
        }
    }

}
