/*
 * Handles the reply to the passbook request. Status "true" replaces the activity's items with one
 * PassbookItem per "transaction_history" entry, and status "false" shows the server's msg. A null
 * body or a JSONException ends in onFailure, which dismisses the loader and shows the
 * unable-to-load popup.
 */
package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.PassbookActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dialogs.DelayedAction;
import dialogs.DialogDismissCallback;
import model.PassbookItem;
import com.google.gson.JsonObject;

public final class PassbookCallback implements Callback {
	public final LoadingDialog loader;
	public final PassbookActivity activity;

	@Override
	public final void onFailure(Call call, Throwable t) {
		loader.dismiss();

		PassbookActivity activity = this.activity;
		g4_2 popup = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
		popup.j(activity);
		popup.g = new DelayedAction(this, 29, popup);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		activity.apiCall = call;

		try {
			Object body = response.body();
			// A null body from an unsuccessful response ends as a failure does.
			if (body == null) {
				onFailure(call, new HttpException(response));
				return;
			}
			JSONObject jsonObject = new JSONObject(((JsonObject) body).toString());
			if (jsonObject.getString("status").equals("true")) {
				JSONArray resultArray = jsonObject.getJSONArray("transaction_history");
				// Clearing first makes each reply replace the list instead of appending to it. An
				// empty array leaves the list empty and still refreshes the adapter.
				activity.items.clear();
				int i = 0;
				while(i < resultArray.length()) {

					JSONObject object;
					object = resultArray.getJSONObject(i);

					PassbookItem item = new PassbookItem();
					// Values read here and dropped, like transfer_note, amount_status and
					// tx_request_number, still make getString throw when the key is absent.
					object.getString("transaction_id");
					item.creditAmount = object.getString("previous_amount");
					item.amount = object.getString("amount");
					item.debitAmount = object.getString("current_amount");
					item.type = object.getString("transaction_type");
					item.description = object.getString("transaction_note");
					object.getString("transfer_note");
					object.getString("amount_status");
					item.dateTime = object.getString("insert_date");
					object.getString("tx_request_number");
					activity.items.add(item);
					i++;
				}
				activity.adapter.notifyDataSetChanged();
				loader.dismiss();
			}


			// This check also runs after a "true" reply, where it fails. A reply with neither
			// status only dismisses the loader.
			if (jsonObject.getString("status").equals("false")) {
				g4_2 alertDialog = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
				alertDialog.j(activity);
				alertDialog.g = new DialogDismissCallback(this, alertDialog, 29);
			}

			loader.dismiss();

		} catch (JSONException e) {
			onFailure(call, e);
		}
	}

	public PassbookCallback(final PassbookActivity activity, final LoadingDialog loader) {
		super();
		this.activity = activity;
		this.loader = loader;
	}
}
