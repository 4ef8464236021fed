/*
 * Shows the game results for one chosen day, along with the wallet amount. onCreate puts today's
 * date in the date field as dd/MM/yyyy and opens a date picker when the field or its container is
 * tapped. Each onStart requests results for the date shown, through fetchResults, whose reply
 * GameResultCallback puts into items. It also asks for the wallet balance, which
 * WalletResponseCallback handles.
 */
package com.briderel.sarrasevn.mainproject;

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
import net.ellazo.ApiClient;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;
import pickers.DatePickerHelper;
import handlers.IndexedClickListener;
import app.point.LoadingDialog;
import prefs.PrefsHelper;
import com.google.gson.JsonObject;
import retrofit2.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GameResultActivity extends BaseActivity implements View.OnClickListener {

    public TextView headline, walletText, dateText;
    public ImageView backicon;
    public RecyclerView recycler;
    public LinearLayout dateLayout;
    public final ArrayList<GameResultItem> items = new ArrayList<>();
    public GameResultAdapter adapter;
    /**
     * The screen shows dates with slashes, while the server is sent the same day with dashes;
     * fetchResults converts one form to the other.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_result);

        headline = findViewById(R.id.headline);
        backicon = findViewById(R.id.backicon);
        recycler = findViewById(R.id.historyRecycle);
        dateText = findViewById(R.id.txt_date);
        dateLayout = findViewById(R.id.layoutdate);
        walletText = findViewById(R.id.tvwallet);

        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        String todayString = displayDateFormat.format(today);
        dateText.setText(todayString);
        // The last saved wallet amount is shown at once, before any request is sent.
        walletText.setText(PrefsHelper.getStringValue(this,"wallet_amt"));
        headline.setSelected(true);

        backicon.setOnClickListener(new IndexedClickListener(22, this));

        recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new GameResultAdapter(this, items, "market", 1);
        recycler.setAdapter(adapter);

        dateText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        dateText.addTextChangedListener(new z2_2(this, 5));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs again whenever the screen comes back to the foreground, so results and
        // balance are requested each time, not only when the activity is created.
        fetchResults(dateText.getText().toString());

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this,"appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this,"uniqueToken"));

        Call<JsonObject> call2 = ApiClient.getInstance().api.getUserWalletBalance(params);
        call2.enqueue(new WalletResponseCallback(this));
    }

    public final void fetchResults(String selectedDate) {
        String apiDate = "";
        try {
            // Parsing fails if the field holds anything other than dd/MM/yyyy text. The trace is
            // printed and apiDate stays empty, so the request still goes out, with an empty
            // app_date.
            Date date = displayDateFormat.parse(selectedDate);
            apiDate = apiDateFormat.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);

        JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        params.addProperty("app_date", apiDate);

        Call<JsonObject> call = ApiClient.getInstance().api.getResultDate(params);
        call.enqueue(new GameResultCallback(this, loadingDialog));
    }

    @Override
    public void onClick(View view) {
        if (view == dateText || view == dateLayout) {
            // The picker is given the txt_date view, which is the same view held in dateText that
            // onStart reads.
            new DatePickerHelper(this, (TextView) findViewById(R.id.txt_date));
        }
    }

    /**
     * Only calls the superclass; nothing is paused or saved here.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
}
