/*
 * Lists videos for the language named in the "langname" extra. onCreate sets up a vertical
 * RecyclerView with an ItemAdapter in mode 3 over the videos list. onStart shows a LoadingDialog
 * and enqueues the getVideos request, passing both this activity and the dialog to
 * VideosLoadCallback. Because the request is sent from onStart, it runs again each time the
 * activity comes back to the foreground, not only once.
 */
package com.briderel.sarrasevn.apppages;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import handlers.IndexedClickListener;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import retrofit2.Call;

import app.ui.ItemAdapter;
import app.ui.VideosLoadCallback;

public class VideosActivity extends BaseActivity {
    public RecyclerView languageRecycler;
    public ItemAdapter videoAdapter;
    /**
     * The list is empty when the adapter is built, and the adapter keeps this same instance.
     */
    public final ArrayList videos = new ArrayList();
    public String languageName;
    public ImageView backIcon;
    public TextView headlineText;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_videos);
        backIcon = findViewById(R.id.backicon);
        headlineText = findViewById(R.id.headline);
        languageRecycler = findViewById(R.id.langRecycler);
        // Selecting the TextView lets a marquee-ellipsized headline scroll; without the selection,
        // marquee text stays still.
        headlineText.setSelected(true);

        languageName = getIntent().getStringExtra("langname");

        backIcon.setOnClickListener(new IndexedClickListener(13, this));
        languageRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        videoAdapter = new ItemAdapter(this, videos,3);
        languageRecycler.setAdapter(videoAdapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Nothing here dismisses the dialog. The instance is handed to VideosLoadCallback along
        // with the request.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject queryParams = d_2.m("env_type","Prod");
        queryParams.addProperty("app_key", PrefsHelper.getString(this,"appKey"));
        queryParams.addProperty("unique_token",PrefsHelper.getString(this,"uniqueToken"));
        // The request body carries the language name from the intent extra, next to the usual
        // env_type, app_key and unique_token fields.
        queryParams.addProperty("langname",languageName);

        Call call = ApiClient.getInstance().api.getVideos(queryParams);
        call.enqueue(new VideosLoadCallback(this, loadingDialog));

    }
    @Override
    public final void onPause() {
        super.onPause();

    }

}
