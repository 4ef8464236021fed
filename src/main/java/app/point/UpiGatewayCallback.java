package app.point;

import android.app.Dialog;

import com.briderel.sarrasevn.point.UpiGatewayActivity;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import dialogs.ContactDialog;

/**
 * Both outcomes dismiss the progress dialog and close the activity.
 */
public final class UpiGatewayCallback implements retrofit2.Callback {
    public final UpiGatewayActivity activity;
    public final ContactDialog dialogHolder;

    public UpiGatewayCallback(UpiGatewayActivity activity, ContactDialog dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ((Dialog) dialogHolder.dialog).dismiss();
        try {
            // The body is only checked to be valid JSON; its content is never read. A null body
            // throws NullPointerException here.
            new JSONObject(((JsonObject) response.body()).toString());

            activity.finish();
        } catch (JSONException jsonException) {
            // Invalid JSON crashes instead of finishing, and the dialog has already been
            // dismissed.
            throw new RuntimeException(jsonException);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ((Dialog) dialogHolder.dialog).dismiss();
        activity.finish();
    }
}
