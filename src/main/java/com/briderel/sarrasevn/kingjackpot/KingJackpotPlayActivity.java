/*
 * Builds the jackpot bid-entry screen. It reads the game, game type and layout mode from the
 * launching intent, then sets labels, input length caps, visibility and text watchers for one of
 * four type/layout pairs. onCreate starts three requests for wallet balance, bid limit and game
 * status, and each callback object receives this activity. Bids sit in the shared bids list that
 * the adapter displays. onBidSelected removes a bid, refreshes the adapter and rebuilds the totals
 * bar through updateTotals.
 */
package com.briderel.sarrasevn.kingjackpot;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemsAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.jackpot.JackpotGame;
import app.jackpot.JackpotBackPlayCallback;
import app.jackpot.JackpotWalletPlayCallback;
import app.jackpot.PlayClickListener;
import app.jackpot.PlayTextWatcher;
import app.jackpot.BidLimitCallback;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import app.starline.ui.BidSelectListener;

import prefs.PrefsHelper;

public class KingJackpotPlayActivity extends BaseActivity implements BidSelectListener {



    public ImageView backIcon;

    /**
     * Deserialized from the "mDatagm" extra. Its gameName feeds the headline and its gameId goes
     * into two of the three requests.
     */
    public JackpotGame gameInfo;
    /**
     * gameType and layoutMode are overwritten from the "gmTyp" and "layout" extras in onCreate.
     * gameName is set only by the branch that matches them.
     */
    public String gameType = "";
    public String gameName = "";
    public String layoutMode = "";
    /**
     * Assigned once, as an empty string, in the constructor.
     */
    public final String placeholder;

    public TextView headline, digitLabel, pointsLabel, enterLabel, bulkEnterLabel, totalBidsView, totalPointsView,walletView;

    public EditText pointsInput;

    public AutoCompleteTextView digitInput, digitLeftJodi, digitRightJodi;

    public AppCompatButton submitButton, placeBidButton;

    public LinearLayout panaDigitLayout;

    public LinearLayout digitBasedLayout,buttonLayout,placeLayout;

    public RecyclerView betRecycler;

    /**
     * The adapter is built over this same list, so changes made here show only after
     * notifyDataSetChanged.
     */
    public final ArrayList<GameBid> bids = new ArrayList<>();

    public ItemsAdapter bidAdapter;


    public KingJackpotPlayActivity() {
        placeholder = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses the starline play layout. Each branch below shows, hides or relabels only the
        // views it needs.
        setContentView(R.layout.activity_starline_play);

        // Initialize views
        headline = findViewById(R.id.headline);
        backIcon = findViewById(R.id.backicon);
        digitInput = findViewById(R.id.editdigit);

        digitLabel = findViewById(R.id.textdigita);
        pointsLabel = findViewById(R.id.textpointsa);
        enterLabel = findViewById(R.id.digitpnatxtb);
        bulkEnterLabel = findViewById(R.id.textpoints);
        totalBidsView = findViewById(R.id.totalbidstext);
        totalPointsView = findViewById(R.id.texttotalpoints);
        digitLeftJodi = findViewById(R.id.digitleftjodi);
        digitRightJodi = findViewById(R.id.digitrightjodi);
        // The checkboxes, the three single-digit fields and several layouts are locals and are not
        // kept after onCreate. Only the public fields stay reachable from the listener, watcher
        // and callback classes.
        CheckBox chkSingle = findViewById(R.id.checksp);
        CheckBox chkDouble = findViewById(R.id.checkdp);
        CheckBox chkTriple = findViewById(R.id.checktp);
        pointsInput = findViewById(R.id.editpoint);
        EditText singDig1 = findViewById(R.id.editdigitleft);
        EditText singDig2 = findViewById(R.id.editdigitmid);
        EditText singDig3 = findViewById(R.id.editdigitright);
        walletView = findViewById(R.id.tvwallet);
        submitButton = findViewById(R.id.butnsubmit);
        LinearLayout layoutDigit = findViewById(R.id.layoutdigit);
        LinearLayout BidLayout = findViewById(R.id.bidlistlayout);
        digitBasedLayout = findViewById(R.id.layoutdigitbasedla);
        LinearLayout layoutEvenOdd = findViewById(R.id.layoutevenOdd);
        placeLayout = findViewById(R.id.layoutplace);
        LinearLayout spdptp = findViewById(R.id.layoutspdptp);
        LinearLayout ChoiceSpdptp = findViewById(R.id.layoutchoicespdptp);
        panaDigitLayout = findViewById(R.id.layoutpanadigit);

        buttonLayout = findViewById(R.id.buttonlayout);

        RelativeLayout layoutBulk = findViewById(R.id.layoutbulk);
        RecyclerView recyclerGridBulk = findViewById(R.id.recyclergridbulk);
        betRecycler = findViewById(R.id.betrecycle);
        placeBidButton = findViewById(R.id.placebid);

        // Get data from intent
        gameInfo = (JackpotGame) getIntent().getSerializableExtra("mDatagm");
        gameType = getIntent().getStringExtra("gmTyp");
        layoutMode = getIntent().getStringExtra("layout");

        // Set UI header and listeners
        headline.setText(gameInfo.gameName + " - " + getIntent().getStringExtra("board"));
        headline.setSelected(true);
        // The three buttons share PlayClickListener and differ only by the index: 0 for the back
        // icon, 1 for submit, 2 for place bid.
        backIcon.setOnClickListener(new PlayClickListener(this, 0));
        submitButton.setOnClickListener(new PlayClickListener(this, 1));


        // These are separate ifs, but each needs its own type/mode pair, so at most one runs. In
        // this branch the jodi is typed into digitInput, which is capped at two characters.
        if (gameType.equals("2") && layoutMode.equals("single")) {
            enterLabel.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            bidAdapter = new ItemsAdapter(this, bids, 2);
            // In every branch the watcher's second argument equals the watched field's length cap,
            // and the third argument is distinct for each watched field.
            digitInput.addTextChangedListener(new PlayTextWatcher(this, 2, 0));
            gameName = "Jodi Digit";
        }

        // Here the two-character cap goes on pointsInput instead, so points are at most two
        // digits, for example 99. The button row is also hidden.
        if (gameType.equals("2") && layoutMode.equals("bulk")) {
            enterLabel.setText(R.string.enter_points);
            bulkEnterLabel.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            pointsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            buttonLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(this, bids, 2);
            pointsInput.addTextChangedListener(new PlayTextWatcher(this, 2, 1));
            gameName = "Jodi Digit";
        }

        // Same setup as the single jodi branch, but with watcher id 2 and the label "Group Jodi".
        if (gameType.equals("12") && layoutMode.equals("bulk")) {
            enterLabel.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            bidAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new PlayTextWatcher(this, 2, 2));
            gameName = "Group Jodi";
        }

        // Splits the jodi into two one-character fields, each with its own watcher. It shows the
        // digit-based layout and hides the pana layout. All four branches build the adapter with
        // the same third argument, 2.
        if (gameType.equals("13") && layoutMode.equals("bulk")) {
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            digitLeftJodi.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitRightJodi.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitBasedLayout.setVisibility(View.VISIBLE);
            panaDigitLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(this, bids, 2);
            digitLeftJodi.addTextChangedListener(new PlayTextWatcher(this, 1, 3));
            digitRightJodi.addTextChangedListener(new PlayTextWatcher(this, 1, 4));
            gameName = "Digit Based Jodi";
        }


        // Set placeBidButton listener
        placeBidButton.setOnClickListener(new PlayClickListener(this, 2));

        // Each request body carries env_type plus the app key and unique token read from prefs.
        JsonObject walletRequestParams = new JsonObject();
        walletRequestParams.addProperty("env_type", "Prod");
        walletRequestParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        walletRequestParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        ApiClient.getInstance().api.getUserWalletBalance(walletRequestParams)
                .enqueue(new JackpotWalletPlayCallback(this));

        // Adds game_id to the body; the reply goes to BidLimitCallback.
        JsonObject bidLimitParams = new JsonObject();
        bidLimitParams.addProperty("env_type", "Prod");
        bidLimitParams.addProperty("game_id", gameInfo.gameId);
        bidLimitParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        bidLimitParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        ApiClient.getInstance().api.getCurrentDate(bidLimitParams)
                .enqueue(new BidLimitCallback(this));

        // Same body as the bid-limit request, sent to the game status call.
        JsonObject playParams = new JsonObject();
        playParams.addProperty("env_type", "Prod");
        playParams.addProperty("game_id", gameInfo.gameId);
        playParams.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        playParams.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        ApiClient.getInstance().api.checkGalidisswarGameStatus(playParams)
                .enqueue(new JackpotBackPlayCallback(this));
    }

    @Override
    public final void onBidSelected(GameBid gameBid) {
        bids.remove(gameBid);
        bidAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /**
     * An empty list only hides the place bar and leaves the old count and points text in place.
     * Otherwise every bid's point string must parse as an int, or parseInt throws. Example: points
     * "10" and "25" show 2 bids and 35 points.
     */
    public final void updateTotals() {
        if (bids.size() == 0) {
            placeLayout.setVisibility(View.GONE);
        } else {
            int totalPoints = 0;
            for (GameBid gameBid : bids) {
                totalPoints += Integer.parseInt(gameBid.getPoint());
            }
            totalBidsView.setText(String.valueOf(bids.size()));
            totalPointsView.setText(String.valueOf(totalPoints));
            placeLayout.setVisibility(View.VISIBLE);
        }
    }


}
