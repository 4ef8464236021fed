/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the dashboard and its side pages
 * (markets, header switches, wallet balance, contact numbers, rates, notices, videos, support
 * tickets and chat, notification settings). Fixed content is the "dashboard" object of data.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class DashboardRoutes {
    private DashboardRoutes() {
    }

    /** One support ticket: its id and its messages (reply, insert_date, reply_type). */
    static final class Ticket {
        String id;
        final List<JsonObject> messages = new ArrayList<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);

    static void register(Backend b) {
        JsonObject d = b.section("dashboard");
        // per player (by the User object, so a new test's users start clean)
        Map<Backend.User, Ticket> tickets = new HashMap<>();
        Map<Backend.User, JsonObject> notificationSettings = new HashMap<>();
        int[] nextTicket = {1};

        b.route("api-get-dashboard-data", signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "dashboard");
            JsonObject settings = d.getAsJsonObject("settings");
            for (String key : settings.keySet()) {
                o.add(key, settings.get(key));
            }
            o.addProperty("account_block_status", u.blocked ? "0" : "1");
            o.addProperty("wallet_amt", String.valueOf(u.wallet));
            o.addProperty("user_name", u.name);
            o.addProperty("mobile", u.mobile);
            JsonObject mine = notifications(notificationSettings, u);
            for (String key : mine.keySet()) {
                o.add(key, mine.get(key));
            }
            JsonArray result = new JsonArray();
            LocalTime now = LocalTime.now();
            // today's results, as declared for the results screen (data.json games.results)
            JsonObject declared = b.section("games").getAsJsonObject("results")
                    .getAsJsonObject(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US)));
            for (JsonElement e : d.getAsJsonArray("markets")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonObject r = declared == null ? null : declared.getAsJsonObject(m.get("game_id").getAsString());
                m.addProperty("open_result", r == null ? "" : r.get("open_result").getAsString());
                m.addProperty("close_result", r == null ? "" : r.get("close_result").getAsString());
                LocalTime open = LocalTime.parse(m.get("open_time").getAsString(), TIME);
                LocalTime close = LocalTime.parse(m.get("close_time").getAsString(), TIME);
                // bids are taken until the close time; after it the market is closed for today
                boolean running = now.isBefore(close);
                m.addProperty("msg_status", running ? "1" : "2");
                m.addProperty("msg", running ? "Running now" : "Closed for today");
                m.addProperty("open_time_sort", open.toString());
                m.addProperty("time_srt", open.toString());
                m.addProperty("close_time_srt", close.toString());
                m.addProperty("open_duration", String.valueOf(open.toSecondOfDay()));
                m.addProperty("close_duration", String.valueOf(close.toSecondOfDay()));
                m.addProperty("game_name_letter", m.get("game_name").getAsString().substring(0, 1));
                m.addProperty("web_chart_url", d.get("chart_base_url").getAsString() + m.get("game_id").getAsString());
                result.add(m);
            }
            o.add("result", result);
            return o;
        }));

        b.route("api-user-wallet-balance", signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "wallet");
            o.addProperty("wallet_amt", String.valueOf(u.wallet));
            return o;
        }));

        b.route("api-get-social-data", req -> {
            if (!b.appKeyOk(req)) {
                return Backend.reply(false, "Invalid app key");
            }
            JsonObject o = Backend.reply(true, "contact");
            JsonObject c = d.getAsJsonObject("contact");
            for (String key : c.keySet()) {
                o.add(key, c.get(key));
            }
            return o;
        });

        b.route("api-get-contact-details", req -> {
            if (!b.appKeyOk(req)) {
                return Backend.reply(false, "Invalid app key");
            }
            JsonObject o = Backend.reply(true, "contact details");
            JsonObject c = d.getAsJsonObject("contact_details");
            for (String key : c.keySet()) {
                o.add(key, c.get(key));
            }
            return o;
        });

        b.route("api-game-rates", list(b, "game_rates", d.getAsJsonArray("game_rates")));
        // api-starline-game-rates is the starline area's (StarlineRoutes)
        b.route("api-galidisswar-game-rates", list(b, "game_rates", d.getAsJsonArray("jackpot_rates")));
        b.route("api-get-notice", list(b, "notices", d.getAsJsonArray("notices")));
        b.route("api-get-language", list(b, "content", d.getAsJsonArray("languages")));

        b.route("api-get-videos", signedIn(b, (req, u) -> {
            JsonArray videos = d.getAsJsonObject("videos").getAsJsonArray(Backend.str(req, "langname"));
            if (videos == null || videos.size() == 0) {
                return Backend.reply(false, "No videos in this language yet");
            }
            JsonObject o = Backend.reply(true, "videos");
            o.add("content", videos);
            return o;
        }));

        b.route("api-updatenotification-setting", signedIn(b, (req, u) -> {
            String label = Backend.str(req, "notification_label");
            JsonObject mine = notifications(notificationSettings, u);
            if (!mine.has(label)) {
                return Backend.reply(false, "Unknown notification");
            }
            mine.addProperty(label, Integer.parseInt(Backend.str(req, "notification_status")));
            return Backend.reply(true, "Notification setting updated");
        }));

        // ---------- support ----------
        b.route("api-support-app", signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "support");
            o.add("support_data", d.getAsJsonArray("support_topics"));
            return o;
        }));

        b.route("api-ticket-chat-app", signedIn(b, (req, u) -> {
            Ticket t = tickets.get(u);
            if (t == null) {
                return Backend.reply(false, "No ticket yet");
            }
            JsonObject o = Backend.reply(true, "ticket");
            JsonArray data = new JsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("ticketid", t.id);
            data.add(row);
            o.add("ticket_data", data);
            return o;
        }));

        b.route("api-create-ticket-chat", signedIn(b, (req, u) -> {
            JsonObject topic = null;
            for (JsonElement e : d.getAsJsonArray("support_topics")) {
                if (e.getAsJsonObject().get("ques_id").getAsString().equals(Backend.str(req, "ques_id"))) {
                    topic = e.getAsJsonObject();
                }
            }
            if (topic == null) {
                return Backend.reply(false, "Choose a topic");
            }
            Ticket t = tickets.get(u);
            if (t == null) {
                t = new Ticket();
                t.id = "T" + (nextTicket[0]++);
                tickets.put(u, t);
            }
            t.messages.add(message(topic.get("ques_title").getAsString(), "1"));
            t.messages.add(message(topic.get("ques_ans").getAsString(), "2"));
            JsonObject o = Backend.reply(true, "Ticket created");
            o.addProperty("ticketid", t.id);
            return o;
        }));

        b.route("api-user-chat-app", signedIn(b, (req, u) -> {
            Ticket t = tickets.get(u);
            if (t == null || !t.id.equals(Backend.str(req, "ticket_id"))) {
                return Backend.reply(false, "No such ticket");
            }
            JsonObject o = Backend.reply(true, "chat");
            JsonArray data = new JsonArray();
            for (JsonObject m : t.messages) {
                data.add(m);
            }
            o.add("user_data", data);
            return o;
        }));

        b.route("api-user-chat-send", signedIn(b, (req, u) -> {
            Ticket t = tickets.get(u);
            if (t == null || !t.id.equals(Backend.str(req, "ticket_id"))) {
                return Backend.reply(false, "No such ticket");
            }
            String msg = Backend.str(req, "msg").trim();
            if (msg.isEmpty()) {
                return Backend.reply(false, "Message is empty");
            }
            t.messages.add(message(msg, "1"));
            return Backend.reply(true, "Message sent");
        }));
    }

    /** A route for a signed-in player: the app key and the session token must match. */
    static Function<JsonObject, JsonObject> signedIn(Backend b, java.util.function.BiFunction<JsonObject, Backend.User, JsonObject> handler) {
        return req -> {
            if (!b.appKeyOk(req)) {
                return Backend.reply(false, "Invalid app key");
            }
            Backend.User u = b.user(req);
            if (u == null) {
                return Backend.reply(false, "Session expired, please log in again");
            }
            return handler.apply(req, u);
        };
    }

    /** A fixed list from data.json under the given reply key. */
    static Function<JsonObject, JsonObject> list(Backend b, String key, JsonArray items) {
        return signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, key);
            o.add(key, items);
            return o;
        });
    }

    static JsonObject notifications(Map<Backend.User, JsonObject> all, Backend.User u) {
        return all.computeIfAbsent(u, k -> {
            JsonObject o = new JsonObject();
            for (String label : new String[]{"notification_status", "game_notification", "starline_notification", "jackpot_notification"}) {
                o.addProperty(label, 1);
            }
            return o;
        });
    }

    static JsonObject message(String text, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("support_id", "0");
        m.addProperty("reply", text);
        m.addProperty("file", "");
        m.addProperty("insert_date", LocalDateTime.now().format(STAMP));
        m.addProperty("reply_type", type);
        return m;
    }
}
