/*
 * Serves two unrelated replies, chosen by constructor. Mode 0 handles the mobile check for MPIN
 * recovery from LoginWithMpinActivity; mode 1 handles a payment order reply for PaymentActivity.
 * target holds the activity as Object and is cast back per mode, so each constructor pairs the
 * mode with the matching type. In mode 1 a successful reply starts a second order request with its
 * own loader and a UpiOrderCallback. Mode 0 closes the original loader before parsing, mode 1
 * after any follow-up is queued.
 */
package app.auth;

import android.content.Intent;

import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;
import com.briderel.sarrasevn.loginactivity.RecoverMpinLogin;

import app.point.LoadingDialog;
import app.point.PaymentActivity;
import app.point.UpiOrderCallback;

import com.google.gson.JsonObject;

import model.OrderResponse;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpOrPaymentCallback implements Callback {
    /**
     * LoginWithMpinActivity in mode 0, PaymentActivity in mode 1.
     */
    public final Object target;
    /**
     * The mobile number in mode 0, the amount in mode 1.
     */
    public final String input;
    public final int mode;
    public final LoadingDialog dialog;

    public OtpOrPaymentCallback(LoginWithMpinActivity activity, LoadingDialog dialog, String mobile) {
        this.mode = 0;
        this.target = activity;
        this.dialog = dialog;
        this.input = mobile;
    }

    public OtpOrPaymentCallback(PaymentActivity activity, String amount, LoadingDialog dialog) {
        this.mode = 1;
        this.target = activity;
        this.input = amount;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoadingDialog loadingDialog = this.dialog;
        Object originInstance = this.target;
        int mode = this.mode;
        String input = this.input;
        LoadingDialog dialog = loadingDialog;

        switch (mode) {
            case 0: {
                dialog.dismiss();
                if (response.body() == null) {
                    break;
                }
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        // On "true" the mobile number and the reply's "otp" go to
                        // RecoverMpinLogin, and the login screen finishes.
                        Intent intent = new Intent((LoginWithMpinActivity) originInstance, RecoverMpinLogin.class);
                        intent.putExtra("mobile", input);
                        intent.putExtra("otp", json.getString("otp"));
                        ((LoginWithMpinActivity) originInstance).startActivity(intent);
                        ((LoginWithMpinActivity) originInstance).finish();
                    }
                } catch (JSONException e) {
                    // the loader is closed above, as onFailure closes it
                }
                break;
            }

            case 1: {
                // isSuccessful covers HTTP 2xx only. Its body is read as an OrderResponse, and the
                // id becomes "orderid" of the follow-up request; other codes skip the request and
                // only close the loader.
                if (response.isSuccessful()) {
                    OrderResponse orderData = (OrderResponse) response.body();
                    PaymentActivity activityContext = (PaymentActivity) originInstance;
                    String orderId = orderData.id;

                    // Prepare request
                    JsonObject params = new JsonObject();
                    params.addProperty("env_type", "Prod");
                    params.addProperty("app_key", PrefsHelper.getString(activityContext.requireActivity(), "appKey"));
                    params.addProperty("unique_token", PrefsHelper.getString(activityContext.requireActivity(), "uniqueToken"));
                    params.addProperty("amount", input);
                    params.addProperty("orderid", orderId);

                   // A separate loader is shown for the follow-up request and handed to
                   // UpiOrderCallback together with the amount and order id; the original loader
                   // is dismissed just below either way.
                   LoadingDialog loader = new LoadingDialog();
                    loader.show(activityContext.requireActivity());
                    ApiClient.getInstance().api.createOrderRazorpay(params).enqueue(new UpiOrderCallback(activityContext, loader,input,orderId));



                }
                dialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        LoadingDialog loadingDialog = this.dialog;
        int mode = this.mode;
        LoadingDialog dialog = loadingDialog;

        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }
        }
    }
}
