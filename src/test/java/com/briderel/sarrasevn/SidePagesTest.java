/*
 * Drives the side screens (notices, how-to-play languages and videos, a market's chart, contact
 * details) under Robolectric against the in-process Backend. It checks what each screen shows and
 * how it reacts to refused, failing or unreadable replies. Each test takes a backend, signs a user
 * in with 500 points, opens a screen through AppDriver, waits for its list to fill, then follows
 * clicks into the activity each click starts. Failure cases run a block with `withRoutes`, giving
 * the named routes a bad reply. They reset ShadowDialog first, so `latestDialog` and `popupText`
 * read only what that reply produced.
 */
package com.briderel.sarrasevn;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.signIn;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.latestDialog;
import static com.briderel.sarrasevn.AppDriver.next;
import static com.briderel.sarrasevn.AppDriver.open;
import static com.briderel.sarrasevn.AppDriver.popupText;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.NoticeItem;

import backend.Backend;

import com.briderel.sarrasevn.Chart.ChartActivity;
import com.briderel.sarrasevn.apppages.VideosActivity;
import com.briderel.sarrasevn.dashbord.DashboardTest;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import model.ChartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SidePagesTest {

    @Test
    public void notificationsListTheNoticesOrShowTheServersRefusal() {
        Backend b = backend();
        // The 500 is the user's point balance; the dashboard tests see it shown as "500" after the
        // same call.
        signIn(b, 500);
        NotificationActivity notices = open(NotificationActivity.class);
        // The backend's notice route holds two notices, and the first is the "Holiday" one checked
        // below; `items` is read straight off the activity.
        waitFor("the notices", () -> notices.items.size() == 2);
        assertEquals("Holiday", notices.items.get(0).title);
        assertEquals("Markets stay closed on Sunday.", ((NoticeItem) notices.items.get(0)).message);

        // a session the server no longer knows: its message is shown
        PrefsHelper.putString(notices, "uniqueToken", "stale");
        // Clearing the recorded dialogs makes `latestDialog` return the refusal from the screen
        // opened next, not a dialog left over from the first screen.
        ShadowDialog.reset();
        // A fresh screen reads the "stale" token just written to the shared preferences, so its
        // request is refused and its list must stay empty.
        NotificationActivity refused = open(NotificationActivity.class);
        TextView msg = latestDialog().findViewById(R.id.alertmessage);
        assertTrue(msg.getText().toString().startsWith("Session expired"));
        assertEquals(0, refused.items.size());
    }

    @Test
    public void howToPlayLanguageOpensItsVideosAndAVideoItsLink() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = DashboardTest.openMain(b);
        // The videos entry sits in the drawer's header view, so it is clicked there rather than
        // through `click(main, id)`.
        main.navHeader.findViewById(R.id.laynvideos).performClick();
        HowtoPlyActivity howto = next(main, HowtoPlyActivity.class);
        waitFor("the languages", () -> howto.items.size() == 2);
        RecyclerView languages = howto.findViewById(R.id.langRecycler);
        // RecyclerView binds its rows only during layout, which runs on the main looper; without
        // this `findViewHolderForAdapterPosition` returns null.
        settle();
        // Position 1 is the second language, Hindi, as the `languageName` check below confirms.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideosActivity videos = next(howto, VideosActivity.class);
        assertEquals("Hindi", videos.languageName);
        waitFor("the videos", () -> videos.videos.size() == 1);
        RecyclerView list = videos.findViewById(R.id.langRecycler);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A one-slot array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] view = new Intent[1];
        waitFor("the video link", () -> (view[0] = shadowOf(videos).getNextStartedActivity()) != null);
        // The video row opens its link as the intent's data URI.
        assertEquals("https://videos.example/hi/bid", view[0].getDataString());

        // a language with no videos: the server's refusal is shown
        Intent none = new Intent(videos, VideosActivity.class).putExtra("langname", "Tamil");
        ShadowDialog.reset();
        // Only the "langname" extra differs, and the backend has no videos for "Tamil", so this
        // screen opens straight onto the refusal.
        open(VideosActivity.class, none);
        TextView msg = latestDialog().findViewById(R.id.alertmessage);
        assertEquals("No videos in this language yet", msg.getText().toString());
    }

    @Test
    public void marketChartOpensWithItsUrlAndName() {
        Backend b = backend();
        signIn(b, 500);
        // Unlike `openMain`, this waits on the RecyclerView's adapter count instead of the
        // dashboard fragment's `games` list.
        MainActivity main = open(MainActivity.class);
        RecyclerView markets = main.findViewById(R.id.recyclerlist);
        waitFor("the markets", () -> markets.getAdapter().getItemCount() == 2);
        settle();
        // The click goes to the row's chart view (`chartlayout`), not the row itself.
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chartlayout).performClick();
        ChartActivity chart = next(main, ChartActivity.class);
        assertEquals("KALYAN MORNING", chart.headlineText.getText().toString());
        // The URL is the dashboard section's `chart_base_url` with "1" appended for the first
        // market row.
        assertEquals(b.section("dashboard").get("chart_base_url").getAsString() + "1",
                shadowOf(chart.webView).getLastLoadedUrl());
    }

    @Test
    public void contactUsShowsTheNumberAndStartsDialWhatsappAndMail() {
        Backend b = backend();
        signIn(b, 500);
        // Expected values come from the same JSON the backend serves, so the assertions follow any
        // change to that data.
        JsonObject details = b.section("dashboard").getAsJsonObject("contact_details");
        ContactUsActivity contact = open(ContactUsActivity.class);
        waitFor("the details", () -> contact.telephoneText.getText().length() > 0);
        assertEquals(details.get("mobile_1").getAsString(), contact.telephoneText.getText().toString());
        click(contact, R.id.laycall);
        // `getNextStartedActivity` removes the intent it returns, so each click's intent is read
        // in turn.
        assertEquals("tel:" + details.get("mobile_1").getAsString(), shadowOf(contact).getNextStartedActivity().getDataString());
        click(contact, R.id.laywhatsapp);
        assertEquals("https://api.whatsapp.com/send?phone=" + details.get("whatsapp_no").getAsString(),
                shadowOf(contact).getNextStartedActivity().getDataString());
        click(contact, R.id.layemail);
        // The mail action is wrapped in a chooser; the mailto intent is carried in its
        // EXTRA_INTENT.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + details.get("email_1").getAsString(), mail.getDataString());
    }

    @Test
    public void sidePagesShowUnableToLoadOrKeepWhatTheyShowOnServerErrorsAndUnreadableReplies() {
        Backend b = backend();
        signIn(b, 500);
        // Both bad replies must show this same string resource.
        String unable = RuntimeEnvironment.getApplication().getString(R.string.unable_to_load_data);
        // The two bad replies are an HTTP error and a body with no keys at all.
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            ShadowDialog.reset();
            AppDriver.withRoutes(b, reply, () -> {
                HowtoPlyActivity howto = open(HowtoPlyActivity.class);
                assertEquals(unable, popupText());
                assertEquals(0, howto.items.size());
            }, "api-get-language");
        }

        Intent hindi = new Intent(RuntimeEnvironment.getApplication(), VideosActivity.class).putExtra("langname", "Hindi");
        // The controller is kept so the same screen can be taken through its lifecycle again
        // below.
        ActivityController<VideosActivity> screen = Robolectric.buildActivity(VideosActivity.class, hindi).setup();
        waitFor("the videos", () -> screen.get().videos.size() == 1);
        // a video row without its fields
        JsonObject rowless = Backend.reply(true, "videos");
        // The reply has status true and a "content" array holding one object with no keys.
        rowless.add("content", new JsonArray());
        rowless.getAsJsonArray("content").add(new JsonObject());
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> rowless)) {
            ShadowDialog.reset();
            // back on the screen, it loads the list again
            AppDriver.withRoutes(b, reply, () -> {
                // A full pause-to-resume cycle is what makes the screen reload.
                screen.pause().stop().restart().start().resume();
                assertEquals(unable, popupText());
            }, "api-get-videos");
            // After the cycle, the video loaded first is still the one in the list.
            assertEquals(1, screen.get().videos.size());
        }

        ActivityController<NotificationActivity> notices = Robolectric.buildActivity(NotificationActivity.class).setup();
        waitFor("the notices", () -> notices.get().items.size() == 2);
        // the last notice row without its title
        Function<JsonObject, JsonObject> titleless = AppDriver.rowShort(b.routes.get("api-get-notice"), "notices", "notice_title");
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, titleless)) {
            ShadowDialog.reset();
            // back on the screen, it loads the notices again
            AppDriver.withRoutes(b, reply, () -> {
                notices.pause().stop().restart().start().resume();
                assertEquals(unable, popupText());
                // The loop only ends after the loader is gone, so the next round starts from a
                // settled screen.
                waitFor("the loader to go", () -> !AppDriver.loaderShown());
            }, "api-get-notice");
            // Both notices, in their order, survive each bad reply.
            assertEquals(2, notices.get().items.size());
            assertEquals("Holiday", notices.get().items.get(0).title);
        }

        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            // This forgets the route's previous request, so the wait that follows is on the
            // request from this screen.
            b.lastRequest.remove("api-get-contact-details");
            AppDriver.withRoutes(b, reply, () -> {
                ContactUsActivity contact = open(ContactUsActivity.class);
                AppDriver.awaitReplies(b, "api-get-contact-details");
                // With no usable reply the number field stays empty.
                assertEquals("", contact.telephoneText.getText().toString());
            }, "api-get-contact-details");
        }
    }
}
