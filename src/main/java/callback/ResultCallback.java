/*
 * Routes an activity result by index, and only index 14 does anything: it takes a UPI app's reply
 * on the add-points screen. If the reply reports success, it shows a loader and posts the screen's
 * amount with the reply's transaction fields to the UPI deposit route. DepositCallback then gets
 * the screen and the loader. Any other outcome just re-enables the add button.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.point.DepositCallback;
import app.point.LoadingDialog;
import app.point.PaymentActivity;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * The app's activity-result handlers, one case per index. 14 takes the UPI app's reply for the
 * add-points screen (PaymentActivity).
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final Object owner;

    public ResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (index) {
            case 14: {
                // For index 14 the owner must be a PaymentActivity, or this cast throws
                // ClassCastException.
                PaymentActivity fragment = (PaymentActivity) owner;
                // A UPI app answers with a "response" extra such as
                // txnId=..&responseCode=00&Status=SUCCESS&txnRef=..
                Intent data = result.getData();
                String reply = data == null ? null : data.getStringExtra("response");
                // The reply is parsed as a URI query so each key can be read with
                // getQueryParameter; a null reply still parses, but the check below rejects it by
                // testing reply itself.
                Uri answer = Uri.parse("upi://reply?" + reply);
                // All three must hold: RESULT_OK, a reply present, and Status matching SUCCESS
                // ignoring case. So Status=success passes, while Status=FAILURE or a back press
                // goes to the else branch.
                if (result.getResultCode() == Activity.RESULT_OK && reply != null
                        && "SUCCESS".equalsIgnoreCase(answer.getQueryParameter("Status"))) {
                    LoadingDialog loader = new LoadingDialog();
                    loader.show(fragment.requireActivity());
                    JsonObject params = new JsonObject();
                    params.addProperty("env_type", "Prod");
                    params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                    params.addProperty("unique_token", PrefsHelper.getString(fragment.requireActivity(), "uniqueToken"));
                    // amountValue is the amount held on the screen. The server gets it together
                    // with the UPI app's own txnId, txnRef and Status, read from the parsed reply.
                    params.addProperty("amount", fragment.amountValue);
                    params.addProperty("txn_id", answer.getQueryParameter("txnId"));
                    params.addProperty("txn_ref", answer.getQueryParameter("txnRef"));
                    params.addProperty("status", answer.getQueryParameter("Status"));
                    // The loader shown above is handed to DepositCallback along with the screen,
                    // so the answer to this request is dealt with there.
                    ApiClient.getInstance().api.addMoneyViaUpi(params).enqueue(new DepositCallback(fragment, loader));
                } else {
                    // cancelled or failed in the UPI app: nothing is posted, and the button is
                    // enabled again for another try
                    fragment.addButton.setEnabled(true);
                }
                break;
            }
            default:
                break;
        }
    }
}
