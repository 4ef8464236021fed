package config;

import java.util.ArrayList;

/**
 * The app's shared settings and tables: the payment gateway's addresses and keys, the date that
 * bids are placed for, and the pana and jodi groups that the play screens read.
 */
public final class GatewayUrls {
    /** The payment gateway's page, where its success page lies. */
    public static String baseUrl;
    /** The UPI gateway page that UpiGatewayActivity posts the order to. */
    public static String url;
    public static String username;
    public static String password;
    public static String gatewayKey;
    public static String gatewayApi;
    public static String successWebUrl;
    /** The date the next bids are placed for, as the bid limits reply gives it. */
    public static String bidDate;

    private GatewayUrls() {
    }
}
