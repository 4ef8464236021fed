/*
 * Lets the user build a list of Starline bids for one game, shows the bid count and point total,
 * and then places them. onCreate reads the game, type code and layout from the launching intent
 * and shows only the widgets that pair needs. It also sets the label kept in panaName and starts
 * wallet and bid-limit requests. Each add method or adapter callback turns the typed digits and
 * points into GameBid entries in the shared bids list, reusing an entry that already holds the
 * same value. Every one of those paths ends by refreshing bidsAdapter and calling updateTotals.
 */
package com.briderel.sarrasevn.starline;

import net.ellazo.ApiClient;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemsAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.mainproject.ItemActionListener;
import com.briderel.sarrasevn.mainproject.BidAdapter;
import com.briderel.sarrasevn.mainproject.DigitValueOperator;
import com.briderel.sarrasevn.mainproject.TwoStringCallback;
import com.briderel.sarrasevn.utils.BaseActivity;

import config.GatewayUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import app.starline.ui.StarlineGameData;
import app.starline.ui.PlayWalletCallback;
import app.starline.ui.BidLimitCallback;
import app.starline.ui.BidSubmitClickListener;
import app.starline.ui.BidSelectListener;
import app.starline.ui.DigitWatcher;

import prefs.PrefsHelper;

/**
 * Implements three callback interfaces so that the adapters and click listeners created in
 * onCreate, all of which receive this activity, can call back into onDigitClick, onValues and
 * onBidSelected.
 */
public class StarlinePlayActivity extends BaseActivity implements BidSelectListener, ItemActionListener, TwoStringCallback {
    /**
     * Type code from the "gmTyp" extra. It is compared as a string against "1", "3", "4", "5",
     * "6", "8", "9", "10", "11", "14" and "15" to choose the input mode, and every new bid copies
     * it through setGmetype.
     */
    public String gameType = "";
    public TextView walletText, headline, digitLabel, pointsLabel;
    public TextView totalBidsText, totalPointsText, panaLabel;
    /**
     * Main value input shared by most modes. Its length filter, dropdown suggestions and
     * DigitWatcher are all chosen per type in onCreate, and the add methods read it and then clear
     * it.
     */
    public AutoCompleteTextView digitInput;
    /**
     * Used only in type "9". Each is limited to one character, and addLeftMidRight turns an empty
     * one into a regex wildcard.
     */
    public EditText digitLeftInput, digitMidInput, digitRightInput;
    public EditText pointInput;
    // BidSubmitClickListener reads the digit and points fields under these names
    public EditText digitField, pointField;
    public AppCompatButton submitButton;
    /**
     * Choose which pana kinds addPanaBids and addLeftMidRight include; each checked box runs its
     * own block for every pana value.
     */
    public CheckBox checkSp, checkDp, checkTp;

    // Layout Containers
    public LinearLayout digitLayout, bidListLayout, digitBasedLayout, oddEvenLayout, placeLayout, spdptpLayout, choiceLayout, panaLayout;
    public RelativeLayout bulkLayout;
    /**
     * Checked button decides whether addEvenOdd bids on the odd digits or the even digits.
     */
    public RadioGroup radioGroup;

    public RecyclerView bulkRecycler, betRecycler;
    public AppCompatButton placeBidButton;
    public StarlineGameData gameData;
    /**
     * singlePanas and doublePanas come from string resources and feed both the dropdowns and
     * onValues; panelGroups feeds the type "6" dropdown.
     */
    public String[] singlePanas, doublePanas, panelGroups;
    /**
     * Flat copy of every entry in every pana group, filled once in onCreate in group order.
     */
    public ArrayList allPanas;
    /**
     * Value of the "layout" extra. The branches in onCreate only test for "single" and "bulk".
     */
    public String layout = "";
    public ImageView backIcon;
    /**
     * Label set by the chosen onCreate branch. Only onDigitClick stamps it onto bids; the other
     * add methods pass their own fixed labels.
     */
    public String panaName = "";
    /**
     * bulkDigitAdapter is created only for type "1" with the bulk layout, and bulkPanaAdapter only
     * for types "3" and "4" with the bulk layout; both stay null in every other mode.
     */
    public BidAdapter bulkDigitAdapter, bulkPanaAdapter;
    /**
     * Adapter behind betRecycler. Every onCreate branch assigns it, so it stays null only when no
     * supported type and layout pair arrives.
     */
    public ItemsAdapter bidsAdapter;

    /**
     * Single list instance handed by reference to bidsAdapter and bulkDigitAdapter, so every add,
     * remove or clear here shows up in those adapters once notifyDataSetChanged runs.
     */
    public final ArrayList<GameBid> bids = new ArrayList<>();
    /**
     * Fixed list of the ten same-digit panas, used as the type "5" dropdown and as the "triple"
     * set in onValues.
     */
    public final String[] triplePanas = {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};
    /**
     * Digit sets that addEvenOdd walks, chosen by the radio group.
     */
    public final String[] oddDigits = {"1", "3", "5", "7", "9"};
    public final String[] evenDigits = {"0", "2", "4", "6", "8"};

    /**
     * Final and assigned only in the constructor, so every session comparison in the duplicate
     * checks tests against the same fixed value, and in effect a pana or digit can hold at most
     * one bid.
     */
    public final String session;

    /**
     * A public no-argument constructor is required because Android creates activities by
     * reflection.
     */
    public StarlinePlayActivity() {
        session = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView, so the layout is inflated into a full-screen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline_play);

        // Init UI
        headline = findViewById(R.id.headline);
        backIcon = findViewById(R.id.backicon);
        digitInput = findViewById(R.id.editdigit);
        digitLabel = findViewById(R.id.textdigita);
        pointsLabel = findViewById(R.id.textpointsa);
        panaLabel = findViewById(R.id.digitpnatxtb);
        TextView pointsBoardLabel = findViewById(R.id.textpoints);
        totalBidsText = findViewById(R.id.totalbidstext);
        totalPointsText = findViewById(R.id.texttotalpoints);
        AutoCompleteTextView leftJodiInput = findViewById(R.id.digitleftjodi);
        AutoCompleteTextView rightJodiInput = findViewById(R.id.digitrightjodi);
        checkSp = findViewById(R.id.checksp);
        checkDp = findViewById(R.id.checkdp);
        checkTp = findViewById(R.id.checktp);
        pointInput = findViewById(R.id.editpoint);
        digitField = digitInput;
        pointField = pointInput;
        digitLeftInput = findViewById(R.id.editdigitleft);
        digitMidInput = findViewById(R.id.editdigitmid);
        digitRightInput = findViewById(R.id.editdigitright);
        walletText = findViewById(R.id.tvwallet);
        submitButton = findViewById(R.id.butnsubmit);
        digitLayout = findViewById(R.id.layoutdigit);
        bidListLayout = findViewById(R.id.bidlistlayout);
        digitBasedLayout = findViewById(R.id.layoutdigitbasedla);
        oddEvenLayout = findViewById(R.id.layoutevenOdd);
        radioGroup = findViewById(R.id.radiogroupoddeven);
        RadioButton oddRadio = findViewById(R.id.radiooodd);
        RadioButton evenRadio = findViewById(R.id.radioEven);
        placeLayout = findViewById(R.id.layoutplace);
        spdptpLayout = findViewById(R.id.layoutspdptp);
        choiceLayout = findViewById(R.id.layoutchoicespdptp);
        panaLayout = findViewById(R.id.layoutpanadigit);
        LinearLayout buttonLayout = findViewById(R.id.buttonlayout);
        bulkLayout = findViewById(R.id.layoutbulk);
        bulkRecycler = findViewById(R.id.recyclergridbulk);
        betRecycler = findViewById(R.id.betrecycle);
        placeBidButton = findViewById(R.id.placebid);

        // Load data
        singlePanas = getResources().getStringArray(R.array.singlepana);
        doublePanas = getResources().getStringArray(R.array.doublepana);
        panelGroups = getResources().getStringArray(R.array.panalist);
        allPanas = new ArrayList<>();
        // Flattens the group list returned by GatewayUrls.panaGroups, keeping the order of
        // groups and of entries within each group.
        ArrayList<String[]> groups = GatewayUrls.panaGroups();
        for (String[] group : groups) {
            for (String ele : group) {
                allPanas.add(ele);
            }
        }

        // The intent must carry all of these extras. A missing "gmTyp" or "layout" makes the
        // equals calls below throw NullPointerException, and "mDatagm" must hold a
        // StarlineGameData or the cast throws.
        gameData = (StarlineGameData) getIntent().getSerializableExtra("mDatagm");
        gameType = getIntent().getStringExtra("gmTyp");
        layout = getIntent().getStringExtra("layout");
        getIntent().getStringExtra("gameStus");
        String board = getIntent().getStringExtra("board");

        // The headline joins the game name and the board extra with " - ", e.g. "Morning - Single
        // Digit".
        headline.setText(gameData.gameName + " - " + board);
        headline.setSelected(true);

        // One listener class serves three views and tells them apart only by the int code: 0 for
        // backIcon, 1 for submitButton and 2 for placeBidButton, which is set after the mode
        // branches.
        backIcon.setOnClickListener(new BidSubmitClickListener(this, 0));
        submitButton.setOnClickListener(new BidSubmitClickListener(this, 1));

        // Trust the panaName each block sets rather than these flag names: "1" gives Single Digit,
        // "3" Single Pana, "4" Double Pana and "5" Triple Pana.
        boolean isSingleType = gameType.equals("1");
        boolean isTripleType = gameType.equals("3");
        boolean isDoubleType = gameType.equals("4");
        boolean isMembershipType = gameType.equals("5");
        boolean isSingleLayout = layout.equals("single");

        // The following blocks are separate ifs, not else-ifs, but their conditions exclude each
        // other, so at most one runs. If none runs, bidsAdapter stays null and every later add
        // method fails on it.
        if (isSingleType && isSingleLayout) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            // In every mode the DigitWatcher's second argument equals the length filter set just
            // above (here 1), and its third argument is a different code for each mode.
            digitInput.addTextChangedListener(new DigitWatcher(this, 1, 4));
            panaName = "Single Digit";
        }
        // The bulk single digit mode hides the manual entry row, the bid list and the submit
        // button, and shows a three-column grid of the digits 0 to 9 instead. Taps on that grid
        // reach this activity through bulkDigitAdapter.listener.
        if (isSingleType && layout.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);

            digitLabel.setText("Digit");
            pointsLabel.setText("Points");
            bidsAdapter = new ItemsAdapter(this, bids, 2);

            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            String bulkDigits = "0, 1, 2, 3, 4, 5, 6, 7, 8, 9";
            // Splitting on ", " gives the ten strings "0" through "9". Wrapping the result in a
            // new ArrayList makes the list resizable, because Arrays.asList alone returns a
            // fixed-size view.
            ArrayList<String> bulkList = new ArrayList<>(Arrays.asList(bulkDigits.split(", ")));
            // This adapter receives the same bids list, so its cells can reflect bids added by
            // onDigitClick.
            bulkDigitAdapter = new BidAdapter(bulkList, bids, 0);
            bulkRecycler.setAdapter(bulkDigitAdapter);
            bulkDigitAdapter.listener = this;
            panaName = "Single Digit";
        }
        // Single Panas
        if (isTripleType && isSingleLayout) {
            // Panas are three characters long, so the field is capped at 3, and the dropdown
            // suggests from the single pana resource list.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, singlePanas);
            digitInput.setAdapter(adapter);
            panaLabel.setText(R.string.enter_single_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            // Code 5 marks the single pana mode for the watcher.
            digitInput.addTextChangedListener(new DigitWatcher(this, 3, 5));
            panaName = "Single Pana";
        }
        // Unlike the digit bulk mode, this one leaves bidListLayout visible, so the bids created
        // from grid taps appear under the five-column grid.
        if (isTripleType && layout.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);

            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);

            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            String bulkPanas = "0, 1, 2, 3, 4, 5, 6, 7, 8, 9";
            ArrayList<String> bulkList = new ArrayList<>(Arrays.asList(bulkPanas.split(", ")));
            // The string "single" is what onValues compares its type argument against to choose
            // singlePanas, so the two must stay spelled the same.
            bulkPanaAdapter = new BidAdapter(bulkList, "single", 1);
            bulkRecycler.setAdapter(bulkPanaAdapter);
            bulkPanaAdapter.listener = this;
            panaName = "Single Pana";
        }
        // Double Panas
        if (isDoubleType && isSingleLayout) {
            // Double pana entry uses the same three-character cap, with suggestions from
            // doublePanas and watcher code 6.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            panaLabel.setText(R.string.enter_double_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, doublePanas);
            digitInput.setAdapter(adapter);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new DigitWatcher(this, 3, 6));
            panaName = "Double Pana";
        }
        // Same layout as the single pana bulk mode, but the adapter carries "double", which
        // onValues maps to doublePanas and the "Double Pana" label.
        if (isDoubleType && layout.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);

            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);

            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            String bulkPanas = "0, 1, 2, 3, 4, 5, 6, 7, 8, 9";
            ArrayList<String> bulkList = new ArrayList<>(Arrays.asList(bulkPanas.split(", ")));
            bulkPanaAdapter = new BidAdapter(bulkList, "double", 1);
            bulkRecycler.setAdapter(bulkPanaAdapter);
            bulkPanaAdapter.listener = this;
            panaName = "Double Pana";
        }
        // Triple Panas
        if (isMembershipType && isSingleLayout) {
            // Triple pana entry suggests only the ten same-digit values in triplePanas and uses
            // watcher code 7.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            panaLabel.setText(R.string.enter_triple_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, triplePanas);
            digitInput.setAdapter(adapter);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new DigitWatcher(this, 3, 7));
            panaName = "Triple Pana";
        }
        // Panel group mode suggests from panelGroups; addPanaGroup later looks the typed text up
        // in GatewayUrls.panaGroups.
        if (gameType.equals("6") && layout.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            panaLabel.setText(R.string.enter_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, panelGroups);
            digitInput.setAdapter(adapter);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new DigitWatcher(this, 3, 8));
            panaName = "Panel Group";
        }
        // SPDPTP mode takes one digit and shows spdptpLayout with the SP, DP and TP checkboxes
        // that addPanaBids reads.
        if (gameType.equals("8") && layout.equals("bulk")) {
            panaLabel.setText(R.string.enter_single_digits);
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            spdptpLayout.setVisibility(View.VISIBLE);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new DigitWatcher(this, 1, 9));
            panaName = "SPDPTP";
        }
        // Choice mode replaces the single input with three one-character fields whose watchers
        // carry codes 0, 1 and 2, the same numbering as left, middle and right in addLeftMidRight.
        if (gameType.equals("9") && layout.equals("bulk")) {
            panaLabel.setText(R.string.enter_single_digits);
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            digitLeftInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitMidInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitRightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            spdptpLayout.setVisibility(View.VISIBLE);
            choiceLayout.setVisibility(View.VISIBLE);
            panaLayout.setVisibility(View.GONE);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitLeftInput.addTextChangedListener(new DigitWatcher(this, 1, 0));
            digitMidInput.addTextChangedListener(new DigitWatcher(this, 1, 1));
            digitRightInput.addTextChangedListener(new DigitWatcher(this, 1, 2));
            panaName = "Choice SP DP TP";
        }
        // Motor modes allow up to ten digits and attach no DigitWatcher. Type "10" sets the SP
        // Motor label and type "11" the DP Motor label.
        if (gameType.equals("10") && layout.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            panaLabel.setText(R.string.enter_motor);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            panaName = "SP Motor";
        }
        if (gameType.equals("11") && layout.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            panaLabel.setText(R.string.enter_motor);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            panaName = "DP Motor";
        }
        // Odd Even mode hides the digit entry and the pana row and shows the radio group that
        // addEvenOdd reads.
        if (gameType.equals("14") && layout.equals("bulk")) {
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            digitBasedLayout.setVisibility(View.GONE);
            oddEvenLayout.setVisibility(View.VISIBLE);
            panaLayout.setVisibility(View.GONE);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            panaName = "Odd Even";
        }
        // Two-digit mode caps input at 2 characters; addMatchingPanas needs both of them, because
        // it reads charAt(0) and charAt(1).
        if (gameType.equals("15") && layout.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            bidsAdapter = new ItemsAdapter(this, bids, 2);
            digitInput.addTextChangedListener(new DigitWatcher(this, 2, 3));
            panaName = "Two Digit Panel";
        }

        // Attached after the mode branches, so the place-bid bar works the same way in every mode.
        placeBidButton.setOnClickListener(new BidSubmitClickListener(this, 2));

        // The wallet request sends the fixed env_type "Prod" plus the app_key and unique_token
        // saved in preferences.
        JsonObject walletParams = new JsonObject();
        walletParams.addProperty("env_type", "Prod");
        walletParams.addProperty("app_key", PrefsHelper.getPref(this, "appKey"));
        walletParams.addProperty("unique_token", PrefsHelper.getPref(this, "uniqueToken"));

        // The call is queued and does not block onCreate. The response goes to PlayWalletCallback,
        // which holds this activity.
        ApiClient.getInstance().api.getUserWalletBalance(walletParams).enqueue(new PlayWalletCallback(this));

        JsonObject restrictionParams = new JsonObject();
        restrictionParams.addProperty("env_type", "Prod");
        // game_id is the only parameter that differs from the wallet request, so the returned
        // limits are scoped to this game.
        restrictionParams.addProperty("game_id", gameData.gameId);
        restrictionParams.addProperty("app_key", PrefsHelper.getPref(this, "appKey"));
        restrictionParams.addProperty("unique_token", PrefsHelper.getPref(this, "uniqueToken"));

        // The bid-limit response arrives later through BidLimitCallback. The add methods read
        // minbitpoint and maxbitpoint from preferences, not from this response directly.
        ApiClient.getInstance().api.getCurrentDate(restrictionParams).enqueue(new BidLimitCallback(this));
    }

    // Utility to check if string array contains a string
    public final boolean containsString(String[] group, String item) {
        // Linear scan with equals that stops at the first match. An empty array returns false, and
        // a null entry in the array throws NullPointerException.
        boolean found = false;
        for (String entry : group) {
            if (entry.equals(item)) {
                found = true;
                break;
            }
        }
        return found;

    }


    // Count of a repeated digit, or 0 when all digits differ
    public final int maxRepeatCount(String input) {
        // First tallies how often each character occurs in the input.
        Map<Character, Integer> countMap = new HashMap<>();
        for (char c : input.toCharArray()) {
            if (countMap.containsKey(c)) {
                countMap.put(c, countMap.get(c) + 1);
            } else {
                countMap.put(c, 1);
            }
        }

        // Keeps the count of the last entry whose count is above 1, in HashMap iteration order.
        // For three-character panas at most one digit can repeat, so "123" gives 0, "122" gives 2
        // and "333" gives 3.
        int maxCount = 0;
        for (Map.Entry<Character, Integer> entry : countMap.entrySet()) {
            if (entry.getValue() > 1) {
                maxCount = entry.getValue();
            }
        }
        return maxCount;
    }

    /**
     * Adds or merges a bid for one digit tapped in the bulk digit grid, using the points typed in
     * pointInput. Both error branches set the same "between min to max" message on the points
     * field and add nothing.
     */
    @Override
    public final void onDigitClick(String digit) {
        // Both the message and the bounds come from the minbitpoint and maxbitpoint preferences.
        // The bounds are parsed with Integer.parseInt, so a missing or non-numeric preference
        // throws.
        if (d_2.z(pointInput, "")) {
            TextView pointsInputField = pointInput;
            String errorMessage = getResources().getString(R.string.points_must_be_beetween) + " "
                    + PrefsHelper.getPref(this, "minbitpoint") + " to "
                    + PrefsHelper.getPref(this, "maxbitpoint");
            pointsInputField.setError(errorMessage);
        } else if (d_2.e(pointInput) < Integer.parseInt(PrefsHelper.getPref(this, "minbitpoint")) ||
                d_2.e(pointInput) > Integer.parseInt(PrefsHelper.getPref(this, "maxbitpoint"))) {
            TextView pointsInputField = pointInput;
            String errorMessage = getResources().getString(R.string.points_must_be_beetween) + " "
                    + PrefsHelper.getPref(this, "minbitpoint") + " to "
                    + PrefsHelper.getPref(this, "maxbitpoint");
            pointsInputField.setError(errorMessage);
        } else {
            // Looks for a bid already holding this digit. If one is found, it goes to d_2.r with
            // its current points and no second bid is created.
            boolean found = false;
            for (GameBid bid : bids) {
                if (bid.getDigit().equals(digit) && bid.getSession().equals(session)) {
                    int currentPoints = Integer.parseInt(bid.getPoint());
                    d_2.r(pointInput, currentPoints, bid);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A new bid copies the game id into both setGameId and set_id, and copies the type
                // code and the panaName chosen in onCreate.
                GameBid newBid = d_2.g(digit);
                d_2.s(pointInput, newBid);
                newBid.setGameId(gameData.gameId);
                newBid.set_id(gameData.gameId);
                newBid.setGmetype(gameType);
                newBid.setPana(panaName);
                d_2.u(newBid, gameData.gameName, session, bids, newBid);
            }

            // This relies on bulkDigitAdapter, which only the type "1" bulk mode creates; reaching
            // this point in any other mode throws NullPointerException.
            bulkDigitAdapter.notifyDataSetChanged();
            updateTotals();
        }
    }

    // Bids on the checked pana types whose digit sum ends in a digit accepted by the input
    public final void addPanaBids() {
        // Clears the list first, so each call rebuilds the bids from the current digit, points and
        // checkboxes instead of adding to earlier ones.
        bids.clear();
        ArrayList<String[]> allGroups = GatewayUrls.panaGroups();
        for (int i = 0; i < allGroups.size(); i++) {
            String[] currentGroup = allGroups.get(i);

            for (String pana : currentGroup) {
                String panaValue = String.valueOf(pana);
                // Entries equal to "0" are skipped; the three charAt calls below need at least
                // three characters. The last digit of the digit sum is what gets checked, e.g.
                // "128" sums to 11 and gives "1", and "450" sums to 9 and gives "9".
                if (checkSp.isChecked() && PrefsHelper.isSinglePana(panaValue) && !panaValue.equals("0")) {
                    // Extract and process digits
                    int firstDigit = Integer.parseInt(String.valueOf(panaValue.charAt(0)));
                    int secondDigit = Integer.parseInt(String.valueOf(panaValue.charAt(1)));
                    int thirdDigit = Integer.parseInt(String.valueOf(panaValue.charAt(2)));

                    int sum = firstDigit + secondDigit + thirdDigit;
                    String sumStr = String.valueOf(sum);

                    // Get the last character as a string
                    String lastDigitStr = String.valueOf(sumStr.charAt(sumStr.length() - 1));

                    // Validate the last digit
                    if (d_2.B(digitInput, lastDigitStr)) {
                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }

                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Single Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                        existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput,
                                            Integer.parseInt(existingBid.getPoint()), existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Double Pana Logic
                if (checkDp.isChecked() && PrefsHelper.isDoublePana(panaValue) && !panaValue.equals("0")) {
                    // Extract and process digits
                    int firstDigit = Integer.parseInt(String.valueOf(panaValue.charAt(0)));
                    int secondDigit = Integer.parseInt(String.valueOf(panaValue.charAt(1)));
                    int thirdDigit = Integer.parseInt(String.valueOf(panaValue.charAt(2)));

                    int sum = firstDigit + secondDigit + thirdDigit;
                    String sumStr = String.valueOf(sum);

                    // Get the last character as a string
                    String lastDigitStr = String.valueOf(sumStr.charAt(sumStr.length() - 1));

                    // Validate the last digit
                    if (d_2.B(digitInput, lastDigitStr)) {

                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }

                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Double Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                        existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput, Integer.parseInt(existingBid.getPoint()), existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Triple Pana Logic
                if (checkTp.isChecked() && PrefsHelper.isTriplePana(panaValue) && !panaValue.equals("0")) {
                    int firstDigit = Integer.parseInt(String.valueOf(panaValue.charAt(0)));
                    int secondDigit = Integer.parseInt(String.valueOf(panaValue.charAt(1)));
                    int thirdDigit = Integer.parseInt(String.valueOf(panaValue.charAt(2)));

                    int sum = firstDigit + secondDigit + thirdDigit;
                    String sumStr = String.valueOf(sum);

                    // Get the last character as a string
                    String lastDigitStr = String.valueOf(sumStr.charAt(sumStr.length() - 1));

                    // Validate the last digit
                    if (d_2.B(digitInput, lastDigitStr)) {

                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }

                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Triple Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                        existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput,
                                            Integer.parseInt(existingBid.getPoint()), existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The layout manager and adapter are reattached and bidsAdapter.dialog points back here on
        // every call, so the list shows even if nothing was attached before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        // Clears both inputs and returns focus to the digit field, ready for the next entry.
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    // Bids on every pana of the given type whose digit sum ends in the tapped digit
    @Override
    public final void onValues(String data, String type) {
        // Same points check and message as onDigitClick; nothing is added unless the points fall
        // within the preference bounds.
        if (d_2.z(pointInput, "")) {
            TextView pointsInputField = pointInput;
            String errorMessage = getResources().getString(R.string.points_must_be_beetween) + " " +
                    PrefsHelper.getPref(this, "minbitpoint") + " to " +
                    PrefsHelper.getPref(this, "maxbitpoint");
            pointsInputField.setError(errorMessage);
        } else if (d_2.e(pointInput) < Integer.parseInt(PrefsHelper.getPref(this, "minbitpoint")) ||
                d_2.e(pointInput) > Integer.parseInt(PrefsHelper.getPref(this, "maxbitpoint"))) {
            TextView pointsInputField = pointInput;
            String errorMessage = getResources().getString(R.string.points_must_be_beetween) + " " +
                    PrefsHelper.getPref(this, "minbitpoint") + " to " +
                    PrefsHelper.getPref(this, "maxbitpoint");
            pointsInputField.setError(errorMessage);
        } else {
            // The type argument selects the value list and the label. "single" and "double" are
            // the strings onCreate hands to bulkPanaAdapter, and "triple" selects triplePanas.
            String[] digits = new String[0];
            String betType = null;

            if (type.equals("single")) {
                digits = singlePanas;
                betType = "Single Pana";
            }
            if (type.equals("double")) {
                digits = doublePanas;
                betType = "Double Pana";
            }
            if (type.equals("triple")) {
                digits = triplePanas;
                betType = "Triple Pana";
            }

            // Any other type leaves digits empty, so the method returns without touching the list
            // or the display.
            if (digits.length == 0) return;

            for (String panaValue : digits) {
                // Maps each character through DigitValueOperator, sums the results, and keeps the
                // last decimal digit through % 10 for comparison with the tapped digit. data must
                // parse as an int or parseInt throws.
                int digitSum = panaValue.chars().map(new DigitValueOperator(1)).sum();
                int lastDigit = digitSum % 10;

                if (lastDigit == Integer.parseInt(data)) {
                    // The list is not cleared, so repeated taps add to it, and values already
                    // present are passed to d_2.r instead of being duplicated.
                    boolean bidExists = false;
                    for (GameBid existingBid : bids) {
                        if (existingBid.getDigit().equals(panaValue) && existingBid.getSession().equals(session)) {
                            bidExists = true;
                            int currentPoints = Integer.parseInt(existingBid.getPoint());
                            d_2.r(pointInput, currentPoints, existingBid);
                            break;
                        }
                    }
                    if (!bidExists) {
                        GameBid newBid = d_2.g(panaValue);
                        d_2.s(pointInput, newBid);
                        newBid.setGameId(gameData.gameId);
                        newBid.set_id(gameData.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana(betType);
                        d_2.u(newBid, gameData.gameName, session, bids, newBid);
                    }
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            betRecycler.setLayoutManager(layoutManager);
            betRecycler.setAdapter(bidsAdapter);
            bidsAdapter.dialog = this;
            bidsAdapter.notifyDataSetChanged();
            updateTotals();
        }
    }

    // Delete bid
    @Override
    public final void onBidSelected(GameBid bid) {
        // remove(Object) drops the first element equal to the given bid and does nothing if it is
        // absent; the totals are recomputed afterwards.
        bids.remove(bid);
        bidsAdapter.notifyDataSetChanged();
        updateTotals();
    }

    // Update totals
    public final void updateTotals() {
        // With no bids the place-bid bar is hidden and its texts are left as they were, since they
        // cannot be seen.
        if (bids.size() == 0) {
            placeLayout.setVisibility(View.GONE);
        } else {
            // Sums the point strings with parseInt; e.g. bids holding "10" and "20" show 2 bids
            // and 30 points. A non-numeric point string throws NumberFormatException.
            int totalPoints = 0;
            for (GameBid b : bids) {
                totalPoints += Integer.parseInt(b.getPoint());
            }
            totalBidsText.setText(String.valueOf(bids.size()));
            totalPointsText.setText(String.valueOf(totalPoints));
            placeLayout.setVisibility(View.VISIBLE);
        }
    }

    // Single digit bids on all odd or all even digits
    public final void addEvenOdd() {
        // Rebuilds from scratch. If neither radio button is checked, both blocks are skipped, the
        // list stays empty and updateTotals hides the bar.
        bids.clear();

        // Handle Even Digits Selection
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioEven) {
            // Even digits produce one "Single Digit" bid each for 0, 2, 4, 6 and 8, every one with
            // the same points taken from pointInput.
            for (String digit : evenDigits) {
                boolean found = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(digit) && bid.getSession().equals(session)) {
                        int currentPoints = Integer.parseInt(bid.getPoint());
                        d_2.r(pointInput, currentPoints, bid);
                        found = true;
                        break;  // Exit loop once matching bid is found
                    }
                }

                if (!found) {
                    // If no matching bid was found, create a new one
                    GameBid newBid = d_2.g(digit);
                    d_2.s(pointInput, newBid);
                    newBid.setGameId(gameData.gameId);
                    newBid.set_id(gameData.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Single Digit");
                    d_2.u(newBid, gameData.gameName, session, bids, newBid);
                }
            }
        }

        // Handle Odd Digits Selection
        if (radioGroup.getCheckedRadioButtonId() == R.id.radiooodd) {
            // Odd digits likewise produce one bid each for 1, 3, 5, 7 and 9.
            for (String digit : oddDigits) {
                boolean found = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(digit) && bid.getSession().equals(session)) {
                        int currentPoints = Integer.parseInt(bid.getPoint());
                        d_2.r(pointInput, currentPoints, bid);
                        found = true;
                        break;  // Exit loop once matching bid is found
                    }
                }

                if (!found) {
                    // If no matching bid was found, create a new one
                    GameBid newBid = d_2.g(digit);
                    d_2.s(pointInput, newBid);
                    newBid.setGameId(gameData.gameId);
                    newBid.set_id(gameData.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Single Digit");
                    d_2.u(newBid, gameData.gameName, session, bids, newBid);
                }
            }
        }


        // Set up RecyclerView to display the bids
        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        // Only the points field is cleared here; digitInput keeps its text but gets focus again.
        pointInput.setText(null);
        digitInput.requestFocus();

    }

    // Left mid right
    public final void addLeftMidRight() {
        // Rebuilds the list from the three position fields and the SP, DP and TP checkboxes.
        bids.clear();
        ArrayList<String[]> jodi = GatewayUrls.panaGroups();
        String leftDigit = digitLeftInput.getText().toString().trim();
        String midDigit = digitMidInput.getText().toString().trim();
        String rightDigit = digitRightInput.getText().toString().trim();

        for (String[] pair : jodi) {
            for (String num : pair) {
                String panaValue = String.valueOf(num);

                // Single Pana logic
                if (checkSp.isChecked() && PrefsHelper.isSinglePana(panaValue) && !panaValue.equals("0")) {
                    // An empty field becomes ".", the regex wildcard for one character. The new
                    // value is stored back into the local variable, so it also carries into the DP
                    // and TP blocks. E.g. left "1", middle empty and right "5" give the pattern
                    // "1.5", which matches "125" and "135".
                    if (leftDigit.isEmpty()) leftDigit = ".";
                    if (midDigit.isEmpty()) midDigit = ".";
                    if (rightDigit.isEmpty()) rightDigit = ".";

                    String pattern = leftDigit + midDigit + rightDigit;
                    // The typed characters are used as regex text, and matches() needs the whole
                    // pana to fit the three-position pattern.
                    Pattern regex = Pattern.compile(pattern);
                    Matcher matcher = regex.matcher(panaValue);
                    if (matcher.matches()) {
                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }
                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Single Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput,
                                            Integer.parseInt(existingBid.getPoint()), existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Double Pana logic
                if (checkDp.isChecked() && PrefsHelper.isDoublePana(panaValue) && !panaValue.equals("0")) {
                    // Same wildcard rule and matching for values that PrefsHelper.isDoublePana
                    // accepts.
                    if (leftDigit.isEmpty()) leftDigit = ".";
                    if (midDigit.isEmpty()) midDigit = ".";
                    if (rightDigit.isEmpty()) rightDigit = ".";

                    String pattern = leftDigit + midDigit + rightDigit;
                    Pattern regex = Pattern.compile(pattern);
                    Matcher matcher = regex.matcher(panaValue);
                    if (matcher.matches()) {
                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }
                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Double Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                        existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput, Integer.parseInt(existingBid.getPoint()), existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Triple Pana logic
                if (checkTp.isChecked() && PrefsHelper.isTriplePana(panaValue) && !panaValue.equals("0")) {
                    // Same wildcard rule and matching for values that PrefsHelper.isTriplePana
                    // accepts; e.g. the pattern ".2." matches "222".
                    if (leftDigit.isEmpty()) leftDigit = ".";
                    if (midDigit.isEmpty()) midDigit = ".";
                    if (rightDigit.isEmpty()) rightDigit = ".";
                    String pattern = leftDigit + midDigit + rightDigit;
                    Pattern regex = Pattern.compile(pattern);
                    Matcher matcher = regex.matcher(panaValue);
                    if (matcher.matches()) {
                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(panaValue) &&
                                existingBid.getSession().equals(session)) {
                                bidExists = true;
                                break;
                            }
                        }
                        if (!bidExists) {
                            GameBid newBid = d_2.g(panaValue);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Triple Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        } else {
                            for (GameBid existingBid : bids) {
                                if (existingBid.getDigit().equals(panaValue) &&
                                    existingBid.getSession().equals(session)) {
                                    d_2.r(pointInput,
                                            Integer.parseInt(existingBid.getPoint()),
                                            existingBid);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        // All three position fields and the points are cleared, and focus goes back to the left
        // field.
        digitLeftInput.setText(null);
        digitRightInput.setText(null);
        digitMidInput.setText(null);
        pointInput.setText(null);
        digitLeftInput.requestFocus();
    }

    // Patterns for duplicate digits
    public final void addDoublePanas() {
        // Does not clear the list, so these bids add to any already present.
        String inputDigits = digitInput.getText().toString().trim();
        for (int i = 0; i < inputDigits.length(); i++) {
            // Because j starts at i, the case i == j always passes the equality test, so every
            // typed digit is doubled and then followed by each other digit. E.g. "12" gives "112"
            // and "221". A pair of different positions only counts when their digits are equal.
            for (int j = i; j < inputDigits.length(); j++) {
                for (int k = 0; k < inputDigits.length(); k++) {
                    if (k == i || k == j) continue;
                    if (inputDigits.charAt(i) == inputDigits.charAt(j)) {
                        String resultDigit = String.valueOf(inputDigits.charAt(i)) +
                                inputDigits.charAt(j) + inputDigits.charAt(k);

                        // A result produced twice, from repeated digits in the input, merges into
                        // the existing bid through d_2.r.
                        boolean bidExists = false;
                        for (GameBid existingBid : bids) {
                            if (existingBid.getDigit().equals(resultDigit) && existingBid.getSession().equals(session)) {
                                bidExists = true;
                                int currentPoints = Integer.parseInt(existingBid.getPoint());
                                d_2.r(pointInput, currentPoints, existingBid);
                                break;  // Exit loop if we found and updated an existing bid
                            }
                        }

                        // If no existing bid was found, create a new one
                        if (!bidExists) {
                            GameBid newBid = d_2.g(resultDigit);
                            d_2.s(pointInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Double Pana");
                            d_2.u(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    public final void addMatchingPanas() {
        // Rebuilds from scratch using the first two typed digits.
        bids.clear();

        ArrayList<String[]> panaLists = GatewayUrls.panaGroups();

        // Iterate through the panalist arrays in the ArrayList
        for (String[] panaSet : panaLists) {
            // Iterate through each individual set of panas
            for (String pana : panaSet) {
                String panaValue = String.valueOf(pana);

                // Extract first two digits of input
                String inputNumbers = digitInput.getText().toString();
                String firstDigit = String.valueOf(inputNumbers.charAt(0));
                String secondDigit = String.valueOf(inputNumbers.charAt(1));

                // Patterns for matching
                String pattern = String.format("%s%s.", firstDigit, secondDigit);
                String reversePattern = d_2.j(".", firstDigit, secondDigit);
                String middlePattern = String.format("%s.%s", firstDigit, secondDigit);
                String middleReversePattern = String.format("%s.%s", secondDigit, firstDigit);

                // Regex matchers
                Matcher matcher1 = Pattern.compile(pattern).matcher(panaValue);
                Matcher matcher2 = Pattern.compile(reversePattern).matcher(panaValue);
                Matcher matcher3 = Pattern.compile(middlePattern).matcher(panaValue);
                Matcher matcher4 = Pattern.compile(middleReversePattern).matcher(panaValue);

                // If any pattern matches
                if (matcher1.matches() || matcher2.matches() || matcher3.matches() || matcher4.matches()) {
                    boolean bidExists = false;
                    for (GameBid existingBid : bids) {
                        if (existingBid.getDigit().equals(panaValue) && existingBid.getSession().equals(session)) {
                            bidExists = true;
                            int currentPoints = Integer.parseInt(existingBid.getPoint());
                            d_2.r(pointInput, currentPoints, existingBid);
                            break;
                        }
                    }
                    // The label comes from maxRepeatCount, e.g. "123" is Single Pana, "112" Double
                    // Pana and "111" Triple Pana.
                    String panaType = null;
                    if (maxRepeatCount(panaValue) == 0) panaType = "Single Pana";
                    if (maxRepeatCount(panaValue) == 2) panaType = "Double Pana";
                    if (maxRepeatCount(panaValue) == 3) panaType = "Triple Pana";

                    if (!bidExists) {
                        GameBid newBid = d_2.g(panaValue);
                        d_2.s(pointInput, newBid);
                        newBid.setGameId(gameData.gameId);
                        newBid.set_id(gameData.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana(panaType);
                        d_2.u(newBid, gameData.gameName, session, bids, newBid);
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }



    public final void addPanaGroup() {
        // Does not clear the list, so a whole group adds to the bids already present.
        ArrayList<String[]> panaSet = GatewayUrls.panaGroups();
        outerLoop:
        for (String[] panaList : panaSet) {
            // Arrays.toString renders the group as "[a, b, c]", so this is a substring test.
            // Partial input matches any group whose text contains it, an empty input is contained
            // in every group, and break outerLoop keeps only the first matching group.
            if (Arrays.toString(panaList).contains(digitInput.getText().toString().trim())) {
                // Every pana in the matched group gets a bid, or a merge through d_2.r if it is
                // already present.
                for (String pana : panaList) {
                    boolean found = false;
                    for (GameBid bid : bids) {
                        if (bid.getDigit().equals(String.valueOf(pana)) && bid.getSession().equals(session)) {
                            found = true;
                            int currentPoints = Integer.parseInt(bid.getPoint());
                            d_2.r(pointInput, currentPoints, bid);
                            break;
                        }
                    }
                    // Labels each pana by maxRepeatCount: 0 means Single, 2 Double and 3 Triple.
                    String panaType = null;
                    if (maxRepeatCount(pana) == 0) panaType = "Single Pana";
                    if (maxRepeatCount(pana) == 2) panaType = "Double Pana";
                    if (maxRepeatCount(pana) == 3) panaType = "Triple Pana";

                    if (!found) {
                        GameBid newBid = d_2.g(pana);
                        d_2.s(pointInput, newBid);
                        newBid.setGameId(gameData.gameId);
                        newBid.set_id(gameData.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana(panaType);
                        d_2.u(newBid, gameData.gameName, session, bids, newBid);
                    }
                }
                break outerLoop;
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    public final void addCombinations() {
        // Does not clear the list, so these combinations add to the bids already present.
        String input = digitInput.getText().toString().trim();

        // Iterate through the input to generate combinations of 3 digits
        for (int i = 0; i < input.length() - 2; i++) {
            for (int j = i + 1; j < input.length() - 1; j++) {
                for (int k = j + 1; k < input.length(); k++) {
                    String currentResult = String.valueOf(input.charAt(i)) + input.charAt(j) + input.charAt(k);
                    boolean found = false;

                    // Check if the result already exists in the list
                    for (GameBid existingBid : bids) {
                        if (existingBid.getDigit().equals(currentResult) &&
                            existingBid.getSession().equals(session)) {
                            found = true;
                            int currentPoints = Integer.parseInt(existingBid.getPoint());
                            d_2.r(pointInput, currentPoints, existingBid);
                            break;
                        }
                    }

                    if (!found) {
                        GameBid newBid = d_2.g(currentResult);
                        d_2.s(pointInput, newBid);
                        newBid.setGameId(gameData.gameId);
                        newBid.set_id(gameData.gameId);
                        newBid.setGmetype(gameType);
                        // Every combination is labelled "Single Pana" whether or not the typed
                        // digits repeat.
                        newBid.setPana("Single Pana");
                        d_2.u(newBid, gameData.gameName, session, bids, newBid);
                    }
                }
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        betRecycler.setLayoutManager(manager);
        betRecycler.setAdapter(bidsAdapter);
        bidsAdapter.dialog = this;
        bidsAdapter.notifyDataSetChanged();
        updateTotals();

        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

}
