/*
 * Shows the game-type cards for one starline game. The game is passed in as a serialized
 * StarlineGameData extra. onCreate puts the game name in the headline. Only when the device is
 * online does it send two independent requests, a game status check carrying the game id and a
 * wallet balance request, and attach a StarlinePlayClickListener to each of the fourteen cards.
 * Offline, the cards get no listener and only the back icon responds. Neither request shows a
 * loading dialog.
 */
package com.briderel.sarrasevn.starline;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import com.google.gson.JsonObject;

import app.starline.ui.StarlineGameData;
import app.starline.ui.StarlinePlayClickListener;
import app.starline.ui.WalletCallback;
import app.starline.ui.SessionExpiredCallback;

import prefs.PrefsHelper;

import handlers.IndexedClickListener;

import retrofit2.Call;

public class StarlineDataScreen extends BaseActivity {

    public ImageView backIcon;
    /**
     * There is one card per game type, and each card is wired only inside the connectivity branch
     * of onCreate.
     */
    public CardView singleDigitCard,singleDigitBulkCard,singlePanaCard,singlePanaBulkCard,doublePanaCard,doublePanaBulkCard,triplePanaCard,panelGroupCard,spdptpCard,choicePanaSpdptpCard,spMotorCard,dpMotorCard,oddEvenCard,twoDigitPanelCard;

    /**
     * walletText is public, and this activity is handed to WalletCallback, which is how code
     * outside this class can reach the label.
     */
    public TextView headline, walletText;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_starline_data_screen);

        backIcon = findViewById(R.id.backicon);
        headline = findViewById(R.id.headline);
        walletText = findViewById(R.id.tvwallet);
        singleDigitCard = findViewById(R.id.singledigit1);
        singleDigitBulkCard = findViewById(R.id.singledigitbulk1);
        singlePanaCard = findViewById(R.id.singlepana1);
        singlePanaBulkCard = findViewById(R.id.singlepanabulk1);
        doublePanaCard = findViewById(R.id.doublepana1);
        doublePanaBulkCard = findViewById(R.id.doublepanabulk1);
        triplePanaCard = findViewById(R.id.triplepana1);
        panelGroupCard = findViewById(R.id.panelgroup1);
        spdptpCard = findViewById(R.id.spdptp1);
        choicePanaSpdptpCard = findViewById(R.id.choicepanaspdptp1);
        spMotorCard = findViewById(R.id.spmotor1);
        dpMotorCard = findViewById(R.id.dpmotor1);
        oddEvenCard = findViewById(R.id.oddeven1);
        twoDigitPanelCard = findViewById(R.id.twodigitpanel1);

        // Game data passed in by the starting screen
        StarlineGameData starlineData = (StarlineGameData) getIntent().getSerializableExtra("stralineobject");

        // The headline is the game name, one space, then the king_starline string resource.
        headline.setText(starlineData.gameName.toString()+" "+getString(R.string.king_starline));

        AppContextHolder.appContext = getApplicationContext();

        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            JsonObject params = new JsonObject();
            params.addProperty("env_type", "Prod");
            // Only this status request carries game_id. The wallet request below sends just the
            // environment, app key and token.
            params.addProperty("game_id", starlineData.gameId);
            params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
            params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

            Call call1 = ApiClient.getInstance().api.checkStarlineGameStatus(params);
            call1.enqueue(new SessionExpiredCallback(this));


            JsonObject walletParams = new JsonObject();
            walletParams.addProperty("env_type", "Prod");
            walletParams.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
            walletParams.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));

            // API call
            Call call = ApiClient.getInstance().api.getUserWalletBalance(walletParams);
            // Both requests are enqueued back to back without waiting, so their callbacks may run
            // in either order.
            call.enqueue(new WalletCallback(this));



            // Set OnClickListener for each button
            singleDigitCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 5));
            singleDigitBulkCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 6));
            singlePanaCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 7));
            singlePanaBulkCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 8));
            doublePanaCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 9));
            doublePanaBulkCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 10));
            triplePanaCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 11));
            panelGroupCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 12));
            spdptpCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 13));
            choicePanaSpdptpCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 0));
            spMotorCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 1));
            dpMotorCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 2));
            oddEvenCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 3));
            twoDigitPanelCard.setOnClickListener(new StarlinePlayClickListener(this, starlineData, 4));


        }
        // Set OnClickListener for backIcon
        backIcon.setOnClickListener(new IndexedClickListener(27,this));
}
}
