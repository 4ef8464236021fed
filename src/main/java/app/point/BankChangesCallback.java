/*
 * Handles the reply to the bank-details history request. Status "true" rebuilds the activity's
 * item list from the "result" array and refreshes its adapter, while status "false" shows the
 * server's msg in a popup. A null body or a JSONException goes to onFailure, which dismisses the
 * loader before showing the unable-to-load popup, so every path that ends dismisses the loader.
 * The activity's apiCall field is set to the call before any parsing starts.
 */
package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.BankChangesHistoryActiviy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dialogs.DelayedAction;
import dialogs.DialogDismissCallback;
import model.BankChangeItem;
import com.google.gson.JsonObject;

public final class BankChangesCallback implements Callback {
	public final LoadingDialog loader;
	public final BankChangesHistoryActiviy activity;

	@Override
	public final void onFailure(Call call, Throwable t) {
		loader.dismiss();
		BankChangesHistoryActiviy bankChangesHistoryActiviy = activity;
		g4_2 popup = new g4_2(bankChangesHistoryActiviy.getString(R.string.unable_to_load_data), "false");
		popup.j(bankChangesHistoryActiviy);
		popup.g = new DelayedAction(this, 27, popup);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		BankChangesHistoryActiviy activity = this.activity;
		activity.apiCall = call;
		try {
			Object body = response.body();
			// response.body() is null on an unsuccessful HTTP response, which ends as a failure does.
			if (body == null) {
				onFailure(call, new HttpException(response));
				return;
			}
			JSONObject jsonObject = new JSONObject(((JsonObject) body).toString());
			// A missing "status" key throws and ends in onFailure. A status other than "true" or
			// "false" shows nothing and only dismisses the loader.
			if (jsonObject.getString("status").equals("true")) {
				JSONArray resultArray = jsonObject.getJSONArray("result");
				// Clearing before the loop makes each successful reply replace the list rather
				// than append to it, and an empty array leaves the list empty.
				activity.items.clear();
				int i = 0;
				while(i < resultArray.length()) {

					JSONObject object;
					object = resultArray.getJSONObject(i);
					BankChangeItem item = new BankChangeItem();
					item.amount = object.getString("bank_name");
					// The value is dropped, but getString still throws if branch_address is
					// absent, so each entry must carry it.
					object.getString("branch_address");
					item.balance = object.getString("ac_holder_name");
					item.reference = object.getString("ac_number");
					item.remark = object.getString("ifsc_code");
					item.date = object.getString("insert_date");
					// Keys must match the server spelling exactly. A missing key throws and the
					// JSONException ends as a failure does, which leaves the list partly rebuilt
					// with the adapter untouched.
					item.status = object.getInt("verifivation_status");
					item.badgeFlag = object.getInt("active_banking");
					activity.items.add(item);
					i++;
				}
				activity.adapter.notifyDataSetChanged();
				loader.dismiss();
			}


			if (jsonObject.getString("status").equals("false")) {
				g4_2 alertDialog = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
				alertDialog.j(activity);
				alertDialog.g = new  DialogDismissCallback(this, alertDialog, 27);
			}

			loader.dismiss();

		} catch (JSONException e) {
			onFailure(call, e);
		}
	}

	public BankChangesCallback(final BankChangesHistoryActiviy activity, final LoadingDialog loader) {
		super();
		this.activity = activity;
		this.loader = loader;
	}
}
