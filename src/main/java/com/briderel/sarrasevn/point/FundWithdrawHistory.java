/*
 * Fetches the user's withdrawal transaction history and lists it in a full-screen window. onCreate
 * inflates the layout, checks each required view and binds an ItemAdapter over the items list to
 * the RecyclerView. Each onStart shows a LoadingDialog and enqueues
 * getUserWithdrawTransactionHistory, handing this activity and the dialog to WithdrawCallback,
 * which has access to the public fields. onPause cancels apiCall if it is set and already
 * executed.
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

import app.point.LoadingDialog;
import app.point.WithdrawCallback;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import retrofit2.Call;

import java.util.ArrayList;

public class FundWithdrawHistory extends BaseActivity {
    /**
     * Assigned only after the full chain of view lookups succeeds.
     */
    public HistoryBinding binding;
    public ItemAdapter adapter;
    public Call apiCall;
    /**
     * Handed to the adapter at creation and empty at first, so the initial list shows no rows.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_fund_withdraw_history);
        // Inflated without a parent. This tree is both what gets checked and what becomes the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_fund_withdraw_history, null, false);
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
                                // A root that is not a ConstraintLayout would throw a
                                // ClassCastException at this cast.
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The 2 here, adapter code 9 and listener index 25 are the only
                                // differences from the deposit and bank-change screens, which use
                                // the same classes. bottombar, chartlay and toolbar are checked
                                // but not stored.
                                this.binding = new HistoryBinding(root, backicon, headline, historyRecycle, 2);
                                setContentView(root);
                                // A selected TextView with marquee ellipsizing scrolls its text.
                                this.binding.headline.setSelected(true);
                                this.binding.historyRecycle.setLayoutManager(new LinearLayoutManager(this));
                                ItemAdapter itemAdapter = new ItemAdapter(this, this.items, 9);
                                this.adapter = itemAdapter;
                                this.binding.historyRecycle.setAdapter(itemAdapter);
                                this.binding.backicon.setOnClickListener(new handlers.IndexedClickListener(25, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here. If toolbar alone were missing, missingId would be
        // R.id.toolbar, and its name would go into the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new dialog and request are made on every onStart, so the history is fetched again each
        // time the screen returns.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject requestParams = d_2.m("env_type", "Prod");
        // Credentials are taken from preferences stored under appKey and uniqueToken.
        requestParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        // WithdrawCallback gets the activity and the dialog and deals with the asynchronous reply.
        ApiClient.getInstance().api.getUserWithdrawTransactionHistory(requestParams).enqueue(new WithdrawCallback(this, loadingDialog));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Read into a local so the null check and the cancel decision use one value. A null field
        // means no cancel.
        Call call = this.apiCall;
        if (call != null && call.isExecuted()) {
            this.apiCall.cancel();
        }
    }
}
