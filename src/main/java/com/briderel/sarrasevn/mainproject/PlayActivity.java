/*
 * Builds the bid-entry screen for one game and keeps the list of bids the user assembles before
 * placing them. onCreate reads the game, game type, layout type and status from the Intent. It
 * then runs the one branch that matches the gameType and layoutType pair, which sets which inputs
 * show, their length limits, their dropdown suggestions and which watcher or grid drives the add
 * methods. Each add method reads the input fields and either raises the points of a bid already in
 * the shared bids list or appends a new GameBid. It then rebinds the list adapter and calls
 * updateTotals, so the count and point total always follow the list. Bulk grids call back into
 * onDigitClick or onValues, and two requests started at the end of onCreate return the wallet
 * balance and bid limits after onCreate has finished.
 */
package com.briderel.sarrasevn.mainproject;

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

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.ui.ItemsAdapter;
import config.GatewayUrls;
import prefs.PrefsHelper;
import model.ChartItem;
import net.ellazo.ApiClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing BidAdapterHost, ItemActionListener and TwoStringCallback lets this one activity be
 * passed as bidAdapter.dialog, as the grid adapters' listener and as the target of onValues, so
 * every callback lands on the same bids list and session.
 */
public class PlayActivity extends BaseActivity implements BidAdapterHost, ItemActionListener, TwoStringCallback {

    /**
     * Section containers that onCreate shows or hides per game mode; any layout that a branch does
     * not touch keeps the visibility set in activity_play.
     */
    public LinearLayout spdptpLayout, sangamLayout, digitLayout, sessionLayout, digitBasedLayout, bidListLayout,
            evenOddLayout, placeLayout, panaDigitLayout, buttonLayout, choiceSpdptpLayout;
    public RelativeLayout bulkLayout;
    public RecyclerView bulkGrid, betRecycler;
    public AppCompatButton submitButton, placeBidButton;
    public TextView headline, sessionName, digitLabel, digitPanaText, pointsText, typeLabel, pointsLabel, walletText, totalBidsText, totalPointsText,
            sangamDigitPanaText;
    public ImageView backIcon;
    public EditText pointInput, digitLeftInput, digitRightInput, digitMidInput;
    // PlayClickListener reads the points and second-pana fields under these names
    public EditText pointsInput, secondPanaInput;
    public AutoCompleteTextView digitInput, digitLeftJodiInput, digitRightJodiInput, sangamDigitInput;
    /**
     * session starts as "OPEN" and is set from gameStatus in onCreate; the add methods stamp it on
     * new bids and use it when looking for an existing bid. panaType is the label onDigitClick
     * gives new bids and is filled by the matching onCreate branch.
     */
    public String gameType = "", gameStatus = "", panaType = "", layoutType = "", session = "OPEN";
    public RadioGroup oddEvenGroup;
    public CheckBox singlePanaCheck, doublePanaCheck, triplePanaCheck;
    /**
     * The single bid list for the screen. It is final, so the instance handed to ItemsAdapter and
     * to digitGridAdapter is always the one the add methods change in place before they call
     * notifyDataSetChanged.
     */
    public final ArrayList<GameBid> bids = new ArrayList<>();
    public BidAdapter digitGridAdapter, panaGridAdapter;
    public String[] panaList, singlePanas, doublePanas;
    /**
     * triplePanas holds the ten panas whose three digits are equal; it feeds the gameType 5
     * dropdown and the "triple" case of onValues. redBrackets holds the twenty jodis offered in
     * the gameType 7 dropdown. oddDigits and evenDigits are the five-digit sets
     * addEvenOddDigitsBids expands into bids.
     */
    public final String[] triplePanas = {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"}, redBrackets = {"00", "05", "11", "16", "22", "27", "33", "38", "44", "49", "55", "50", "66", "61", "77", "72", "88", "83", "99", "94"}, oddDigits = {"1", "3", "5", "7", "9"}, evenDigits = {"0", "2", "4", "6", "8"};
    public ChartItem game;
    /**
     * Filled in onCreate by flattening every group from GatewayUrls.panaGroups in order; it is the
     * suggestion list for the sangam modes 16, 17 and 18.
     */
    public ArrayList<String> sangamList;
    /**
     * Every configured branch in onCreate creates this adapter over bids; when no branch matches,
     * it stays null, and every add method dereferences it.
     */
    public ItemsAdapter bidAdapter;

    /**
     * Wires every view, loads the pana arrays, reads the Intent extras, configures exactly one
     * game mode, attaches click listeners and starts the wallet and bid-limit requests. The order
     * matters: views must exist before the branches configure them, and game must be read before
     * it is used in the headline or in the bid-limit request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout pass already runs
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must run before every findViewById below; without it each lookup returns
        // null and the first setText or listener call throws.
        setContentView(R.layout.activity_play);

        headline = findViewById(R.id.headline);
        backIcon = findViewById(R.id.backicon);
        sessionName = findViewById(R.id.sessionname);
        digitInput = findViewById(R.id.editdigit);
        digitLabel = findViewById(R.id.textdigita);
        pointsLabel = findViewById(R.id.textpointsa);
        typeLabel = findViewById(R.id.texttypsa);
        digitPanaText = findViewById(R.id.digitpnatxtb);
        sangamDigitPanaText = findViewById(R.id.digitpnatxtsangam);
        sangamDigitInput = findViewById(R.id.editdigitsangam);
        pointsText = findViewById(R.id.textpoints);
        totalBidsText = findViewById(R.id.totalbidstext);
        totalPointsText = findViewById(R.id.texttotalpoints);
        digitLeftJodiInput = findViewById(R.id.digitleftjodi);
        digitRightJodiInput = findViewById(R.id.digitrightjodi);
        singlePanaCheck = findViewById(R.id.checksp);
        doublePanaCheck = findViewById(R.id.checkdp);
        triplePanaCheck = findViewById(R.id.checktp);
        pointInput = findViewById(R.id.editpoint);
        pointsInput = pointInput;
        secondPanaInput = sangamDigitInput;
        digitLeftInput = findViewById(R.id.editdigitleft);
        digitMidInput = findViewById(R.id.editdigitmid);
        digitRightInput = findViewById(R.id.editdigitright);
        walletText = findViewById(R.id.tvwallet);
        submitButton = findViewById(R.id.butnsubmit);
        sessionLayout = findViewById(R.id.layoutsession);
        digitLayout = findViewById(R.id.layoutdigit);
        bidListLayout = findViewById(R.id.bidlistlayout);
        digitBasedLayout = findViewById(R.id.layoutdigitbasedla);
        evenOddLayout = findViewById(R.id.layoutevenOdd);
        oddEvenGroup = findViewById(R.id.radiogroupoddeven);
        // oddBtn and evenBtn are only local references; addEvenOddDigitsBids reads the checked id
        // from oddEvenGroup instead.
        final RadioButton oddBtn = findViewById(R.id.radiooodd);
        final RadioButton evenBtn = findViewById(R.id.radioEven);
        placeLayout = findViewById(R.id.layoutplace);
        spdptpLayout = findViewById(R.id.layoutspdptp);
        choiceSpdptpLayout = findViewById(R.id.layoutchoicespdptp);
        panaDigitLayout = findViewById(R.id.layoutpanadigit);
        sangamLayout = findViewById(R.id.layoutsangam);
        buttonLayout = findViewById(R.id.buttonlayout);
        bulkLayout = findViewById(R.id.layoutbulk);
        bulkGrid = findViewById(R.id.recyclergridbulk);
        betRecycler = findViewById(R.id.betrecycle);

        placeBidButton = findViewById(R.id.placebid);



        // Arrays loaded once per screen. singlePanas and doublePanas back the gameType 3 and 4
        // dropdowns and the scans in onValues, addChosenPanas and addSinglePanaFromInput; panaList
        // backs the gameType 6 dropdown.
        singlePanas = getResources().getStringArray(R.array.singlepana);
        doublePanas = getResources().getStringArray(R.array.doublepana);
        panaList = getResources().getStringArray(R.array.panalist);
        sangamList = new ArrayList<>();
        // panaGroups returns a raw list whose entries are cast to String[]; a non-array entry
        // would throw ClassCastException here. Every group is appended in order, so sangamList
        // keeps group order and keeps any value that occurs in more than one group.
        for (String[] array : (ArrayList<String[]>) GatewayUrls.panaGroups()) {
            for (String item : array) {
                sangamList.add(item);
            }
        }


        // game must hold a ChartItem and gmTyp, layout and gameStus must be present, because game
        // is dereferenced and equals is called on the three strings with no null check. A missing
        // "board" extra does not throw; string concatenation turns it into the text "null" in the
        // headline.
        game = (ChartItem) getIntent().getSerializableExtra("mDatagm");
        gameType = getIntent().getStringExtra("gmTyp");
        layoutType = getIntent().getStringExtra("layout");
        gameStatus = getIntent().getStringExtra("gameStus");
        headline.setText(game.gameName + " - " + getIntent().getStringExtra("board"));
        // A TextView only scrolls with marquee ellipsizing while it is selected, so these calls
        // let long game names scroll if the layout asks for marquee.
        sessionName.setSelected(true);
        headline.setSelected(true);
        // "1" means OPEN and "2" means CLOSE. Any other status leaves session at its "OPEN"
        // default and sessionName with its layout text. For example, status "2" on a game named X
        // sets session to "CLOSE" and shows "X CLOSE".
        if (gameStatus.equals("1")) {
            session = "OPEN";
            sessionName.setText(game.gameName + " " + session);
        } else if (gameStatus.equals("2")) {
            session = "CLOSE";
            sessionName.setText(game.gameName + " " + session);
        }

        // PlayClickListener gets the activity and an action code: 0 for the back icon, 1 for
        // submit, 2 for the session name and 3 for place bid, so each view gets its own code.
        backIcon.setOnClickListener(new PlayClickListener(this, 0));

        submitButton.setOnClickListener(new PlayClickListener(this, 1));

        sessionName.setOnClickListener(new PlayClickListener(this, 2));


        // These blocks are independent ifs rather than else-if, but each tests a distinct gameType
        // and layoutType pair, so at most one runs. A pair that is not listed, such as gameType
        // "5" with "bulk", configures no inputs and leaves bidAdapter null and panaType empty.
        if (gameType.equals("1") && layoutType.equals("single")) {
            // Caps the digit field at one character. Here and in every later branch, the second
            // BidDigitWatcher argument equals that field's length limit, and the third is a code
            // that differs for each field.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this,1,17));
            panaType = "Single Digit";
        }

        // Bulk single digit hides manual entry and shows a three-column grid of digits 0 to 9.
        // submitButton is hidden, made non-clickable and disabled all at once, so no tap can reach
        // it in this mode.
        if (gameType.equals("1") && layoutType.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);
            digitLabel.setText("Digit");
            pointsLabel.setText("Points");
            typeLabel.setText("Session");
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            bulkGrid.setLayoutManager(new GridLayoutManager(this, 3));
            String[] digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            // digitGridAdapter gets the same bids list plus mode 0, and this activity becomes its
            // listener. onDigitClick calls notifyDataSetChanged on it after changing bids, and
            // this is the only branch that assigns it.
            digitGridAdapter = new BidAdapter(new ArrayList<>(Arrays.asList(digits)), bids, 0);
            bulkGrid.setAdapter(digitGridAdapter);
            digitGridAdapter.listener = this;
            panaType = "Single Digit";
        }

        // Single jodi uses a two-character digit field and hides the session row. Jodi bids are
        // labelled "Jodi Digit" and carry no session choice.
        if (gameType.equals("2") && layoutType.equals("single")) {
            digitPanaText.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("2"))});
            sessionLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this,2,18));
            panaType = "Jodi Digit";
        }

        // Bulk jodi uses pointInput as the entry field: the two hint texts swap, the two-character
        // filter and the watcher go on pointInput instead of digitInput, and buttonLayout is
        // hidden.
        if (gameType.equals("2") && layoutType.equals("bulk")) {
            digitPanaText.setText(R.string.enter_points);
            pointsText.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            pointInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("2"))});
            sessionLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            pointInput.addTextChangedListener(new BidDigitWatcher(this, 2,19));
            panaType = "Jodi Digit";
        }

        // Single pana takes up to three characters, and a dropdown offers the singlePanas resource
        // array.
        if (gameType.equals("3") && layoutType.equals("single")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, singlePanas);
            digitInput.setAdapter(adapter);
            digitPanaText.setText(R.string.enter_single_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,20));
            panaType = "Single Pana";
        }

        // Bulk single pana shows a five-column grid of digits 0 to 9 and keeps bidListLayout
        // visible, unlike bulk single digit. BidAdapter gets "single" as its type string, which is
        // the value onValues tests to pick singlePanas.
        if (gameType.equals("3") && layoutType.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            bulkGrid.setLayoutManager(new GridLayoutManager(this, 5));
            String[] digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            panaGridAdapter = new BidAdapter(new ArrayList<>(Arrays.asList(digits)), "single", 1);
            bulkGrid.setAdapter(panaGridAdapter);
            panaGridAdapter.listener = this;
            panaType = "Single Pana";

        }

        // Single double-pana mirrors the single-pana branch, with doublePanas as suggestions and
        // watcher code 21.
        if (gameType.equals("4") && layoutType.equals("single")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            digitPanaText.setText(R.string.enter_double_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, doublePanas);
            digitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,21));
            panaType = "Double Pana";

        }

        // Same grid setup as the bulk single-pana branch, but with the type string "double", which
        // makes onValues scan doublePanas.
        if (gameType.equals("4") && layoutType.equals("bulk")) {
            digitLayout.setVisibility(View.GONE);
            bidListLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkLayout.setVisibility(View.VISIBLE);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            bulkGrid.setLayoutManager(new GridLayoutManager(this, 5));
            String[] digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            panaGridAdapter = new BidAdapter(new ArrayList<>(Arrays.asList(digits)), "double", 1);
            bulkGrid.setAdapter(panaGridAdapter);
            panaGridAdapter.listener = this;
            panaType = "Double Pana";
        }

        // Triple pana suggests the ten entries of triplePanas and uses watcher code 0.
        if (gameType.equals("5") && layoutType.equals("single")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            digitPanaText.setText(R.string.enter_triple_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, triplePanas);
            digitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,0));
            panaType = "Triple Pana";
        }

        // gameType 6 is configured for "bulk" but uses the single-entry digit field, with panaList
        // as its suggestion list.
        if (gameType.equals("6") && layoutType.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            digitPanaText.setText(R.string.enter_pana);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, panaList);
            digitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,1));
            panaType = "Single Pana";
        }

        // Red bracket is a two-character jodi entry whose dropdown offers the twenty redBrackets
        // values. The session row is hidden, as in the other jodi modes.
        if (gameType.equals("7") && layoutType.equals("single")) {
            digitPanaText.setText(R.string.enter_red_bracket);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("2"))});
            sessionLayout.setVisibility(View.GONE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, redBrackets);
            digitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 2,2));
            panaType = "Jodi Digit";
        }

        // SP DP TP takes a single digit and shows spdptpLayout alongside the session row;
        // addSpDpTpPanas reads the three pana-type checkboxes together with this digit.
        if (gameType.equals("8") && layoutType.equals("bulk")) {
            digitPanaText.setText(R.string.enter_single_digits);
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            sessionLayout.setVisibility(View.VISIBLE);
            spdptpLayout.setVisibility(View.VISIBLE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 1,3));
            panaType = "SPDPTP";
        }


        // Choice SP DP TP replaces the single digit field with three one-character fields, left,
        // middle and right, each with its own watcher code (4, 5, 6). addPanaPatterns builds its
        // regular expression from these three fields.
        if (gameType.equals("9") && layoutType.equals("bulk")) {
            digitPanaText.setText(R.string.enter_single_digits);
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            digitLeftInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitMidInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitRightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            sessionLayout.setVisibility(View.VISIBLE);
            spdptpLayout.setVisibility(View.VISIBLE);
            choiceSpdptpLayout.setVisibility(View.VISIBLE);
            panaDigitLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitLeftInput.addTextChangedListener(new BidDigitWatcher(this, 1,4));
            digitMidInput.addTextChangedListener(new BidDigitWatcher(this, 1,5));
            digitRightInput.addTextChangedListener(new BidDigitWatcher(this, 1,6));
            panaType = "Choice SP DP TP";
        }

        // gameType 10 allows up to ten characters and attaches no watcher in onCreate.
        // addChosenPanas and addSinglePanaFromInput read digitInput as a set of digits, and ten
        // characters is enough for every digit 0 to 9.
        if (gameType.equals("10") && layoutType.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("10"))});
            digitPanaText.setText(R.string.enter_motor);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            panaType = "Single Pana";
        }

        // Same setup as gameType 10, labelled "Double Pana" instead of "Single Pana".
        if (gameType.equals("11") && layoutType.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("10"))});
            digitPanaText.setText(R.string.enter_motor);
            digitLabel.setText(R.string.pana);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            panaType = "Double Pana";
        }

        // Bulk jodi with a two-character digit field and watcher code 7; the session row is
        // hidden.
        if (gameType.equals("12") && layoutType.equals("bulk")) {
            digitPanaText.setText(R.string.enter_jodi);
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("2"))});
            sessionLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 2,7));
            panaType = "Jodi Digit";

        }

        // Jodi range shows two one-character fields, digitLeftJodiInput and digitRightJodiInput,
        // with watcher codes 8 and 9, and hides the session row and the ordinary pana/digit entry.
        // addJodiRange builds one pattern from each field.
        if (gameType.equals("13") && layoutType.equals("bulk")) {
            digitLabel.setText(R.string.jodi);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            digitLeftJodiInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            digitRightJodiInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            digitBasedLayout.setVisibility(View.VISIBLE);
            sessionLayout.setVisibility(View.GONE);
            panaDigitLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitLeftJodiInput.addTextChangedListener(new BidDigitWatcher(this, 1,8));
            digitRightJodiInput.addTextChangedListener(new BidDigitWatcher(this, 1,9));
            panaType = "Jodi Digit";
        }

        // Even/odd has no length filter and no watcher. It shows the session row and the radio
        // group that addEvenOddDigitsBids reads to choose evenDigits or oddDigits.
        if (gameType.equals("14") && layoutType.equals("bulk")) {
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            digitBasedLayout.setVisibility(View.GONE);
            sessionLayout.setVisibility(View.VISIBLE);
            evenOddLayout.setVisibility(View.VISIBLE);
            panaDigitLayout.setVisibility(View.GONE);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            panaType = "Single Digit";
        }

        // gameType 15 accepts two characters with watcher code 10 and labels its bids "Single
        // Pana".
        if (gameType.equals("15") && layoutType.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("2"))});
            digitLabel.setText(R.string.digit);
            pointsLabel.setText(R.string.points);
            typeLabel.setText(R.string.type);
            digitPanaText.setText(R.string.enter_digits);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 2,10));
            panaType="Single Pana";
        }
        // Half sangam with an open digit takes one character in digitInput and a three-character
        // close pana in sangamDigitInput, and only the second field gets the sangamList
        // suggestions.
        if (gameType.equals("16") && layoutType.equals("single")) {
            digitPanaText.setText(R.string.enter_open_digit);
            sangamDigitPanaText.setText(R.string.enter_close_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            sangamDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            digitLabel.setText(R.string.sangam);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, sangamList);
            sangamDigitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            sangamLayout.setVisibility(View.VISIBLE);
            sessionLayout.setVisibility(View.GONE);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 1,11));
            sangamDigitInput.addTextChangedListener(new BidDigitWatcher(this, 3,12));
            panaType = "Half Sangam";
        }

        // The mirror of gameType 16: a three-character open pana with suggestions in digitInput
        // and a one-character close digit in sangamDigitInput.
        if (gameType.equals("17") && layoutType.equals("single")) {
            digitPanaText.setText(R.string.enter_open_pana);
            sangamDigitPanaText.setText(R.string.enter_close_digit);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            sangamDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("1"))});
            digitLabel.setText(R.string.sangam);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, sangamList);
            digitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            sangamLayout.setVisibility(View.VISIBLE);
            sessionLayout.setVisibility(View.GONE);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,13));
            sangamDigitInput.addTextChangedListener(new BidDigitWatcher(this, 1,14));
            panaType = "Half Sangam";
        }

        // Full sangam takes three characters in both fields, and both fields share one suggestion
        // adapter over sangamList.
        if (gameType.equals("18") && layoutType.equals("single")) {
            digitPanaText.setText(R.string.enter_open_pana);
            sangamDigitPanaText.setText(R.string.enter_close_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            sangamDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt("3"))});
            digitLabel.setText(R.string.sangam);
            pointsLabel.setText(R.string.points);
            typeLabel.setText("");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayActivity.this, android.R.layout.simple_dropdown_item_1line, sangamList);
            digitInput.setAdapter(adapter);
            sangamDigitInput.setAdapter(adapter);
            bidAdapter = new ItemsAdapter(PlayActivity.this, bids, 1);
            sangamLayout.setVisibility(View.VISIBLE);
            sessionLayout.setVisibility(View.GONE);
            digitInput.addTextChangedListener(new BidDigitWatcher(this, 3,15));
            sangamDigitInput.addTextChangedListener(new BidDigitWatcher(this, 3,16));
            panaType = "Full Sangam";
        }

        // placeBidButton is wired after the branches, with action code 3 for the same
        // PlayClickListener type.
        placeBidButton.setOnClickListener(new PlayClickListener(this, 3));

        // The wallet request sends the fixed env_type "Prod" and the appKey and uniqueToken stored
        // in PrefsHelper. enqueue returns at once, so WalletBalanceCallback gets the result after
        // onCreate has returned.
        JsonObject walletParams = new JsonObject();
        walletParams.addProperty("env_type", "Prod");
        walletParams.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        walletParams.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        ApiClient.getInstance().api.getUserWalletBalance(walletParams).enqueue(new WalletBalanceCallback(this));

        // The bid-limit request sends the same credentials plus game.gameId, so limits are fetched per
        // game. onValues and onDigitClick later parse the minbitpoint and maxbitpoint preferences
        // as integers.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("env_type", "Prod");
        requestParams.addProperty("game_id", game.gameId);
        requestParams.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        ApiClient.getInstance().api.getCurrentDate(requestParams).enqueue(new BidLimitsCallback(this));
    }

    //-----------------------------add Single Pana---------------------------------------------------

    public final void addSinglePana() {
        // Looks for a bid whose digit matches the entered text and whose session equals the
        // current one. The first match found has its parsed points passed with pointInput to d_2.r
        // and ends the search, so at most one bid changes. Only when nothing matches is a new bid
        // built, with the trimmed digit, the game id in both id fields, the game type, the label
        // "Single Pana", the game name and the current session.
        boolean bidExistsWithSession = false;
        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit()) && bid.getSession().equals(session)) {
                // Integer.parseInt expects every stored point to be a whole-number string; any
                // other value throws NumberFormatException and aborts the add.
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidExistsWithSession = true;
                break;
            }
        }
        if (!bidExistsWithSession) {
            GameBid bid = new GameBid();
            bid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, bid);
            bid.setGameId(game.gameId);
            bid.set_id(game.gameId);
            bid.setGmetype(gameType);
            bid.setPana("Single Pana");
            bid.setGamename(game.gameName);
            bid.setSession(session);
            bids.add(bid);
        }
        // The same refresh tail recurs in every add method. A fresh LinearLayoutManager and the
        // shared bidAdapter are set on each call, and dialog is pointed back at this activity, a
        // cast that always succeeds because the class implements BidAdapterHost.
        // notifyDataSetChanged redraws from bids, and updateTotals must follow every change to
        // bids so the shown count and total match the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        // Clearing both inputs and refocusing the digit field readies the next entry. setText also
        // fires any TextWatcher attached to the field, so a BidDigitWatcher sees the field become
        // empty.
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//----------------------------------add Double Pana----------------------------------------------------------------

    public final void addDoublePana() {
        // Same lookup and append as addSinglePana, but new bids are labelled "Double Pana"; an
        // existing bid is matched by digit and session alone, not by label.
        boolean bidExistsWithSession = false;
        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit()) && bid.getSession().equals(session)) {
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidExistsWithSession = true;
                break;
            }
        }
        if (!bidExistsWithSession) {
            GameBid bid = new GameBid();
            bid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, bid);
            bid.setGameId(game.gameId);
            bid.set_id(game.gameId);
            bid.setGmetype(gameType);
            bid.setPana("Double Pana");
            bid.setGamename(game.gameName);
            bid.setSession(session);
            bids.add(bid);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//--------------------------------add Triple Pana ---------------------------------------------------------------

    public final void addTriplePana() {
        // Same flow again with the label "Triple Pana"; the digit is stored exactly as typed after
        // trimming.
        boolean bidExistsWithSession = false;
        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit()) && bid.getSession().equals(session)) {
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidExistsWithSession = true;
                break;
            }
        }
        if (!bidExistsWithSession) {
            GameBid bid = new GameBid();
            bid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, bid);
            bid.setGameId(game.gameId);
            bid.set_id(game.gameId);
            bid.setGmetype(gameType);
            bid.setPana("Triple Pana");
            bid.setGamename(game.gameName);
            bid.setSession(session);
            bids.add(bid);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//--------------------------- add sinfle pana digits-------------------------------------------------------------------

    public final void addSinglePanaDigits() {
        // Single digit entry: one bid per digit per session, labelled "Single Digit"; a repeat
        // entry in the same session only updates the first matching bid.
        boolean bidExistsWithSession = false;

        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit()) && bid.getSession().equals(session)) {
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidExistsWithSession = true;
                break;
            }
        }

        if (!bidExistsWithSession) {
            GameBid bid = new GameBid();
            bid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, bid);
            bid.setGameId(game.gameId);
            bid.set_id(game.gameId);
            bid.setGmetype(gameType);
            bid.setPana("Single Digit");
            bid.setGamename(game.gameName);
            bid.setSession(session);
            bids.add(bid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }




    //--------------------------------add even and add odd digit -------------------------------------------------------

    public final void addEvenOddDigitsBids() {
        // Copies session into a local before the loops. bids.clear() runs first, so the result
        // replaces the list rather than adding to it: earlier bids of any kind are dropped. For
        // example, with Even checked the list ends as five bids for 0, 2, 4, 6 and 8.
        String session = this.session;
        bids.clear();

        // The checked radio id decides which set is used. When neither button is checked, both
        // blocks are skipped, bids stays empty and updateTotals hides placeLayout.
        if (oddEvenGroup.getCheckedRadioButtonId() == R.id.radioEven) {
            for (String evenDigit : evenDigits) {
                boolean bidExistsWithSession = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(evenDigit) && bid.getSession().equals(session)) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidExistsWithSession = true;
                        break;
                    }
                }

                if (!bidExistsWithSession) {
                    GameBid newBid = androidx.activity.d_2.g(evenDigit);
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Single Digit");
                    newBid.setGamename(game.gameName);
                    newBid.setSession(session);
                    bids.add(newBid);
                }
            }
        }

        // The odd branch mirrors the even one over 1, 3, 5, 7 and 9; both use the same points
        // field and label.
        if (oddEvenGroup.getCheckedRadioButtonId() == R.id.radiooodd) {
            for (String oddDigit : oddDigits) {
                boolean bidExistsWithSession = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(oddDigit) && bid.getSession().equals(session)) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidExistsWithSession = true;
                        break;
                    }
                }
                if (!bidExistsWithSession) {
                    GameBid newBid = androidx.activity.d_2.g(oddDigit);
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Single Digit");
                    newBid.setGamename(game.gameName);
                    newBid.setSession(session);
                    bids.add(newBid);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        // Only the points field is cleared here; digitInput keeps its text because this mode does
        // not read it.
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//--------------------------------add jodi digits pattern----------------------------------------------------------------

    public final void addJodiPatterns() {
        // Replaces bids with every pana in panaGroups that fits one of four three-character
        // patterns built from the first two entered characters. digitInput must hold at least two
        // characters; with fewer, charAt(1) throws StringIndexOutOfBoundsException.
        boolean bidFound;
        String session = this.session;
        bids.clear();
        for (String[] strings : (ArrayList<String[]>) GatewayUrls.panaGroups()) {
            for (String string : strings) {
                // The input is read again and the four patterns are recompiled for each pana, so
                // they always reflect the current field text.
                String pattern = String.valueOf(string);
                String dig = digitInput.getText().toString();
                String first = String.valueOf(dig.charAt(0));
                String second = String.valueOf(dig.charAt(1));

                // With input "12", pattern1 "12." matches any pana starting with 12, pattern3
                // "1.2" any with 1 first and 2 last, and pattern4 "2.1" any with 2 first and 1
                // last; pattern2 comes from d_2.j with ".", first and second. matches() needs the
                // whole pana to fit, so these three patterns only accept three-character entries.
                String pattern1 = first + second + ".";  //12.
                String pattern2 = androidx.activity.d_2.j(".", first, second);
                String pattern3 = first + "." + second;  //1.2
                String pattern4 = second + "." + first;  //2.1
                Pattern pt1 = Pattern.compile(pattern1);
                Pattern pt2 = Pattern.compile(pattern2);
                Pattern pt3 = Pattern.compile(pattern3);
                Pattern pt4 = Pattern.compile(pattern4);
                Matcher mt1 = pt1.matcher(pattern);
                Matcher mt2 = pt2.matcher(pattern);
                Matcher mt3 = pt3.matcher(pattern);
                Matcher mt4 = pt4.matcher(pattern);

                if (mt1.matches() || mt2.matches() || mt3.matches() || mt4.matches()) {
                    bidFound = false;
                    // Because bids was cleared above, this lookup only finds panas added earlier
                    // in this same pass, for instance a pana that occurs in two groups.
                    for (GameBid bid : bids) {
                        if (bid.getDigit().equals(pattern) && bid.getSession().equals(session)) {
                            int existingPoints = Integer.parseInt(bid.getPoint());
                            androidx.activity.d_2.r(pointInput, existingPoints, bid);
                            bidFound = true;
                            break;
                        }
                    }
                    // maxRepeatCount gives 0 for three distinct digits, 2 for one repeated pair
                    // and 3 for three equal digits, so "123" becomes Single Pana, "112" Double
                    // Pana and "111" Triple Pana. A three-character pana always gets one of these;
                    // only other lengths leave the local panaType null.
                    String panaType=null;
                    if (maxRepeatCount(pattern) == 0) {
                        panaType = "Single Pana";
                    }
                    if (maxRepeatCount(pattern) == 2) {
                        panaType = "Double Pana";
                    }if (maxRepeatCount(pattern) == 3) {
                        panaType = "Triple Pana";
                    }
                    if (!bidFound) {
                        GameBid newBid = androidx.activity.d_2.g(pattern);
                        androidx.activity.d_2.s(pointInput, newBid);
                        newBid.setGameId(game.gameId);
                        newBid.set_id(game.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana(panaType);
                        newBid.setGamename(game.gameName);
                        newBid.setSession(session);
                        bids.add(newBid);
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }


//--------------------------add pana pattern------------------------------------------------------------------------

    public final void addPanaPatterns() {

        // Replaces bids with every pana from panaGroups that passes a ticked type check and fits
        // the regular expression left + middle + right built from the three choice fields.
        boolean bidFound;
        String session = this.session;
        bids.clear();
        ArrayList matchedPanas = GatewayUrls.panaGroups();
        String leftPattern = digitLeftInput.getText().toString().trim();
        String midPattern = digitMidInput.getText().toString().trim();
        String rightPattern = digitRightInput.getText().toString().trim();
        for (String[] md : (ArrayList<String[]>) matchedPanas){
            for (String pan : md){
                String pana = String.valueOf(pan);
                // A pana is considered here only when the Single box is ticked,
                // PrefsHelper.isSinglePana accepts it and it is not the literal "0"; each type
                // block checks its own box and helper.
                if (singlePanaCheck.isChecked() && PrefsHelper.isSinglePana(pana) && !pana.equals("0")) {
                    // An empty field becomes "." so that position matches any character. For
                    // example, left "1", middle empty and right "5" give the pattern "1.5", which
                    // matches 125 and 135 but not 152. The replacement persists for later panas in
                    // the loop, and the text from each field goes straight into the pattern.
                    if (leftPattern.isEmpty()) {
                        leftPattern = ".";
                    }
                    if (midPattern.isEmpty()) {
                        midPattern = ".";
                    }
                    if (rightPattern.isEmpty()) {
                        rightPattern = ".";
                    }
                    Pattern panapattern = Pattern.compile(leftPattern + midPattern + rightPattern);
                    Matcher matcher = panapattern.matcher(pana);
                    if (matcher.matches()) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Single Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }

                // The double block reuses the same three pattern parts and the same wildcard rule,
                // but labels its bids "Double Pana".
                if (doublePanaCheck.isChecked() && PrefsHelper.isDoublePana(pana) && !pana.equals("0")) {
                    if (leftPattern.isEmpty()) {
                        leftPattern = ".";
                    }
                    if (midPattern.isEmpty()) {
                        midPattern = ".";
                    }
                    if (rightPattern.isEmpty()) {
                        rightPattern = ".";
                    }
                    Pattern panapattern = Pattern.compile(leftPattern + midPattern + rightPattern);
                    Matcher matcher = panapattern.matcher(pana);
                    if (matcher.matches()) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Double Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }
                // The triple block follows the same rule and labels its bids "Triple Pana"; the
                // three blocks are separate ifs, so a pana is checked against every ticked type.
                if (triplePanaCheck.isChecked() && PrefsHelper.isTriplePana(pana) && !pana.equals("0")) {
                    if (leftPattern.isEmpty()) {
                        leftPattern = ".";
                    }
                    if (midPattern.isEmpty()) {
                        midPattern = ".";
                    }
                    if (rightPattern.isEmpty()) {
                        rightPattern = ".";
                    }
                    Pattern panapattern = Pattern.compile(leftPattern + midPattern + rightPattern);
                    Matcher matcher = panapattern.matcher(pana);
                    if (matcher.matches()) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Triple Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        // All three choice fields and the points field are cleared, and focus goes back to the
        // left field for the next pattern.
        digitLeftInput.setText(null);
        digitRightInput.setText(null);
        digitMidInput.setText(null);
        pointInput.setText(null);
        digitLeftInput.requestFocus();

    }

//--------------------------sp dp tp panas by digit sum---------------------------------------------------------------

    // Adds every checked SP/DP/TP pana whose digit sum ends in the entered digit
    public final void addSpDpTpPanas() {
        boolean bidFound;
        String session = this.session;
        // bids is cleared first, so the result is only the panas for the current digit and ticked
        // types; earlier bids are dropped.
        bids.clear();
        for (String[] md : (ArrayList<String[]>) GatewayUrls.panaGroups()) {
            for (String pan : md) {
                String pana = String.valueOf(pan);
                if (singlePanaCheck.isChecked() && PrefsHelper.isSinglePana(pana) && !pana.equals("0")) {
                    // Adds the three digits of the pana in two steps. For "128", 1 + 2 = 3 and 3 +
                    // 8 = 11. Each pana must be at least three characters of digits, or parseInt
                    // or charAt throws.
                    int firstDigit = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int twoDigitSum = Integer.parseInt(String.valueOf(pana.charAt(1))) + firstDigit;
                    int digitSum = Integer.parseInt(String.valueOf(pana.charAt(2))) + twoDigitSum;
                    // Takes the last character of the decimal sum, which is the sum mod 10: 11
                    // gives "1", and "550" sums to 10 and gives "0".
                    String lastDigit = String.valueOf(String.valueOf(digitSum).charAt(String.valueOf(digitSum).length() - 1));
                    // The last digit and digitInput go to d_2.B, the same call the single-entry
                    // methods use for their duplicate checks, and its result decides whether the
                    // pana becomes a bid.
                    if (androidx.activity.d_2.B(digitInput, lastDigit)) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Single Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }
                // The double block repeats the digit-sum test for panas accepted by
                // PrefsHelper.isDoublePana and labels them "Double Pana".
                if (doublePanaCheck.isChecked() && PrefsHelper.isDoublePana(pana) && !pana.equals("0")) {
                    int firstDigit = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int twoDigitSum = Integer.parseInt(String.valueOf(pana.charAt(1))) + firstDigit;
                    int digitSum = Integer.parseInt(String.valueOf(pana.charAt(2))) + twoDigitSum;
                    String lastDigit = String.valueOf(String.valueOf(digitSum).charAt(String.valueOf(digitSum).length() - 1));
                    if (androidx.activity.d_2.B(digitInput, lastDigit)) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Double Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }
                // The triple block repeats it for panas accepted by PrefsHelper.isTriplePana and
                // labels them "Triple Pana"; for example, "555" sums to 15 and is kept for digit
                // 5.
                if (triplePanaCheck.isChecked() && PrefsHelper.isTriplePana(pana) && !pana.equals("0")) {
                    int firstDigit = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int twoDigitSum = Integer.parseInt(String.valueOf(pana.charAt(1))) + firstDigit;
                    int digitSum = Integer.parseInt(String.valueOf(pana.charAt(2))) + twoDigitSum;
                    String lastDigit = String.valueOf(String.valueOf(digitSum).charAt(String.valueOf(digitSum).length() - 1));
                    if (androidx.activity.d_2.B(digitInput, lastDigit)) {
                        bidFound = false;
                        for (GameBid bid : bids) {
                            if (bid.getDigit().equals(pana) && bid.getSession().equals(session)) {
                                int existingPoints = Integer.parseInt(bid.getPoint());
                                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                                bidFound = true;
                                break;
                            }
                        }

                        if (!bidFound) {
                            GameBid newBid = androidx.activity.d_2.g(pana);
                            androidx.activity.d_2.s(pointInput, newBid);
                            newBid.setGameId(game.gameId);
                            newBid.set_id(game.gameId);
                            newBid.setGmetype(gameType);
                            newBid.setPana("Triple Pana");
                            newBid.setGamename(game.gameName);
                            newBid.setSession(session);
                            bids.add(newBid);
                        }
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//------------------------------------add Jodi range-------------------------------------------------------------------

    public final void addJodiRange() {
        Pattern pattern;

        // Runs only when at least one side field has text; with both empty, bids is left
        // unchanged, but the list is still refreshed and the fields cleared below.
        if(!digitLeftJodiInput.getText().toString().equals("") || !digitRightJodiInput.getText().toString().equals("")) {
            bids.clear();
            if (!digitLeftJodiInput.getText().toString().equals("")) {
                // Left digit 3 gives the pattern "3.", which matches every two-character entry of
                // R.array.jodidigit that starts with 3, from 30 to 39 if present. No existing-bid
                // lookup is made, and the right loop appends separately, so with left 3 and right
                // 7 the jodi 37 is added once from each loop.
                pattern = Pattern.compile(digitLeftJodiInput.getText().toString().trim() + ".");
                for (String jodi : getResources().getStringArray(R.array.jodidigit)) {
                    Matcher matcher = pattern.matcher(jodi);
                    if (matcher.matches()) {
                        GameBid newBid = androidx.activity.d_2.g(jodi);
                        androidx.activity.d_2.s(pointInput, newBid);
                        newBid.setGameId(game.gameId);
                        newBid.set_id(game.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana("Jodi Digit");
                        // Instead of setting the game name and session and adding to bids
                        // directly, this method passes the bid, the game name, an empty string,
                        // bids and the bid again to d_2.u.
                        androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
                    }
                }
            }

            if (!digitRightJodiInput.getText().toString().equals("")) {
                // Right digit 7 gives ".7", which matches every entry ending in 7; the resource
                // array is read again for this loop.
                pattern = Pattern.compile("." + digitRightJodiInput.getText().toString().trim());
                for (String jodi : getResources().getStringArray(R.array.jodidigit)) {
                    Matcher matcher = pattern.matcher(jodi);
                    if (matcher.matches()) {
                        GameBid newBid = androidx.activity.d_2.g(jodi);
                        androidx.activity.d_2.s(pointInput, newBid);
                        newBid.setGameId(game.gameId);
                        newBid.set_id(game.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana("Jodi Digit");
                        androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitLeftJodiInput.setText(null);
        digitRightJodiInput.setText(null);
        pointInput.setText(null);
        digitLeftJodiInput.requestFocus();
    }

//--------------------------------add jodi to bids-------------------------------------------------------------------

    public final void addJodiDigitBid() {
        // Looks for an existing bid by digit only, with no session test, which fits the jodi modes
        // where the session row is hidden. A new bid gets the label "Jodi Digit" and goes through
        // d_2.u with an empty string.
        boolean bidFound = false;

        for (GameBid bid : bids) {
            String digit = bid.getDigit();
            if (androidx.activity.d_2.B(digitInput, digit)) {
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidFound = true;
                break;
            }
        }

        if (!bidFound) {
            GameBid newBid = new GameBid();
            newBid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, newBid);
            newBid.setGameId(game.gameId);
            newBid.set_id(game.gameId);
            newBid.setGmetype(gameType);
            newBid.setPana("Jodi Digit");
            androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }


//-----------------------------add full and half sangam-------------------------------------------------------------------------------

    public final void addFullSangam() {
        // A full sangam bid counts as existing only when its digit matches digitInput, its
        // digitpana matches sangamDigitInput and its session is "", as below. A new bid stores
        // both values and the label "FULL SANGAM" in upper case and goes through d_2.u with an
        // empty string.
        boolean bidFound = false;

        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit())) {
                if (androidx.activity.d_2.B(sangamDigitInput, bid.getDigitpana())) {
                    if (bid.getSession().equals("")) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }
            }
        }

        if (!bidFound) {
            GameBid newBid = new GameBid();
            newBid.setDigit(digitInput.getText().toString().trim());
            newBid.setDigitpana(sangamDigitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, newBid);
            newBid.setGameId(game.gameId);
            newBid.set_id(game.gameId);
            newBid.setGmetype(gameType);
            newBid.setPana("FULL SANGAM");
            androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        sangamDigitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }



    /**
     * An open half sangam counts as existing only when both entered values match and its session
     * is "OPEN"; a new bid passes "OPEN" to d_2.u, so the lookup string and the new-bid string
     * agree.
     */
    public final void addHalfSangamOpen() {
        boolean bidFound = false;

        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit())) {
                if (androidx.activity.d_2.B(sangamDigitInput, bid.getDigitpana())) {
                    if (bid.getSession().equals("OPEN")) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }
            }
        }

        if (!bidFound) {
            GameBid newBid = new GameBid();
            newBid.setDigit(digitInput.getText().toString().trim());
            newBid.setDigitpana(sangamDigitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, newBid);
            newBid.setGameId(game.gameId);
            newBid.set_id(game.gameId);
            newBid.setGmetype(gameType);
            newBid.setPana("Half Sangam");
            androidx.activity.d_2.u(newBid, game.gameName, "OPEN", bids, newBid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        sangamDigitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * The close half sangam mirrors the open one with "CLOSE" in both the lookup and the d_2.u
     * call; the field meanings follow whichever of gameType 16 or 17 configured them.
     */
    public final void addHalfSangamClose() {
        boolean bidFound = false;

        for (GameBid bid : bids) {
            if (androidx.activity.d_2.B(digitInput, bid.getDigit())) {
                if (androidx.activity.d_2.B(sangamDigitInput, bid.getDigitpana())) {
                    if (bid.getSession().equals("CLOSE")) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }
            }
        }

        if (!bidFound) {
            GameBid newBid = new GameBid();
            newBid.setDigit(digitInput.getText().toString().trim());
            newBid.setDigitpana(sangamDigitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, newBid);
            newBid.setGameId(game.gameId);
            newBid.set_id(game.gameId);
            newBid.setGmetype(gameType);
            newBid.setPana("Half Sangam");
            androidx.activity.d_2.u(newBid, game.gameName, "CLOSE", bids, newBid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        sangamDigitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

//---------------------single pana digits from input ---------------------------------------------------------------------------------------------------

    public final void addChosenPanas() {
        // Keeps every single pana whose three digits all occur somewhere in the entered text, in
        // any order. For input "1234", 123, 124, 134 and 234 qualify if they are in singlePanas,
        // while 125 fails on 5. bids is not cleared, so results join earlier bids, and repeats in
        // the same session only update the first matching bid.
        String digit = digitInput.getText().toString().trim();
        String[] strings = singlePanas;
        for (String singlePana : strings) {
            // Only the first three characters of each entry are tested; an entry shorter than
            // three characters would throw ArrayIndexOutOfBoundsException.
            char[] chars = singlePana.toCharArray();
            char[] combinedChars = new char[]{chars[0], chars[1], chars[2]};
            boolean allCharsFound = true;
            for (char aChar : combinedChars) {
                if (digit.indexOf(aChar) == -1) {
                    allCharsFound = false;
                    break;
                }
            }

            if (allCharsFound) {
                boolean bidFound = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(singlePana) && bid.getSession().equals(session)) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }

                if (!bidFound) {
                    GameBid newBid = androidx.activity.d_2.g(singlePana);
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Single Pana");
                    newBid.setGamename(game.gameName);
                    newBid.setSession(session);
                    bids.add(newBid);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    //--------------------------double pana bid into bulk pana---------------------------------------------------------------------

    public final void addSinglePanaFromInput() {
        // Scans doublePanas and labels matches "Double Pana". For input "12", an entry such as 112
        // qualifies because 1 and 2 both occur, while 113 fails on 3; the repeated digit needs
        // only one occurrence in the input.
        String digit = digitInput.getText().toString().trim();
        for (String doublePana : doublePanas) {
            char[] chars = doublePana.toCharArray();
            char[] combinedChars = new char[]{chars[0], chars[1], chars[2]};

            boolean allCharsFound = true;
            for (char aChar : combinedChars) {
                if (digit.indexOf(aChar) == -1) {
                    allCharsFound = false;
                    break;
                }
            }

            if (allCharsFound) {
                boolean bidFound = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(doublePana) && bid.getSession().equals(session)) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }

                if (!bidFound) {
                    GameBid newBid = androidx.activity.d_2.g(doublePana);
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana("Double Pana");
                    newBid.setGamename(game.gameName);
                    newBid.setSession(session);
                    bids.add(newBid);
                }
            }
        }

        // Update UI
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    //---------------------jodi bids from the matching jodi group ---------------------------------------------------------------------------------------

    public final void addJodiContaining() {
        // GatewayUrls.jodiGroups is cast to String[] groups. Each group is turned into
        // Arrays.toString text such as "[a, b, c]", and the trimmed input is searched for as a
        // substring, so it can also match inside a longer element. Only the first group that
        // contains it is used, because of the break after its loop.
        boolean bidFound;
        ArrayList jodiList = GatewayUrls.jodiGroups();
        for (String[] n : (ArrayList<String[]>) jodiList) {
            if (!Arrays.toString(n).contains(digitInput.getText().toString().trim())) {
                continue;
            }

            // Every element of the chosen group becomes a bid or updates the first existing bid
            // with the same digit; this lookup has no session test.
            for (String element : n) {
                bidFound = false;
                for (GameBid bid : bids) {
                    if (!bid.getDigit().equals(String.valueOf(element))) {
                        continue;
                    }

                    int existingPoints = Integer.parseInt(bid.getPoint());
                    androidx.activity.d_2.r(pointInput, existingPoints, bid);
                    bidFound = true;
                    break;
                }

                String panaType = "Jodi Digit";
                if (!bidFound) {
                    GameBid newBid = new GameBid();
                    newBid.setDigit(String.valueOf(element));
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana(panaType);
                    androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
                }
            }
            break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    //---------------------------------------add pana patala---------------------------------------------------------------------------------------

    public final void addPanaMatches() {
        // Same first-matching-group search as addJodiContaining but over panaGroups. The
        // existing-bid lookup here does test the session, and each new bid's label comes from
        // maxRepeatCount.
        boolean bidFound;
        ArrayList panaList = GatewayUrls.panaGroups();
        for (String[] n : (ArrayList<String[]>) panaList) {
            if (!Arrays.toString(n).contains(digitInput.getText().toString().trim())) {
                continue;
            }

            for (String element : n) {
                bidFound = false;
                for (GameBid bid : bids) {
                    if (bid.getDigit().equals(String.valueOf(element)) && bid.getSession().equals(session)) {
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        androidx.activity.d_2.r(pointInput, existingPoints, bid);
                        bidFound = true;
                        break;
                    }
                }

                // This local panaType shadows the field of the same name; for three-character
                // elements it ends as Single, Double or Triple Pana.
                String panaType = maxRepeatCount(element) == 0 ? "Single Pana" : null;
                if (maxRepeatCount(element) == 2) {
                    panaType = "Double Pana";
                }
                if (maxRepeatCount(element) == 3) {
                    panaType = "Triple Pana";
                }

                if (!bidFound) {
                    GameBid newBid = androidx.activity.d_2.g(element);
                    androidx.activity.d_2.s(pointInput, newBid);
                    newBid.setGameId(game.gameId);
                    newBid.set_id(game.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana(panaType);
                    newBid.setGamename(game.gameName);
                    newBid.setSession(session);
                    bids.add(newBid);
                }
            }
            break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }



    
    /**
     * Same steps as addJodiDigitBid: a lookup by digit alone, then a "Jodi Digit" bid through
     * d_2.u with an empty string.
     */
    public final void addJodiDigit() {
        boolean bidFound = false;

        for (GameBid bid : bids) {
            String digit = bid.getDigit();
            if (androidx.activity.d_2.B(digitInput, digit)) {
                int existingPoints = Integer.parseInt(bid.getPoint());
                androidx.activity.d_2.r(pointInput, existingPoints, bid);
                bidFound = true;
                break;
            }
        }

        if (!bidFound) {
            GameBid newBid = new GameBid();
            newBid.setDigit(digitInput.getText().toString().trim());
            androidx.activity.d_2.s(pointInput, newBid);
            newBid.setGameId(game.gameId);
            newBid.set_id(game.gameId);
            newBid.setGmetype(gameType);
            newBid.setPana("Jodi Digit");
            androidx.activity.d_2.u(newBid, game.gameName, "", bids, newBid);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
        betRecycler.setLayoutManager(layoutManager);
        betRecycler.setAdapter(bidAdapter);
        bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        updateTotals();
        digitInput.setText(null);
        pointInput.setText(null);
        digitInput.requestFocus();
    }

    //-------------------------bulk grid callbacks-------------------------------------------------------------------------------------------

    // Adds every pana of the chosen kind whose digit sum ends in the clicked value
    @Override
    public final void onValues(final String pointValue, String session) {
        // The parameter named session carries the grid's type string, "single", "double" or
        // "triple", the same strings passed to BidAdapter in onCreate; the bid session used below
        // is this.session. The points field is first checked through d_2.z against an empty
        // string, and that case only sets the error text.
        String panaType=null;
        if (androidx.activity.d_2.z(this.pointInput, "")) {
            StringBuilder builder = new StringBuilder();
            androidx.activity.d_2.w(this, R.string.points_must_be_beetween, builder, " ");
            // The error text is a string resource prepared by d_2.w, followed by the min and max
            // preferences joined by " to "; with min "10" and max "5000" it ends in "10 to 5000".
            pointInput.setError(builder.append(PrefsHelper.getPref(this, "minbitpoint")).append(" to ").append(PrefsHelper.getPref(this, "maxbitpoint")).toString());
        } else if (androidx.activity.d_2.e(this.pointInput) >= Integer.parseInt(PrefsHelper.getPref(this, "minbitpoint")) && androidx.activity.d_2.e(this.pointInput) <= Integer.parseInt(PrefsHelper.getPref(this, "maxbitpoint"))) {
            String[] singlePanaDigits = new String[0];
            if (session.equals("single")) {
                singlePanaDigits = this.singlePanas;
                panaType="Single Pana";
            }
                if (session.equals("double")) {
                    singlePanaDigits = this.doublePanas;
                    panaType="Double Pana";
                }
                if (session.equals("triple")) {
                    singlePanaDigits = this.triplePanas;
                    panaType="Triple Pana";
                }


            // A type string that is not one of the three leaves the empty array, so the method
            // returns without changing bids or showing an error.
            if (singlePanaDigits.length == 0) {
                return;
            }
            boolean bidPresent = false;
            String[] panaDigits = singlePanaDigits;
            int panaCount = singlePanaDigits.length;

            for (int index = 0; index < panaCount; ++index) {
                String singlePanaDigit = panaDigits[index];
                // Each character goes through DigitValueOperator(0), the results are summed, and
                // the sum mod 10 is compared with the clicked value; pointValue must parse as an
                // integer.
                int a = singlePanaDigit.chars().map(new DigitValueOperator(0)).sum();
                if (a % 10 == Integer.parseInt(pointValue)) {
                    // each pana looks for its own earlier bid
                    bidPresent = false;
                    for (GameBid bid : bids) {
                        if (bid.getDigit().equals(singlePanaDigit) && bid.getSession().equals(this.session)) {
                            int existingPoints = Integer.parseInt(bid.getPoint());
                            androidx.activity.d_2.r(this.pointInput, existingPoints, bid);
                            bidPresent = true;
                            break;
                        }
                    }

                    if (!bidPresent) {
                        GameBid newBid = androidx.activity.d_2.g(singlePanaDigit);
                        androidx.activity.d_2.s(this.pointInput, newBid);
                        newBid.setGameId(game.gameId);
                        newBid.set_id(game.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana(panaType);
                        newBid.setGamename(game.gameName);
                        newBid.setSession(this.session);
                        bids.add(newBid);
                    }
                }
            }

            // The list adapter is rebound here, but the points field is not cleared, so the next
            // grid click reuses the same points.
            LinearLayoutManager layoutManager = new LinearLayoutManager(PlayActivity.this, LinearLayoutManager.VERTICAL, false);
            betRecycler.setLayoutManager(layoutManager);
            betRecycler.setAdapter(bidAdapter);
            bidAdapter.dialog = (BidAdapterHost) PlayActivity.this;
            bidAdapter.notifyDataSetChanged();
            updateTotals();

        } else {
            StringBuilder builder = new StringBuilder();
            androidx.activity.d_2.w(this, R.string.points_must_be_beetween, builder, " ");
            pointInput.setError(builder.append(PrefsHelper.getPref(this, "minbitpoint")).append(" to ").append(PrefsHelper.getPref(this, "maxbitpoint")).toString());
        }
    }

    /**
     * Bulk digit-grid click. It uses the same points check and inclusive min/max range as
     * onValues. It then updates the first bid with the clicked digit in the current session or
     * appends a new one labelled with the panaType field, which is "Single Digit" in the only mode
     * that builds this grid.
     */
    @Override
    public final void onDigitClick(final String digitValue) {

        if (androidx.activity.d_2.z(this.pointInput, "")) {
            StringBuilder builder = new StringBuilder();
            androidx.activity.d_2.w(this, R.string.points_must_be_beetween, builder, " ");
            pointInput.setError(builder.append(PrefsHelper.getPref(this, "minbitpoint")).append(" to ").append(PrefsHelper.getPref(this, "maxbitpoint")).toString());
        } else if (androidx.activity.d_2.e(this.pointInput) >= Integer.parseInt(PrefsHelper.getPref(this, "minbitpoint")) && androidx.activity.d_2.e(this.pointInput) <= Integer.parseInt(PrefsHelper.getPref(this, "maxbitpoint"))) {
            boolean bidAdded = false;
            for (GameBid bid : bids) {
                if (bid.getDigit().equals(digitValue) && bid.getSession().equals(this.session)) {
                    int existingPoints = Integer.parseInt(bid.getPoint());
                    androidx.activity.d_2.r(this.pointInput, existingPoints, bid);
                    bidAdded = true;
                    break;
                }
            }

            if (!bidAdded) {
                GameBid newBid = androidx.activity.d_2.g(digitValue);
                androidx.activity.d_2.s(this.pointInput, newBid);
                newBid.setGameId(game.gameId);
                newBid.set_id(game.gameId);
                newBid.setGmetype(gameType);
                newBid.setPana(panaType);
                newBid.setGamename(game.gameName);
                newBid.setSession(session);
                bids.add(newBid);
            }
            // digitGridAdapter is refreshed instead of bidAdapter; it is assigned only in the
            // gameType 1 bulk branch. updateTotals then keeps the shown totals in step with the
            // list.
            digitGridAdapter.notifyDataSetChanged();
            updateTotals();
        } else {
            StringBuilder builder = new StringBuilder();
            androidx.activity.d_2.w(this, R.string.points_must_be_beetween, builder, " ");
            pointInput.setError(builder.append(PrefsHelper.getPref(this, "minbitpoint")).append(" to ").append(PrefsHelper.getPref(this, "maxbitpoint")).toString());
        }
    }

    /**
     * An empty list only hides placeLayout and leaves the old totals in the text views; they are
     * overwritten the next time a bid exists. For example, points "10", "20" and "5" show 3 bids
     * and 35 points. Every point must parse as an int, and the sum is a plain int.
     */
    public final void updateTotals() {
        if (bids.size() == 0) {
            placeLayout.setVisibility(View.GONE);
        } else {
            int totalPoints = 0;
            for (GameBid bid : bids) {
                totalPoints += Integer.parseInt(bid.getPoint());
            }

            totalBidsText.setText(String.valueOf(bids.size()));
            totalPointsText.setText(String.valueOf(totalPoints));
            placeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan with equals that stops at the first hit; it returns false for an empty array.
     */
    public final boolean containsString(String[] values, String value) {
        boolean found = false;
        for (String item : values) {
            if (item.equals(value)) {
                found = true;
                break;
            }
        }

        return found;
    }


    /**
     * Counts how often each character occurs and returns the count of a character that occurs more
     * than once, or 0 if none repeats. "112" and "121" give 2, "777" gives 3 and "123" gives 0. If
     * several characters repeat, as in "1122", the last one in HashMap iteration order wins, but a
     * three-character string can have at most one repeated character.
     */
    public final int maxRepeatCount(String s) {
        HashMap<Character, Integer> charCountMap = new HashMap<>();
        char[] arr = s.toCharArray();

        int repeatCount = 0;
        for (char ch : arr) {
            if (charCountMap.containsKey(ch)) {
                charCountMap.put(ch, charCountMap.get(ch) + 1);
            } else {
                charCountMap.put(ch, 1);
            }
        }

        for (Map.Entry<Character, Integer> entry : charCountMap.entrySet()) {
            if (entry.getValue() > 1) {
                repeatCount = entry.getValue();
            }
        }

        return repeatCount;
    }
}
