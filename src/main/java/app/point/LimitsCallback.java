package app.point;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.PrefsHelper;

/**
 * Retrofit callback for the point limits request.
 *
 * <p>
 * Parses {@code min_amt} and {@code max_amt} from the response and stores
 * them in the hosting {@link PaymentActivity} so that
 * {@link PointsClickListener} can validate the entered amount.
 * </p>
 */
public final class LimitsCallback implements Callback {

    public final PaymentActivity fragment;

    public LimitsCallback(PaymentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body().toString());
            fragment.minAmount = Integer.parseInt(obj.get("min_amt").toString());
            fragment.maxAmount = Integer.parseInt(obj.get("max_amt").toString());
        } catch (JSONException | NumberFormatException e) {
            // ignored, as onFailure ignores failures
        }
        // Refresh the wallet view
        fragment.walletText.setText(PrefsHelper.getString(fragment.requireActivity(), "wallet_amt"));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are ignored
    }
}
