/*
 * Runs the king jackpot screens under Robolectric against the Backend from AppDriver.backend().
 * Every test first signs a user in with a wallet balance. It then opens the real activities with a
 * JackpotGame in the intent and enters bids through the helpers below. Tests check what the
 * screens show, what the backend last received per route in lastRequest, and the user's wallet.
 * The failure tests wrap screen opens in AppDriver.withRoutes so the named routes answer with an
 * HTTP error or an empty JSON object, then check that the screens stay up with their rows kept.
 */
package com.briderel.sarrasevn.kingjackpot;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.text;
import static com.briderel.sarrasevn.AppDriver.row;
import static com.briderel.sarrasevn.AppDriver.signIn;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.latestDialog;
import static com.briderel.sarrasevn.AppDriver.next;
import static com.briderel.sarrasevn.AppDriver.open;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.type;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jackpot.JackpotGame;
import backend.Backend;

import com.briderel.sarrasevn.AppDriver;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;
import refresh.RefreshListener;

/**
 * The king jackpot jobs, one test each, through the real screens against the stand-in; then the
 * jackpot bid rules by kind. Game 201 (12:00 AM) is closed all day, game 205 (11:59 PM) takes bids.
 */
@RunWith(RobolectricTestRunner.class)
public class KingJackpotTest {
    /**
     * Computed once when the class loads, in the dd-MM-yyyy form that the submit request's
     * bid_date and the backend's results keys use; the results screen's date label uses dd/MM/yyyy
     * instead.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /**
     * Only id "205" gets the 11:59 PM name and time and msgStatus "1"; any other id gets the 12:00
     * AM values and "2". openResult starts empty so no result is shown.
     */
    static JackpotGame game(String id) {
        JackpotGame g = new JackpotGame();
        g.gameId = id;
        g.gameName = id.equals("205") ? "Jackpot 11:59 PM" : "Jackpot 12:00 AM";
        g.openTime = id.equals("205") ? "11:59 PM" : "12:00 AM";
        g.msgStatus = id.equals("205") ? "1" : "2";
        g.openResult = "";
        return g;
    }

    /** The play screen of one board as a menu card opens it, once the limits are in. */
    static KingJackpotPlayActivity play(String type, String layout) {
        // The type selects the board as the menu test shows: "2" is Jodi Digit, "12" Group Jodi,
        // "13" Digit Based Jodi; the game is always 205, so bids are accepted.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), KingJackpotPlayActivity.class)
                .putExtra("gmTyp", type).putExtra("layout", layout).putExtra("board", "BOARD").putExtra("mDatagm", game("205"));
        KingJackpotPlayActivity a = open(KingJackpotPlayActivity.class, i);
        // Bid checks compare against the stored limits, which give the 10 to 10000 range in the
        // error messages, so entering bids before they arrive would test against an empty
        // "maxbitpoint".
        waitFor("the bid limits", () -> PrefsHelper.getString(a, "maxbitpoint").equals("10000"));
        return a;
    }

    /** Jodi Digit and Group Jodi: the jodi, the points, then Add. */
    static void add(KingJackpotPlayActivity a, String jodi, String points) {
        type(a, R.id.editdigit, jodi);
        type(a, R.id.editpoint, points);
        click(a, R.id.butnsubmit);
    }

    /** Digit Based Jodi: left and right digits (either may be empty), the points, then Add. */
    static void addSides(KingJackpotPlayActivity a, String left, String right, String points) {
        // Writes the two side fields directly rather than by id, so an empty side is an empty
        // string, not an untouched field.
        a.digitLeftJodi.setText(left);
        a.digitRightJodi.setText(right);
        type(a, R.id.editpoint, points);
        click(a, R.id.butnsubmit);
    }

    /**
     * Renders the list as space-separated "jodi:points" pairs in list order, for example "45:50
     * 07:10".
     */
    static String bids(KingJackpotPlayActivity a) {
        return AppDriver.bids(a.bids);
    }

    @Test
    public void gameListShowsTheJodiRateAndOpensTheMenuOrTheClosedPopup() {
        Backend b = backend();
        signIn(b, 500);
        KingJackpotActivity a = open(KingJackpotActivity.class);
        // Five rows come back; row 0 is game 201 and row 4 is game 205, which is the order the
        // assertions below rely on.
        waitFor("the games", () -> a.rateList.size() == 5);
        waitFor("the jodi rate", () -> a.jodiRatesText.getText().length() > 0);
        assertEquals("10-900", a.jodiRatesText.getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) a.recycler.getLayoutManager()).getSpanCount());
        assertEquals(a.getString(R.string.closed_for_today), text(row(a.recycler, 0), R.id.statusmsg));
        // "**" is what a running game with no declared result shows.
        assertEquals("**", text(row(a.recycler, 4), R.id.openResult));
        assertEquals(a.getString(R.string.running_now), text(row(a.recycler, 4), R.id.statusmsg));

        // a result declared later shows after a pull to refresh
        JsonObject today = new JsonObject();
        // The result is keyed by game id under today's date, so the reload must pick up row 4's
        // openResult of "38".
        today.addProperty("205", "38");
        b.section("jackpot").getAsJsonObject("results").add(TODAY, today);
        new RefreshListener(19, a).onRefresh();
        waitFor("the new result", () -> "38".equals(((JackpotGame) a.rateList.get(4)).openResult));
        // Taken out again so the remaining steps see the day with no result declared.
        b.section("jackpot").getAsJsonObject("results").remove(TODAY);

        // The closed row's play button gives the closed popup with its opening time and starts no
        // menu, while the running row's whole card opens the menu.
        row(a.recycler, 0).findViewById(R.id.playBtn).performClick();
        Dialog popup = latestDialog();
        assertEquals(a.getString(R.string.bid_closed_opens_at, "12:00 AM"), ((TextView) popup.findViewById(R.id.closedmessage)).getText().toString());
        row(a.recycler, 4).findViewById(R.id.layoutcard).performClick();
        JackpotDataScreen menu = next(a, JackpotDataScreen.class);
        assertEquals("Jackpot 11:59 PM", menu.headline.getText().toString());
        // the header's results link opens the jackpot results
        click(a, R.id.starlinehistory);
        assertEquals(KingJackporResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alertsSwitchPostsTheSettingAndKeepsIt() {
        Backend b = backend();
        signIn(b, 500);
        AppDriver.checkAlertsSwitch(b, KingJackpotActivity.class, R.id.jacknotification, "jackpot_notification");
    }

    @Test
    public void gameMenuShowsTheWalletOpensTheFourBoardsAndLeavesAClosedGame() {
        // A balance of 750, rather than the 500 used elsewhere, shows that the menu reads the
        // signed-in user's wallet.
        signIn(backend(), 750);
        JackpotDataScreen menu = open(JackpotDataScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), JackpotDataScreen.class).putExtra("kingjackpotobject", game("205")));
        waitFor("the wallet", () -> menu.walletText.getText().toString().equals("750"));
        int[] cards = {R.id.jodidigit, R.id.jodidigitbulk, R.id.groupjodi, R.id.digitbasedjodi};
        String[] boards = {"2 single Jodi Digit", "2 bulk Jodi Digit", "12 bulk Group Jodi", "13 bulk Digit Based Jodi"};
        for (int i = 0; i < cards.length; i++) {
            click(menu, cards[i]);
            KingJackpotPlayActivity play = next(menu, KingJackpotPlayActivity.class);
            // Each card starts the play screen with its own type, layout and board name, checked
            // as one joined string against the boards array; the menu itself stays open after all
            // four.
            assertEquals(boards[i], play.gameType + " " + play.layoutMode + " " + play.gameName);
        }
        assertFalse(menu.isFinishing());

        JackpotDataScreen closed = open(JackpotDataScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), JackpotDataScreen.class).putExtra("kingjackpotobject", game("201")));
        // The game's status comes back asynchronously, so the closed game's menu only finishes
        // after the reply; hence the wait.
        waitFor("a closed game to go back", closed::isFinishing);
    }

    @Test
    public void jodiBidsAreAddedMergedRemovedAndTotalled() {
        signIn(backend(), 500);
        KingJackpotPlayActivity a = play("2", "single");
        type(a, R.id.editdigit, "45");
        // a full jodi moves on to the points field
        assertTrue(a.pointsInput.hasFocus());
        type(a, R.id.editpoint, "20");
        click(a, R.id.butnsubmit);
        // Adding 45 again merges the points, 20 + 30 = 50, instead of adding a row; 07 keeps its
        // leading zero.
        add(a, "45", "30");
        add(a, "07", "10");
        assertEquals("45:50 07:10", bids(a));
        assertEquals("Jodi Digit", a.bids.get(0).getPana());
        // The bid count is distinct jodis (2), and the points total is 50 + 10 = 60.
        assertEquals("2", a.totalBidsView.getText().toString());
        assertEquals("60", a.totalPointsView.getText().toString());
        // Deleting row 1 removes 07, and the points total drops back to 50; deleting the last row
        // hides the place-bid area.
        row(a.betRecycler, 1).findViewById(R.id.textdelet).performClick();
        assertEquals("45:50", bids(a));
        assertEquals("50", a.totalPointsView.getText().toString());
        row(a.betRecycler, 0).findViewById(R.id.textdelet).performClick();
        assertEquals(View.GONE, a.placeLayout.getVisibility());
    }

    @Test
    public void placedBidsAreConfirmedAndTakenOffTheWallet() {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        KingJackpotPlayActivity a = play("2", "single");
        // The confirm dialog works out the balance after the bid from the shown wallet, so it must
        // be loaded first: 500 − (40 + 60) = 400.
        waitFor("the wallet", () -> a.walletView.getText().toString().equals("500"));
        add(a, "12", "40");
        add(a, "89", "60");
        click(a, R.id.placebid);
        Dialog confirm = latestDialog();
        assertEquals("Jackpot 11:59 PM - " + TODAY, ((TextView) confirm.findViewById(R.id.dialogtitle)).getText().toString());
        assertEquals("100", ((TextView) confirm.findViewById(R.id.ttlbidamt)).getText().toString());
        assertEquals("400", ((TextView) confirm.findViewById(R.id.tvaftramt)).getText().toString());
        assertEquals("12:40", AppDriver.confirmRow(0));
        confirm.findViewById(R.id.btnsubmit).performClick();
        // The submit is asynchronous, so the test waits on the backend user's wallet rather than
        // reading the screen at once.
        waitFor("the wallet to drop", () -> u.wallet == 400);
        Dialog done = latestDialog();
        assertEquals("Bid placed successfully", ((TextView) done.findViewById(R.id.alertmessage)).getText().toString());
        // The request body nests the bid under new_result, with one entry in its result array per
        // bid row (two here).
        JsonObject sent = b.lastRequest.get("api-galidisswar-submit-bid-update").getAsJsonObject("new_result");
        assertEquals(TODAY, sent.get("bid_date").getAsString());
        assertEquals("205", sent.get("gameid").getAsString());
        assertEquals("Jodi Digit", sent.get("pana").getAsString());
        assertEquals(2, sent.getAsJsonArray("result").size());
        done.findViewById(R.id.alertok).performClick();
        // Dismissing the success alert closes the play screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void bidHistoryPagesAndFiltersByDay() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        // Places 55 bids straight through the backend, with jodis "00" to "54", which takes 550
        // off the 10000 wallet.
        assertEquals("true", AppDriver.placeBids(b, u, "api-galidisswar-submit-bid-update", "Jackpot 11:59 PM", "205",
                "Jodi Digit", "", TODAY, 55, i -> String.format("%02d", i)).get("status").getAsString());
        assertEquals(9450, u.wallet);

        KingJackpotBidHistory a = open(KingJackpotBidHistory.class);
        waitFor("the first page", () -> a.bidList.size() == 50);
        // The newest bid, the 55th, is listed first on the 50-row first page.
        assertEquals("55", text(row(a.recycler, 0), R.id.bidId));
        click(a, R.id.nextbtn);
        waitFor("the second page", () -> a.bidList.size() == 5);
        // startDate is the paging offset: one step forward moves it from 0 to 50 and shows the
        // remaining 5 rows.
        assertEquals(50, a.startDate);
        click(a, R.id.previousbtn);
        waitFor("the first page again", () -> a.bidList.size() == 50);
        // A second previous at offset 0 leaves it at 0 rather than going negative.
        click(a, R.id.previousbtn);
        assertEquals(0, a.startDate);

        // A bid_date extra makes the screen ask for that day only; no bids were placed on that
        // day, so the list stays empty once the reply has been handled.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), KingJackpotBidHistory.class).putExtra("bid_date", "01-01-2020");
        KingJackpotBidHistory none = open(KingJackpotBidHistory.class, other);
        waitFor("the filtered request", () -> b.lastRequest.containsKey("api-galidisswar-bid-history-datafilter")
                && "01-01-2020".equals(Backend.str(b.lastRequest.get("api-galidisswar-bid-history-datafilter"), "bid_date")));
        settle();
        assertEquals(0, none.bidList.size());
    }

    @Test
    public void resultsLoadForTheDayPickedInTheCalendar() {
        Backend b = backend();
        signIn(b, 500);
        KingJackporResultActivity a = open(KingJackporResultActivity.class);
        // Today's five games have no results yet, so the first row shows "**".
        waitFor("today's results", () -> a.results.size() == 5);
        assertEquals("**", text(row(a.historyRecycler, 0), R.id.txt_result));
        click(a, R.id.layoutdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // the day the player picks (1 December 2026)
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2026, 11, 1);
        assertEquals("01/12/2026", a.dateText.getText().toString());
        waitFor("that day's results", () -> "45".equals(text(row(a.historyRecycler, 0), R.id.txt_result)));
        assertEquals("07", text(row(a.historyRecycler, 1), R.id.txt_result));
        assertEquals("01-12-2026", b.lastRequest.get("api-kingjackpot-result-data").get("app_date").getAsString());
    }

    // ---------- the jackpot bid rules, by kind ----------

    @Test
    public void shortJodisAndPointsOutsideTheLimitsAreRefused() {
        signIn(backend(), 500);
        // A one-digit jodi is refused on both the Jodi Digit and Group Jodi boards, with the error
        // on the jodi field; the Digit Based board has no jodi field.
        for (String type : new String[]{"2", "12"}) {
            KingJackpotPlayActivity a = play(type, type.equals("2") ? "single" : "bulk");
            add(a, "4", "20");
            assertEquals("type " + type, 0, a.bids.size());
            assertEquals(a.getString(R.string.invalid_jodi), String.valueOf(a.digitInput.getError()));
        }
        // The range in the message comes from the limits that play() waits for.
        String message = RuntimeEnvironment.getApplication().getString(R.string.points_must_be_beetween) + " 10 to 10000";
        KingJackpotPlayActivity jodi = play("2", "single");
        KingJackpotPlayActivity group = play("12", "bulk");
        KingJackpotPlayActivity sides = play("13", "bulk");
        // Empty, one below the minimum and one above the maximum are each refused on all three
        // boards, with the error on the points field.
        for (String points : new String[]{"", "9", "10001"}) {
            add(jodi, "45", points);
            add(group, "45", points);
            addSides(sides, "4", "5", points);
            assertEquals("points " + points, 0, jodi.bids.size() + group.bids.size() + sides.bids.size());
            assertEquals(message, String.valueOf(jodi.pointsInput.getError()));
            assertEquals(message, String.valueOf(group.pointsInput.getError()));
            assertEquals(message, String.valueOf(sides.pointsInput.getError()));
        }
        // both ends of the range are taken
        add(jodi, "45", "10");
        add(jodi, "46", "10000");
        assertEquals("45:10 46:10000", bids(jodi));
    }

    @Test
    public void jodiBoardAddsEachJodiAsItsSecondDigitIsTypedAndMergesPoints() {
        signIn(backend(), 500);
        // In the bulk layout the fields swap roles: editdigit holds the points and editpoint takes
        // each jodi, which is added as soon as its second digit is typed and then cleared.
        KingJackpotPlayActivity a = play("2", "bulk");
        // the points go first, in the upper field; then the jodis, each added when complete
        type(a, R.id.editdigit, "25");
        type(a, R.id.editpoint, "3");
        assertEquals(0, a.bids.size());
        // "3" alone adds nothing; the second digit completes 38, which is added with 25 points and
        // the field is emptied for the next jodi.
        type(a, R.id.editpoint, "38");
        assertEquals("", a.pointsInput.getText().toString());
        type(a, R.id.editpoint, "91");
        type(a, R.id.editdigit, "15");
        type(a, R.id.editpoint, "38");
        // the merge adds the points (25 + 15), not the jodi
        assertEquals("38:40 91:25", bids(a));
        assertEquals("65", a.totalPointsView.getText().toString());
        // Points of 5 are below 10, so jodi 60 is refused and the list stays at two; the error
        // shows on editdigit because that is the points field here.
        type(a, R.id.editdigit, "5");
        type(a, R.id.editpoint, "60");
        assertEquals(2, a.bids.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.points_must_be_beetween) + " 10 to 10000",
                String.valueOf(a.digitInput.getError()));
    }

    @Test
    public void groupJodiAddsItsFamilyAndDigitBasedJodiTheMatchingPairs() {
        signIn(backend(), 500);
        KingJackpotPlayActivity group = play("12", "bulk");
        // Jodi 12 expands to the eight pairs built from 1 or 6 with 2 or 7, in both orders, each
        // with the given points.
        add(group, "12", "10");
        assertEquals("12:10 17:10 21:10 26:10 62:10 67:10 71:10 76:10", bids(group));
        // 67 belongs to the same eight-jodi family, so no rows are added; 15 is merged into each,
        // taking 12 from 10 to 25.
        add(group, "67", "15");
        assertEquals(8, group.bids.size());
        assertEquals("25", group.bids.get(0).getPoint());

        KingJackpotPlayActivity sides = play("13", "bulk");
        // A left digit alone gives the ten jodis starting with it, 30 to 39.
        addSides(sides, "3", "", "10");
        assertEquals("30:10 31:10 32:10 33:10 34:10 35:10 36:10 37:10 38:10 39:10", bids(sides));
        // A right digit alone gives 05 to 95; 35 merges 10 + 20 = 30 at index 5, and the other
        // nine are added, giving 10 + 9 = 19 rows.
        addSides(sides, "", "5", "20");
        // 35 was there: it merges; the nine others ending in 5 are new
        assertEquals(19, sides.bids.size());
        assertEquals("30", sides.bids.get(5).getPoint());
        KingJackpotPlayActivity both = play("13", "bulk");
        // Both sides together give the union of the two sets, the same 19 jodis in one step.
        addSides(both, "3", "5", "10");
        assertEquals(19, both.bids.size());
        // no side given: nothing is added and the points are cleared
        addSides(both, "", "", "10");
        assertEquals(19, both.bids.size());
        assertEquals("", both.pointsInput.getText().toString());
    }

    @Test
    public void submitServerErrorsAndUnreadableRepliesKeepTheBidsWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        KingJackpotPlayActivity a = play("2", "single");
        waitFor("the wallet", () -> a.walletView.getText().toString().equals("500"));
        add(a, "12", "40");
        AppDriver.submitUnanswered(b, a, "api-galidisswar-submit-bid-update");
        assertEquals("12:40", bids(a));
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheScreensUpWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        // An empty object is the well-formed but useless reply, tried after the HTTP error.
        Function<JsonObject, JsonObject> empty = r -> new JsonObject();
        // the games list: nothing to show, then a reload that fails keeps the games shown
        AppDriver.withRoutes(b, AppDriver.HTTP_ERROR, () -> {
            KingJackpotActivity none = open(KingJackpotActivity.class);
            waitFor("the loader to go", () -> !AppDriver.loaderShown());
            assertEquals(0, none.rateList.size());
        }, "api-galidisswar-game");
        KingJackpotActivity a = open(KingJackpotActivity.class);
        waitFor("the games", () -> a.rateList.size() == 5 && !AppDriver.loaderShown());
        AppDriver.checkReloadKeepsItsRows(b, "api-galidisswar-game", a.rateList, a::loadRates);
        // the jodi rate, the alerts switch, the game menu and the play screen keep what they show
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, empty)) {
            AppDriver.withRoutes(b, reply, () -> {
                // The map is emptied so it holds only this round's requests.
                b.lastRequest.clear();
                // Read before the tap, because a failed update must leave the stored alerts
                // setting unchanged.
                int alerts = PrefsHelper.getInt(a, "jackpot_notification");
                a.notificationSwitch.performClick();
                KingJackpotActivity rates = open(KingJackpotActivity.class);
                JackpotDataScreen menu = open(JackpotDataScreen.class,
                        new Intent(RuntimeEnvironment.getApplication(), JackpotDataScreen.class).putExtra("kingjackpotobject", game("205")));
                KingJackpotPlayActivity play = open(KingJackpotPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), KingJackpotPlayActivity.class)
                        .putExtra("gmTyp", "2").putExtra("layout", "single").putExtra("board", "BOARD").putExtra("mDatagm", game("205")));
                AppDriver.awaitReplies(b, "api-galidisswar-game-rates", "api-updatenotification-setting", "api-check-galidisswar-game-status", "api-user-wallet-balance", "api-get-current-date");
                // A failed status check does not close the menu or the play screen, unlike a
                // closed game's reply.
                assertFalse(menu.isFinishing() || play.isFinishing());
                // With the rates failing, no limits are stored; this holds only because nothing
                // earlier in this test opened a play screen.
                assertEquals("", PrefsHelper.getString(play, "maxbitpoint"));
                assertEquals(alerts, PrefsHelper.getInt(a, "jackpot_notification"));
                assertEquals("", rates.jodiRatesText.getText().toString());
                waitFor("the loaders to go", () -> !AppDriver.loaderShown());
            }, "api-galidisswar-game-rates", "api-updatenotification-setting", "api-check-galidisswar-game-status", "api-user-wallet-balance", "api-get-current-date");
        }
        AppDriver.checkHistoryKeepsItsRows(b, KingJackpotBidHistory.class, "api-galidisswar-bid-history-datafilter", h -> h.bidList, KingJackpotBidHistory::loadBidHistory);
        // the results of the day shown stay when another day's can't be had
        KingJackporResultActivity results = open(KingJackporResultActivity.class);
        waitFor("the results", () -> results.results.size() == 5 && !AppDriver.loaderShown());
        // The date is passed in the dd/MM/yyyy form of the screen's label; when that day's request
        // fails, today's five rows remain and the unable-to-load popup shows.
        AppDriver.checkReloadKeepsItsRows(b, "api-kingjackpot-result-data", results.results, () -> results.fetchResults("01/12/2026"));
        assertEquals(results.getString(R.string.unable_to_load_data), AppDriver.popupText());
    }
}
