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
        // An error status has no body: the activity closes, as onFailure closes it.
        if (response.body() == null) {
            activity.finish();
            return;
        }
        try {
            // The body is only checked to be valid JSON; its content is never read.
            new JSONObject(((JsonObject) response.body()).toString());

            activity.finish();
        } catch (JSONException jsonException) {
            // Invalid JSON closes the activity too, as onFailure does; the dialog has already
            // been dismissed.
            activity.finish();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ((Dialog) dialogHolder.dialog).dismiss();
        activity.finish();
    }
}
