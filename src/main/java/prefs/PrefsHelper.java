package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Callers read it under several method names; each alias below is
 * the same read or write.
 */
public final class PrefsHelper {
    // SettingsFragment and DashboardFragment's logout open this file by name
    public static final String FILE = "SARA3SEVEN";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Never null: a missing key reads as "", which SplashCallback tests with isEmpty().
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static String getPref(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getStringValue(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /**
     * The value comes first, as its callers pass it.
     */
    public static void putInt(int value, Context context, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void showNotification(int value, Context context, String key) {
        putInt(value, context, key);
    }

    /** Three different digits: a single pana (the play screens' SP check). */
    public static boolean isSinglePana(String pana) {
        return pana.length() == 3 && pana.charAt(0) != pana.charAt(1) && pana.charAt(0) != pana.charAt(2) && pana.charAt(1) != pana.charAt(2);
    }

    /** Exactly two equal digits: a double pana. */
    public static boolean isDoublePana(String pana) {
        return pana.length() == 3 && !isSinglePana(pana) && !isTriplePana(pana);
    }

    /** Three equal digits: a triple pana. */
    public static boolean isTriplePana(String pana) {
        return pana.length() == 3 && pana.charAt(0) == pana.charAt(1) && pana.charAt(1) == pana.charAt(2);
    }
}
