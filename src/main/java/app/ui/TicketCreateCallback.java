package app.ui;

import android.app.Dialog;
import android.content.Intent;

import com.briderel.sarrasevn.apppages.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the chat for a newly created ticket and closes the adapter's dialog when the reply's
 * status is the string "true".
 */
public final class TicketCreateCallback implements Callback {
    public final ItemsAdapter owner;

    public TicketCreateCallback(ItemsAdapter itemsAdapter) {
        this.owner = itemsAdapter;
    }

    /**
     * A failed request is ignored, so the dialog stays open.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ItemsAdapter itemsAdapter = this.owner;
        // An error status has no body: the dialog stays open, as onFailure leaves it.
        if (response.body() == null) {
            return;
        }
        try {
            // The body is parsed again from its string form; a missing "status" or "ticketid" key
            // throws JSONException, which leaves the dialog open as onFailure does.
            JSONObject json = new JSONObject(response.body().toString());
            if (json.getString("status").equals("true")) {
                Intent intent = new Intent(itemsAdapter.context, ChatActivity.class);
                intent.putExtra("ticketId", json.getString("ticketid"));
                itemsAdapter.context.startActivity(intent);
                ((Dialog) itemsAdapter.dialog).dismiss();
            }
        } catch (JSONException e) {
            // An unreadable reply is ignored, as onFailure ignores a failed call.
        }
    }
}
