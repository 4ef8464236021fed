package config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's shared settings and tables: the payment gateway's addresses and keys, the date that
 * bids are placed for, and the pana and jodi groups that the play screens read.
 */
public final class GatewayUrls {
    /** The payment gateway's page, where its success page lies (setting gateway.base). */
    public static String baseUrl = System.getProperty("gateway.base", "https://gateway.example/");
    /** The UPI gateway page that UpiGatewayActivity posts the order to (setting gateway.url). */
    public static String url = System.getProperty("gateway.url", "https://gateway.example/pay");
    public static String gatewayKey;
    public static String gatewayApi;
    public static String successWebUrl;
    /** The date the next bids are placed for, as the bid limits reply gives it. */
    public static String bidDate;

    private GatewayUrls() {
    }

    /**
     * The 220 panas in their families (panel groups): a family holds every pana made by swapping
     * any of its digits for its cut (the digit plus 5), so the digits mod 5 are the same. A pana's
     * digits run upward with 0 counted as 10 (127, 190, 550, 000).
     */
    public static ArrayList<String[]> panaGroups() {
        Map<String, ArrayList<String>> families = new LinkedHashMap<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    int[] key = {a % 5, b % 5, c % 5};
                    Arrays.sort(key);
                    String family = Arrays.toString(key);
                    if (!families.containsKey(family)) {
                        families.put(family, new ArrayList<>());
                    }
                    families.get(family).add("" + a % 10 + b % 10 + c % 10);
                }
            }
        }
        ArrayList<String[]> groups = new ArrayList<>();
        for (ArrayList<String> family : families.values()) {
            groups.add(family.toArray(new String[0]));
        }
        return groups;
    }

    /**
     * The 100 jodis in their families (group jodi): a jodi, its reverse and their cuts (12, 17,
     * 62, 67, 21, 26, 71, 76).
     */
    public static ArrayList<String[]> jodiGroups() {
        Map<String, ArrayList<String>> families = new LinkedHashMap<>();
        for (int a = 0; a <= 9; a++) {
            for (int b = 0; b <= 9; b++) {
                String family = Math.min(a % 5, b % 5) + "" + Math.max(a % 5, b % 5);
                if (!families.containsKey(family)) {
                    families.put(family, new ArrayList<>());
                }
                families.get(family).add("" + a + b);
            }
        }
        ArrayList<String[]> groups = new ArrayList<>();
        for (ArrayList<String> family : families.values()) {
            groups.add(family.toArray(new String[0]));
        }
        return groups;
    }
}
