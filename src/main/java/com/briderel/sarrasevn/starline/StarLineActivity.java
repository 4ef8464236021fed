/*
 * Lists the starline games together with a rates list. onCreate builds the game list and then
 * fires two independent requests: one through loadPoints for the games, and one for the rates.
 * Each request shows its own loading dialog, so the replies can arrive in either order. The
 * history button, back icon, swipe layout and notification switch each get a listener bound to
 * this activity. The saved notification choice is restored before the switch listener is attached.
 * onPause cancels whatever request is held in the call field.
 */
package com.briderel.sarrasevn.starline;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ItemAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.jackpot.NotificationToggleListener;

import app.point.LoadingDialog;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import app.starline.ui.StarLineClickListener;
import app.starline.ui.StarLineResultCallback;
import app.starline.ui.GameRatesCallback;

import prefs.PrefsHelper;

import retrofit2.Call;

import refresh.RefreshListener;

public class StarLineActivity extends BaseActivity {

    /**
     * These are public, and the callbacks receive the activity itself, which is how code outside
     * this class can reach them. None of them is given text here.
     */
    public TextView singleDigitRate, doublePanaRate, singlePanaRate, triplePanaRate;
    public Call call;

    public Switch notificationSwitch;
    public RecyclerView pointList;
    public ItemAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView backIcon;
    public LinearLayout historyButton;

    /**
     * Final list that is shared with the adapter created in onCreate.
     */
    public final ArrayList games = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_star_line);

        pointList = findViewById(R.id.recyclerpointlist);
        swipeRefresh = findViewById(R.id.swiperefreshstarline);
        historyButton = findViewById(R.id.starlinehistory);
        notificationSwitch = findViewById(R.id.kingstarnotification);
        backIcon = findViewById(R.id.backicon);
        singleDigitRate = findViewById(R.id.sdigitrat);
        doublePanaRate = findViewById(R.id.dpanarate);
        singlePanaRate = findViewById(R.id.spanarate);
        triplePanaRate = findViewById(R.id.tpanarate);

        pointList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter(this, games, 12);
        pointList.setAdapter(adapter);

        // This runs before the rates request is built, and each of the two requests shows its own
        // LoadingDialog.
        loadPoints();

        // Show loader while fetching game rates
        LoadingDialog loading = new LoadingDialog();
        loading.show(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

        ApiClient.getInstance().api.getStarlineGameRatesList(params).enqueue(new GameRatesCallback(this, loading));

        historyButton.setOnClickListener(new StarLineClickListener(this, 0));
        swipeRefresh.setOnRefreshListener(new RefreshListener(22, this));
        backIcon.setOnClickListener(new StarLineClickListener(this, 1));

        // Restore the saved notification toggle state
        if (PrefsHelper.getInt(this, "starline_notification") == 0) {
            notificationSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(this, "starline_notification") == 1) {
            notificationSwitch.setChecked(true);
        }

        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 1));

    }

    public final void loadPoints() {
        LoadingDialog loading = new LoadingDialog();
        // The swipe spinner is stopped at once, which leaves the loading dialog as the only
        // progress indicator while the request runs.
        swipeRefresh.setRefreshing(false);
        loading.show(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

        Call call = ApiClient.getInstance().api.playStarlineGame(params);
        call.enqueue(new StarLineResultCallback(this, loading));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null check covers the case where no request was ever stored. isExecuted becomes true
        // once a call has been enqueued, so only started calls are cancelled.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
