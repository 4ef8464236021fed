package app.point;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the active payment method request.
 * Parses the first result and stores {@code verifivation_status} and
 * {@code active_banking} into the fragment's instance fields.
 */
public final class VerificationCallback implements Callback {

    public final WithdrawPointFragment fragment;

    public VerificationCallback(WithdrawPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An error status has no body: ignored, as a failed call is.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body().toString());
            if (obj.getString("status").equals("true")) {
                JSONObject result = obj.getJSONArray("result").getJSONObject(0);
                fragment.verificationStatus = result.getString("verifivation_status");
                fragment.activeBanking      = result.getString("active_banking");
            }
        } catch (JSONException e) {
            // An unreadable reply is ignored, as a failed call is.
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are ignored
    }
}
