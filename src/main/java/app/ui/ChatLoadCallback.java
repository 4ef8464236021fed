package app.ui;

import com.briderel.sarrasevn.apppages.ChatActivity;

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
        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            String statusValue = jsonObject.getString("status");
                            if(statusValue.equals("true")) {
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
                            throw new RuntimeException(e);
                        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
