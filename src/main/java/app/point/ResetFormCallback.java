package app.point;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResetFormCallback implements Callback {

    public final LoadingDialog loader;
    public final BankDetailsFragment fragment;

    public ResetFormCallback(BankDetailsFragment fragment, LoadingDialog loading) {
        this.fragment = fragment;
        loader = loading;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        loader.dismiss();
        // These inputs are cleared on any response, before status is checked. Holder name and
        // account number are kept.
        fragment.bankNameInput.setText(null);
        fragment.branchNameInput.setText(null);
        fragment.ifscInput.setText(null);
        // An error status has no body: the loader is already closed, as onFailure closes it.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject res = new JSONObject(response.body().toString());
            if (res.getString("status").equals("true")) {
                // fetchVerificationStatus runs only when status is "true".
                fragment.fetchVerificationStatus();
            }
        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        loader.dismiss();
    }
}
