/*
 * Receives the chat history from the server and replaces the activity's message list with it. The
 * body is read as JSON text. On status "true" each user_data entry becomes one ChatMessage in
 * server order, and the adapter is told to redraw. If a reply can't be parsed, the rows held
 * before it are put back.
 */
package app.ui;

import com.briderel.sarrasevn.apppages.ChatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatLoadCallback implements Callback {
    public final ChatActivity activity;

    public ChatLoadCallback(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call call, Response response) {
        // An error status has no body: ignored, as onFailure ignores a failed call.
        if (response.body() == null) {
            return;
        }
        // The rows shown, put back when the reply can't be read.
        ArrayList shown = new ArrayList(activity.messages);
        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            // A missing status key throws here, before the list is touched, so the
                            // catch restores the same rows.
                            String statusValue = jsonObject.getString("status");
                            // Only the exact string "true" refills the list. "false" or any other
                            // value leaves the current rows as they are.
                            if(statusValue.equals("true")) {
                                // The list is cleared first so a reload replaces rows instead of
                                // appending: 3 old rows and a reply with 2 entries leave 2 rows.
                                activity.messages.clear();
                                JSONArray msgArray = jsonObject.getJSONArray("user_data");
                                for (int i = 0; i < msgArray.length(); i++) {
                                    JSONObject msgObj = msgArray.getJSONObject(i);
                                    ChatMessage message = new ChatMessage();
                                    msgObj.getString("support_id");
                                    message.reply = msgObj.getString("reply");
                                    msgObj.getString("file");
                                    message.insertDate = msgObj.getString("insert_date");
                                    message.replyType = msgObj.getString("reply_type");
                                    activity.messages.add(message);
                                }

                                activity.messageAdapter.notifyDataSetChanged();

                            }

                        } catch(JSONException e){
                            // If an entry lacks a key, the rows already added are dropped and the
                            // copy is restored. A failure on the third of five entries brings back
                            // the old list, not two new rows.
                            activity.messages.clear();
                            activity.messages.addAll(shown);
                        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
