/*
 * Shows the notices list and fetches it again on every start. onCreate binds an empty list to the
 * adapter. onStart shows a loader and requests the notices, with NotificationsCallback getting the
 * screen and the loader. onPause cancels the last call the callback stored, if that call has been
 * executed.
 */
package com.briderel.sarrasevn;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.point.LoadingDialog;
import app.ui.ItemAdapter;
import app.ui.NoticeItem;
import app.ui3.NotificationsCallback;

import com.briderel.sarrasevn.utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import retrofit2.Call;

/**
 * The notices list of the drawer and the bell; NotificationsCallback fills items on each start.
 */
public class NotificationActivity extends BaseActivity {
    public final ArrayList<NoticeItem> items = new ArrayList<>();
    public ItemAdapter adapter;
    /** The last answered request, set by the callback. */
    public Call call;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ImageView backIcon = findViewById(R.id.backicon);
        backIcon.setOnClickListener(v -> onBackPressed());
        RecyclerView noticeRecycler = findViewById(R.id.noticerecycler);
        noticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Mode 2 selects notice rows in the shared ItemAdapter; items is the list
        // NotificationsCallback fills.
        adapter = new ItemAdapter(this, items, 2);
        noticeRecycler.setAdapter(adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new loader is made on each start and handed to the callback with that start's request,
        // so returning from another screen shows it again.
        LoadingDialog loader = new LoadingDialog();
        loader.show(this);
        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        ApiClient.getInstance().api.getNotice(params).enqueue(new NotificationsCallback(this, loader));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // call stays null until the callback stores one, so pausing before any answer does
        // nothing; otherwise the stored call is cancelled on leaving the screen.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
