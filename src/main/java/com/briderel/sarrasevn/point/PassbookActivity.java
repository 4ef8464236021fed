/*
 * Shows a paged wallet transaction history, with the UI language taken from a stored preference.
 * onCreate applies that locale to the resources, inflates and checks every required view, then
 * wires the list and four click listeners. loadPassbook shows a LoadingDialog and requests a page
 * of filterWalletTransactionHistory using pageStart and pageSize, passing the activity and dialog
 * to PassbookCallback. onStart calls loadPassbook each time, so the page at the current pageStart
 * is fetched again on every return. onPause cancels apiCall if it is set and has been executed.
 */
package com.briderel.sarrasevn.point;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.ui.ItemAdapter;

import app.point.LoadingDialog;
import app.point.PassbookCallback;
import app.point.PassbookClickListener;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

import retrofit2.Call;

import views.PassbookBinding;

import java.util.ArrayList;
import java.util.Locale;

public class PassbookActivity extends BaseActivity {
    public PassbookBinding binding;
    public ItemAdapter adapter;
    public Call apiCall;
    /**
     * Starts true.
     */
    public boolean firstLoad = true;
    /**
     * Passed to the adapter at creation. It is empty until filled, so the first draw has no rows.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Starts at 0 and is read by loadPassbook at call time. Because the field is public, code
     * holding this activity can change it before calling loadPassbook again.
     */
    public int pageStart = 0;
    /**
     * Final and set to 50 in the constructor.
     */
    public final int pageSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is written back unchanged and then used to build the Locale.
        String str = PrefsHelper.get(this, "language");
        PrefsHelper.put(this, "language", str);
        Locale locale = new Locale(str);
        // Changing the default locale and the resource configuration before setContentView means
        // this layout and its strings are resolved in the chosen language.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        setContentView(R.layout.activity_passbook);
        getWindow().setFlags(1024, 1024);
        // Inflated with no parent. The lookups check this standalone tree, which then becomes the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_passbook, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.backicon;
        ImageView backicon = (ImageView) view.findViewById(R.id.backicon);
        if (backicon != null) {
            missingId = R.id.bottombar;
            LinearLayout bottombar = (LinearLayout) view.findViewById(R.id.bottombar);
            if (bottombar != null) {
                missingId = R.id.chartlay;
                RelativeLayout chartlay = (RelativeLayout) view.findViewById(R.id.chartlay);
                if (chartlay != null) {
                    missingId = R.id.historyRecycle;
                    RecyclerView historyRecycle = (RecyclerView) view.findViewById(R.id.historyRecycle);
                    if (historyRecycle != null) {
                        missingId = R.id.imgrotation;
                        ImageView imgrotation = (ImageView) view.findViewById(R.id.imgrotation);
                        if (imgrotation != null) {
                            missingId = R.id.nextbtn;
                            LinearLayout nextbtn = (LinearLayout) view.findViewById(R.id.nextbtn);
                            if (nextbtn != null) {
                                missingId = R.id.previousbtn;
                                LinearLayout previousbtn = (LinearLayout) view.findViewById(R.id.previousbtn);
                                if (previousbtn != null) {
                                    missingId = R.id.sreenrotation;
                                    RelativeLayout sreenrotation = (RelativeLayout) view.findViewById(R.id.sreenrotation);
                                    if (sreenrotation != null) {
                                        missingId = R.id.toolbar;
                                        RelativeLayout toolbar = (RelativeLayout) view.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws a ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Unlike the history screens, every looked-up view is
                                            // kept, including bottombar, chartlay and toolbar.
                                            this.binding = new PassbookBinding(root, backicon, bottombar, chartlay,
                                                    historyRecycle, imgrotation, nextbtn, previousbtn, sreenrotation,
                                                    toolbar);
                                            setContentView(root);
                                            ((RecyclerView) this.binding.historyRecycle).setLayoutManager(new LinearLayoutManager(this));
                                            // Adapter code 10 is the only value that sets this
                                            // list apart from the three history screens sharing
                                            // ItemAdapter.
                                            ItemAdapter itemAdapter = new ItemAdapter(this, this.items, 10);
                                            this.adapter = itemAdapter;
                                            ((RecyclerView) this.binding.historyRecycle).setAdapter(itemAdapter);
                                            ((ImageView) this.binding.backicon).setOnClickListener(new PassbookClickListener(this, 0));
                                            ((RelativeLayout) this.binding.sreenrotation).setOnClickListener(new PassbookClickListener(this, 1));
                                            ((LinearLayout) this.binding.nextbtn).setOnClickListener(new PassbookClickListener(this, 2));
                                            ((LinearLayout) this.binding.previousbtn).setOnClickListener(new PassbookClickListener(this, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any null lookup. For example, if nextbtn is the first missing view, missingId
        // holds R.id.nextbtn, and that resource name is reported.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void loadPassbook() {
        // A new dialog is shown for every page request, including the one made on each onStart.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject requestParams = d_2.m("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        // With the defaults, the body carries start=0 and end=50. end is always pageSize itself
        // and does not depend on pageStart, so if pageStart becomes 50, the request sends
        // start=50, end=50.
        requestParams.addProperty("start", this.pageStart);
        requestParams.addProperty("end", this.pageSize);
        // Asynchronous. PassbookCallback receives the activity and the dialog to handle the reply.
        ApiClient.getInstance().api.filterWalletTransactionHistory(requestParams).enqueue(new PassbookCallback(this, loadingDialog));
    }

    public PassbookActivity() {
        this.pageSize = 50;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Held in a local so the null check and the isExecuted test agree. A null field skips
        // cancelling.
        Call call = this.apiCall;
        if (call != null && call.isExecuted()) {
            this.apiCall.cancel();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // pageStart is not reset here, so a restart reloads whatever page was last selected.
        loadPassbook();
    }
}
