/*
 * Exercises the play screen's bid rules under Robolectric, with a player signed in holding 10000
 * points before each test. Each test opens one game type and layout through GamesTest.play, types
 * fields and taps submit through add, then reads the outcome. Refused fields are read through
 * error, and accepted bids through the activity's bids list, flattened by digits. The checks cover
 * refused digits, point limits, merging of repeated bids, expansion of one entry into a family of
 * bids, and bids added by tapping bulk grid rows.
 */
package com.briderel.sarrasevn.mainproject;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.row;
import static com.briderel.sarrasevn.AppDriver.signIn;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.type;
import static com.briderel.sarrasevn.mainproject.GamesTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.briderel.sarrasevn.AppDriver;
import com.briderel.sarrasevn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHelper;

/** The bid rules of the play screen, grouped by kind. */
@RunWith(RobolectricTestRunner.class)
public class BidRulesTest {

    @Before
    public void player() {
        // Gives each test a fresh backend and a signed-in player with a wallet of 10000 points.
        signIn(backend(), 10000);
    }

    /** Fills the given fields (id, text, id, text ...) in order, then taps "add". */
    static PlayActivity add(PlayActivity a, Object... fields) {
        // Steps by two because fields alternates a view id with the text to type into it; an
        // odd-length array would read past its end at fields[i + 1], and a swapped pair fails the
        // casts.
        for (int i = 0; i < fields.length; i += 2) {
            type(a, (Integer) fields[i], (String) fields[i + 1]);
        }
        // The tap on submit is what adds a bid or sets a field error, so callers assert on the
        // activity only after this returns.
        click(a, R.id.butnsubmit);
        return a;
    }

    static String error(PlayActivity a, int id) {
        // Returns the error text set on the given TextView, or null when the field carries none,
        // so an accepted field can be checked with assertNull.
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    static List<String> digits(PlayActivity a) {
        // Collects each bid's digit in the order of a.bids, so tests can compare either the exact
        // order (Arrays.asList) or only the members (TreeSet).
        List<String> out = new ArrayList<>();
        for (GameBid bid : a.bids) {
            out.add(bid.getDigit());
        }
        return out;
    }

    @Test
    public void digitsAreRefusedAsEachTypeChecksThem() {
        // type, layout, the field that is refused, the error, then what was typed
        Object[][] cases = {
                {"1", "single", R.id.editdigit, "Please enter a single digit", new Object[]{R.id.editpoint, "20"}},
                {"2", "single", R.id.editdigit, "Invalid jodi", new Object[]{R.id.editdigit, "4", R.id.editpoint, "20"}},
                {"3", "single", R.id.editdigit, "Invalid pana", new Object[]{R.id.editdigit, "112", R.id.editpoint, "20"}},
                {"4", "single", R.id.editdigit, "Invalid pana", new Object[]{R.id.editdigit, "123", R.id.editpoint, "20"}},
                {"5", "single", R.id.editdigit, "Invalid pana", new Object[]{R.id.editdigit, "122", R.id.editpoint, "20"}},
                {"6", "bulk", R.id.editdigit, "Invalid pana", new Object[]{R.id.editdigit, "12", R.id.editpoint, "20"}},
                {"7", "single", R.id.editdigit, "Invalid jodi", new Object[]{R.id.editdigit, "12", R.id.editpoint, "20"}},
                {"8", "bulk", R.id.editdigit, "Invalid digit", new Object[]{R.id.editpoint, "20"}},
                {"10", "bulk", R.id.editdigit, "Invalid motor", new Object[]{R.id.editdigit, "123", R.id.editpoint, "20"}},
                {"15", "bulk", R.id.editdigit, "Invalid digit", new Object[]{R.id.editdigit, "1", R.id.editpoint, "20"}},
                {"16", "single", R.id.editdigitsangam, "Invalid pana", new Object[]{R.id.editdigit, "1", R.id.editdigitsangam, "12", R.id.editpoint, "20"}},
                {"17", "single", R.id.editdigit, "Invalid pana", new Object[]{R.id.editdigit, "12", R.id.editpoint, "20"}},
        };
        for (Object[] c : cases) {
            // c[4] is cast to Object[] so it is passed as the varargs array itself rather than
            // wrapped as a single element; the rows for types 1 and 8 type no digit and so test
            // the blank-digit message.
            PlayActivity a = add(play((String) c[0], (String) c[1], "1"), (Object[]) c[4]);
            // The game type is the assertion message, so a failing row names itself.
            assertEquals("type " + c[0], c[3], error(a, (Integer) c[2]));
            // A refused entry must leave the bid list empty, not just show the error.
            assertEquals("type " + c[0], 0, a.bids.size());
        }
        // a motor with a repeated digit is cleared as well
        PlayActivity motor = add(play("11", "bulk", "1"), R.id.editdigit, "1123", R.id.editpoint, "20");
        // Type 11 is refused with the same message that type 10 gives for 123, here for 1123,
        // whose digit 1 repeats.
        assertEquals("Invalid motor", error(motor, R.id.editdigit));
        assertEquals("", motor.digitInput.getText().toString());
    }

    @Test
    public void pointsMustLieInTheLimitsBothEndsIncluded() {
        PlayActivity a = play("1", "single", "1");
        // A blank value, one below the minimum and one above the maximum all give the same
        // message, so both limits and the empty case are covered.
        for (String points : new String[]{"", "9", "10001"}) {
            add(a, R.id.editdigit, "4", R.id.editpoint, points);
            assertEquals(points, "Points must be between 10 to 10000", error(a, R.id.editpoint));
        }
        // Exactly 10 and exactly 10000 are both accepted, which makes the limits inclusive; the
        // different digits 4 and 5 keep them as two bids instead of one merged bid.
        add(a, R.id.editdigit, "4", R.id.editpoint, "10");
        add(a, R.id.editdigit, "5", R.id.editpoint, "10000");
        assertEquals(Arrays.asList("4", "5"), digits(a));
        // the limits come from the stand-in for each play screen
        assertEquals("10", PrefsHelper.getString(a, "minbitpoint"));
    }

    @Test
    public void bidsMergeOnTheSameDigitAndSession() {
        PlayActivity jodi = play("2", "single", "1");
        add(jodi, R.id.editdigit, "45", R.id.editpoint, "20");
        add(jodi, R.id.editdigit, "45", R.id.editpoint, "30");
        // Two jodi entries on 45 in one screen merge into a single bid of 20 + 30 = 50, and its
        // session is left empty.
        assertEquals(1, jodi.bids.size());
        assertEquals("50", jodi.bids.get(0).getPoint());
        assertEquals("", jodi.bids.get(0).getSession());

        // full sangam bids carry no session and merge like the others
        PlayActivity full = play("18", "single", "1");
        add(full, R.id.editdigit, "123", R.id.editdigitsangam, "550", R.id.editpoint, "20");
        add(full, R.id.editdigit, "123", R.id.editdigitsangam, "550", R.id.editpoint, "20");
        // The same pana and sangam pana entered twice merge into one bid of 20 + 20 = 40.
        assertEquals(1, full.bids.size());
        assertEquals("40", full.bids.get(0).getPoint());
        // Placing the bids opens the confirm dialog, whose first row reads back as
        // digit-pana:points.
        click(full, R.id.placebid);
        assertEquals("123-550:40", AppDriver.confirmRow(0));

        // half sangam A is an OPEN bid, B a CLOSE one
        PlayActivity half = play("16", "single", "1");
        add(half, R.id.editdigit, "3", R.id.editdigitsangam, "250", R.id.editpoint, "20");
        // Type 16 keeps the typed digit as the bid's digit and the sangam field (250) as its
        // digitpana, with the session OPEN.
        assertEquals("OPEN", half.bids.get(0).getSession());
        assertEquals("250", half.bids.get(0).getDigitpana());
    }

    @Test
    public void groupTypesExpandToTheirFamilies() {
        PlayActivity panel = add(play("6", "bulk", "1"), R.id.editdigit, "123", R.id.editpoint, "10");
        // From 123, type 6 yields eight panas; comparing TreeSets ignores the order in which the
        // screen adds them.
        assertEquals(new TreeSet<>(Arrays.asList("123", "128", "137", "178", "236", "268", "367", "678")), new TreeSet<>(digits(panel)));

        PlayActivity group = add(play("12", "bulk", "1"), R.id.editdigit, "12", R.id.editpoint, "10");
        // From 12, type 12 yields eight jodis, each built from 1 or 6 together with 2 or 7, in
        // either order.
        assertEquals(new TreeSet<>(Arrays.asList("12", "17", "21", "26", "62", "67", "71", "76")), new TreeSet<>(digits(group)));

        PlayActivity odd = play("14", "bulk", "1");
        odd.findViewById(R.id.radiooodd).performClick();
        // The odd radio is tapped first and no digit is typed; only points are given, and the five
        // odd digits come back in ascending order.
        add(odd, R.id.editpoint, "10");
        assertEquals(Arrays.asList("1", "3", "5", "7", "9"), digits(odd));

        // SP of digit 1: the twelve single panas whose digits add up to ..1
        PlayActivity sp = play("8", "bulk", "1");
        // The single-pana box is checked before the tap on add, which decides how type 8 expands
        // the digit.
        sp.singlePanaCheck.setChecked(true);
        add(sp, R.id.editdigit, "1", R.id.editpoint, "10");
        assertEquals(12, sp.bids.size());
        for (String pana : digits(sp)) {
            // The digit-sum test keeps a pana such as 128, since 1+2+8 = 11 and 11 % 10 == 1.
            assertTrue(pana, PrefsHelper.isSinglePana(pana) && (pana.chars().map(Character::getNumericValue).sum() % 10 == 1));
        }

        // SP motor: every single pana made of the motor's digits
        PlayActivity motor = add(play("10", "bulk", "1"), R.id.editdigit, "1234", R.id.editpoint, "10");
        // From the four distinct digits of 1234 come the four three-digit choices, each written in
        // ascending digit order.
        assertEquals(new TreeSet<>(Arrays.asList("123", "124", "134", "234")), new TreeSet<>(digits(motor)));
    }

    @Test
    public void bulkGridsAddOnATapAndShowThePoints() {
        PlayActivity single = play("1", "bulk", "1");
        type(single, R.id.editpoint, "10");
        row(single.bulkGrid, 3).performClick();
        row(single.bulkGrid, 3).performClick();
        // Two taps on row 3 at 10 points each build one bid for digit 3 worth 20, and the row's
        // own point label shows that running total.
        assertEquals(Arrays.asList("3"), digits(single));
        assertEquals("20", single.bids.get(0).getPoint());
        assertEquals("20", ((TextView) row(single.bulkGrid, 3).findViewById(R.id.textpoint)).getText().toString());

        // a removed pana comes back on the next tap of its digit
        PlayActivity pana = play("3", "bulk", "1");
        type(pana, R.id.editpoint, "10");
        row(pana.bulkGrid, 0).performClick();
        // A single tap on row 0 of the pana grid adds twelve bids at once.
        assertEquals(12, pana.bids.size());
        String removed = pana.bids.get(5).getDigit();
        row(pana.betRecycler, 5).findViewById(R.id.textdelet).performClick();
        // After the sixth bid is deleted from the bet list, the next tap on row 0 adds back only
        // the missing pana, at the end with 10 points, while the first bid, which stayed, merges
        // to 20.
        row(pana.bulkGrid, 0).performClick();
        assertEquals(12, pana.bids.size());
        assertEquals("10", pana.bids.get(11).getPoint());
        assertEquals(removed, pana.bids.get(11).getDigit());
        assertEquals("20", pana.bids.get(0).getPoint());

        // bulk jodi: points first, then each typed jodi is added with those points
        PlayActivity jodi = play("2", "bulk", "1");
        type(jodi, R.id.editdigit, "25");
        type(jodi, R.id.editpoint, "45");
        type(jodi, R.id.editpoint, "45");
        // Here the digit field holds the points (25) and each value typed into the points field is
        // a jodi; the two entries of 45 merge into 25 + 25 = 50.
        assertEquals(Arrays.asList("45"), digits(jodi));
        assertEquals("50", jodi.bids.get(0).getPoint());
        assertEquals("KALYAN MORNING", jodi.bids.get(0).getGamename());
        // The game name comes from the market passed by play, and entering a jodi in this layout
        // leaves no error on the field.
        assertNull(error(jodi, R.id.editpoint));
    }
}
