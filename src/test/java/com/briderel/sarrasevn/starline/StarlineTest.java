/*
 * Drives the starline screens under Robolectric against an in-process Backend. The Backend's
 * "starline" section seeds the draws, rates and results, and its lastRequest map records what each
 * route was last sent. Each test signs in through signIn first. signIn rewrites the first two
 * draws and adds today's result, so later assertions on row 0 (open, no result) and row 1 (closed,
 * 450-9) depend on it. play builds the Intent a menu card would send and waits until the bid
 * limits are stored, so add and digits then work on a ready screen. AppDriver supplies the typing,
 * clicking, polling and the error-path checks shared with other game tests.
 */
package com.briderel.sarrasevn.starline;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.text;
import static com.briderel.sarrasevn.AppDriver.row;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.latestDialog;
import static com.briderel.sarrasevn.AppDriver.next;
import static com.briderel.sarrasevn.AppDriver.open;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.type;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.starline.ui.StarlineGameData;
import backend.Backend;

import com.briderel.sarrasevn.AppDriver;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.mainproject.GamesTest;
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

/** The starline jobs, one test each, through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StarlineTest {
    /**
     * Computed once when the class loads, in the dd-MM-yyyy form that is both the results key in
     * signIn and the bid_date the submit request is checked against.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /**
     * A signed-in player with the given wallet points; draw 101 takes bids all day (11:59 PM),
     * draw 102 is closed all day (12:00 AM) and has today's result.
     */
    static Backend.User signIn(Backend b, int wallet) {
        // Edits to this section change what the screens are later sent, which is how the refresh
        // test below adds a result after the list has loaded.
        JsonObject s = b.section("starline");
        // An open time at the very end of the day is still ahead of the clock at almost any hour
        // the test runs, so draw 101 stays open.
        s.getAsJsonArray("draws").get(0).getAsJsonObject().addProperty("open_time", "11:59 PM");
        // Midnight has always passed, so draw 102 reads as closed; the popup assertion in the
        // first test expects this exact text.
        s.getAsJsonArray("draws").get(1).getAsJsonObject().addProperty("open_time", "12:00 AM");
        JsonObject today = new JsonObject();
        // Keyed by draw id under today's date, this is the result that row 1 of both the draw list
        // and the results screen show.
        today.addProperty("102", "450-9");
        s.getAsJsonObject("results").add(TODAY, today);
        // The returned user lets tests read u.wallet after bids are taken.
        return AppDriver.signIn(b, wallet);
    }

    /**
     * openTime and msgStatus are the same for every id, so only gameId and gameName tell
     * draw("101") and draw("102") apart; any id other than "101" gets the 01:00 PM name.
     */
    static StarlineGameData draw(String id) {
        StarlineGameData d = new StarlineGameData();
        d.gameId = id;
        d.gameName = id.equals("101") ? "10:00 AM" : "01:00 PM";
        d.openTime = "11:59 PM";
        d.msgStatus = "1";
        d.openResult = "";
        return d;
    }

    /** The play screen of one game type as a menu card opens it, once the limits are in. */
    static StarlinePlayActivity play(String type, String layout) {
        // gmTyp is the game type code checked against play.gameType, layout picks single or bulk
        // entry, and mDatagm carries draw 101 so bids go to the open draw.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StarlinePlayActivity.class)
                .putExtra("gmTyp", type).putExtra("layout", layout).putExtra("board", "BOARD").putExtra("mDatagm", draw("101"));
        StarlinePlayActivity a = open(StarlinePlayActivity.class, i);
        // The point checks later expect the range 10 to 10000, so waiting for the stored limit
        // keeps add from racing the limits reply.
        waitFor("the bid limits", () -> PrefsHelper.getString(a, "maxbitpoint").equals("10000"));
        return a;
    }

    /** Types the digit and the points the way a player does (the digit first) and taps Add. */
    static void add(StarlinePlayActivity a, String digit, String points) {
        // null skips the digit field for kinds such as odd/even that take a radio choice instead;
        // an empty string is still typed, which is how the missing-digit cases are driven.
        if (digit != null) {
            type(a, R.id.editdigit, digit);
        }
        // Points are typed after the digit because a complete digit moves focus to the points
        // field on its own.
        type(a, R.id.editpoint, points);
        click(a, R.id.butnsubmit);
    }

    static String digits(StarlinePlayActivity a) {
        // Renders the bid list as "digit:points" pairs separated by spaces, the form every
        // assertion below compares against.
        return AppDriver.bids(a.bids);
    }

    @Test
    public void drawListShowsResultsStatusRatesAndOpensMenuOrClosedPopup() {
        Backend b = backend();
        signIn(b, 500);
        StarLineActivity a = open(StarLineActivity.class);
        // The seeded section holds five draws; the rates are waited on separately because they
        // arrive on their own route.
        waitFor("the draws", () -> a.games.size() == 5);
        waitFor("the rates", () -> a.singleDigitRate.getText().length() > 0);
        assertEquals("10-100", a.singleDigitRate.getText().toString());
        assertEquals("10-10000", a.triplePanaRate.getText().toString());
        View open = row(a.pointList, 0);
        // Row 0 is draw 101, open with no result yet, so its result is masked and its status is
        // running now.
        assertEquals("***-*", text(open, R.id.openResult));
        assertEquals(a.getString(R.string.running_now), text(open, R.id.statusmsg));
        View closed = row(a.pointList, 1);
        assertEquals("450-9", text(closed, R.id.openResult));
        assertEquals(a.getString(R.string.closed_for_today), text(closed, R.id.statusmsg));

        // a result declared later shows after a pull to refresh
        b.section("starline").getAsJsonObject("results").getAsJsonObject(TODAY).addProperty("101", "128-1");
        // Calling onRefresh directly runs the same reload a pull gesture triggers, so games[0]
        // picks up the 128-1 just added to the backend.
        new RefreshListener(22, a).onRefresh();
        waitFor("the new result", () -> "128-1".equals(((StarlineGameData) a.games.get(0)).openResult));

        // On a closed row the play button opens a popup instead of the menu, and its message
        // carries the 12:00 AM opening time set in signIn.
        row(a.pointList, 1).findViewById(R.id.playBtn).performClick();
        Dialog popup = latestDialog();
        assertEquals(a.getString(R.string.bid_closed_opens_at, "12:00 AM"), ((TextView) popup.findViewById(R.id.closedmessage)).getText().toString());
        // Tapping the open row's card starts StarlineDataScreen, which next fetches as the
        // activity started from a.
        row(a.pointList, 0).findViewById(R.id.layoutcard).performClick();
        StarlineDataScreen menu = next(a, StarlineDataScreen.class);
        // The headline is the draw's name followed by the king_starline string.
        assertEquals("10:00 AM " + a.getString(R.string.king_starline), menu.headline.getText().toString());
    }

    @Test
    public void alertsSwitchPostsTheSettingAndKeepsIt() {
        Backend b = backend();
        signIn(b, 500);
        // Takes the switch id and the key under which the setting is sent and kept.
        AppDriver.checkAlertsSwitch(b, StarLineActivity.class, R.id.kingstarnotification, "starline_notification");
    }

    @Test
    public void gameMenuShowsTheWalletOpensThePlayScreenAndLeavesAClosedDraw() {
        signIn(backend(), 750);
        // "stralineobject" is the extra name the menu reads the draw from.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StarlineDataScreen.class).putExtra("stralineobject", draw("101"));
        StarlineDataScreen menu = open(StarlineDataScreen.class, i);
        // 750 is the wallet given in signIn, so this also waits for the wallet reply to arrive.
        waitFor("the wallet", () -> menu.walletText.getText().toString().equals("750"));
        click(menu, R.id.twodigitpanel1);
        StarlinePlayActivity play = next(menu, StarlinePlayActivity.class);
        assertEquals("15", play.gameType);
        assertEquals("Two Digit Panel", play.panaName);
        // The menu stays alive under the play screen, unlike the closed draw below.
        assertFalse(menu.isFinishing());

        StarlineDataScreen closed = open(StarlineDataScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), StarlineDataScreen.class).putExtra("stralineobject", draw("102")));
        // The menu for draw 102 finishes itself, and it does so only after the screen has opened,
        // hence the polling.
        waitFor("a closed draw to go back", closed::isFinishing);
    }

    @Test
    public void singleDigitBidsAreAddedMergedRemovedAndTotalled() {
        signIn(backend(), 500);
        StarlinePlayActivity a = play("1", "single");
        type(a, R.id.editdigit, "5");
        // a full digit moves on to the points field
        assertTrue(a.pointInput.hasFocus());
        assertEquals("5", a.digitInput.getText().toString());
        type(a, R.id.editpoint, "20");
        click(a, R.id.butnsubmit);
        // The same digit again merges into the existing bid, 20+30 = 50, instead of adding a row;
        // totals are then 2 bids and 50+10 = 60 points.
        add(a, "5", "30");
        add(a, "7", "10");
        assertEquals("5:50 7:10", digits(a));
        assertEquals("2", a.totalBidsText.getText().toString());
        assertEquals("60", a.totalPointsText.getText().toString());
        // Deleting row 1, which is 7:10, leaves 5:50 and a total of 50.
        row(a.betRecycler, 1).findViewById(R.id.textdelet).performClick();
        assertEquals("5:50", digits(a));
        assertEquals("50", a.totalPointsText.getText().toString());
        row(a.betRecycler, 0).findViewById(R.id.textdelet).performClick();
        // Once the last bid is deleted the place-bid bar is hidden.
        assertEquals(View.GONE, a.placeLayout.getVisibility());
    }

    @Test
    public void placedBidsAreConfirmedAndTakenOffTheWallet() {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        StarlinePlayActivity a = play("3", "single");
        waitFor("the wallet", () -> a.walletText.getText().toString().equals("500"));
        // 40+60 = 100 is the confirm dialog's total, and the wallet must fall from 500 to 400 once
        // the bids are placed.
        add(a, "123", "40");
        add(a, "678", "60");
        click(a, R.id.placebid);
        Dialog confirm = latestDialog();
        assertEquals("100", ((TextView) confirm.findViewById(R.id.ttlbidamt)).getText().toString());
        assertEquals("123:40", AppDriver.confirmRow(0));
        confirm.findViewById(R.id.btnsubmit).performClick();
        // Submitting answers asynchronously, so the wait keys on the reply popup's message view
        // appearing.
        waitFor("the reply popup", () -> ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage) != null);
        assertEquals(400, u.wallet);
        Dialog done = latestDialog();
        assertEquals("Bid placed successfully", ((TextView) done.findViewById(R.id.alertmessage)).getText().toString());
        // The request holds the bids under new_result together with the date, the game id and one
        // result entry per bid, two here.
        JsonObject sent = b.lastRequest.get("api-starline-submit-bid-update").getAsJsonObject("new_result");
        assertEquals(TODAY, sent.get("bid_date").getAsString());
        assertEquals("101", sent.get("gameid").getAsString());
        assertEquals(2, sent.getAsJsonArray("result").size());
        done.findViewById(R.id.alertok).performClick();
        // OK on the success popup closes the play screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void bidHistoryPagesAndFiltersByDay() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        // Places 55 single-digit bids straight on the backend, with digits i % 10 cycling 0 to 9;
        // the wallet falls by 550 over the 55 bids.
        assertEquals("true", AppDriver.placeBids(b, u, "api-starline-submit-bid-update", "10:00 AM", "101",
                "Single Digit", "", TODAY, 55, i -> String.valueOf(i % 10)).get("status").getAsString());
        assertEquals(9450, u.wallet);

        StarBitHistoryActivity a = open(StarBitHistoryActivity.class);
        // A page holds 50 rows, and row 0 shows bid 55, the last placed.
        waitFor("the first page", () -> a.history.size() == 50);
        assertEquals("55", text(row(a.historyRecycler, 0), R.id.bidId));
        // Next moves startOffset to 50, leaving 55 - 50 = 5 rows; Previous returns it to 0.
        click(a, R.id.nextbtn);
        waitFor("the second page", () -> a.history.size() == 5);
        assertEquals(50, a.startOffset);
        click(a, R.id.previousbtn);
        waitFor("the first page again", () -> a.history.size() == 50);
        assertEquals(0, a.startOffset);

        // A bid_date extra sends the day-filtered route instead; the wait checks that the date was
        // sent, and settle lets the empty reply be applied before the list is read.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), StarBitHistoryActivity.class).putExtra("bid_date", "01-01-2020");
        StarBitHistoryActivity none = open(StarBitHistoryActivity.class, other);
        waitFor("the filtered reply", () -> b.lastRequest.containsKey("api-starline-bid-history-datafilter")
                && "01-01-2020".equals(b.lastRequest.get("api-starline-bid-history-datafilter").get("bid_date").getAsString()));
        settle();
        assertEquals(0, none.history.size());
    }

    @Test
    public void resultsLoadForTheChosenDay() {
        Backend b = backend();
        signIn(b, 500);
        StarlineResultActivity a = open(StarlineResultActivity.class);
        // Row 0 is draw 101 with no result yet (masked) and row 1 is draw 102 with 450-9.
        waitFor("today's results", () -> a.list.size() == 5);
        assertEquals("***-*", text(row(a.historyRecycler, 0), R.id.txt_result));
        assertEquals("450-9", text(row(a.historyRecycler, 1), R.id.txt_result));
        click(a, R.id.layoutdate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Writing dateText directly, without the picker, is enough to load that day, and the
        // request carries the date with dashes: 01/12/2026 is sent as 01-12-2026.
        a.dateText.setText("01/12/2026");
        waitFor("that day's results", () -> "128-1".equals(text(row(a.historyRecycler, 0), R.id.txt_result)));
        assertEquals("01-12-2026", b.lastRequest.get("api-starline-result-data").get("app_date").getAsString());
    }

    // ---------- the bid rules, by kind ----------

    @Test
    public void digitsEachTypeRefuses() {
        signIn(backend(), 500);
        // Each row gives a type code, the digits typed and the name of the string resource
        // expected as the digit field's error. Type 3 refuses both 321 and the too-short 12. Type
        // 4 refuses 121 yet takes 112, and type 5 refuses 123 yet takes 555, as checked after the
        // loop.
        String[][] refused = {
                // type, digits typed, the error shown on the digit field
                {"1", "", "please_enter_single_digit"},
                {"3", "321", "invalid_pana"},
                {"3", "12", "invalid_pana"},
                {"4", "121", "invalid_pana"},
                {"5", "123", "invalid_pana"},
                {"15", "1", "invalid_digit"},
                {"10", "1223", "invalid_motor"}};
        for (String[] r : refused) {
            // Types 10 and 15 open with the bulk layout, the rest with single.
            StarlinePlayActivity a = play(r[0], r[0].equals("10") || r[0].equals("15") ? "bulk" : "single");
            add(a, r[1], "20");
            String what = "type " + r[0] + " digits " + r[1];
            assertEquals(what, 0, a.bids.size());
            // Turns the resource name from the table into its id so the expected message can be
            // read.
            int error = a.getResources().getIdentifier(r[2], "string", a.getPackageName());
            // String.valueOf turns a missing error into "null", so the comparison fails instead of
            // throwing.
            assertEquals(what, a.getString(error), String.valueOf(a.digitInput.getError()));
        }
        // and what they take
        StarlinePlayActivity tp = play("5", "single");
        add(tp, "555", "20");
        StarlinePlayActivity dp = play("4", "single");
        add(dp, "112", "20");
        assertEquals("555:20 / 112:20", digits(tp) + " / " + digits(dp));
    }

    @Test
    public void pointsOutsideTheLimitsAreRefused() {
        signIn(backend(), 500);
        StarlinePlayActivity a = play("1", "single");
        String message = a.getString(R.string.points_must_be_beetween) + " 10 to 10000";
        // An empty field, 9 and 10001 each fall outside 10 to 10000, while the bounds 10 and 10000
        // themselves are taken below.
        for (String points : new String[]{"", "9", "10001"}) {
            add(a, "3", points);
            assertEquals("points " + points, 0, a.bids.size());
            assertEquals(message, String.valueOf(a.pointInput.getError()));
        }
        add(a, "3", "10");
        add(a, "4", "10000");
        assertEquals("3:10 4:10000", digits(a));
    }

    @Test
    public void multiBidTypesBuildTheirSetsAndMerge() {
        signIn(backend(), 500);
        StarlinePlayActivity motor = play("10", "bulk");
        // Motor 1234 yields every three-digit pick in ascending order, 4 choose 3 = 4 bids.
        add(motor, "1234", "10");
        assertEquals("123:10 124:10 134:10 234:10", digits(motor));
        // the same motor again adds its points to the bids already there
        add(motor, "1234", "15");
        // Each bid is 10+15 = 25, so the total is 4 × 25 = 100.
        assertEquals("123:25 124:25 134:25 234:25", digits(motor));
        assertEquals("100", motor.totalPointsText.getText().toString());

        StarlinePlayActivity oddEven = play("14", "bulk");
        // Odd/even takes no digit; the even choice yields the five even digits, each with the
        // typed points.
        oddEven.radioGroup.check(R.id.radioEven);
        add(oddEven, null, "10");
        assertEquals("0:10 2:10 4:10 6:10 8:10", digits(oddEven));
        // a new choice replaces the list
        oddEven.radioGroup.check(R.id.radiooodd);
        add(oddEven, null, "20");
        assertEquals("1:20 3:20 5:20 7:20 9:20", digits(oddEven));

        StarlinePlayActivity panel = play("15", "bulk");
        // Every bid from panel 12 must be three characters matching one of the four patterns,
        // which puts the 1 and 2 side by side or one place apart.
        add(panel, "12", "10");
        assertTrue(panel.bids.size() > 0);
        for (GameBid bid : panel.bids) {
            assertTrue(bid.getDigit(), bid.getDigit().matches("12.|.12|1.2|2.1"));
        }
    }

    @Test
    public void submitServerErrorsAndUnreadableRepliesKeepTheBidsWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        StarlinePlayActivity a = play("3", "single");
        add(a, "123", "40");
        // The shared helper submits while the route fails and checks the loader is gone; the bids
        // must still be listed afterwards.
        AppDriver.submitUnanswered(b, a, "api-starline-submit-bid-update");
        assertEquals("123:40", digits(a));
    }

    @Test
    public void aLostBidWhoseResultIsNotDeclaredShowsNoOutcomeOfAnEarlierRow() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        // 51 bids of digit 5 make a full first page of 50 and a second page of one.
        AppDriver.placeBids(b, u, "api-starline-submit-bid-update", "10:00 AM", "101", "Single Digit", "", TODAY, 51, i -> "5");
        String route = "api-starline-bid-history-datafilter";
        // the thumb of the first page's won bids is not left on the second page's row
        AppDriver.withRoutes(b, GamesTest.outcomes(b, route), () -> {
            StarBitHistoryActivity a = open(StarBitHistoryActivity.class);
            waitFor("the first page", () -> a.history.size() == 50);
            assertNotNull(((ImageView) row(a.historyRecycler, 0).findViewById(R.id.bidthumb)).getDrawable());
            click(a, R.id.nextbtn);
            waitFor("the second page", () -> a.history.size() == 1);
            assertNull(((ImageView) row(a.historyRecycler, 0).findViewById(R.id.bidthumb)).getDrawable());
        }, route);
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheScreensUpWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        // An empty JSON object is the malformed reply; each loop pass applies it or HTTP_ERROR to
        // the listed routes.
        Function<JsonObject, JsonObject> empty = r -> new JsonObject();
        // draws and rates: nothing to show, and no loader left up
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, empty)) {
            AppDriver.withRoutes(b, reply, () -> {
                StarLineActivity a = open(StarLineActivity.class);
                waitFor("the loaders to go", () -> !AppDriver.loaderShown());
                assertEquals(0, a.games.size());
                assertEquals("", a.singleDigitRate.getText().toString());
            }, "api-starline-game", "api-starline-game-rates");
        }
        // a reload that fails keeps the draws shown
        StarLineActivity a = open(StarLineActivity.class);
        waitFor("the draws", () -> a.games.size() == 5 && !AppDriver.loaderShown());
        // The helper fails the draws route during a refresh and checks that a.games keeps its five
        // rows.
        AppDriver.checkReloadKeepsItsRows(b, "api-starline-game", a.games, () -> new RefreshListener(22, a).onRefresh());
        // the alerts switch, the game menu and the play screen keep what they show
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, empty)) {
            AppDriver.withRoutes(b, reply, () -> {
                // Cleared each pass so requests recorded in the previous pass are not counted as
                // this pass's replies.
                b.lastRequest.clear();
                a.findViewById(R.id.kingstarnotification).performClick();
                StarlineDataScreen menu = open(StarlineDataScreen.class,
                        new Intent(RuntimeEnvironment.getApplication(), StarlineDataScreen.class).putExtra("stralineobject", draw("101")));
                open(StarlinePlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), StarlinePlayActivity.class)
                        .putExtra("gmTyp", "1").putExtra("layout", "single").putExtra("board", "BOARD").putExtra("mDatagm", draw("101")));
                AppDriver.awaitReplies(b, "api-updatenotification-setting", "api-check-starline-game-status", "api-user-wallet-balance", "api-get-current-date");
                assertFalse(menu.isFinishing());
                // Without a good reply no bid limit is stored, so the key reads empty.
                assertEquals("", PrefsHelper.getString(menu, "maxbitpoint"));
            }, "api-updatenotification-setting", "api-check-starline-game-status", "api-user-wallet-balance", "api-get-current-date");
        }
        AppDriver.checkHistoryKeepsItsRows(b, StarBitHistoryActivity.class, "api-starline-bid-history-datafilter", h -> h.history, StarBitHistoryActivity::loadHistory);
        // the results of the day shown stay when another day's can't be had
        StarlineResultActivity results = open(StarlineResultActivity.class);
        waitFor("the results", () -> results.list.size() == 5 && !AppDriver.loaderShown());
        // A failed load for another day keeps today's five rows and shows the unable_to_load_data
        // popup.
        AppDriver.checkReloadKeepsItsRows(b, "api-starline-result-data", results.list, () -> results.loadResults("01/12/2026"));
        assertEquals(results.getString(R.string.unable_to_load_data), AppDriver.popupText());
    }

    @Test
    public void shortMotorsAndAMissingDigitStopTheAdd() {
        signIn(backend(), 500);
        // Types 10 and 11 both refuse a three-digit motor with the invalid_motor error.
        for (String type : new String[]{"10", "11"}) {
            StarlinePlayActivity motor = play(type, "bulk");
            add(motor, "123", "10");
            assertEquals("type " + type, 0, motor.bids.size());
            assertEquals(motor.getString(R.string.invalid_motor), String.valueOf(motor.digitInput.getError()));
        }
        StarlinePlayActivity sp = play("8", "bulk");
        // With the checkbox set, type 8 builds several bids from one digit; an empty digit then
        // adds nothing and sets invalid_digit.
        sp.checkSp.setChecked(true);
        add(sp, "1", "10");
        int added = sp.bids.size();
        assertTrue(added > 0);
        add(sp, "", "10");
        assertEquals(added, sp.bids.size());
        assertEquals(sp.getString(R.string.invalid_digit), String.valueOf(sp.digitInput.getError()));
    }
}
