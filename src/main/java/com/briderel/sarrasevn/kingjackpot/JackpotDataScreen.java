/*
 * Shows the play options for one king jackpot game passed in the intent. onCreate reads that game,
 * then sends a wallet-balance request and a game-status request for the game's id. If the network
 * is reachable, it wires the four game cards to JackpotPlayClickListener with indexes 0 to 3. Both
 * requests are sent before the connectivity check, so they go out even offline; only the card
 * listeners depend on it.
 */
package com.briderel.sarrasevn.kingjackpot;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.jackpot.JackpotBackCallback;
import app.jackpot.JackpotGame;
import app.jackpot.JackpotPlayClickListener;
import app.jackpot.JackpotWalletCallback;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

public class JackpotDataScreen extends BaseActivity {
    public ImageView backIcon;
    public TextView headline;
    public TextView walletText;
    public CardView jodiDigitCard;
    public CardView jodiDigitBulkCard;
    public CardView groupJodiCard;
    public CardView digitBasedJodiCard;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_jackpot_data_screen);
        this.backIcon = this.findViewById(R.id.backicon);
        this.headline = this.findViewById(R.id.headline);
        this.walletText = this.findViewById(R.id.tvwallet);
        this.jodiDigitCard = this.findViewById(R.id.jodidigit);
        this.jodiDigitBulkCard = this.findViewById(R.id.jodidigitbulk);
        this.groupJodiCard = this.findViewById(R.id.groupjodi);
        this.digitBasedJodiCard = this.findViewById(R.id.digitbasedjodi);

        // The intent must carry a serializable JackpotGame under "kingjackpotobject". Without it,
        // game is null and the next line throws NullPointerException.
        JackpotGame game = (JackpotGame) this.getIntent().getSerializableExtra("kingjackpotobject");
        this.headline.setText(game.gameName);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        // Both callbacks receive this activity, so every view field is bound above before either
        // request is queued.
        ApiClient.getInstance().api.getUserWalletBalance(params).enqueue(new JackpotWalletCallback(this));

        params = new JsonObject();
        params.addProperty("env_type", "Prod");
        // This body differs from the wallet one only by game_id, which ties the status check to
        // the game shown.
        params.addProperty("game_id", game.gameId);
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        ApiClient.getInstance().api.checkGalidisswarGameStatus(params).enqueue(new JackpotBackCallback(this));

        AppContextHolder.appContext = this.getApplicationContext();

        // Game cards only respond when the network is reachable
        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            this.jodiDigitCard.setOnClickListener(new JackpotPlayClickListener(this, game, 0));
            this.jodiDigitBulkCard.setOnClickListener(new JackpotPlayClickListener(this, game, 1));
            this.groupJodiCard.setOnClickListener(new JackpotPlayClickListener(this, game, 2));
            this.digitBasedJodiCard.setOnClickListener(new JackpotPlayClickListener(this, game, 3));
        }

        // The back icon is wired whatever the connectivity, unlike the cards.
        this.backIcon.setOnClickListener(new handlers.IndexedClickListener(16, this));
    }
}
