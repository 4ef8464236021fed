package androidx.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.mainproject.GameTypeClickListener;
import com.briderel.sarrasevn.mainproject.GmesActivity;
import com.google.gson.JsonObject;

import java.util.List;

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

    /** The field's trimmed text equals s. */
    public static boolean B(TextView field, String s) {
        return field.getText().toString().trim().equals(s);
    }

    /** The same test as B, under the names the play screens use for the empty check. */
    public static boolean y(TextView field, String s) {
        return B(field, s);
    }

    public static boolean z(TextView field, String s) {
        return B(field, s);
    }

    /** The trimmed length of the field's text. */
    public static int d(TextView field) {
        return field.getText().toString().trim().length();
    }

    /** The field's trimmed text as a number (the points). */
    public static int e(TextView field) {
        return Integer.parseInt(field.getText().toString().trim());
    }

    /** A bid already in the list gets the entered points added to what it holds. */
    public static void r(TextView points, int existing, GameBid bid) {
        bid.setPoint(String.valueOf(existing + e(points)));
    }

    /** A new bid takes the entered points. */
    public static void s(TextView points, GameBid bid) {
        bid.setPoint(points.getText().toString().trim());
    }

    /** A new bid for the digit. */
    public static GameBid g(String digit) {
        GameBid bid = new GameBid();
        bid.setDigit(digit);
        return bid;
    }

    /** Stamps the game name and session on the bid and adds it to the list. */
    public static void u(GameBid bid, String gameName, String session, List<GameBid> bids, GameBid same) {
        bid.setGamename(gameName);
        bid.setSession(session);
        bids.add(same);
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the resource string and the separator (the start of an error text). */
    public static void w(Context context, int res, StringBuilder builder, String separator) {
        builder.append(context.getString(res)).append(separator);
    }

    /** A game-type card of the market menu opens its board. */
    public static void v(GmesActivity activity, int index, CardView card) {
        card.setOnClickListener(new GameTypeClickListener(activity, index));
    }
}
