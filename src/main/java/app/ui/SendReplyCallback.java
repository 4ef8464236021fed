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

        // An error status has no body: the typed message stays, as when the call fails.
        if (response.body() == null) {
            return;
        }
        activity.messageInput.setText(null);
        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());

            String statusValue = jsonObject.getString("status");
            if(statusValue.equals("true")) {

    activity.loadMessages();
}

        } catch(JSONException e){
            // An unreadable reply is ignored, as onFailure ignores a failed call.
        }



    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
