/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the bids one game family keeps (the
 * markets, starline and king jackpot each have one), the submit that takes their points off the
 * wallet and the history pages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.function.Function;

final class Bids {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US);

    /** Every bid placed, oldest first; each row is one bid_data entry, its player alongside. */
    final List<JsonObject> rows = new ArrayList<>();
    final List<Backend.User> owners = new ArrayList<>();

    /**
     * A submit route: the bids sit in "new_result", which carries the session token; the
     * handler sees that object and its player.
     */
    static Function<JsonObject, JsonObject> submit(Backend b, BiFunction<JsonObject, Backend.User, JsonObject> handler) {
        return req -> {
            JsonObject bid = req.has("new_result") ? req.getAsJsonObject("new_result") : new JsonObject();
            JsonObject inner = new JsonObject();
            inner.add("app_key", req.get("app_key"));
            inner.add("unique_token", bid.get("unique_token"));
            return DashboardRoutes.signedIn(b, (r, u) -> handler.apply(bid, u)).apply(inner);
        };
    }

    /** Keeps the bids of one "new_result" and takes their points off the wallet, if it holds them. */
    JsonObject place(Backend.User u, JsonObject bid) {
        JsonArray placed = bid.has("result") ? bid.getAsJsonArray("result") : new JsonArray();
        if (placed.size() == 0) {
            return Backend.reply(false, "No bids to place");
        }
        int total = 0;
        for (JsonElement e : placed) {
            total += Integer.parseInt(Backend.str(e.getAsJsonObject(), "points"));
        }
        if (total > u.wallet) {
            return Backend.reply(false, "Insufficient balance: the bids need " + total + " points, the wallet holds " + u.wallet);
        }
        u.wallet -= total;
        String now = LocalDateTime.now().format(STAMP);
        for (JsonElement e : placed) {
            JsonObject row = e.getAsJsonObject();
            JsonObject kept = new JsonObject();
            kept.addProperty("bid_id", String.valueOf(rows.size() + 1));
            kept.addProperty("bid_tx_id", "TX" + (rows.size() + 1));
            kept.addProperty("game_name", Backend.str(bid, "Gamename"));
            kept.addProperty("game_id", Backend.str(bid, "gameid"));
            for (String key : new String[]{"pana", "session", "digits", "closedigits", "points"}) {
                kept.addProperty(key, Backend.str(row, key));
            }
            kept.addProperty("bid_date", Backend.str(bid, "bid_date"));
            kept.addProperty("result_date", Backend.str(bid, "bid_date"));
            kept.addProperty("insert_date", now);
            // no result is declared for a new bid
            kept.addProperty("pay_status", "");
            kept.addProperty("open_decleare_status", "0");
            kept.addProperty("close_decleare_status", "0");
            rows.add(kept);
            owners.add(u);
        }
        JsonObject o = Backend.reply(true, "Bid placed successfully");
        o.addProperty("wallet_amt", String.valueOf(u.wallet));
        return o;
    }

    /**
     * A history route: one page of the player's bids as bid_data; an empty page is a "false"
     * reply, so the history callbacks (which read bid_data on "true" only) keep the rows shown.
     */
    static Function<JsonObject, JsonObject> history(Backend b, Bids bids) {
        return DashboardRoutes.signedIn(b, (req, u) -> {
            JsonArray page = bids.page(u, req);
            if (page.size() == 0) {
                return Backend.reply(false, "No bids found");
            }
            JsonObject o = Backend.reply(true, "bid history");
            o.add("bid_data", page);
            return o;
        });
    }

    /** The player's bids, newest first: "end" of them from "start", of the day "bid_date" if given. */
    JsonArray page(Backend.User u, JsonObject req) {
        String day = Backend.str(req, "bid_date");
        int start = req.has("start") ? req.get("start").getAsInt() : 0;
        int count = req.has("end") ? req.get("end").getAsInt() : 50;
        JsonArray page = new JsonArray();
        int seen = 0;
        for (int i = rows.size() - 1; i >= 0 && page.size() < count; i--) {
            if (owners.get(i) == u && (day.isEmpty() || day.equals(rows.get(i).get("bid_date").getAsString())) && seen++ >= start) {
                page.add(rows.get(i));
            }
        }
        return page;
    }
}
