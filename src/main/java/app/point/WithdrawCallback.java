/*
 * Handles the reply to the withdrawal history request. Status "true" replaces history.items with
 * one FundWithdrawItem per "withdrawdata" entry and refreshes the adapter, and status "false"
 * shows the server's msg. A null body or a JSONException goes to onFailure, which dismisses the
 * loader and then shows the unable-to-load popup.
 */
package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.FundWithdrawHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dialogs.DelayedAction;
import model.FundWithdrawItem;
import com.google.gson.JsonObject;

public final class WithdrawCallback implements Callback {
	public final FundWithdrawHistory history;
	public final LoadingDialog loader;

	@Override
	public final void onFailure(Call call, Throwable t) {
		loader.dismiss();

		FundWithdrawHistory activity = history;
		g4_2 popup = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
		popup.j(activity);
		// Here LoadingDialog acts as a popup callback: type 0 keeps this callback and the popup,
		// and onNewToken with "true" calls the popup's h.
		popup.g = new LoadingDialog(this, popup, 0);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		history.apiCall = call;

		try {
			Object body = response.body();
			// A null body from an unsuccessful response ends as a failure does.
			if (body == null) {
				onFailure(call, new HttpException(response));
				return;
			}
			JSONObject jsonObject = new JSONObject(((JsonObject) body).toString());
			// A missing "status" key throws here and ends in onFailure.
			if (jsonObject.getString("status").equals("true")) {
				JSONArray resultArray = jsonObject.getJSONArray("withdrawdata");
				history.items.clear();
				int i = 0;
				while(i < resultArray.length()) {

					JSONObject object;
					object = resultArray.getJSONObject(i);

					FundWithdrawItem item = new FundWithdrawItem();
					// Each listed key must exist. A missing one ends as a failure does, which leaves
					// the list partly rebuilt, with the adapter not refreshed.
					item.amount = object.getString("request_amount");
					item.reference = object.getString("request_number");
					item.bankName = object.getString("bank_name");
					// branch_address is read only so that its absence throws, and the value is not
					// kept.
					object.getString("branch_address");
					item.holderName = object.getString("ac_holder_name");
					item.accountNo = object.getString("ac_number");
					item.ifsc = object.getString("ifsc_code");
					item.date = object.getString("insert_date");
					item.status = object.getString("request_status");
					item.method = object.getString("payment_method");
					history.items.add(item);
					i++;
				}
				history.adapter.notifyDataSetChanged();
				loader.dismiss();
			}


			if (jsonObject.getString("status").equals("false")) {
				g4_2 alertDialog = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
				alertDialog.j(history);
				(alertDialog).g = new DelayedAction(this, 28, alertDialog);
			}

			loader.dismiss();

		} catch (JSONException e) {
			onFailure(call, e);
		}
	}

	public WithdrawCallback(FundWithdrawHistory history, LoadingDialog loader) {
		this.history = history;
		this.loader = loader;
	}
}
