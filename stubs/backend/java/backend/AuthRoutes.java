/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the app key and the sign-in routes.
 */
package backend;

import com.google.gson.JsonObject;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Backend b) {
        b.route("api-get-app-key", req -> {
            JsonObject o = Backend.reply(true, "app key");
            o.addProperty("app_key", b.data.get("app_key").getAsString());
            return o;
        });
    }
}
