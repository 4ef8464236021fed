/*
 * Shows starline results for one day, chosen through a date picker and defaulting to today.
 * onCreate fills the date label with today's date and the wallet label with the amount cached in
 * preferences. It also sets up the result list and routes taps on the date views to this
 * activity's onClick, which opens DatePickerHelper on the date label. onStart calls loadResults
 * with whatever the label holds, so results are requested each time the screen becomes visible.
 * loadResults converts that date to the dashed form and hands the reply to
 * StarlineResultDataCallback.
 */
package com.briderel.sarrasevn.starline;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GameResultAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import handlers.IndexedClickListener;

import app.point.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.JsonObject;

import app.starline.ui.StarlineResultDataCallback;

import prefs.PrefsHelper;

import pickers.DatePickerHelper;

import retrofit2.Call;

public class StarlineResultActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backIcon;
    public TextView headline,walletText, dateText;
    public LinearLayout dateLayout;
    public RecyclerView historyRecycler;
    public GameResultAdapter adapter;

    public final ArrayList list = new ArrayList();

    /**
     * The label shows dates as day/month/year with slashes, and the request sends the same date
     * with dashes. loadResults therefore parses with the first format and formats with the second,
     * keeping the order unchanged.
     */
    public final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_starline_result);

        headline = findViewById(R.id.headline);
        backIcon = findViewById(R.id.backicon);
        historyRecycler = findViewById(R.id.historyRecycle);
        dateText = findViewById(R.id.txt_date);
        dateLayout = findViewById(R.id.layoutdate);
        walletText = findViewById(R.id.tvwallet);

        // Set current date
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String todayDate = inputDateFormat.format(date);
        dateText.setText(todayDate);

        // The wallet amount is the value cached in preferences; this screen makes no wallet
        // request.
        walletText.setText(PrefsHelper.getString(this,"wallet_amt"));

        headline.setSelected(true);

        // Set OnClickListener for backIcon

        backIcon.setOnClickListener(new IndexedClickListener(28,this));

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new GameResultAdapter(this,list,"starline",1);
        historyRecycler.setAdapter(adapter);

        dateText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        // The watcher is added after today's date is written above, so that initial setText is not
        // reported to it.
        dateText.addTextChangedListener(new z2_2(this,6));
    }

    public final void loadResults(String date) {
        // If parsing fails, the exception is only printed and appDate stays empty. The request is
        // still sent, with that empty app_date.
        String appDate = "";
        try {
            Date d = inputDateFormat.parse(date);
            appDate = outputDateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LoadingDialog loading = new LoadingDialog();
        loading.show(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

        params.addProperty("app_date", appDate);

        Call call = ApiClient.getInstance().api.getStarlineResultData(params);
        call.enqueue(new StarlineResultDataCallback(this,loading));
}

    @Override
    public void onClick(View v) {
        if (v == dateText || v == dateLayout) {
            // This looks up the same txt_date view that dateText already holds. onClick is shared
            // by the label and its surrounding layout, so a tap on either one opens the picker.
            new DatePickerHelper(this, (TextView) findViewById(R.id.txt_date));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onCreate has already written today's date, so the first load is for today. Later visits
        // reload whatever date the label shows at that time.
        loadResults(dateText.getText().toString());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


}
