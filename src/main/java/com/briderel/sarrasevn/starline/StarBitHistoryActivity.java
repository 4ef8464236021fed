/*
 * Shows a scrollable list of starline bids, fetched from the server one window at a time. onCreate
 * wires the views and the list adapter, then calls loadHistory once, and only if the device is
 * online. loadHistory sends the stored app key and token, the start and end offsets and a possibly
 * absent bid_date, then hands the reply to BidHistoryCallback along with the loading dialog it
 * opened. The filter, back, next and previous views each get a BidHistoryClickListener bound to
 * this activity, with a distinct index from 0 to 3.
 */
package com.briderel.sarrasevn.starline;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.point.LoadingDialog;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import retrofit2.Call;

import app.starline.ui.BidHistoryCallback;
import app.starline.ui.BidHistoryClickListener;

public class StarBitHistoryActivity extends BaseActivity {

    // UI elements
    public ImageView backIcon;
    public TextView headline;
    public RecyclerView historyRecycler;

    // Adapter and data
    public ItemAdapter adapter;
    /**
     * Final, so the adapter built in onCreate and this activity keep referring to the same list
     * instance for the life of the screen.
     */
    public final ArrayList history = new ArrayList();
    public LinearLayout filterLayout, previousButton, nextButton;

    // Pagination values
    public int startOffset = 0;
    /**
     * startOffset is public and mutable, while this upper value stays fixed at 50. Both are sent
     * as start and end on every loadHistory call, so the first request asks for the window 0 to
     * 50.
     */
    public final int endOffset = 50;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_star_bit_history);

        backIcon = findViewById(R.id.backicon);
        headline = findViewById(R.id.headline);
        historyRecycler = findViewById(R.id.historyRecycle);
        filterLayout = findViewById(R.id.filterlayout);
        previousButton = findViewById(R.id.previousbtn);
        nextButton = findViewById(R.id.nextbtn);

        adapter = new ItemAdapter(this, history, 11);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(adapter);

        // Selecting the headline is what lets a TextView scroll as a marquee when its layout sets
        // marquee ellipsizing.
        headline.setSelected(true);

        // The application context goes into the static holder instead of the activity, so the
        // holder does not keep this activity in memory. It is assigned just before
        // checkConnectivity is called on the same holder.
        AppContextHolder.appContext = getApplicationContext();
        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            loadHistory();
        }

        filterLayout.setOnClickListener(new BidHistoryClickListener(this, 0));
        backIcon.setOnClickListener(new BidHistoryClickListener(this, 1));
        nextButton.setOnClickListener(new BidHistoryClickListener(this, 2));
        previousButton.setOnClickListener(new BidHistoryClickListener(this, 3));
}
    public final void loadHistory() {
        LoadingDialog loading = new LoadingDialog();
        loading.show(this);

        // Prepare request parameters
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));

        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        // Only this request reads startOffset, so changing it has no effect until loadHistory runs
        // again.
        params.addProperty("start", startOffset);
        params.addProperty("end", endOffset);
        // the day chosen in the filter dialog (BidDialogLauncher); none lists every day
        params.addProperty("bid_date", getIntent().getStringExtra("bid_date"));

        // API call
        Call call = ApiClient.getInstance().api.filterStarlineBidHistory(params);
        // The request runs asynchronously. The loading dialog shown above is passed to the
        // callback, which holds the only other reference to it.
        call.enqueue(new BidHistoryCallback(this, loading));
}}
