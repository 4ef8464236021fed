/*
 * Shows the message thread of one support ticket, whose id arrives in the "ticketId" extra.
 * onCreate enqueues one loadMessages request and binds the shared messages list to an ItemAdapter
 * in mode 0. ChatLoadCallback receives the reply together with this activity. While the activity
 * is resumed, a runnable is posted on the handler after refreshDelay, and onPause removes it
 * again, so no post is left waiting while paused. Back and send clicks go to ChatClickListener
 * with indexes 0 and 1.
 */
package com.briderel.sarrasevn.apppages;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.d_2;
import androidx.activity.e_2;
import androidx.appcompat.widget.z2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import app.ui.ChatClickListener;
import app.ui.ChatLoadCallback;
import app.ui.ItemAdapter;

public class ChatActivity extends BaseActivity{

    public ImageView backIcon, sendButton;
    public RecyclerView messageRecycler;
    public EditText messageInput;
    public String ticketId;
    public ItemAdapter messageAdapter;
    /**
     * The adapter is built over this same list instance, so items added to it reach the
     * RecyclerView once the adapter is notified.
     */
    public final ArrayList messages = new ArrayList();
    public e_2 refreshRunnable;
    public final Handler handler = new Handler();
    /**
     * Given in milliseconds: 15000 ms is 15 seconds from each resume to the posted runnable.
     */
    public final int refreshDelay = 15000;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chat);

        backIcon = findViewById(R.id.backicon);
        messageRecycler = findViewById(R.id.messagerecycler);
        sendButton = findViewById(R.id.imagesend);
        messageInput = findViewById(R.id.editmsg);
        ticketId = getIntent().getStringExtra("ticketId");

        backIcon.setOnClickListener(new ChatClickListener(this, 0));

        // The request is enqueued before the adapter exists. Retrofit delivers enqueued callbacks
        // on the main thread, so the reply is handled only after onCreate has finished and the
        // adapter is set.
        loadMessages();
        messageAdapter = new ItemAdapter(this, messages,0);
        messageRecycler.setLayoutManager(new LinearLayoutManager(ChatActivity.this, RecyclerView.VERTICAL, false));
        messageRecycler.setAdapter(messageAdapter);
        messageInput.addTextChangedListener(new z2_2(this, 2));
        sendButton.setOnClickListener(new ChatClickListener(this, 1));


    }

    @Override
    public final void onResume() {
// Start the initial refresh task
        refreshRunnable = new e_2(20, this);
        handler.postDelayed(refreshRunnable, refreshDelay);
        super.onResume();
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }



    public final void loadMessages(){
        // The request body carries env_type, app_key and unique_token from prefs, plus ticket_id
        // taken from the intent.
        JsonObject requestParams = d_2.m("env_type","Prod");
        requestParams.addProperty("app_key", PrefsHelper.getString(this,"appKey"));
        requestParams.addProperty("unique_token",PrefsHelper.getString(this,"uniqueToken"));
        requestParams.addProperty("ticket_id",ticketId);

        ApiClient.getInstance().api.getUserChatApp(requestParams).enqueue(new ChatLoadCallback(this));
    }
}
