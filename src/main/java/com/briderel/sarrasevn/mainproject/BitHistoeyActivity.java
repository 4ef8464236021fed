/*
 * Shows a paged list of past bids. onCreate builds the list, and when connected it calls
 * fetchBidHistory, which posts the page request and passes the reply to BitHistoryCallback; that
 * callback refills bids and notifies the adapter. BitHistoryClickListener instances, one per
 * control and told apart by an index, open the filter dialog, go back, or move offset by one page
 * and fetch again. offset is the paging state that every request reads.
 */
package com.briderel.sarrasevn.mainproject;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemAdapter;
import net.ellazo.ApiClient;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;
import app.point.LoadingDialog;
import prefs.PrefsHelper;
import com.google.gson.JsonObject;
import retrofit2.Call;

import java.util.ArrayList;

public class BitHistoeyActivity extends BaseActivity
{
    public ImageView backIcon;
    public RecyclerView historyRecycler;
    public LinearLayout filterLayout,previousButton,nextButton;
    public final ArrayList<BidHistoryItem> bids = new ArrayList<>();
    public ItemAdapter adapter;
    /**
     * Start of the page to request; the paging buttons change it, and it is read each time a
     * request is built.
     */
    public int offset = 0;
    /**
     * Page size: it is sent as "end" and is also the step for the next and previous buttons.
     */
    public final int limit = 50;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bit_histoey);

        backIcon = findViewById(R.id.backicon);
        historyRecycler = findViewById(R.id.historyRecycle);
        filterLayout = findViewById(R.id.filterlayout);
        previousButton = findViewById (R.id.previousbtn);
        nextButton = findViewById (R.id.nextbtn);

        // The adapter is set before any fetch can start, because the callback notifies it.
        adapter = new ItemAdapter(this, bids, 6);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(adapter);

        AppContextHolder.appContext = getApplicationContext();

        // Only this first load checks connectivity; the next and previous buttons call
        // fetchBidHistory without it.
        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            fetchBidHistory();
        }

        filterLayout.setOnClickListener(new BitHistoryClickListener(this, 0));
        backIcon.setOnClickListener(new BitHistoryClickListener(this, 1));
        nextButton.setOnClickListener(new BitHistoryClickListener(this, 2));
        previousButton.setOnClickListener(new BitHistoryClickListener(this, 3));
    }

    public final void fetchBidHistory() {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);

        JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token",  PrefsHelper.getString(this, "uniqueToken"));
        // start is the current offset and end is the fixed page size, so the third page sends
        // start 100 with end 50.
        params.addProperty("start",offset);
        params.addProperty("end",limit);
        // the day chosen in the filter dialog (BidDialogLauncher); none lists every day
        params.addProperty("bid_date", getIntent().getStringExtra("bid_date"));

        Call<JsonObject> call = ApiClient.getInstance().api.filterBidHistory(params);
        call.enqueue(new BitHistoryCallback(this, loadingDialog));
    }
}
