/*
 * Sets up a two-column grid backed by rateList, and wires history, back, pull-to-refresh and a
 * jackpot notification switch. onCreate first calls loadRates, which queues playGalidisswarGame.
 * It then queues getGalidisswarGameRates. Each request has its own loader passed to its callback,
 * so two loaders open at start. The history layout, back icon, refresh gesture and switch go to
 * listener classes that receive this activity.
 */
package com.briderel.sarrasevn.kingjackpot;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.jackpot.JackpotGamesCallback;
import app.jackpot.JackpotNavClickListener;
import app.jackpot.JackpotRateCallback;
import app.jackpot.NotificationToggleListener;

import java.util.ArrayList;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import refresh.RefreshListener;

import com.google.gson.JsonObject;

import retrofit2.Call;

import app.ui.ItemAdapter;

public class KingJackpotActivity extends BaseActivity {
    public RecyclerView recycler;
    /**
     * Final, so the adapter keeps the same list instance for the activity's whole life.
     */
    public final ArrayList rateList = new ArrayList<>();
    public ItemAdapter rateAdapter;
    public LinearLayout historyLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Call call;
    public ImageView backIcon;
    public TextView jodiRatesText;
    public Switch notificationSwitch;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_king_jackpot);
        this.recycler = this.findViewById(R.id.recyclerpointlist);
        this.swipeRefresh = this.findViewById(R.id.swiperefreshstarline);
        this.historyLayout = this.findViewById(R.id.starlinehistory);
        this.jodiRatesText = this.findViewById(R.id.jodirates);
        this.backIcon = this.findViewById(R.id.backicon);
        this.notificationSwitch = this.findViewById(R.id.jacknotification);
        this.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.rateAdapter = new ItemAdapter(this, this.rateList, 5);
        this.recycler.setAdapter(this.rateAdapter);
        // loadRates uses swipeRefresh, which is bound above, so this call must stay after the
        // findViewById lines.
        this.loadRates();

        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);

        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

        ApiClient.getInstance().api.getGalidisswarGameRates(params).enqueue(new JackpotRateCallback(this, loadingDialog));

        this.historyLayout.setOnClickListener(new JackpotNavClickListener(this, 0));
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(19, this));
        this.backIcon.setOnClickListener(new JackpotNavClickListener(this, 1));

        // A stored 0 unchecks the switch and a stored 1 checks it. Any other value leaves the
        // layout's initial state.
        if (PrefsHelper.getInt(this, "jackpot_notification") == 0) {
            this.notificationSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(this, "jackpot_notification") == 1) {
            this.notificationSwitch.setChecked(true);
        }

        // The listener is attached after the initial setChecked calls, so restoring the saved
        // state does not fire it.
        this.notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 0));
    }

    public final void onPause() {
        super.onPause();
        // The call held in the field is cancelled only once it has been executed. A null field is
        // skipped.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }

    }

    public final void loadRates() {
        LoadingDialog loadingDialog = new LoadingDialog();
        // Ends the pull-to-refresh spinner before the loader appears, so the two indicators are
        // not shown together.
        this.swipeRefresh.setRefreshing(false);
        loadingDialog.show(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        // Each call queues a new request with its own new loader.
        ApiClient.getInstance().api.playGalidisswarGame(params).enqueue(new JackpotGamesCallback(this, loadingDialog));
    }
}
