package com.briderel.sarrasevn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.briderel.sarrasevn.mainproject.GameBid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

/**
 * Drives the real screens against the backend stand-in: one backend per test JVM, its state
 * cleared for each test.
 */
public final class AppDriver {
    private static Backend backend;

    private AppDriver() {
    }

    /** The running backend stand-in, with no users, OTPs or requests left from an earlier test. */
    public static Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // a test class run in a sandbox of its own may have started another backend in this JVM
        backend.pointAppHere();
        backend.users.clear();
        backend.otps.clear();
        backend.lastRequest.clear();
        return backend;
    }

    /** A signed-in player with the given wallet points, as the sign-in screens leave it: the prefs and the matching user. */
    public static Backend.User signIn(Backend b, int wallet) {
        Backend.User u = new Backend.User();
        u.mobile = "9876543210";
        u.name = "Asha";
        u.mpin = "1234";
        u.token = "tok-dash";
        u.wallet = wallet;
        b.users.put(u.mobile, u);
        Context c = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(c, "appKey", b.data.get("app_key").getAsString());
        PrefsHelper.putString(c, "uniqueToken", u.token);
        PrefsHelper.putString(c, "usermobile", u.mobile);
        PrefsHelper.putString(c, "userName", u.name);
        return u;
    }

    /** A route handler that answers with an HTTP error, which reaches the app's callbacks as a null body. */
    public static final Function<JsonObject, JsonObject> HTTP_ERROR = request -> {
        throw new IllegalStateException("server error");
    };

    /** Runs the steps while the named routes answer through the given handler, then puts their own handlers back. */
    public static void withRoutes(Backend b, Function<JsonObject, JsonObject> handler, Runnable steps, String... routes) {
        Map<String, Function<JsonObject, JsonObject>> own = new HashMap<>();
        for (String route : routes) {
            own.put(route, b.routes.get(route));
            b.route(route, handler);
        }
        try {
            steps.run();
        } finally {
            b.routes.putAll(own);
        }
    }

    /**
     * Places count bids of 10 points for the player in one submit through a game's route, as the
     * play screen sends them; returns the reply.
     */
    public static JsonObject placeBids(Backend b, Backend.User u, String route, String gameName, String gameId,
            String pana, String session, String date, int count, IntFunction<String> digits) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("digits", digits.apply(i));
            r.addProperty("closedigits", "");
            r.addProperty("points", "10");
            r.addProperty("pana", pana);
            r.addProperty("session", session);
            rows.add(r);
        }
        JsonObject bid = new JsonObject();
        bid.add("result", rows);
        bid.addProperty("unique_token", u.token);
        bid.addProperty("Gamename", gameName);
        bid.addProperty("gameid", gameId);
        bid.addProperty("bid_date", date);
        JsonObject req = new JsonObject();
        req.addProperty("app_key", b.data.get("app_key").getAsString());
        req.add("new_result", bid);
        return b.routes.get(route).apply(req);
    }

    /**
     * A list screen's alerts switch, stored on: it shows on, a tap posts the setting off under its
     * label and keeps it, and the screen opened again shows it off.
     */
    public static void checkAlertsSwitch(Backend b, Class<? extends Activity> screen, int switchId, String label) {
        PrefsHelper.putInt(1, RuntimeEnvironment.getApplication(), label);
        Activity a = open(screen);
        CompoundButton alerts = a.findViewById(switchId);
        assertTrue(alerts.isChecked());
        alerts.performClick();
        waitFor("the setting to be kept", () -> PrefsHelper.getInt(a, label) == 0);
        JsonObject sent = b.lastRequest.get("api-updatenotification-setting");
        assertEquals(label, sent.get("notification_label").getAsString());
        assertEquals(0, sent.get("notification_status").getAsInt());
        assertFalse(((CompoundButton) open(screen).findViewById(switchId)).isChecked());
    }

    /** A play screen's bid list as digit:points pairs. */
    public static String bids(List<?> list) {
        StringBuilder out = new StringBuilder();
        for (Object bid : list) {
            out.append(((GameBid) bid).getDigit()).append(':').append(((GameBid) bid).getPoint()).append(' ');
        }
        return out.toString().trim();
    }

    /** The laid-out view of a list row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run until the condition holds, as replies come in from the backend. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper a little longer, for replies that change nothing that can be waited on. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one started, waited for, checked and brought up. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started", () ->
                (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Brings up a screen on its own, as the app would start it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** The popup shown last, once it is up: the loader that waits for a reply doesn't count. */
    public static Dialog latestDialog() {
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.imageloader) == null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The digit and points of a bid row in the open confirm dialog, or "hidden" when either is not shown. */
    public static String confirmRow(int position) {
        View r = row(latestDialog().findViewById(R.id.recycleritemcheck), position);
        return r.findViewById(R.id.textpana).isShown() && r.findViewById(R.id.textpoint).isShown()
                ? text(r, R.id.textpana) + ":" + text(r, R.id.textpoint) : "hidden";
    }

    /** The message of the popup (g4_2) shown last, once it is up. */
    public static String popupText() {
        waitFor("a popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.alertmessage) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage)).getText().toString();
    }

    /** The texts of a view tree's shown TextViews, one line each, with their ids. */
    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append("  ").append(view.getResources().getResourceEntryName(view.getId()));
            out.append(" (").append(view.getClass().getSimpleName()).append(")");
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(": ").append(((TextView) view).getText());
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Runs the action while the route answers through the handler, then lets the app take the answer. */
    public static void answered(Backend b, Function<JsonObject, JsonObject> handler, String route, Runnable action) {
        b.lastRequest.remove(route);
        withRoutes(b, handler, () -> {
            action.run();
            waitFor(route, () -> b.lastRequest.containsKey(route));
        }, route);
        settle();
    }

    /**
     * Taps a play screen's Place Bid and the confirm dialog's submit, first while the submit route
     * answers with an HTTP error, then with a body that is no reply; each time waits for the loader to
     * go and checks that the play screen stays.
     */
    public static void submitUnanswered(Backend b, Activity play, String route) {
        for (Function<JsonObject, JsonObject> reply : List.of(HTTP_ERROR, r -> new JsonObject())) {
            withRoutes(b, reply, () -> {
                click(play, R.id.placebid);
                latestDialog().findViewById(R.id.btnsubmit).performClick();
                waitFor("the loader to go", () -> !ShadowDialog.getLatestDialog().isShowing());
            }, route);
            assertFalse(play.isFinishing());
        }
    }

    /** Whether a loader (the dialog that waits for a reply) is still up. */
    public static boolean loaderShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.imageloader) != null) {
                return true;
            }
        }
        return false;
    }

    /** A handler answering as the given one does, the last row of the named array short of the key. */
    public static Function<JsonObject, JsonObject> rowShort(Function<JsonObject, JsonObject> own, String array, String key) {
        return request -> {
            JsonObject reply = own.apply(request).deepCopy();
            JsonArray rows = reply.getAsJsonArray(array);
            rows.get(rows.size() - 1).getAsJsonObject().remove(key);
            return reply;
        };
    }

    /** Waits for a request on each route since lastRequest was cleared, then lets the replies in. */
    public static void awaitReplies(Backend b, String... routes) {
        waitFor("the requests", () -> b.lastRequest.keySet().containsAll(Arrays.asList(routes)));
        settle();
    }

    /** A history reply of count bid rows, each with every key the history screens read. */
    private static JsonObject bidPage(int count) {
        JsonObject page = Backend.reply(true, "bid history");
        page.add("bid_data", new JsonArray());
        for (int i = 0; i < count; i++) {
            JsonObject row = new JsonObject();
            for (String key : ("result_date game_name pana session digits closedigits points bid_tx_id pay_status"
                    + " bid_date insert_date bid_id open_decleare_status").split(" ")) {
                row.addProperty(key, String.valueOf(i));
            }
            page.getAsJsonArray("bid_data").add(row);
        }
        return page;
    }

    /**
     * A bid history screen: a page that fails leaves it empty, and a reload whose last row is short
     * of a key keeps the rows shown; no loader stays up.
     */
    public static <T extends Activity> void checkHistoryKeepsItsRows(Backend b, Class<T> screen, String route,
            Function<T, List<?>> rows, Consumer<T> reload) {
        withRoutes(b, HTTP_ERROR, () -> {
            T none = open(screen);
            waitFor("the loader to go", () -> !loaderShown());
            assertEquals(0, rows.apply(none).size());
        }, route);
        withRoutes(b, r -> bidPage(3), () -> {
            T h = open(screen);
            waitFor("the bids", () -> rows.apply(h).size() == 3 && !loaderShown());
            withRoutes(b, rowShort(r -> bidPage(3), "bid_data", "points"), () -> {
                reload.accept(h);
                waitFor("the loader to go", () -> !loaderShown());
            }, route);
            assertEquals(3, rows.apply(h).size());
        }, route);
    }

    /**
     * A list screen reloaded while its route answers with an error status, an empty body, a
     * result row short of a key, then each of the more replies: the rows shown stay, and no loader
     * stays up.
     */
    @SafeVarargs
    public static void checkReloadKeepsItsRows(Backend b, String route, List<?> rows, Runnable reload,
            Function<JsonObject, JsonObject>... more) {
        int shown = rows.size();
        List<Function<JsonObject, JsonObject>> replies = new ArrayList<>(Arrays.asList(HTTP_ERROR, r -> new JsonObject(),
                rowShort(b.routes.get(route), "result", "game_name")));
        replies.addAll(Arrays.asList(more));
        for (Function<JsonObject, JsonObject> reply : replies) {
            withRoutes(b, reply, () -> {
                reload.run();
                waitFor("the loader to go", () -> !loaderShown());
            }, route);
            assertEquals(shown, rows.size());
        }
    }
}
