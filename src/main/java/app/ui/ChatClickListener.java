/*
 * One click listener serves two chat controls, chosen by kind. Kind 0 goes back, and any other
 * kind posts the typed text to the server as a chat message on the activity's ticket.
 * SendReplyCallback handles the reply: on status "true" it clears the input and reloads the chat.
 */
package app.ui;

import android.view.View;

import com.briderel.sarrasevn.apppages.ChatActivity;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import net.ellazo.ApiClient;

import retrofit2.Call;

public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // Only text longer than one character is sent. "ok" goes out, while "k" or an
                // empty field does nothing.
                if (this.activity.messageInput.getText().toString().length() > 1) {
                                    JsonObject p = new JsonObject();
                    // The body carries the stored app key and unique token plus the ticket id, so
                    // these prefs must already be saved.
                    p.addProperty("env_type", "Prod");
                    p.addProperty("app_key", PrefsHelper.getString(this.activity,"appKey"));
                    p.addProperty("unique_token", PrefsHelper.getString(this.activity,"uniqueToken"));
                    p.addProperty("ticket_id", this.activity.ticketId);
                    p.addProperty("msg", this.activity.messageInput.getText().toString());
                                    Call call = ApiClient.getInstance().api.sendUserChat(p);
                                    call.enqueue(new SendReplyCallback(this.activity));
                                }
                return;
        }
    }

    public ChatClickListener(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }
}
