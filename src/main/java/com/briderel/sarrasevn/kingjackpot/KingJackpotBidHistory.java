/*
 * Shows king jackpot bid history one page at a time. loadBidHistory sends the offset startDate,
 * the page size endDate and the intent's bid_date to filterGalidisswarBidHistory, passing this
 * activity and a loader to BidHistoryCallback. The filter, back, next and previous controls are
 * wired to BidHistoryClickListener with indexes 0 to 3. The first page loads only when the network
 * is reachable, but the controls are wired either way.
 */
package com.briderel.sarrasevn.kingjackpot;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.jackpot.BidHistoryCallback;
import app.jackpot.BidHistoryClickListener;

import java.util.ArrayList;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import app.ui.ItemAdapter;

public class KingJackpotBidHistory extends BaseActivity {
    public ImageView backIcon;
    public TextView headline;
    public LinearLayout filterLayout;
    public LinearLayout nextButton;
    public LinearLayout previousButton;
    public RecyclerView recycler;
    public ItemAdapter bidAdapter;
    public final ArrayList bidList = new ArrayList<>();
    /**
     * The offset sent as "start", which begins at 0 for the first page.
     */
    public int startDate = 0;
    public final int endDate;
    // the next/previous step of the start offset: one page of endDate rows
    public final int dayStep;

    {
        // The instance initializer runs before any constructor body, and dayStep is assigned after
        // endDate, so both end up 50.
        this.endDate = 50;
        this.dayStep = this.endDate;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_king_jackpot_bid_history);
        this.backIcon = this.findViewById(R.id.backicon);
        this.headline = this.findViewById(R.id.headline);
        this.recycler = this.findViewById(R.id.historyRecycle);
        this.filterLayout = this.findViewById(R.id.filterlayout);
        this.previousButton = this.findViewById(R.id.previousbtn);
        this.nextButton = this.findViewById(R.id.nextbtn);
        this.bidAdapter = new ItemAdapter(this, this.bidList, 11);
        this.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.recycler.setAdapter(this.bidAdapter);
        this.headline.setSelected(true);

        AppContextHolder.appContext = this.getApplicationContext();
        // Offline, no request is made here and bidList stays as created, empty.
        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            this.loadBidHistory();
        }

        this.filterLayout.setOnClickListener(new BidHistoryClickListener(this, 0));
        this.backIcon.setOnClickListener(new BidHistoryClickListener(this, 1));
        this.nextButton.setOnClickListener(new BidHistoryClickListener(this, 2));
        this.previousButton.setOnClickListener(new BidHistoryClickListener(this, 3));
    }

    public final void loadBidHistory() {
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(this);

        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        // With startDate 0 and endDate 50, the first request asks for start 0 and end 50.
        params.addProperty("start", this.startDate);
        params.addProperty("end", this.endDate);
        // the day picked in the filter dialog (BidDialogLauncher reopens this screen with it)
        params.addProperty("bid_date", getIntent().getStringExtra("bid_date"));

        // If the intent has no "bid_date", getStringExtra returns null and Gson stores it in the
        // body as a JSON null.
        ApiClient.getInstance().api.filterGalidisswarBidHistory(params).enqueue(new BidHistoryCallback(this, dialog));
    }
}
