/*
 * Runs end-to-end Robolectric tests of the market games: dashboard market rows, the game menu, the
 * play screen's bids and submission, bid history paging and filtering, daily results, and how the
 * screens behave when the backend fails or replies oddly. Each test signs a player in on a
 * Backend, opens activities through AppDriver, and polls with waitFor until a screen reaches the
 * expected state rather than asserting right after opening it. market and play build the extras a
 * menu card passes, and play returns only once the bid limits are stored, which BidRulesTest also
 * relies on. outcomes, AppDriver.withRoutes and told let tests replace a route's reply or observe
 * an adapter's change notices.
 */
package com.briderel.sarrasevn.mainproject;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardFragment;
import backend.Backend;

import com.briderel.sarrasevn.AppDriver;

import com.briderel.sarrasevn.Chart.ChartActivity;
import com.briderel.sarrasevn.dashbord.DashboardTest;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.kingjackpot.KingJackporResultActivity;
import com.briderel.sarrasevn.kingjackpot.KingJackpotBidHistory;
import com.briderel.sarrasevn.starline.StarBitHistoryActivity;
import com.briderel.sarrasevn.starline.StarlineResultActivity;
import com.google.gson.JsonObject;

import config.GatewayUrls;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.Function;

import model.ChartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

/** The market games' jobs, one test each, through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Today's date in day-month-year form, computed once when the class loads; tests expect it as
     * the bid date, in the confirm dialog title and in submitted requests.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /** The first dashboard market (id 1), as the game list reply gives it. */
    static ChartItem market(String msgStatus) {
        ChartItem m = new ChartItem();
        m.gameId = "1";
        m.gameName = "KALYAN MORNING";
        // An open time of 12:00 AM and a close time of 11:59 PM give a market whose hours span the
        // whole day.
        m.openTime = "12:00 AM";
        m.closeTime = "11:59 PM";
        m.openResult = "";
        m.closeResult = "";
        m.msgStatus = msgStatus;
        m.webChartUrl = "https://webapp.example/chart?game=1";
        return m;
    }

    /** The play screen of one game type, as a menu card opens it, once the limits are in. */
    static PlayActivity play(String type, String layout, String status) {
        // The extras carry the game type, the layout, gameStus as given and the market from
        // market("1"), matching what the game menu sends.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("gmTyp", type).putExtra("layout", layout).putExtra("gameStus", status)
                .putExtra("board", "BOARD").putExtra("mDatagm", market("1"));
        PlayActivity a = open(PlayActivity.class, i);
        // Returns only after maxbitpoint reads 10000 in preferences, so callers can check point
        // limits without running ahead of the screen's load of them.
        waitFor("the bid limits", () -> PrefsHelper.getString(a, "maxbitpoint").equals("10000"));
        return a;
    }

    @Test
    public void marketRowOpensTheGameMenuOrTheClosedPopupAndTheChart() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = DashboardTest.openMain(b);
        RecyclerView list = ((DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.flFragment)).recyclerList;
        // Tapping the play icon of row 0 starts GmesActivity, and the row's market travels along
        // as mDatagm.
        row(list, 0).findViewById(R.id.playicon).performClick();
        GmesActivity menu = next(main, GmesActivity.class);
        assertEquals("1", ((ChartItem) menu.getIntent().getSerializableExtra("mDatagm")).gameId);
        // The chart area of the same row starts ChartActivity instead, carrying the market's chart
        // URL and name.
        row(list, 0).findViewById(R.id.chartlayout).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://webapp.example/chart?game=1", started.getStringExtra("chrturl"));
        assertEquals("KALYAN MORNING", started.getStringExtra("chartname"));

        // the second market is closed for today
        row(list, 1).findViewById(R.id.marketcard).performClick();
        // Tapping a closed market's card starts no activity; it shows a dialog naming the market.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("MILAN NIGHT", text(latestDialog().getWindow().getDecorView(), R.id.closedgamename));
    }

    @Test
    public void gameMenuShowsTheSessionsMenuAndWalletAndOpensABoard() {
        Backend b = backend();
        signIn(b, 500);
        // Edits the backend's own dashboard market object in place, so the finally block puts the
        // original open_time back even when an assertion fails.
        JsonObject m = b.section("dashboard").getAsJsonArray("markets").get(0).getAsJsonObject();
        String opens = m.get("open_time").getAsString();
        try {
            // market 1 is open all day: past its open time only the close menu is shown
            GmesActivity menu = open(GmesActivity.class, new Intent(RuntimeEnvironment.getApplication(), GmesActivity.class).putExtra("mDatagm", market("1")));
            waitFor("the close menu", () -> menu.closeLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, menu.openLayout.getVisibility());
            assertEquals("KALYAN MORNING CLOSE", menu.headline.getText().toString());
            waitFor("the wallet", () -> menu.walletText.getText().toString().equals("500"));
            click(menu, R.id.singlepana1);
            Intent started = shadowOf(menu).getNextStartedActivity();
            // A card in the close-only menu starts the play screen with gmTyp 3 and gameStus 2.
            assertEquals("3", started.getStringExtra("gmTyp"));
            assertEquals("2", started.getStringExtra("gameStus"));

            // before its open time both sessions take bids
            m.addProperty("open_time", "11:59 PM");
            // A new menu is opened so that it loads the changed open_time.
            GmesActivity early = open(GmesActivity.class, new Intent(RuntimeEnvironment.getApplication(), GmesActivity.class).putExtra("mDatagm", market("1")));
            waitFor("the open menu", () -> early.openLayout.getVisibility() == View.VISIBLE);
            assertEquals("KALYAN MORNING OPEN", early.headline.getText().toString());
        } finally {
            m.addProperty("open_time", opens);
        }
    }

    @Test
    public void playScreenTakesBidsPicksTheSessionAndRemovesARow() {
        Backend b = backend();
        signIn(b, 500);
        PlayActivity a = play("1", "single", "1");
        waitFor("the wallet", () -> a.walletText.getText().toString().equals("500"));
        // Opening the play screen sets the shared GatewayUrls.bidDate to today's date.
        assertEquals(TODAY, GatewayUrls.bidDate);
        assertEquals("KALYAN MORNING OPEN", a.sessionName.getText().toString());
        type(a, R.id.editdigit, "5");
        type(a, R.id.editpoint, "20");
        click(a, R.id.butnsubmit);
        type(a, R.id.editdigit, "5");
        type(a, R.id.editpoint, "30");
        click(a, R.id.butnsubmit);
        // Two entries of digit 5 in the OPEN session merge into one bid of 20 + 30 = 50.
        assertEquals(1, a.bids.size());
        assertEquals("50", a.bids.get(0).getPoint());

        click(a, R.id.sessionname);
        Dialog sessions = latestDialog();
        sessions.findViewById(R.id.sessionclose).performClick();
        // Choosing close in the session dialog relabels the screen's session.
        assertEquals("KALYAN MORNING CLOSE", a.sessionName.getText().toString());
        type(a, R.id.editdigit, "5");
        type(a, R.id.editpoint, "10");
        click(a, R.id.butnsubmit);
        // The next digit 5 stays a separate CLOSE bid, because only bids with the same digit and
        // the same session merge.
        assertEquals(2, a.bids.size());
        assertEquals("CLOSE", a.bids.get(1).getSession());
        assertEquals("2", a.totalBidsText.getText().toString());
        // Totals cover both bids, 2 bids and 50 + 10 = 60 points, and the place layout is visible
        // while bids are listed.
        assertEquals("60", a.totalPointsText.getText().toString());
        assertEquals(View.VISIBLE, a.placeLayout.getVisibility());

        row(a.betRecycler, 0).findViewById(R.id.textdelet).performClick();
        assertEquals(1, a.bids.size());
        // Deleting row 0 removes the merged 50-point bid, which leaves the 10-point CLOSE bid as
        // the whole total.
        assertEquals("10", a.totalPointsText.getText().toString());
    }

    @Test
    public void confirmAndSubmitTakesThePointsOffTheWallet() {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        PlayActivity a = play("1", "single", "1");
        // Waits until the wallet is stored in preferences, since the confirm dialog shows it as
        // the balance before the bids.
        waitFor("the wallet", () -> PrefsHelper.getString(a, "wallet_amt").equals("500"));
        for (String digit : new String[]{"3", "7"}) {
            type(a, R.id.editdigit, digit);
            // Two bids of 35 on different digits stay separate and total 70.
            type(a, R.id.editpoint, "35");
            click(a, R.id.butnsubmit);
        }
        click(a, R.id.placebid);
        View confirm = latestDialog().getWindow().getDecorView();
        assertEquals("KALYAN MORNING - " + TODAY, text(confirm, R.id.dialogtitle));
        assertEquals("2", text(confirm, R.id.tvttlbids));
        assertEquals("70", text(confirm, R.id.ttlbidamt));
        assertEquals("500", text(confirm, R.id.tvbframot));
        // The balance after the bids is 500 - 70 = 430.
        assertEquals("430", text(confirm, R.id.tvaftramt));
        confirm.findViewById(R.id.btnsubmit).performClick();
        waitFor("the server's message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Bid placed successfully", text(alert.getWindow().getDecorView(), R.id.alertmessage));
        // The user's wallet on the backend drops to 430, and the request sent to the submit route
        // carries today's date and both bids.
        assertEquals(430, u.wallet);
        JsonObject sent = b.lastRequest.get("api-submit-bid_update").getAsJsonObject("new_result");
        assertEquals(TODAY, sent.get("bid_date").getAsString());
        assertEquals(2, sent.getAsJsonArray("result").size());
        alert.findViewById(R.id.alertok).performClick();
        // Dismissing the success alert finishes the play screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void submitIsRefusedWhenTheWalletIsShort() {
        Backend b = backend();
        Backend.User u = signIn(b, 20);
        PlayActivity a = play("2", "single", "1");
        type(a, R.id.editdigit, "45");
        type(a, R.id.editpoint, "50");
        click(a, R.id.butnsubmit);
        click(a, R.id.placebid);
        // With a wallet of 20 and one jodi bid of 50, the confirm dialog still lists the bid as
        // 45:50; the refusal comes only after the submit.
        assertEquals("45:50", AppDriver.confirmRow(0));
        latestDialog().findViewById(R.id.btnsubmit).performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage) != null);
        assertEquals("Insufficient balance: the bids need 50 points, the wallet holds 20",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertmessage));
        // After the refusal the wallet is still 20 and the bid list is kept.
        assertEquals(20, u.wallet);
        assertEquals(1, a.bids.size());
    }

    /**
     * A history route's own answer, with the bids of the first page won on a declared result and
     * those of later pages lost on a result not declared yet.
     */
    public static Function<JsonObject, JsonObject> outcomes(Backend b, String route) {
        // Wraps the route's existing handler: its reply is built first, and then each bid_data row
        // has pay_status and open_decleare_status set.
        Function<JsonObject, JsonObject> own = b.routes.get(route);
        return r -> {
            // A request with start 0 (the first page) marks its rows with 1; for example start 50
            // marks every row of page two with 0.
            String won = r.get("start").getAsInt() == 0 ? "1" : "0";
            JsonObject reply = own.apply(r);
            reply.getAsJsonArray("bid_data").forEach(row -> {
                row.getAsJsonObject().addProperty("pay_status", won);
                row.getAsJsonObject().addProperty("open_decleare_status", won);
            });
            return reply;
        };
    }

    /** Places bids for the player straight through the stand-in's route. */
    static void placed(Backend b, Backend.User u, String date, int count) {
        // Each placed bid's digit is its index mod 10, so the digits cycle from 0 to 9; bid 12,
        // for example, gets digit 2.
        AppDriver.placeBids(b, u, "api-submit-bid_update", "KALYAN MORNING", "1", "Single Digit", "OPEN", date, count,
                i -> String.valueOf(i % 10));
    }

    @Test
    public void bidHistoryPagesByFiftyAndFiltersByDay() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        placed(b, u, "01-12-2026", 5);
        placed(b, u, TODAY, 55);
        // Sixty bids in all, five of them on another day: the unfiltered history pages them as 50,
        // then the remaining 10, and the day filter picks out the five.
        BitHistoeyActivity h = open(BitHistoeyActivity.class);
        waitFor("the first page", () -> h.bids.size() == 50);
        assertEquals("KALYAN MORNING (OPEN)", text(row(h.historyRecycler, 0), R.id.bzrname));
        assertEquals("Best of luck", text(row(h.historyRecycler, 0), R.id.bidmsg));
        click(h, R.id.nextbtn);
        waitFor("the second page", () -> h.bids.size() == 10);
        click(h, R.id.previousbtn);
        waitFor("the first page again", () -> h.bids.size() == 50);

        click(h, R.id.filterlayout);
        Dialog filter = latestDialog();
        ((TextView) filter.findViewById(R.id.filterdate)).setText("01/12/2026");
        // The filter takes the date with slashes and reopens the history as a new
        // BitHistoeyActivity, whose rows hold the date with dashes.
        filter.findViewById(R.id.filterbtn).performClick();
        BitHistoeyActivity day = next(h, BitHistoeyActivity.class);
        waitFor("that day's bids", () -> day.bids.size() == 5);
        assertEquals("01-12-2026", day.bids.get(0).bidDate);
    }

    @Test
    public void resultsReloadForTheDayPickedWithTheMasks() {
        Backend b = backend();
        signIn(b, 500);
        GameResultActivity r = open(GameResultActivity.class);
        waitFor("today's results", () -> r.items.size() == 2);
        // Today's results are not declared yet, so every digit of row 0 is shown masked.
        assertEquals("***-**-**", text(row(r.recycler, 0), R.id.txt_result));
        click(r, R.id.txt_date);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // updateDate takes a zero-based month, so 11 is the twelfth month, matching the 12 in the
        // expected text.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the day picked", () -> r.dateText.getText().toString().equals("01/12/2026"));
        // Waits until the result route was asked for the picked day and the first row has an open
        // result, so the assertions read that day's rows rather than today's.
        waitFor("that day's results", () -> b.lastRequest.get("api-get-result-date").get("app_date").getAsString().equals("01-12-2026")
                && r.items.size() == 2 && !r.items.get(0).openResult.isEmpty());
        assertEquals("128-11-290", text(row(r.recycler, 0), R.id.txt_result));
        // A partly declared result keeps masks for the parts that are still missing.
        assertEquals("340-7*-**", text(row(r.recycler, 1), R.id.txt_result));
    }

    @Test
    public void myBidsCardsOpenTheSixHistoryAndResultScreens() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = DashboardTest.openMain(b);
        click(main, R.id.mybids);
        settle();
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.flFragment).getView();
        int[] cards = {R.id.bidhistfrag, R.id.gameresultfrag, R.id.kingstarbidhistfrag, R.id.kingstarresltfrag, R.id.jackpotbidtfrag, R.id.kingjackresulthistfrag};
        Class<?>[] screens = {BitHistoeyActivity.class, GameResultActivity.class, StarBitHistoryActivity.class, StarlineResultActivity.class, KingJackpotBidHistory.class, KingJackporResultActivity.class};
        // cards and screens are parallel arrays: tapping each card must start the activity at the
        // same index.
        for (int i = 0; i < cards.length; i++) {
            tab.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void submitServerErrorsAndUnreadableRepliesKeepTheBidsWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        PlayActivity a = play("1", "single", "1");
        type(a, R.id.editdigit, "3");
        type(a, R.id.editpoint, "35");
        click(a, R.id.butnsubmit);
        AppDriver.submitUnanswered(b, a, "api-submit-bid_update");
        // After the submit route's failed attempts, the list still holds the single bid of 35
        // points on 3.
        assertEquals("3:35", AppDriver.bids(a.bids));
    }

    @Test
    public void aLostBidWhoseResultIsNotDeclaredShowsNoOutcomeOfAnEarlierRow() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        // Fifty-one bids fill the first page and leave one bid for the second.
        placed(b, u, TODAY, 51);
        String route = "api-bid-history-data-filter";
        // While the body runs, the history route answers through outcomes, so page one comes back
        // won and page two lost with no result declared.
        AppDriver.withRoutes(b, outcomes(b, route), () -> {
            BitHistoeyActivity h = open(BitHistoeyActivity.class);
            waitFor("the first page", () -> h.bids.size() == 50);
            assertEquals(h.getString(R.string.bid_msg_won), text(row(h.historyRecycler, 0), R.id.bidmsg));
            click(h, R.id.nextbtn);
            waitFor("the second page", () -> h.bids.size() == 1);
            // The lone row of page two must show no message rather than the won message left from
            // an earlier row.
            assertEquals("", text(row(h.historyRecycler, 0), R.id.bidmsg));
        }, route);
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheGameScreensUp() {
        Backend b = backend();
        signIn(b, 500);
        // Opening a play screen before the failing routes stores maxbitpoint at 10000, so the play
        // call inside the loop finds its wait already met.
        play("1", "single", "1");
        // an error status, then status "true" with a bid row that has no keys and no other key
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, DashboardTest.keylessRow("bid_data"))) {
            AppDriver.withRoutes(b, reply, () -> {
                GmesActivity menu = open(GmesActivity.class, new Intent(RuntimeEnvironment.getApplication(), GmesActivity.class).putExtra("mDatagm", market("1")));
                PlayActivity a = play("1", "single", "1");
                BitHistoeyActivity h = open(BitHistoeyActivity.class);
                GameResultActivity r = open(GameResultActivity.class);
                assertEquals(r.getString(R.string.unable_to_load_data), AppDriver.popupText());
                waitFor("the loaders to close", () -> !AppDriver.loaderShown());
                settle();
                // Afterwards the screens still show the wallet of 500 loaded earlier, the limit
                // stays at 10000, and the history holds no rows.
                assertEquals("500", menu.walletText.getText().toString());
                assertEquals("500", r.walletText.getText().toString());
                assertEquals("10000", PrefsHelper.getString(a, "maxbitpoint"));
                assertEquals(0, h.bids.size());
            }, "api-check-game-status", "api-user-wallet-balance", "api-get-current-date", "api-bid-history-data-filter", "api-get-result-date");
        }
    }

    /** A flag that the adapter sets when it is told that its whole list changed. */
    static boolean[] told(RecyclerView.Adapter<?> adapter) {
        // A one-element array lets the anonymous observer set a flag that the caller can still
        // read after this returns.
        boolean[] told = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        return told;
    }

    @Test
    public void resultsOfAnEarlierDayGoWhenTheServerHasNoneForTheDayPicked() {
        Backend b = backend();
        signIn(b, 500);
        GameResultActivity r = open(GameResultActivity.class);
        waitFor("today's results", () -> r.items.size() == 2);
        boolean[] told = told(r.adapter);
        // Only while the body runs, the result route answers with status false and a message.
        AppDriver.withRoutes(b, q -> Backend.reply(false, "No results for this day"), () -> {
            // as the date picker sets it
            r.dateText.setText("01/12/2026");
            assertEquals("No results for this day", AppDriver.popupText());
        }, "api-get-result-date");
        // the list is told that its rows went, so it neither shows them nor binds one that is gone
        assertTrue(told[0]);
        assertEquals(0, r.items.size());
    }

    @Test
    public void bidHistoryPageAfterTheLastLetsTheListDropItsRows() {
        Backend b = backend();
        Backend.User u = signIn(b, 10000);
        // Exactly 50 bids fill one page, so the page after it is empty.
        placed(b, u, TODAY, 50);
        BitHistoeyActivity h = open(BitHistoeyActivity.class);
        waitFor("the first page", () -> h.bids.size() == 50);
        boolean[] told = told(h.adapter);
        click(h, R.id.nextbtn);
        waitFor("the empty page", () -> h.bids.isEmpty() && !AppDriver.loaderShown());
        // Moving to the empty page must still tell the adapter that its whole list changed.
        assertTrue(told[0]);
    }
}
