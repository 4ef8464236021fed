package app.ui;

import com.briderel.sarrasevn.apppages.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendReplyCallback implements Callback {
    public final ChatActivity activity;

    public SendReplyCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {

        activity.messageInput.setText(null);
        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());

            String statusValue = jsonObject.getString("status");
            if(statusValue.equals("true")) {

    activity.loadMessages();
}

        } catch(JSONException e){
            throw new RuntimeException(e);
        }



    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
