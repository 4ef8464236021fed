/*
 * Handles the notices reply for the notification screen. A "true" status clears the activity's
 * list, rebuilds it from the notices array and refreshes the adapter. A "false" status shows the
 * server message in a dialog. A failed call or missing body dismisses the loader and shows an
 * unable-to-load dialog. Malformed JSON first puts back the notices shown before.
 */
package app.ui3;

import androidx.appcompat.widget.g4_2;

import app.ui.NoticeItem;

import com.briderel.sarrasevn.NotificationActivity;
import com.briderel.sarrasevn.R;

import dialogs.AlertClickListener;
import dialogs.DialogDismissCallback;

import app.point.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class NotificationsCallback implements Callback {
    public final LoadingDialog loader;
    public final NotificationActivity notificationActivity;

    public NotificationsCallback(NotificationActivity activity1, LoadingDialog loader) {
        notificationActivity = activity1;
        this.loader = loader;
    }

    @Override
    public final void onFailure(final Call call, final Throwable th) {
        loader.dismiss();
        NotificationActivity activit = notificationActivity;
        g4_2 dialog = new g4_2(activit.getString(R.string.unable_to_load_data), "false");
        dialog.j(activit);
        dialog.g = new DialogDismissCallback(this,dialog,20);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        NotificationActivity activity1 = notificationActivity;
        // The call is stored on the activity before any check, so it is kept even when the reply
        // then fails.
        activity1.call = call;
        // An error status has no body: the loader goes and the popup shows, as onFailure does.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The notices shown before, put back when a malformed reply stops the list half rebuilt.
        ArrayList<NoticeItem> shown = new ArrayList<>(activity1.items);
        try {
            JSONObject o = new JSONObject(response.body().toString());
            if (o.getString("status").equals("true")) {

                JSONArray array = o.getJSONArray("notices");
                ArrayList<NoticeItem> items = activity1.items;
                // Replaces rather than appends, so a reply with an empty notices array leaves the
                // list empty.
                items.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    NoticeItem item = new NoticeItem();
                    item.message = object1.getString("notice_msg");
                    item.title = object1.getString("notice_title");

                    items.add(item);
                }
                // For example, a reply with 3 notices gives exactly 3 items, whatever the list
                // held before.
                activity1.adapter.notifyDataSetChanged();
                loader.dismiss();
            }
            // A status other than "true" or "false" changes nothing on screen except dismissing
            // the loader.
            if (o.getString("status").equals("false")) {
                g4_2 dialog = new g4_2(o.getString("msg"), o.getString("status"));
                dialog.j(activity1);
                dialog.g = new AlertClickListener(this,dialog,19);
            }
            loader.dismiss();
            } catch(JSONException e){
                // If the old list had 5 items and the reply fails at its third notice, the list
                // holds 2 new items at this point. Restoring the copy brings back the 5 old ones.
                activity1.items.clear();
                activity1.items.addAll(shown);
                onFailure(call, e);
            }


        }
    }
