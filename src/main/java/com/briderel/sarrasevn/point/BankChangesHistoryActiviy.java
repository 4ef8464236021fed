/*
 * Fetches the banking method list from the server and shows it as a vertical list in a full-screen
 * window. onCreate inflates the layout, confirms each required view exists, and attaches an
 * ItemAdapter over the items list to the RecyclerView. On every start, onStart shows a
 * LoadingDialog and enqueues getBankingMethodList, passing this activity and the dialog to
 * BankChangesCallback. That callback can reach the public items, adapter and binding fields.
 * onPause cancels the call stored in apiCall if one is set and has been executed.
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

import app.point.BankChangesCallback;
import app.point.LoadingDialog;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import retrofit2.Call;

import java.util.ArrayList;

public class BankChangesHistoryActiviy extends BaseActivity {
    /**
     * Built only after all six looked-up views are found; it holds the root, back icon, headline
     * and list.
     */
    public HistoryBinding binding;
    public ItemAdapter adapter;
    public Call apiCall;
    /**
     * Passed to the adapter when it is created. It starts empty, so the list has no rows when
     * first drawn.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_bank_changes_history_activiy);
        // Inflated with no parent and not attached. The lookups below run on this standalone tree,
        // which later becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_bank_changes_history_activiy, null, false);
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
                                // The layout's root must be a ConstraintLayout; any other root
                                // type fails here with a ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                // bottombar, chartlay and toolbar are only checked for presence
                                // and are not kept. The 0 here, adapter code 7 and listener index
                                // 23 are the only values that differ from the deposit screen (1,
                                // 8, 24) and the withdraw screen (2, 9, 25), which use the same
                                // classes.
                                this.binding = new HistoryBinding(root, backicon, headline, historyRecycle, 0);
                                setContentView(root);
                                // A TextView must be selected for marquee ellipsizing to scroll
                                // its text.
                                this.binding.headline.setSelected(true);
                                this.binding.historyRecycle.setLayoutManager(new LinearLayoutManager(this));
                                ItemAdapter itemAdapter = new ItemAdapter(this, this.items, 7);
                                this.adapter = itemAdapter;
                                this.binding.historyRecycle.setAdapter(itemAdapter);
                                this.binding.backicon.setOnClickListener(new handlers.IndexedClickListener(23, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if historyRecycle is absent,
        // missingId was last set to R.id.historyRecycle, so that resource's name goes into the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LoadingDialog loadingDialog = new LoadingDialog();
        // A new dialog is created and shown on every onStart, so returning to the screen fetches
        // the list again.
        loadingDialog.show(this);
        JsonObject requestParams = d_2.m("env_type", "Prod");
        // Both credentials are read from stored preferences under the keys appKey and uniqueToken.
        requestParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        ApiClient.getInstance().api.getBankingMethodList(requestParams).enqueue(new BankChangesCallback(this, loadingDialog));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Copied to a local so the null check and the isExecuted test see the same value. A null
        // field skips cancelling.
        Call call = this.apiCall;
        if (call != null && call.isExecuted()) {
            this.apiCall.cancel();
        }
    }
}
