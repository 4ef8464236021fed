/*
 * Fetches the user's fund deposit history and lists it in a full-screen window. onCreate inflates
 * the layout, confirms each required view exists, then sets up the RecyclerView with an
 * ItemAdapter over the shared items list. Each onStart shows a LoadingDialog and enqueues
 * getUserFundDepositHistory, giving this activity and the dialog to FundDepositCallback, which can
 * reach the public fields. onPause cancels apiCall when it is set and has already been executed.
 */
package com.briderel.sarrasevn.point;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.ui.ItemAdapter;

import bindings.HistoryBinding;

import app.point.FundDepositCallback;
import app.point.LoadingDialog;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import retrofit2.Call;

import java.util.ArrayList;

public class FundDepositHistory extends BaseActivity {
    /**
     * Created only once every required view has been found.
     */
    public HistoryBinding binding;
    public ItemAdapter adapter;
    public Call apiCall;
    /**
     * Given to the adapter at creation. It is empty until something fills it, so the first draw
     * shows no rows.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_fund_deposit_history);
        // This detached tree, inflated with no parent, is what the lookups check and what is then
        // shown.
        View view = getLayoutInflater().inflate(R.layout.activity_fund_deposit_history, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.backicon;
        ImageView backicon = (ImageView) view.findViewById(R.id.backicon);
        if (backicon != null) {
            missingId = R.id.bottombar;
            if ((LinearLayout) view.findViewById(R.id.bottombar) != null) {
                missingId = R.id.chartlay;
                if ((RelativeLayout) view.findViewById(R.id.chartlay) != null) {
                    missingId = R.id.headline;
                    TextView headline = (TextView) view.findViewById(R.id.headline);
                    if (headline != null) {
                        missingId = R.id.historyRecycle;
                        RecyclerView historyRecycle = (RecyclerView) view.findViewById(R.id.historyRecycle);
                        if (historyRecycle != null) {
                            missingId = R.id.toolbar;
                            if ((RelativeLayout) view.findViewById(R.id.toolbar) != null) {
                                // The cast requires the layout root to be a ConstraintLayout;
                                // otherwise a ClassCastException is thrown.
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The passed 1, adapter code 8 and listener index 24 are what
                                // distinguish this screen from its two siblings built on the same
                                // classes. bottombar, chartlay and toolbar were only checked for
                                // presence.
                                this.binding = new HistoryBinding(root, backicon, headline, historyRecycle, 1);
                                setContentView(root);
                                // Selecting the headline lets it scroll when its text uses marquee
                                // ellipsizing.
                                this.binding.headline.setSelected(true);
                                this.binding.historyRecycle.setLayoutManager(new LinearLayoutManager(this));
                                ItemAdapter itemAdapter = new ItemAdapter(this, this.items, 8);
                                this.adapter = itemAdapter;
                                this.binding.historyRecycle.setAdapter(itemAdapter);
                                this.binding.backicon.setOnClickListener(new handlers.IndexedClickListener(24, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here. If headline is the first missing view, missingId holds
        // R.id.headline, and its resource name is reported.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A fresh dialog is shown on every onStart, so each return to this screen repeats the
        // request.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject requestParams = d_2.m("env_type", "Prod");
        // app_key and unique_token are read from preferences each time the request is built.
        requestParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        // The call runs asynchronously; FundDepositCallback receives the activity and the dialog
        // to handle the reply.
        ApiClient.getInstance().api.getUserFundDepositHistory(requestParams).enqueue(new FundDepositCallback(this, loadingDialog));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A local copy keeps the null check and the isExecuted test consistent. When the field is
        // null, nothing is cancelled.
        Call call = this.apiCall;
        if (call != null && call.isExecuted()) {
            this.apiCall.cancel();
        }
    }
}
