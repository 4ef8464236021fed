/*
 * Covers support chat and the idea page. Support topics are listed from the dashboard once the
 * support route has filled `drawerItems`. Picking a topic makes a ticket and opens ChatActivity
 * with its id. The chat sends typed messages, reloads on a 15-second timer and is reopened from
 * the drawer for the same ticket. The failure tests swap single routes with `withRoutes` or
 * `answered` and check that messages, typed text and open dialogs stay as they were.
 */
package com.briderel.sarrasevn.apppages;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.signIn;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.next;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.type;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChatMessage;

import backend.Backend;

import com.briderel.sarrasevn.AppDriver;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.DashboardTest;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    /** The support topic list that the dashboard's support button shows once the topics are in. */
    private static Dialog topicList(MainActivity main) {
        // The two topics come from the support route; clicking before both arrive would show a
        // shorter list.
        waitFor("the support topics", () -> main.drawerItems.size() == 2);
        // The reset drops earlier dialogs, so `getLatestDialog` below can only be the one this
        // click opens.
        ShadowDialog.reset();
        click(main, R.id.mysuport);
        // Checking for `supportrecycler` skips any dialog shown before the list itself.
        waitFor("the topic list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.supportrecycler) != null);
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newTicketFromATopicThenChatSendsAndRefreshes() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = com.briderel.sarrasevn.AppDriver.open(MainActivity.class);
        // no ticket yet: the topic list
        Dialog topics = topicList(main);
        RecyclerView list = topics.findViewById(R.id.supportrecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The click goes to the row's `typesupport` view, which picks that topic.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typesupport).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        // Starting the chat dismisses the topic list.
        assertFalse(topics.isShowing());
        waitFor("the topic's messages", () -> chat.messages.size() == 2);
        assertEquals("Points not added", ((ChatMessage) chat.messages.get(0)).reply);

        // too short a message is not sent
        b.lastRequest.clear();
        // A one-character message is too short to send.
        type(chat, R.id.editmsg, "k");
        click(chat, R.id.imagesend);
        settle();
        assertFalse(b.lastRequest.containsKey("api-user-chat-send"));

        type(chat, R.id.editmsg, "Paid 200, ref 42");
        click(chat, R.id.imagesend);
        // The two topic messages plus the one just sent make three.
        waitFor("the sent message", () -> chat.messages.size() == 3);
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals("Paid 200, ref 42", ((ChatMessage) chat.messages.get(2)).reply);

        // every 15 s while shown the chat reloads
        b.lastRequest.clear();
        // Advancing the main looper's clock by 15 s lets the chat's scheduled reload run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor("a reload", () -> b.lastRequest.containsKey("api-user-chat-app"));

        // the drawer's chats now open the ticket straight away
        main.navHeader.findViewById(R.id.laychats).performClick();
        ChatActivity again = next(main, ChatActivity.class);
        // The drawer reopens the ticket created above instead of showing the topic list.
        assertEquals(chat.ticketId, again.ticketId);
    }

    @Test
    public void ideaPageRefusesAnEmptyIdeaAndCountsCharacters() {
        // No sign-in is needed; the idea page is only checked locally.
        backend();
        SublitIdeaActivity idea = com.briderel.sarrasevn.AppDriver.open(SublitIdeaActivity.class);
        click(idea, R.id.submitidea);
        assertEquals(idea.getString(R.string.ideamsg), idea.ideaInput.getError().toString());
        type(idea, R.id.editmasg, "More markets");
        // "More markets" is 12 characters, shown against the 500 limit.
        assertEquals("12/500", idea.charCounter.getText().toString());
        click(idea, R.id.backicon);
        assertTrue(idea.isFinishing());
    }

    @Test
    public void chatServerErrorsAndUnreadableRepliesKeepTheMessagesAndTheTypedText() {
        Backend b = backend();
        // The ticket is created by calling the route directly with the app key, the user's token
        // and topic "1", so the chat opens without the topic list.
        Backend.User u = signIn(b, 500);
        JsonObject topic = new JsonObject();
        topic.addProperty("app_key", b.data.get("app_key").getAsString());
        topic.addProperty("unique_token", u.token);
        topic.addProperty("ques_id", "1");
        String ticket = b.routes.get("api-create-ticket-chat").apply(topic).get("ticketid").getAsString();
        // The chat gets its ticket only through the "ticketId" extra.
        ChatActivity chat = AppDriver.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("ticketId", ticket));
        waitFor("the messages", () -> chat.messages.size() == 2);
        // a message row without its fields
        JsonObject rowless = Backend.reply(true, "chat");
        rowless.add("user_data", new JsonArray());
        // The reply has status true and a `user_data` array holding one empty object.
        rowless.getAsJsonArray("user_data").add(new JsonObject());
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> rowless)) {
            // Each bad reply answers the reload that `loadMessages` triggers, and the two messages
            // already shown must remain.
            AppDriver.answered(b, reply, "api-user-chat-app", chat::loadMessages);
            assertEquals("Points not added", ((ChatMessage) chat.messages.get(0)).reply);
            assertEquals(2, chat.messages.size());
        }
        type(chat, R.id.editmsg, "Paid 200, ref 42");
        AppDriver.answered(b, AppDriver.HTTP_ERROR, "api-user-chat-send", () -> click(chat, R.id.imagesend));
        // A failed send leaves the typed text in the box.
        assertEquals("Paid 200, ref 42", chat.messageInput.getText().toString());
        AppDriver.answered(b, r -> new JsonObject(), "api-user-chat-send", () -> click(chat, R.id.imagesend));
        // An unreadable reply to a send adds no message.
        assertEquals(2, chat.messages.size());
    }

    @Test
    public void supportOnAServerErrorOrAnEmptyTicketListStaysOnTheDashboard() {
        Backend b = backend();
        signIn(b, 500);
        MainActivity main = DashboardTest.openMain(b);
        // an error status, then status "true" with no ticket row
        Function<JsonObject, JsonObject> noRow = r -> {
            JsonObject o = Backend.reply(true, "ticket");
            o.add("ticket_data", new JsonArray());
            return o;
        };
        for (Function<JsonObject, JsonObject> reply : Arrays.asList(AppDriver.HTTP_ERROR, noRow)) {
            AppDriver.withRoutes(b, reply, () -> {
                click(main, R.id.mysuport);
                waitFor("the loader to close", () -> !AppDriver.loaderShown());
                settle();
                // Neither reply starts ChatActivity; the dashboard stays.
                assertNull(shadowOf(main).getNextStartedActivity());
            }, "api-ticket-chat-app");
        }

        // no ticket yet: a topic whose ticket the server doesn't create keeps the topic list up
        Dialog topics = topicList(main);
        RecyclerView list = topics.findViewById(R.id.supportrecycler);
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            AppDriver.answered(b, reply, "api-create-ticket-chat",
                    () -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typesupport).performClick());
            // When the ticket is not created, the list stays open and no chat starts.
            assertTrue(topics.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
