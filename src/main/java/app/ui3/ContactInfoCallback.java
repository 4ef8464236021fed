package app.ui3;

import com.briderel.sarrasevn.ContactUsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the contact screen from the server reply; failures are ignored and the screen keeps its
 * earlier values.
 */
public final class ContactInfoCallback implements Callback {
    public final ContactUsActivity activity;

    public ContactInfoCallback (ContactUsActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ContactUsActivity activit = activity;
        // An error status has no body: the screen keeps its earlier values, as onFailure does.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject(response.body().toString());

            // Fields are only updated when status is the string "true"; a missing key throws
            // JSONException, which is ignored as onFailure ignores a failed call.
            if (o.getString("status").equals("true")) {
                activit.telephoneText.setText(o.getString("mobile_1"));
                activit.defaultText1=o.getString("mobile_1");
                activit.defaultText2=o.getString("whatsapp_no");
                activit.defaultText3=o.getString("email_1");
            }
        } catch (JSONException e) {
            // An unreadable reply is ignored, as onFailure ignores a failed call.
        }


    }
}
