/*
 * Handles the reply to a UPI order request: the loader is dismissed first, and a "status" of
 * "true" clears the amount field and opens UpiGatewayActivity with the amount and order id held
 * here.
 */
package app.point;

import android.content.Intent;

import com.briderel.sarrasevn.point.UpiGatewayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpiOrderCallback implements Callback {

    public final PaymentActivity fragment;
    public final LoadingDialog loader;
    public final String amount;
    public final String orderId;

    public UpiOrderCallback(PaymentActivity fragment, LoadingDialog loader, String amount, String orderId) {
        this.fragment = fragment;
        this.loader = loader;
        this.amount = amount;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call call, Response response) {
        loader.dismiss();
        // An error status has no body: the add button works again, as onFailure leaves it.
        if (response.body() == null) {
            fragment.addButton.setEnabled(true);
            return;
        }
        try {
            JSONObject payloadObject = new JSONObject(response.body().toString());
            // Only a status of exactly "true" opens the gateway screen; any other status leaves
            // the field text as it is and just re-enables the button.
            if (payloadObject.getString("status").equals("true")) {
                fragment.amountInput.setText("");
                Intent upiIntent = new Intent(fragment.requireActivity(), UpiGatewayActivity.class);
                // The point extra is the amount with "00" appended, so "250" is sent as "25000",
                // the same form as the gateway order body.
                upiIntent.putExtra("point", amount + "00");
                upiIntent.putExtra("orderid", orderId);
                fragment.startActivity(upiIntent);
            }

            fragment.addButton.setEnabled(true);

        } catch (JSONException e) {
            // the add button works again, as onFailure leaves it
            fragment.addButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        loader.dismiss();
        fragment.addButton.setEnabled(true);
    }
}
