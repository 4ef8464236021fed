/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the app key and the sign-in routes.
 * Mobile check, OTP, registration, MPIN login, account recovery and MPIN change, computed from the
 * users and OTPs that earlier requests left in Backend.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.function.Function;

final class AuthRoutes {
    private AuthRoutes() {
    }

    /** The signed-in reply the app stores: mobile, session token and name. */
    private static JsonObject session(Backend.User u, String msg) {
        JsonObject o = Backend.reply(true, msg);
        o.addProperty("mobile", u.mobile);
        o.addProperty("unique_token", u.token);
        o.addProperty("user_name", u.name);
        return o;
    }

    /** Every sign-in route refuses a request without the app key that api-get-app-key gave. */
    private static Function<JsonObject, JsonObject> keyed(Backend b, Function<JsonObject, JsonObject> route) {
        return req -> b.appKeyOk(req) ? route.apply(req) : Backend.reply(false, "Invalid app key");
    }

    private static boolean pinOk(String pin) {
        return pin.matches("\\d{4}");
    }

    static void register(Backend b) {
        b.route("api-get-app-key", req -> {
            JsonObject o = Backend.reply(true, "app key");
            o.addProperty("app_key", b.data.get("app_key").getAsString());
            return o;
        });
        // "true" for a registered number (with an OTP, which the forgot-MPIN path reads), "false" for a new one
        b.route("api-mobile-check", keyed(b, req -> {
            String mobile = Backend.str(req, "mobile");
            if (!b.users.containsKey(mobile)) {
                return Backend.reply(false, "Mobile number not registered");
            }
            JsonObject o = Backend.reply(true, "Mobile number registered");
            o.addProperty("otp", b.newOtp(mobile));
            return o;
        }));
        // the app checks the OTP it is given against what the user types
        b.route("api-otp-sent", keyed(b, req -> {
            String mobile = Backend.str(req, "mobile");
            if (!mobile.matches("\\d{10}")) {
                return Backend.reply(false, "Invalid mobile number");
            }
            JsonObject o = Backend.reply(true, "OTP sent");
            o.addProperty("otp", b.newOtp(mobile));
            return o;
        }));
        b.route("api-user-registration", keyed(b, req -> {
            String mobile = Backend.str(req, "mobile");
            String name = Backend.str(req, "user_name");
            String pin = Backend.str(req, "security_pin");
            if (b.users.containsKey(mobile)) {
                return Backend.reply(false, "Mobile number already registered");
            }
            if (!mobile.matches("\\d{10}") || name.isEmpty() || !pinOk(pin)) {
                return Backend.reply(false, "Name, mobile and a 4-digit MPIN are needed");
            }
            Backend.User u = new Backend.User();
            u.mobile = mobile;
            u.name = name;
            u.mpin = pin;
            u.token = b.newToken();
            u.wallet = 0;
            b.users.put(mobile, u);
            return session(u, "Registered");
        }));
        // MPIN login (ApiService.loginWithMpin): the session token names the player
        b.route("api-check-security-pin", keyed(b, req -> {
            Backend.User u = b.user(req);
            if (u == null) {
                return Backend.reply(false, "Session expired, sign in again");
            }
            if (!u.mpin.equals(Backend.str(req, "security_pin"))) {
                return Backend.reply(false, "Invalid MPIN");
            }
            return session(u, "Login successful");
        }));
        // forgot MPIN: the last OTP sent to the number is checked, then the new MPIN and a new session
        b.route("api-recover-account", keyed(b, req -> {
            String mobile = Backend.str(req, "mobile");
            Backend.User u = b.users.get(mobile);
            if (u == null) {
                return Backend.reply(false, "Mobile number not registered");
            }
            String otp = b.otps.get(mobile);
            if (otp == null || !otp.equals(Backend.str(req, "otp"))) {
                return Backend.reply(false, "Wrong OTP");
            }
            String pin = Backend.str(req, "security_pin");
            if (!pinOk(pin)) {
                return Backend.reply(false, "Enter a 4-digit MPIN");
            }
            b.otps.remove(mobile);
            u.mpin = pin;
            u.token = b.newToken();
            return session(u, "MPIN changed");
        }));
        b.route("api-update-pin", keyed(b, req -> {
            Backend.User u = b.user(req);
            if (u == null) {
                return Backend.reply(false, "Session expired, sign in again");
            }
            if (!u.mpin.equals(Backend.str(req, "old_security_pin"))) {
                return Backend.reply(false, "Old MPIN is wrong");
            }
            String pin = Backend.str(req, "new_security_pin");
            if (!pinOk(pin)) {
                return Backend.reply(false, "Enter a 4-digit MPIN");
            }
            u.mpin = pin;
            return Backend.reply(true, "MPIN updated");
        }));
    }
}
