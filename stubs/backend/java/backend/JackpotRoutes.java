/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the king jackpot games. The day's
 * games (one time each) and the jodi results declared by date are the "jackpot" object of
 * data.json; placed bids are kept here. The app reaches the jackpot through the galidisswar
 * routes of ApiService (list, status, submit, history) and api-kingjackpot-result-data. The jodi
 * rate (api-galidisswar-game-rates), the wallet balance, the bid limits (api-get-current-date) and
 * the notification setting are answered by the dashboard and games routes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class JackpotRoutes {
    private JackpotRoutes() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);

    static void register(Backend b) {
        JsonObject j = b.section("jackpot");
        Bids bids = new Bids();

        // the day's games: a game takes bids until its time, then it is closed for today ("2")
        b.route("api-galidisswar-game", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : j.getAsJsonArray("games")) {
                JsonObject game = e.getAsJsonObject().deepCopy();
                boolean running = StarlineRoutes.open(game);
                game.addProperty("msg_status", running ? "1" : "2");
                game.addProperty("msg", running ? "Running now" : "Closed for today");
                game.addProperty("open_time_sort", LocalTime.parse(game.get("open_time").getAsString(), TIME).toString());
                game.addProperty("close_time", game.get("open_time").getAsString());
                game.addProperty("open_result", StarlineRoutes.result(j, LocalDate.now().format(DAY), game.get("game_id").getAsString()));
                game.addProperty("close_result", "");
                result.add(game);
            }
            JsonObject o = Backend.reply(true, "jackpot games");
            o.add("result", result);
            return o;
        }));

        // "2" sends the player back: the game is closed for today
        b.route("api-check-galidisswar-game-status", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject game = StarlineRoutes.gameById(j.getAsJsonArray("games"), Backend.str(req, "game_id"));
            if (game == null) {
                return Backend.reply(false, "Unknown game");
            }
            if (!StarlineRoutes.open(game)) {
                JsonObject o = Backend.reply(false, "Closed for today");
                o.addProperty("status", "2");
                return o;
            }
            return Backend.reply(true, "Running now");
        }));

        b.route("api-galidisswar-submit-bid-update", Bids.submit(b, (bid, u) -> {
            JsonObject game = StarlineRoutes.gameById(j.getAsJsonArray("games"), Backend.str(bid, "gameid"));
            if (game == null) {
                return Backend.reply(false, "Unknown game");
            }
            if (!StarlineRoutes.open(game)) {
                return Backend.reply(false, "Bidding is closed for this game");
            }
            return bids.place(u, bid);
        }));

        b.route("api-galidisswar-bid-history-datafilter", Bids.history(b, bids));

        // every game with the jodi declared for that day ("" where none is)
        b.route("api-kingjackpot-result-data", DashboardRoutes.signedIn(b, (req, u) -> {
            String day = Backend.str(req, "app_date");
            if (day.isEmpty()) {
                return Backend.reply(false, "Please choose a date");
            }
            JsonArray result = new JsonArray();
            for (JsonElement e : j.getAsJsonArray("games")) {
                JsonObject game = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("game_name", game.get("game_name"));
                r.addProperty("open_result", StarlineRoutes.result(j, day, game.get("game_id").getAsString()));
                r.addProperty("close_result", "");
                result.add(r);
            }
            JsonObject o = Backend.reply(true, "jackpot results");
            o.add("result", result);
            return o;
        }));
    }
}
