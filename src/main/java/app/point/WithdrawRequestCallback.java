/*
 * Handles the reply to a withdraw request. Both callbacks dismiss the loading dialog, re-enable
 * the submit button and clear the points input. A parsed reply also shows a message dialog with
 * the server's msg and status, wired to ResultCallback on "true" and to a LoadingDialog-built
 * callback otherwise. A null body or a reply that fails to parse goes through onFailure instead.
 */
package app.point;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.g4_2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class WithdrawRequestCallback implements Callback {
    public final LoadingDialog loader;
    public final WithdrawPointFragment fragment;

    public WithdrawRequestCallback(WithdrawPointFragment fragment, LoadingDialog loading) {
        this.fragment = fragment;
        loader = loading;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Re-enabling the button undoes the disable that WithdrawClickListener applied before
        // sending the request.
        fragment.addPointButton.setEnabled(true);
        fragment.pointInput.setText("");
        loader.dismiss();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        loader.dismiss();
        if (response.body() == null) {
            // Wrapping the response in HttpException sends an empty body through the same reset as
            // a network failure.
            onFailure(call, new HttpException(response));
            return;
        }
        try {
            JSONObject res = new JSONObject(response.body().toString());
            if (res.getString("status").equals("true")) {
                g4_2 adb = new g4_2(res.getString("msg"), res.getString("status"));
                adb.j(fragment.requireActivity());
                adb.g = new ResultCallback(this, adb, 0);
            } else {
                g4_2 adb = new g4_2(res.getString("msg"), res.getString("status"));
                adb.j(fragment.requireActivity());
                adb.g = new LoadingDialog(this, adb, 2);
            }
            // This runs after either status; a JSON error does the same below, as onFailure does.
            fragment.addPointButton.setEnabled(true);
            fragment.pointInput.setText("");
        } catch (JSONException e) {
            onFailure(call, e);
        }
    }

}
