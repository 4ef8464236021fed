/*
 * STAND-IN for the app's backend server, which can't be had here. A plain HTTP server on
 * 127.0.0.1 that answers the ApiService routes the app calls, and only those. It keeps what the
 * requests told it in memory and computes each reply from that; fixed content that only an
 * operator sets (markets, rates, notices, videos, contact numbers ...) comes from data.json beside
 * this folder. The tests and the start command run it and point the app at it with the system
 * property backend.url.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class Backend {
    /** One signed-up player. */
    public static final class User {
        public String mobile;
        public String name;
        public String mpin;
        public String token;
        public int wallet;
        public boolean blocked;
    }

    public final HttpServer server;
    public final JsonObject data;
    public final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Players by mobile number. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The last OTP sent to each mobile number. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** The last request body that reached each route, by route. */
    public final Map<String, JsonObject> lastRequest = new ConcurrentHashMap<>();
    private int nextOtp = 1234;
    private int nextToken = 1;

    public Backend(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String route = exchange.getRequestURI().getPath().substring(1);
            byte[] reply;
            int code = 200;
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                Function<JsonObject, JsonObject> handler = routes.get(route);
                if (handler == null) {
                    code = 404;
                    reply = ("{\"status\":\"false\",\"msg\":\"no route " + route + "\"}").getBytes(StandardCharsets.UTF_8);
                } else {
                    lastRequest.put(route, request);
                    JsonObject answer;
                    synchronized (this) {
                        answer = handler.apply(request);
                    }
                    reply = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (RuntimeException e) {
                code = 500;
                reply = ("{\"status\":\"false\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        AuthRoutes.register(this);
        DashboardRoutes.register(this);
        GameRoutes.register(this);
        StarlineRoutes.register(this);
        JackpotRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Starts a backend on a free port with stubs/backend/data.json, and points the app at it and its gateway page. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
        backend.server.start();
        backend.pointAppHere();
        return backend;
    }

    /** The settings that point the app at this backend and at its gateway pages (PaymentProvider). */
    public void pointAppHere() {
        System.setProperty("backend.url", url());
        System.setProperty("gateway.url", url() + "gateway/pay");
        System.setProperty("gateway.base", url() + "gateway/");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String name, Function<JsonObject, JsonObject> handler) {
        routes.put(name, handler);
    }

    // ---------- helpers for the route files ----------

    /** A reply with status and msg. */
    public static JsonObject reply(boolean status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status ? "true" : "false");
        o.addProperty("msg", msg);
        return o;
    }

    public static String str(JsonObject request, String key) {
        JsonElement e = request.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The player whose session token the request carries, or null. */
    public User user(JsonObject request) {
        String token = str(request, "unique_token");
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Every request must carry the app key that api-get-app-key gave. */
    public boolean appKeyOk(JsonObject request) {
        return str(request, "app_key").equals(data.get("app_key").getAsString());
    }

    public synchronized String newOtp(String mobile) {
        String otp = String.valueOf(nextOtp++);
        otps.put(mobile, otp);
        return otp;
    }

    public synchronized String newToken() {
        return "token" + (nextToken++);
    }

    /** A fixed value from data.json: an area's section, e.g. section("dashboard"). */
    public JsonObject section(String area) {
        return data.getAsJsonObject(area);
    }
}
