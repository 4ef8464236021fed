/*
 * Tests MainActivity and the fragments it swaps into `flFragment`: the drawer and bottom bar, the
 * dashboard's markets and contact tiles, the server's switches, rates, settings, MPIN change,
 * logout and the idle lock. `openMain` opens the activity and waits for the dashboard's two
 * markets. `current` and `dashboard` run the looper before reading the shown fragment. `started`
 * waits for and takes the next started intent, so tests clear earlier intents before clicking.
 * Failure tests swap routes with `withRoutes` or `answered` and check that the shown values and
 * stored preferences are left as they were.
 */
package com.briderel.sarrasevn.dashbord;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.signIn;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.open;
import static com.briderel.sarrasevn.AppDriver.screen;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.ChangeMpinFragment;
import app.dashboard.DashboardFragment;
import app.jackpot.PlayTextWatcher;
import app.ui.ChartFragment;
import app.ui.RulesFragment;
import app.ui.SettingsFragment;

import backend.Backend;

import com.briderel.sarrasevn.AppDriver;
import com.briderel.sarrasevn.NotificationActivity;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.SplashLayout;
import com.briderel.sarrasevn.apppages.SublitIdeaActivity;
import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;
import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.starline.StarLineActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.format.DateTimeFormatter;
import java.time.LocalDate;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Arrays;
import java.util.function.Function;

import model.ChartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    public static MainActivity openMain(Backend b) {
        // The two markets in `games` show that the dashboard request has been answered.
        MainActivity main = open(MainActivity.class);
        waitFor("the markets", () -> dashboard(main) != null && dashboard(main).games.size() == 2);
        return main;
    }

    static DashboardFragment dashboard(MainActivity main) {
        // Null when the current fragment is not the dashboard, so callers can poll on it.
        Fragment f = current(main);
        return f instanceof DashboardFragment ? (DashboardFragment) f : null;
    }

    static Fragment current(MainActivity main) {
        // Fragment transactions are committed on the main looper, so without this a fragment just
        // chosen in the drawer would not yet be found.
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    static Intent started(Activity from) {
        Intent[] i = new Intent[1];
        // The one-slot array carries the intent out of the lambda; the intent taken is removed
        // from the queue.
        waitFor("an activity to be started", () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void drawerAndBottomBarSwitchTheScreensAndBackAsksToExit() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        // The balance is the 500 the user was signed in with.
        waitFor("the balance", () -> main.walletText.getText().toString().equals("500"));
        assertEquals("Asha", main.userNameText.getText().toString());
        // the push id (empty here: the push SDK is offline) goes out with the dashboard request,
        // as MainActivity stored it under the key ""
        JsonObject sent = b.lastRequest.get("api-get-dashboard-data");
        assertTrue(sent.has("player_id"));
        assertEquals(PrefsHelper.getString(main, ""), Backend.str(sent, "player_id"));

        click(main, R.id.menuhome);
        // nothing draws here: let the slide run its course
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without drawing, the drawer's slide only advances when `computeScroll` is called.
        main.drawerLayout.computeScroll();
        assertTrue(main.drawerLayout.isDrawerVisible(GravityCompat.START));
        main.navHeader.findViewById(R.id.layngamerates).performClick();
        assertTrue(current(main) instanceof StarRatesFragment);
        main.navHeader.findViewById(R.id.layncharts).performClick();
        assertTrue(current(main) instanceof ChartFragment);
        main.navHeader.findViewById(R.id.laynnotice).performClick();
        assertTrue(current(main) instanceof RulesFragment);
        // Back returns from the notice board to the chart, so the drawer's fragments form a back
        // stack.
        main.onBackPressed();
        assertTrue(current(main) instanceof ChartFragment);
        click(main, R.id.myhome);
        assertNotNull(dashboard(main));

        // Back on the dashboard does not leave; it asks with an exit dialog, and its positive
        // button finishes the activity.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardShowsMarketsHeaderAndReloadsOnPull() throws Exception {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        // today's declared results, the ones the results screen shows
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Market "1" has only its open result declared; market "2" has both open and close.
        b.section("games").getAsJsonObject("results").add(today, JsonParser.parseString(
                "{\"1\":{\"open_result\":\"128-1\",\"close_result\":\"\"},"
                + "\"2\":{\"open_result\":\"340-7\",\"close_result\":\"7-250\"}}"));
        MainActivity main = openMain(b);
        // The rows below were built from the reply that held today's results, so the entry can go
        // once the markets are shown.
        b.section("games").getAsJsonObject("results").remove(today);
        DashboardFragment df = dashboard(main);
        ChartItem morning = (ChartItem) df.games.get(0);
        ChartItem night = (ChartItem) df.games.get(1);
        assertEquals("KALYAN MORNING", morning.gameName);
        assertEquals("12:00 AM", morning.openTime);
        assertEquals("11:59 PM", morning.closeTime);
        assertEquals("128-1", morning.openResult);
        // The morning market, with only its open result, carries status "1"; the night market,
        // with both, carries "2".
        assertEquals("1", morning.msgStatus);
        assertEquals("2", night.msgStatus);
        assertEquals("7-250", night.closeResult);
        settle();
        String shown = screen(df.getView());
        assertTrue(shown, shown.contains("KALYAN MORNING"));
        assertEquals("Asha", df.userNameText.getText().toString());
        assertEquals("500", df.pointsText.getText().toString());
        // The contact numbers are stored in preferences by a separate request, so the test waits
        // for them.
        waitFor("the contact numbers", () -> !PrefsHelper.getString(main, "whatsapp_no1").isEmpty());

        // a pull reloads: the points the server now holds show
        u.wallet = 750;
        // With no touch gesture, the refresh listener is read from SwipeRefreshLayout's private
        // field and called directly, just as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(df.swipeRefresh)).onRefresh();
        waitFor("the new points", () -> df.pointsText.getText().toString().equals("750"));
    }

    @Test
    public void tilesAndContactButtonsStartTheirScreens() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        // The contact tiles are clicked only after the contact numbers have been stored.
        waitFor("the contact numbers", () -> !PrefsHelper.getString(main, "adminmobile").isEmpty());
        JsonObject contact = b.section("dashboard").getAsJsonObject("contact");
        DashboardFragment df = dashboard(main);
        // Clearing earlier intents makes each `started` call return the intent from the click just
        // before it.
        shadowOf(main).clearNextStartedActivities();
        df.getView().findViewById(R.id.linrstarline).performClick();
        assertEquals(StarLineActivity.class.getName(), started(main).getComponent().getClassName());
        df.getView().findViewById(R.id.linrkingjack).performClick();
        assertEquals(KingJackpotActivity.class.getName(), started(main).getComponent().getClassName());
        df.getView().findViewById(R.id.telphon).performClick();
        Intent dial = started(main);
        // The phone tile opens the dialer rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact.get("mobile_no").getAsString(), dial.getDataString());
        df.getView().findViewById(R.id.laywhtsapp2).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=" + contact.get("whatsapp_no2").getAsString(), started(main).getDataString());
    }

    @Test
    public void serverSwitchesBlockUpdateMaintainAndStopBetting() throws Exception {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        JsonObject settings = b.section("dashboard").getAsJsonObject("settings");
        // The settings object is changed in place; the copy lets `finally` put every key back,
        // even if an assertion fails.
        JsonObject saved = settings.deepCopy();
        try {
            // Four switches at once: an update request with a newer version, the maintenance
            // message, and betting turned off.
            settings.addProperty("action_type", "1");
            settings.addProperty("user_current_version", "9.9");
            settings.addProperty("maintainence_msg_status", "1");
            settings.addProperty("betting_status", "0");
            // The first visit stores the switches; only the second visit acts on them.
            openMain(b);
            // the switches stored by the first visit act when the dashboard is shown again
            ShadowDialog.reset();
            MainActivity again = openMain(b);
            settle();
            String texts = "";
            // The messages of every shown dialog are joined; a dialog without `alertmessage` adds
            // nothing.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(R.id.alertmessage);
                texts += m == null ? "" : m.getText() + "\n";
            }
            assertTrue(texts, texts.contains(settings.get("app_maintainence_msg").getAsString()));
            assertTrue(texts, texts.contains(settings.get("message").getAsString()));
            // With betting off, the points are hidden.
            assertEquals(View.GONE, dashboard(again).pointsText.getVisibility());
            // the update popup's OK opens the update link
            android.app.Dialog update = null;
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(R.id.alertmessage);
                // The update dialog is the one whose message equals the settings' `message`.
                if (m != null && m.getText().toString().equals(settings.get("message").getAsString())) {
                    update = d;
                }
            }
            shadowOf(again).clearNextStartedActivities();
            update.findViewById(R.id.alertok).performClick();
            assertEquals(settings.get("link").getAsString(), started(again).getDataString());

            // a blocked account is signed out with everything cleared
            u.blocked = true;
            DashboardFragment df = dashboard(again);
            // the pull-to-refresh the player does
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(df.swipeRefresh)).onRefresh();
            waitFor("the sign-in screen", () -> again.isFinishing());
            Intent next = started(again);
            // Other intents can be started before login, so this loop takes intents until one
            // names LoginActivity; an intent with no component counts as a non-match.
            while (!LoginActivity.class.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
                next = started(again);
            }
            // Signing a blocked user out also clears the stored token.
            assertEquals("", PrefsHelper.getString(again, "uniqueToken"));
        } finally {
            for (String k : saved.keySet()) {
                settings.add(k, saved.get(k));
            }
        }
    }

    @Test
    public void gameRatesPageShowsAllThreeRateLists() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        main.navHeader.findViewById(R.id.layngamerates).performClick();
        StarRatesFragment rates = (StarRatesFragment) current(main);
        // Replaying the last request against the route gives the same rates the screen received.
        JsonObject game = b.routes.get("api-game-rates").apply(b.lastRequest.get("api-game-rates"))
                .getAsJsonArray("game_rates").get(0).getAsJsonObject();
        JsonObject jackpot = b.routes.get("api-galidisswar-game-rates").apply(b.lastRequest.get("api-galidisswar-game-rates"))
                .getAsJsonArray("game_rates").get(0).getAsJsonObject();
        // The wait covers all three lists, since each comes from its own route.
        waitFor("the rates", () -> rates.jackpotJodi.getText().length() > 0 && rates.singleDigit.getText().length() > 0
                && rates.starTriplePana.getText().length() > 0);
        assertEquals(game.get("tripple_pana_val_2").getAsString(), rates.triplePana.getText().toString());
        assertEquals(game.get("half_sangam_val_2").getAsString(), rates.halfSangamClose.getText().toString());
        // The jackpot jodi text joins the two single-digit values of the galidisswar rates with a
        // dash.
        assertEquals(jackpot.get("single_digit_val_1").getAsString() + "-" + jackpot.get("single_digit_val_2").getAsString(),
                rates.jackpotJodi.getText().toString());
    }

    @Test
    public void sidePagesFromTheDrawer() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        shadowOf(main).clearNextStartedActivities();
        main.navHeader.findViewById(R.id.laynofication).performClick();
        assertEquals(NotificationActivity.class.getName(), started(main).getComponent().getClassName());
        main.navHeader.findViewById(R.id.laysubmitideas).performClick();
        assertEquals(SublitIdeaActivity.class.getName(), started(main).getComponent().getClassName());

        // share: a chooser over a plain-text send
        main.navHeader.findViewById(R.id.layshareapp).performClick();
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text includes the download link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://download.example"));

        // notice board: the WhatsApp row opens a chat with the stored number
        waitFor("the contact numbers", () -> !PrefsHelper.getString(main, "whatsapp_no1").isEmpty());
        main.navHeader.findViewById(R.id.laynnotice).performClick();
        RulesFragment rules = (RulesFragment) current(main);
        String no1 = PrefsHelper.getString(main, "whatsapp_no1");
        // The notice board shows the WhatsApp number stored in preferences, and its row opens a
        // chat with that number.
        assertEquals(no1, rules.whatsappNumberView.getText().toString());
        rules.whatsappLayout.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=" + no1, started(main).getDataString());
    }

    @Test
    public void settingsPostSwitchesAndChangeTheLanguage() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        // Starting from 0 makes the switch-on show up as a stored 1.
        PrefsHelper.putInt(0, main, "game_notification");
        main.navHeader.findViewById(R.id.laysetting).performClick();
        SettingsFragment settings = (SettingsFragment) current(main);
        ((Switch) settings.getView().findViewById(R.id.switch2)).setChecked(true);
        // The stored value changes only after the server has answered.
        waitFor("the stored switch", () -> PrefsHelper.getInt(main, "game_notification") == 1);
        JsonObject sent = b.lastRequest.get("api-updatenotification-setting");
        assertEquals("game_notification", Backend.str(sent, "notification_label"));
        assertEquals("1", Backend.str(sent, "notification_status"));

        settings.getView().findViewById(R.id.langhindi).performClick();
        assertEquals("hi", PrefsHelper.getString(main, "language"));
        // The label reads its Hindi string at once, without reopening the screen.
        assertEquals("भाषा", settings.languageLabel.getText().toString());
        // the next screen opened applies it too
        Activity next = open(NotificationActivity.class);
        // The Hindi setting also reaches a screen opened afterwards.
        assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Switches back to English once the check is done.
        settings.getView().findViewById(R.id.langeng).performClick();
    }

    @Test
    public void changeMpinFromTheDrawerRefusesAWrongOldPin() {
        Backend b = backend();
        Backend.User u = signIn(b, 500);
        MainActivity main = openMain(b);
        main.navHeader.findViewById(R.id.laympin).performClick();
        ChangeMpinFragment change = (ChangeMpinFragment) current(main);
        // The old MPIN entered is wrong, since the user's stored MPIN is "1234", as the final
        // check shows.
        change.oldMpinInput.setText("9999");
        change.newMpinInput.setText("4321");
        ShadowDialog.reset();
        change.updateButton.performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage) != null);
        // The refusal leaves the server's MPIN unchanged.
        assertEquals("1234", u.mpin);
    }

    @Test
    public void logoutAndIdleLockEndOnTheSignInScreens() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        shadowOf(main).clearNextStartedActivities();
        main.navHeader.findViewById(R.id.laylogout).performClick();
        assertEquals(SplashLayout.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // logout clears nothing: the splash screen sends the player to the MPIN sign-in
        assertEquals("tok-dash", PrefsHelper.getString(main, "uniqueToken"));

        // 4.5 minutes without a touch lock any BaseActivity screen the same way
        MainActivity idle = openMain(b);
        shadowOf(idle).clearNextStartedActivities();
        // 200 s idle, then a touch restarts the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        idle.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        // 200 s after the touch is still under the 270 s limit, so the screen stays.
        assertFalse(idle.isFinishing());
        // 80 s more makes 280 s since the touch, past 270 s, so the lock fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
        Intent lock = started(idle);
        assertEquals(SplashLayout.class.getName(), lock.getComponent().getClassName());
        // The lock clears the task, so back cannot return to the dashboard.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(idle.isFinishing());
    }

    @Test
    public void settingsSwitchStoresNothingOnAServerErrorOrAnUnreadableReply() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        int stored = PrefsHelper.getInt(main, "game_notification");
        main.navHeader.findViewById(R.id.laysetting).performClick();
        Switch games = current(main).getView().findViewById(R.id.switch2);
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            // Each bad reply answers the flip, and the stored setting must not follow the switch.
            AppDriver.answered(b, reply, "api-updatenotification-setting", () -> games.setChecked(!games.isChecked()));
            assertEquals(stored, PrefsHelper.getInt(main, "game_notification"));
        }
    }

    /** A reply with status "true" and, under the key, one row with no keys; nothing else. */
    public static Function<JsonObject, JsonObject> keylessRow(String list) {
        // Each call of the returned function builds a new object.
        return r -> {
            JsonObject o = Backend.reply(true, "partial");
            JsonArray rows = new JsonArray();
            rows.add(new JsonObject());
            o.add(list, rows);
            return o;
        };
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheDashboardUp() {
        Backend b = backend();
        signIn(b, 500);
        // The seeded wallet and admin number show that the failing routes overwrite nothing.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "wallet_amt", "500");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "adminmobile", "9000000001");
        // an error status, then status "true" with a rate row that has no keys
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, keylessRow("game_rates"))) {
            AppDriver.withRoutes(b, reply, () -> {
                MainActivity main = openMain(b);
                main.navHeader.findViewById(R.id.layngamerates).performClick();
                StarRatesFragment rates = (StarRatesFragment) current(main);
                waitFor("the loader to close", () -> !AppDriver.loaderShown());
                settle();
                assertEquals("500", main.walletText.getText().toString());
                assertEquals("9000000001", PrefsHelper.getString(main, "adminmobile"));
                assertEquals("", rates.jackpotJodi.getText().toString());
                assertEquals("", rates.singleDigit.getText().toString());
                // No support topics are listed from a bad reply.
                assertEquals(0, main.drawerItems.size());
            }, "api-user-wallet-balance", "api-get-social-data", "api-starline-game-rates", "api-galidisswar-game-rates",
                    "api-game-rates", "api-support-app");
        }
        // the last support topic without its answer: no topic is half listed
        b.lastRequest.remove("api-support-app");
        // The reply is the route's own reply with the last topic missing `ques_ans`.
        AppDriver.withRoutes(b, AppDriver.rowShort(b.routes.get("api-support-app"), "support_data", "ques_ans"), () -> {
            MainActivity main = openMain(b);
            AppDriver.awaitReplies(b, "api-support-app");
            // The whole list is refused, not just the short row.
            assertEquals(0, main.drawerItems.size());
        }, "api-support-app");
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheMarketsUpWithTheLoaderGone() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = openMain(b);
        DashboardFragment df = dashboard(main);
        // Both bad replies are built from the route's own reply.
        Function<JsonObject, JsonObject> own = b.routes.get("api-get-dashboard-data");
        Function<JsonObject, JsonObject> noWallet = r -> {
            // The reply is deep-copied so removing `wallet_amt` does not touch the object the
            // route returns.
            JsonObject o = own.apply(r).deepCopy();
            o.remove("wallet_amt");
            return o;
        };
        Function<JsonObject, JsonObject> wordStatus = r -> {
            JsonObject o = own.apply(r).deepCopy();
            // "on" replaces the status the route sends, in a field the other checks read as
            // digits.
            o.addProperty("notification_status", "on");
            return o;
        };
        // `fetchGames` reloads the markets once for each bad reply, and `games` must keep its rows
        // each time.
        AppDriver.checkReloadKeepsItsRows(b, "api-get-dashboard-data", df.games, df::fetchGames, noWallet, wordStatus);
        assertEquals("KALYAN MORNING", ((ChartItem) df.games.get(0)).gameName);
    }

    @Test
    public void aFullEntryInTheLastFieldKeepsItsFocus() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText last = new EditText(host);
        host.setContentView(last);
        // The watcher is attached to the only field in the layout, so it is also the last field.
        last.addTextChangedListener(new PlayTextWatcher(last, 4, 5));
        last.requestFocus();
        // Four characters fill the field, and focus must stay on it.
        last.setText("1234");
        assertTrue(last.hasFocus());
    }
}
