package app.auth;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;

import dialog.DelayedAction;

import json.RequestParams;

import util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangeMpinCallback implements Callback {
    public final ChangeMpinFragment fragment;
    public final LoadingDialog dialog;
    public final String mpin;

    public ChangeMpinCallback(ChangeMpinFragment fragment, LoadingDialog dialog, String mpin) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.mpin = mpin;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        dialog.dismiss();
        try {
            JSONObject obj = new JSONObject(((RequestParams) response.body()).toString());
            if (obj.getString("status").equals("true")) {
                PrefsHelper.putString(fragment.h(), "mPin", mpin);
            }
            g4_2 dialog = new g4_2(obj.getString("msg").toString(), obj.getString("status"));
            dialog.j(fragment.h());
            dialog.g = new DelayedAction(this,24,dialog);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
