/*
 * STAND-IN for the payment provider, a billing service that can't be had here: its Orders API
 * (POST v1/orders, GET v1/orders/{id}/payments, Basic auth with the gateway key and secret of
 * data.json "wallet"."gateway") and its gateway page (gateway/pay, gateway/success.html), served
 * on the backend stand-in's server. Every order stays UNPAID: no payment is ever captured here.
 * Only a test may add a captured payment to an order, by code in the tests.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentProvider {
    /** One order: its amount in paise and the payments made against it (none, unless a test adds one). */
    public static final class Order {
        public String id;
        public long amount;
        public final List<JsonObject> payments = new ArrayList<>();
    }

    /** The orders by id, of the provider last started. */
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static int nextOrder = 1;

    private PaymentProvider() {
    }

    static void register(Backend b) {
        JsonObject gateway = b.section("wallet").getAsJsonArray("gateway").get(0).getAsJsonObject();
        String auth = "Basic " + Base64.getEncoder().encodeToString(
                (gateway.get("gatewaykey").getAsString() + ":" + gateway.get("gatewayapi").getAsString()).getBytes(StandardCharsets.UTF_8));

        b.server.createContext("/v1/orders", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = body(exchange);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            b.lastRequest.put(path.substring(1), request);
            if (!auth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "application/json", "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Authentication failed\"}}");
                return;
            }
            if (path.equals("/v1/orders") && exchange.getRequestMethod().equals("POST")) {
                Order order = new Order();
                synchronized (PaymentProvider.class) {
                    order.id = "order_" + (nextOrder++);
                }
                // the amount comes in paise, as a string or a number
                order.amount = Long.parseLong(request.get("amount").getAsString());
                orders.put(order.id, order);
                JsonObject o = new JsonObject();
                o.addProperty("id", order.id);
                o.addProperty("entity", "order");
                o.addProperty("amount", order.amount);
                o.addProperty("currency", request.has("currency") ? request.get("currency").getAsString() : "INR");
                o.addProperty("status", "created");
                send(exchange, 200, "application/json", o.toString());
                return;
            }
            String[] parts = path.split("/");
            Order order = parts.length == 5 && parts[4].equals("payments") ? orders.get(parts[3]) : null;
            if (order == null) {
                send(exchange, 404, "application/json", "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"The id provided does not exist\"}}");
                return;
            }
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            synchronized (order.payments) {
                order.payments.forEach(items::add);
            }
            o.addProperty("entity", "collection");
            o.addProperty("count", items.size());
            o.add("items", items);
            send(exchange, 200, "application/json", o.toString());
        });

        // the checkout page the app posts orderId, mobile and amount to; it leads to the success
        // page without taking any payment
        b.server.createContext("/gateway/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/success.html")) {
                send(exchange, 200, "text/html", "<html><body><p>Payment page closed.</p></body></html>");
                return;
            }
            String form = body(exchange).replace("<", "&lt;");
            send(exchange, 200, "text/html", "<html><body><p>Order: " + form + "</p>"
                    + "<p><a href=\"success.html\">Done</a></p></body></html>");
        });
    }

    /** The captured payment of an order, if a test gave it one. */
    static JsonObject captured(String orderId, String paymentId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return null;
        }
        synchronized (order.payments) {
            for (JsonObject p : order.payments) {
                if (Backend.str(p, "id").equals(paymentId) && p.has("captured") && p.get("captured").getAsBoolean()
                        && Backend.str(p, "status").equals("captured")) {
                    return p;
                }
            }
        }
        return null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] reply = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
