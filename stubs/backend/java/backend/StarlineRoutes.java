/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the starline draws. The day's draws
 * (one time each), their rates and the results declared by date are the "starline" object of
 * data.json; placed bids are kept here. The wallet balance, the bid limits (api-get-current-date)
 * and the notification setting are answered by the dashboard and games routes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class StarlineRoutes {
    private StarlineRoutes() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);

    static void register(Backend b) {
        JsonObject s = b.section("starline");
        Bids bids = new Bids();

        // the day's draws: a draw takes bids until its time, then it is closed for today
        b.route("api-starline-game", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "starline draws");
            o.add("web_starline_chart_url", s.get("chart_url"));
            JsonArray result = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("draws")) {
                JsonObject draw = e.getAsJsonObject().deepCopy();
                LocalTime time = LocalTime.parse(draw.get("open_time").getAsString(), TIME);
                boolean running = open(draw);
                draw.addProperty("msg_status", running ? "1" : "2");
                draw.addProperty("msg", running ? "Running now" : "Closed for today");
                draw.addProperty("close_time", draw.get("open_time").getAsString());
                draw.addProperty("open_time_sort", time.toString());
                draw.addProperty("time_srt", time.toString());
                draw.addProperty("close_time_srt", time.toString());
                draw.addProperty("open_result", result(s, LocalDate.now().format(DAY), draw.get("game_id").getAsString()));
                draw.addProperty("close_result", "");
                result.add(draw);
            }
            o.add("result", result);
            return o;
        }));

        // the rates as "low-high" pairs; also read by the drawer's rates page (val_2 only)
        b.route("api-starline-game-rates", DashboardRoutes.list(b, "game_rates", s.getAsJsonArray("rates")));

        // "2" sends the player back: the draw is closed for today
        b.route("api-check-starline-game-status", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject draw = gameById(s.getAsJsonArray("draws"), Backend.str(req, "game_id"));
            if (draw == null) {
                return Backend.reply(false, "Unknown game");
            }
            if (!open(draw)) {
                JsonObject o = Backend.reply(false, "Closed for today");
                o.addProperty("status", "2");
                return o;
            }
            return Backend.reply(true, "Running now");
        }));

        b.route("api-starline-submit-bid-update", Bids.submit(b, (bid, u) -> {
            JsonObject draw = gameById(s.getAsJsonArray("draws"), Backend.str(bid, "gameid"));
            if (draw == null) {
                return Backend.reply(false, "Unknown game");
            }
            if (!open(draw)) {
                return Backend.reply(false, "Bidding is closed for this draw");
            }
            return bids.place(u, bid);
        }));

        b.route("api-starline-bid-history-datafilter", Bids.history(b, bids));

        // every draw with the result declared for that day ("" where none is)
        b.route("api-starline-result-data", DashboardRoutes.signedIn(b, (req, u) -> {
            String day = Backend.str(req, "app_date");
            if (day.isEmpty()) {
                return Backend.reply(false, "Please choose a date");
            }
            JsonArray result = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("draws")) {
                JsonObject draw = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("game_name", draw.get("game_name"));
                r.addProperty("open_result", result(s, day, draw.get("game_id").getAsString()));
                result.add(r);
            }
            JsonObject o = Backend.reply(true, "starline results");
            o.add("result", result);
            return o;
        }));
    }

    /** The starline draw or jackpot game with this id, or null. */
    static JsonObject gameById(JsonArray games, String gameId) {
        for (JsonElement e : games) {
            if (e.getAsJsonObject().get("game_id").getAsString().equals(gameId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A draw takes bids until its time of day. */
    static boolean open(JsonObject draw) {
        return LocalTime.now().isBefore(LocalTime.parse(draw.get("open_time").getAsString(), TIME));
    }

    static String result(JsonObject s, String day, String gameId) {
        JsonObject declared = s.getAsJsonObject("results").getAsJsonObject(day);
        return declared == null || !declared.has(gameId) ? "" : declared.get(gameId).getAsString();
    }
}
