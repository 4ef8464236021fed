package app.ui;

import android.view.View;

import com.briderel.sarrasevn.apppages.ChatActivity;

import k6.s_2;

import m6.PrefsHelper;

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
                if (this.activity.messageInput.getText().toString().length() > 1) {
                                    s_2 p = new s_2();
                    p.c("env_type", "Prod");
                    p.c("app_key", PrefsHelper.getString(this.activity,"appKey"));
                    p.c("unique_token", PrefsHelper.getString(this.activity,"uniqueToken"));
                    p.c("ticket_id", this.activity.ticketId);
                    p.c("msg", this.activity.messageInput.getText().toString());
                                    Call call = ApiClient.getInstance().service.sendReply(p);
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
