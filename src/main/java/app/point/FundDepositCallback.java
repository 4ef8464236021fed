/*
 * Handles the reply to the fund-deposit history request. Status "true" replaces history.items with
 * one FundDepositItem per "result" entry and refreshes the adapter, and status "false" shows the
 * server's msg. A null body or a JSONException goes to onFailure, which dismisses the loader and
 * shows the unable-to-load popup.
 */
package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.FundDepositHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dialogs.AlertClickListener;
import dialogs.DialogDismissCallback;
import model.FundDepositItem;
import com.google.gson.JsonObject;

public final class FundDepositCallback implements Callback {
	public final LoadingDialog loader;
	public final FundDepositHistory history;

	@Override
	public final void onFailure(Call call, Throwable t) {

		loader.dismiss();

		FundDepositHistory activity = history;

		g4_2 popup = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
		popup.j(activity);
		popup.g = new DialogDismissCallback(this, popup, 28);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		history.apiCall = call;

		try {
			Object body = response.body();
			// response.body() is null on an unsuccessful HTTP response, which ends as a failure does.
			if (body == null) {
				onFailure(call, new HttpException(response));
				return;
			}
			JSONObject jsonObject = new JSONObject(((JsonObject) body).toString());
			// With status "true", a missing key in any entry throws partway through the loop,
			// which leaves the list partly rebuilt and the adapter untouched before onFailure
			// runs.
			if (jsonObject.getString("status").equals("true")) {
				JSONArray resultArray = jsonObject.getJSONArray("result");
				// An empty result array leaves the list empty, and the adapter is still told to
				// redraw.
				history.items.clear();
				int i = 0;
				while(i < resultArray.length()) {

					JSONObject object;
					object = resultArray.getJSONObject(i);
					FundDepositItem item = new FundDepositItem();
					item.amount = object.getString("amount");
					// tx_request_number, txn_ref and deposit_type are read only so that getString
					// throws when an entry lacks them, and their values are not kept.
					object.getString("tx_request_number");
					item.reference = object.getString("txn_id");
					object.getString("txn_ref");
					item.date = object.getString("insert_date");
					item.method = object.getString("payment_method");
					item.status = object.getString("fund_status");
					object.getString("deposit_type");
					history.items.add(item);
					i++;
				}
				history.adapter.notifyDataSetChanged();
				loader.dismiss();
			}


			if (jsonObject.getString("status").equals("false")) {
				g4_2 alertDialog = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
				alertDialog.j(history);
				(alertDialog).g = new AlertClickListener(this, alertDialog, 29);
			}

			loader.dismiss();

		} catch (JSONException e) {
			onFailure(call, e);
		}
	}
	public FundDepositCallback(final FundDepositHistory history, final LoadingDialog loader) {
		super();
		this.history = history;
		this.loader= loader;
	}
}
