/*
 * Presents the game-type cards for one game, which is passed in as a ChartItem. onCreate finds
 * every card. Only when connected does it ask the server for the game's status through
 * GameStatusCallback and attach a click handler to each card: either a GameBoardClickListener or
 * one set by the shared helper, each with its own index. onResume asks for the wallet balance on
 * every return to the screen. The header shows the game name and the last saved wallet amount.
 */
package com.briderel.sarrasevn.mainproject;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.ellazo.ApiClient;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;
import app.point.LoadingDialog;
import model.ChartItem;
import prefs.PrefsHelper;
import com.google.gson.JsonObject;
import retrofit2.Call;

public class GmesActivity extends BaseActivity
{
    public ImageView backicon;
    public TextView headline, walletText;
    public ScrollView openLayout, closeLayout;
    /**
     * Read from the intent once in onCreate; its gameName fills the headline and its gameId goes
     * into the status request.
     */
    public ChartItem gameItem;
    public CardView singleDigitCard, singleDigitBulkCard, jodiDigitCard, jodiDigitBulkCard, singlePanaCard, singlePanaBulkCard, doublePanaCard, doublePanaBulkCard, triplePanaCard, panelGroupCard, spdptpCard, choicePanaSpdptpCard, spMotorCard, dpMotorCard, groupJodiCard, digitBasedJodiCard, oddEvenCard, twoDigitPanelCard, redBracketsCard, halfSangamACard, halfSangamBCard, fullSangamCard, singleDigit1Card, singleDigitBulk1Card, spdptp1Card, choicePanaSpdptp1Card, spMotor1Card, dpMotor1Card, oddEven1Card, twoDigitPanel1Card, singlePana1Card, singlePanaBulk1Card, doublePana1Card, doublePanaBulk1Card, triplePana1Card, panelGroup1Card;
    public String selectedGame = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_gmes);

            // Callers must put a ChartItem under mDatagm. Without it gameItem is null, and reading
            // gameName for the headline below throws.
            gameItem = (ChartItem) getIntent().getSerializableExtra("mDatagm");

            backicon = findViewById(R.id.backicon);
            headline = findViewById(R.id.headline);
            walletText = findViewById(R.id.tvwallet);
            openLayout = findViewById(R.id.layoutopen);
            closeLayout = findViewById(R.id.layoutclose);

            headline.setSelected(true);
            headline.setText(gameItem.gameName);
            walletText.setText(PrefsHelper.getStringValue(this, "wallet_amt"));

            // The back icon uses GameTypeClickListener with index 10, the one index the helper
            // calls below leave out.
            backicon.setOnClickListener(new GameTypeClickListener(this, 10));

            singleDigitCard = findViewById(R.id.singledigit);
            singleDigitBulkCard = findViewById(R.id.singledigitbulk);
            jodiDigitCard = findViewById(R.id.jodidigit);
            jodiDigitBulkCard = findViewById(R.id.jodidigitbulk);
            singlePanaCard = findViewById(R.id.singlepana);
            singlePanaBulkCard = findViewById(R.id.singlepanabulk);
            doublePanaCard = findViewById(R.id.doublepana);
            doublePanaBulkCard = findViewById(R.id.doublepanabulk);
            triplePanaCard = findViewById(R.id.triplepana);
            panelGroupCard = findViewById(R.id.panelgroup);
            redBracketsCard = findViewById(R.id.redbrackets);
            spdptpCard = findViewById(R.id.spdptp);
            choicePanaSpdptpCard = findViewById(R.id.choicepanaspdptp);
            spMotorCard = findViewById(R.id.spmotor);
            dpMotorCard = findViewById(R.id.dpmotor);
            groupJodiCard = findViewById(R.id.groupjodi);
            digitBasedJodiCard = findViewById(R.id.digitbasedjodi);
            oddEvenCard = findViewById(R.id.oddeven);
            twoDigitPanelCard = findViewById(R.id.twodigitpanel);

            halfSangamACard = findViewById(R.id.halfsangama);
            halfSangamBCard = findViewById(R.id.halfsangamb);
            fullSangamCard = findViewById(R.id.fullsangam);

            singleDigit1Card = findViewById(R.id.singledigit1);
            singleDigitBulk1Card = findViewById(R.id.singledigitbulk1);
            singlePana1Card = findViewById(R.id.singlepana1);
            singlePanaBulk1Card = findViewById(R.id.singlepanabulk1);
            doublePana1Card = findViewById(R.id.doublepana1);
            doublePanaBulk1Card = findViewById(R.id.doublepanabulk1);
            triplePana1Card = findViewById(R.id.triplepana1);
            panelGroup1Card = findViewById(R.id.panelgroup1);
            spdptp1Card = findViewById(R.id.spdptp1);
            choicePanaSpdptp1Card = findViewById(R.id.choicepanaspdptp1);
            spMotor1Card = findViewById(R.id.spmotor1);
            dpMotor1Card = findViewById(R.id.dpmotor1);
            oddEven1Card = findViewById(R.id.oddeven1);
            twoDigitPanel1Card = findViewById(R.id.twodigitpanel1);

            AppContextHolder.appContext = getApplicationContext();

            // The status request and all the card handlers are inside this branch. Offline, the
            // cards are still found, but none of them gets a handler here, and only the back icon
            // is wired.
            if (AppContextHolder.INSTANCE.checkConnectivity()) {
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(this);

                JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
                params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
                // The gameId from the passed ChartItem picks which game's status is requested.
                params.addProperty("game_id", gameItem.gameId);

                Call<JsonObject> call = ApiClient.getInstance().api.checkGameStatus(params);
                // The request is queued before the handlers are attached. Retrofit on Android
                // posts its callback to the main thread, so the callback cannot run until onCreate
                // has returned.
                call.enqueue(new GameStatusCallback(this, loadingDialog));

                // the shared helper wires the game-type card with the given index
                androidx.activity.d_2.v(this, 21, singleDigitCard);
                // These seven cards use GameBoardClickListener with indices 0 to 6. That range is
                // separate from the helper's indices, which also start at 0.
                singleDigitBulkCard.setOnClickListener(new GameBoardClickListener(this, 0));
                singleDigit1Card.setOnClickListener(new GameBoardClickListener(this, 1));
                singleDigitBulk1Card.setOnClickListener(new GameBoardClickListener(this, 2));
                jodiDigitCard.setOnClickListener(new GameBoardClickListener(this, 3));
                jodiDigitBulkCard.setOnClickListener(new GameBoardClickListener(this, 4));
                singlePanaCard.setOnClickListener(new GameBoardClickListener(this, 5));
                singlePanaBulkCard.setOnClickListener(new GameBoardClickListener(this, 6));
                // The helper gets a distinct index for each card: 0 to 9 and 11 to 29, with 21
                // already given to singleDigitCard above.
                androidx.activity.d_2.v(this, 0, doublePanaCard);
                androidx.activity.d_2.v(this, 1, doublePanaBulkCard);
                androidx.activity.d_2.v(this, 2, triplePanaCard);
                androidx.activity.d_2.v(this, 3, panelGroupCard);
                androidx.activity.d_2.v(this, 4, singlePana1Card);
                androidx.activity.d_2.v(this, 5, singlePanaBulk1Card);
                androidx.activity.d_2.v(this, 6, doublePana1Card);
                androidx.activity.d_2.v(this, 7, doublePanaBulk1Card);
                androidx.activity.d_2.v(this, 8, triplePana1Card);
                androidx.activity.d_2.v(this, 9, panelGroup1Card);
                androidx.activity.d_2.v(this, 11, redBracketsCard);
                androidx.activity.d_2.v(this, 12, spdptpCard);
                androidx.activity.d_2.v(this, 13, choicePanaSpdptpCard);
                androidx.activity.d_2.v(this, 14, spMotorCard);
                androidx.activity.d_2.v(this, 15, dpMotorCard);
                androidx.activity.d_2.v(this, 16, spdptp1Card);
                androidx.activity.d_2.v(this, 17, choicePanaSpdptp1Card);
                androidx.activity.d_2.v(this, 18, spMotor1Card);
                androidx.activity.d_2.v(this, 19, dpMotor1Card);
                androidx.activity.d_2.v(this, 20, groupJodiCard);
                androidx.activity.d_2.v(this, 22, digitBasedJodiCard);
                androidx.activity.d_2.v(this, 23, oddEvenCard);
                androidx.activity.d_2.v(this, 24, twoDigitPanelCard);
                androidx.activity.d_2.v(this, 25, oddEven1Card);
                androidx.activity.d_2.v(this, 26, twoDigitPanel1Card);
                androidx.activity.d_2.v(this, 27, halfSangamACard);
                androidx.activity.d_2.v(this, 28, halfSangamBCard);
                androidx.activity.d_2.v(this, 29, fullSangamCard);
            }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs after onCreate on the first launch and again on each return, so the balance is
        // requested every time. Unlike the status request, it does not check connectivity first.
        JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

        Call<JsonObject> call2 = ApiClient.getInstance().api.getUserWalletBalance(params);
        call2.enqueue(new GmesWalletCallback(this));
    }
}
