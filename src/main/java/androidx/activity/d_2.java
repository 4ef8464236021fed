package androidx.activity;

import com.google.gson.JsonObject;

/**
 * The app's small static helpers, kept under the name its callers use.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * A new request body holding one pair.
     */
    public static JsonObject m(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }
}
