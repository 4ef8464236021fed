/*
 * Shows king jackpot results for a chosen day. onCreate puts today's date in dateText as
 * dd/MM/yyyy. onStart then calls fetchResults with whatever that text holds, so results reload
 * each time the screen becomes visible. fetchResults turns the shown date into the API's form and
 * queues getKingJackpotResultData with a loader handed to JackpotResultCallback. Tapping the date
 * text or its layout opens DatePickerHelper on the txt_date view.
 */
package com.briderel.sarrasevn.kingjackpot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.z2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import pickers.DatePickerHelper;

import handlers.IndexedClickListener;

import app.jackpot.JackpotResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import app.ui.GameResultAdapter;

public class KingJackporResultActivity extends BaseActivity implements View.OnClickListener {
    public TextView walletText;
    public TextView headline;
    public ImageView backIcon;
    public RecyclerView historyRecycler;
    public GameResultAdapter resultAdapter;
    public TextView dateText;
    public LinearLayout dateLayout;
    /**
     * Final, so the list instance given to the adapter in onCreate is never replaced.
     */
    public final ArrayList results = new ArrayList<>();
    /**
     * The two formats share the day-month-year order and differ only in the separator. Converting
     * between them is a parse with one and a format with the other.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_king_jackpor_result);
        this.headline = this.findViewById(R.id.headline);
        this.backIcon = this.findViewById(R.id.backicon);
        this.historyRecycler = this.findViewById(R.id.historyRecycle);
        this.dateText = this.findViewById(R.id.txt_date);
        this.dateLayout = this.findViewById(R.id.layoutdate);
        this.walletText = this.findViewById(R.id.tvwallet);

        Date currentDate = Calendar.getInstance().getTime();

        String formattedDate = this.displayDateFormat.format(currentDate);
        this.dateText.setText(formattedDate);

        this.walletText.setText(PrefsHelper.getString(this, "wallet_amt"));

        this.headline.setSelected(true);
        this.backIcon.setOnClickListener(new IndexedClickListener(17, this));
        this.historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.resultAdapter = new GameResultAdapter(this, this.results, "kingjackpot", 1);
        this.historyRecycler.setAdapter(this.resultAdapter);
        this.dateText.setOnClickListener(this);
        this.dateLayout.setOnClickListener(this);

        this.dateText.addTextChangedListener(new z2_2(this, 3));
    }

    public final void fetchResults(String date) {
        String formattedDate = "";

        // The API expects dd-MM-yyyy while the screen shows dd/MM/yyyy
        try {
            formattedDate = this.apiDateFormat.format(this.displayDateFormat.parse(date));
        } catch (ParseException e) {
            // On a parse failure the trace is printed and formattedDate stays empty. The request
            // below still goes out, with app_date empty.
            e.printStackTrace();
        }

        // Each fetch shows its own loader and passes it to the callback, so overlapping fetches
        // each hold a separate dialog.
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(this);

        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        params.addProperty("app_date", formattedDate);

        ApiClient.getInstance().api.getKingJackpotResultData(params).enqueue(new JackpotResultCallback(this, dialog));
    }

    @Override
    public void onClick(View v) {
        // Both views open the same picker. It is given the txt_date view looked up by id, which is
        // the same view as dateText.
        if (v == this.dateText || v == this.dateLayout) {
            new DatePickerHelper(this, (TextView) this.findViewById(R.id.txt_date));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreate and again on each return to the screen, so the date shown at
        // that moment decides which day is fetched.
        this.fetchResults(this.dateText.getText().toString());
    }
}
