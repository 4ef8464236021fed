/*
 * Handles the server reply to an MPIN change request. The loading dialog is closed first; a "true"
 * status saves the submitted MPIN into preferences under "mPin". Either way a g4_2 built from the
 * reply's msg and status is shown on the activity. An empty body or unreadable JSON ends the call
 * with nothing shown.
 */
package app.auth;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;

import dialogs.DelayedAction;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangeMpinCallback implements Callback {
    public final ChangeMpinFragment fragment;
    public final LoadingDialog dialog;
    /**
     * The MPIN the user submitted; it is written to preferences only after the server confirms it.
     */
    public final String mpin;

    public ChangeMpinCallback(ChangeMpinFragment fragment, LoadingDialog dialog, String mpin) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.mpin = mpin;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Dismissed before any check, so the loader closes on every response path, including an
        // empty body.
        dialog.dismiss();
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(((JsonObject) response.body()).toString());
            if (obj.getString("status").equals("true")) {
                PrefsHelper.putString(fragment.requireActivity(), "mPin", mpin);
            }
            g4_2 dialog = new g4_2(obj.getString("msg").toString(), obj.getString("status"));
            dialog.j(fragment.requireActivity());
            dialog.g = new DelayedAction(this,24,dialog);
        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
