/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the market games. The markets and
 * their open and close times are the dashboard's ("dashboard"."markets" of data.json); the bid
 * limits and the declared results by date are the "games" object. Placed bids are kept here (in a Bids).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class GameRoutes {
    private GameRoutes() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);

    static void register(Backend b) {
        JsonObject g = b.section("games");
        // every market bid placed
        Bids bids = new Bids();

        // "1": before the open time, both sessions take bids; "2": after it, only CLOSE
        b.route("api-check-game-status", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject market = market(b, Backend.str(req, "game_id"));
            if (market == null) {
                return Backend.reply(false, "Unknown game");
            }
            LocalTime now = LocalTime.now();
            if (!now.isBefore(LocalTime.parse(market.get("close_time").getAsString(), TIME))) {
                return Backend.reply(false, "Closed for today");
            }
            JsonObject o = Backend.reply(true, "game status");
            o.addProperty("game_status", now.isBefore(LocalTime.parse(market.get("open_time").getAsString(), TIME)) ? "1" : "2");
            return o;
        }));

        // the bid limits, and the date the bids are placed for
        b.route("api-get-current-date", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "limits");
            JsonObject limits = g.getAsJsonObject("limits");
            o.add("min_bid_amount", limits.get("min_bid_amount"));
            o.add("max_bid_amount", limits.get("max_bid_amount"));
            o.addProperty("new_date", LocalDate.now().format(DAY));
            return o;
        }));

        b.route("api-submit-bid_update", Bids.submit(b, (bid, u) -> bids.place(u, bid)));

        b.route("api-bid-history-data-filter", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "bid history");
            o.add("bid_data", bids.page(u, req));
            return o;
        }));

        // every market with the results declared for that day ("" where none is)
        b.route("api-get-result-date", DashboardRoutes.signedIn(b, (req, u) -> {
            String day = Backend.str(req, "app_date");
            if (day.isEmpty()) {
                return Backend.reply(false, "Please choose a date");
            }
            JsonObject declared = g.getAsJsonObject("results").getAsJsonObject(day);
            JsonArray result = new JsonArray();
            for (JsonElement e : b.section("dashboard").getAsJsonArray("markets")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("game_name", m.get("game_name"));
                JsonObject d = declared == null ? null : declared.getAsJsonObject(m.get("game_id").getAsString());
                r.addProperty("open_result", d == null ? "" : d.get("open_result").getAsString());
                r.addProperty("close_result", d == null ? "" : d.get("close_result").getAsString());
                result.add(r);
            }
            JsonObject o = Backend.reply(true, "results");
            o.add("result", result);
            return o;
        }));
    }

    private static JsonObject market(Backend b, String gameId) {
        for (JsonElement e : b.section("dashboard").getAsJsonArray("markets")) {
            if (e.getAsJsonObject().get("game_id").getAsString().equals(gameId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
