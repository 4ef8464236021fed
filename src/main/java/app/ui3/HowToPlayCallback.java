/*
 * Handles the reply to the language list request for the how-to-play screen. A "true" status
 * appends each entry of the content array to the activity's list and refreshes the adapter. A
 * "false" status shows the server message in a dialog. Failed calls, empty bodies and unreadable
 * JSON all dismiss the loader and show an unable-to-load dialog.
 */
package app.ui3;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;
import app.ui.LanguageItem;

import com.briderel.sarrasevn.HowtoPlyActivity;
import com.briderel.sarrasevn.R;

import dialogs.DelayedAction;
import dialogs.DialogDismissCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class HowToPlayCallback implements Callback {
    public final LoadingDialog loader;

    public final HowtoPlyActivity howToPlyActivity;

    public HowToPlayCallback(HowtoPlyActivity activity1, LoadingDialog loader) {
        this.howToPlyActivity = activity1;
        this.loader = loader;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.loader.dismiss();
        HowtoPlyActivity activit = this.howToPlyActivity;
        g4_2 dialog = new g4_2(activit.getString(R.string.unable_to_load_data), "false");
        dialog.j(activit);
        dialog.g = new DelayedAction(this,19,dialog);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoadingDialog loader = this.loader;
        HowtoPlyActivity activit = this.howToPlyActivity;
        // An error status has no body: handled as a failed call.
        if (response.body() == null) {
            // The HttpException wraps the response, so onFailure receives a throwable that carries
            // the status.
            onFailure(call, new HttpException(response));
            return;
        }
        try {
            JSONObject o = new JSONObject(response.body().toString());

            // Entries are appended to whatever the list already holds; nothing is cleared first.
            if (o.getString("status").equals("true")) {

                JSONArray array = o.getJSONArray("content");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    LanguageItem item = new LanguageItem();
                    item.englishName = object1.getString("language_eng");
                    item.originalName = object1.getString("lenguage_org");
                    item.id = object1.getString("id");

                    activit.items.add(item);
                }
                activit.adapter.notifyDataSetChanged();
                loader.dismiss();
            }
            // The statuses are checked separately, so a status other than "true" or "false"
            // neither fills the list nor shows a dialog.
            if (o.getString("status").equals("false")) {
                g4_2 dialog = new g4_2(o.getString("msg"), o.getString("status"));
                dialog.j(activit);
                dialog.g = new DialogDismissCallback(this,dialog,19);
            }
            // Dismisses the loader for every status value, including those that neither branch
            // handles.
            loader.dismiss();
        } catch (JSONException e) {
            // A missing key partway through the loop leaves the items added so far in the list,
            // then takes the failure path.
            onFailure(call, e);
        }


    }
}
