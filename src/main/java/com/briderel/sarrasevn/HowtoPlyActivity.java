/*
 * Lists the languages that how-to-play videos come in. onCreate binds an empty list to the
 * adapter, shows a loader and sends a single language request, and HowToPlayCallback fills the
 * list when it answers.
 */
package com.briderel.sarrasevn;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.point.LoadingDialog;
import app.ui.ItemAdapter;
import app.ui.LanguageItem;
import app.ui3.HowToPlayCallback;

import com.briderel.sarrasevn.utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * How to play: the languages the videos come in; a row opens VideosActivity for that language.
 */
public class HowtoPlyActivity extends BaseActivity {
    /**
     * The adapter is given this same list instance, so rows HowToPlayCallback appends are the rows
     * the adapter reads.
     */
    public final ArrayList<LanguageItem> items = new ArrayList<>();
    public ItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto_ply);
        ImageView backIcon = findViewById(R.id.backicon);
        backIcon.setOnClickListener(v -> onBackPressed());
        RecyclerView languageRecycler = findViewById(R.id.langRecycler);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 selects this screen's language rows; tapping one opens VideosActivity for that
        // language (x_2 case 3).
        adapter = new ItemAdapter(this, items, 1);
        languageRecycler.setAdapter(adapter);
        // Loaded once: HowToPlayCallback appends to the list.
        LoadingDialog loader = new LoadingDialog();
        loader.show(this);
        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        // The request carries the stored app key and user token. It is sent only from onCreate, so
        // coming back to this screen does not reload the list.
        ApiClient.getInstance().api.getLanguage(params).enqueue(new HowToPlayCallback(this, loader));
    }
}
