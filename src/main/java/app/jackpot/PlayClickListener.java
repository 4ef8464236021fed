/*
 * Handles taps on the jackpot play screen, according to the action code given at construction: 0
 * goes back, 1 adds bids from the entry fields, and any other code opens BidSubmitter with the bid
 * list. Adding depends on the game type. "2" takes one typed jodi, "12" adds every member of the
 * jodi's group from GatewayUrls.jodiGroups(), and "13" turns left and right digits into every
 * matching entry of the jodidigit array. Each path checks the points against the limits stored as
 * "minbitpoint" and "maxbitpoint". A bid whose digit is already listed goes to d_2.r instead of
 * becoming a new GameBid, and the list, totals and fields are then refreshed.
 */
package app.jackpot;

import android.view.View;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import config.GatewayUrls;
import prefs.PrefsHelper;
import app.ui.BidSubmitter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;
import com.briderel.sarrasevn.mainproject.GameBid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlayClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only by the switch in onClick, where 0 and 1 are the only
     * codes with their own branch.
     */
    public final int action;
    public final KingJackpotPlayActivity activity;

    public PlayClickListener(KingJackpotPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KingJackpotPlayActivity activity =
                this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            // The three type checks below are separate ifs, but gameType equals at most one of
            // "2", "12" and "13", so at most one block runs. Any other type adds nothing.
            case 1:

                if (activity.gameType.equals("2")) {
                    if (d_2.y(activity.digitInput, "") || d_2.d(activity.digitInput) < 2) {
                        activity.digitInput.setError(activity.getResources().getString(R.string.invalid_jodi));
                    } else if (!d_2.z(activity.pointsInput, "") && d_2.e(activity.pointsInput) >= Integer.parseInt(PrefsHelper.getString(activity, "minbitpoint")) && d_2.e(activity.pointsInput) <= Integer.parseInt(PrefsHelper.getString(activity, "maxbitpoint"))) {
                        boolean bidFound = false;
                        for (GameBid bid : activity.bids) {
                            String bidNumber = bid.getDigit();
                            // The first bid that the d_2.B check matches is passed to d_2.r with
                            // its parsed points, and the loop stops, so a listed jodi gets no
                            // second entry.
                            if (d_2.B(activity.digitInput, bidNumber)) {
                                int existingBidPoints = Integer.parseInt(bid.getPoint());

                                d_2.r(activity.pointsInput, existingBidPoints, bid);

                                bidFound = true;
                                break;
                            }
                        }

                        // A new jodi takes the trimmed digit text, uses the game id as both game
                        // id and _id, and gets the type and the "Jodi Digit" label. d_2.u then
                        // receives the game name and the bid list.
                        if (!bidFound) {
                            GameBid newBid = new GameBid();
                            newBid.setDigit(activity.digitInput.getText().toString().trim());
                            d_2.s(activity.pointsInput, newBid);
                            newBid.setGameId(activity.gameInfo.gameId);
                            newBid.set_id(activity.gameInfo.gameId);
                            newBid.setGmetype(activity.gameType);
                            newBid.setPana("Jodi Digit");
                            d_2.u(newBid, activity.gameInfo.gameName, "", activity.bids, newBid);
                        }
                        // The recycler is rebound and the adapter notified after every add so the
                        // new bid shows. updateTotals runs once the list has changed, and the
                        // fields are then cleared with focus back on the digit field.
                        activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        activity.betRecycler.setAdapter(activity.bidAdapter);
                        activity.bidAdapter.dialog = activity;
                        activity.bidAdapter.notifyDataSetChanged();
                        activity.updateTotals();
                        activity.digitInput.setText(null);
                        activity.pointsInput.setText(null);
                        activity.digitInput.requestFocus();
                    } else {
                        activity.pointsInput.setError(activity.getResources()
                                .getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    }

                }


                // Same jodi and points checks as type "2", except that an empty points field gets
                // the range error in its own branch.
                if (activity.gameType.equals("12")) {
                    if (d_2.y(activity.digitInput, "") || d_2.d(activity.digitInput) < 2) {
                        activity.digitInput.setError(activity.getResources().getString(R.string.invalid_jodi));
                    } else if (d_2.z(activity.pointsInput, "")) {
                        activity.pointsInput.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    } else if (d_2.e(activity.pointsInput) >= Integer.parseInt(PrefsHelper.getString(activity, "minbitpoint")) && d_2.e(activity.pointsInput) <= Integer.parseInt(PrefsHelper.getString(activity, "maxbitpoint"))) {
                        ArrayList<String[]> patbidlist = GatewayUrls.jodiGroups();

                        for (String[] str : patbidlist) {
                            // A group matches when its Arrays.toString text contains the typed
                            // jodi. For the group {"12","21"} that text is "[12, 21]", so typing
                            // "12" selects it and both 12 and 21 receive the points.
                            if (Arrays.toString(str).contains(activity.digitInput.getText().toString().trim())) {
                                for (String sString : str) {
                                    boolean bidFound = false;
                                    for (GameBid bid : activity.bids) {
                                        if (bid.getDigit().equals(String.valueOf(sString))) {
                                            int existingBidPoints = Integer.parseInt(bid.getPoint());
                                            d_2.r(activity.pointsInput, existingBidPoints, bid);
                                            bidFound = true;
                                            break;
                                        }
                                    }

                                    if (!bidFound) {
                                        GameBid newBid = new GameBid();
                                        newBid.setDigit(String.valueOf(sString));
                                        d_2.s(activity.pointsInput, newBid);
                                        newBid.setGameId(activity.gameInfo.gameId);
                                        newBid.set_id(activity.gameInfo.gameId);
                                        newBid.setGmetype(activity.gameType);
                                        newBid.setPana("Jodi Digit");
                                        d_2.u(newBid, activity.gameInfo.gameName, "", activity.bids, newBid);
                                    }
                                }
                                // Only the first matching group is used. If none matches, no bid
                                // is added, but the list is still refreshed and the fields
                                // cleared.
                                break;
                            }
                        }

                        activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        activity.betRecycler.setAdapter(activity.bidAdapter);
                        activity.bidAdapter.dialog = activity;
                        activity.bidAdapter.notifyDataSetChanged();
                        activity.updateTotals();
                        activity.digitInput.setText(null);
                        activity.pointsInput.setText(null);
                        activity.digitInput.requestFocus();
                    } else {
                        activity.pointsInput.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    }
                }


                if (activity.gameType.equals("13")) {
                    // Points are checked first, and a failure returns at once, leaving both jodi
                    // fields as typed.
                    if (d_2.z(activity.pointsInput, "") || d_2.e(activity.pointsInput) < Integer.parseInt(PrefsHelper.getString(activity, "minbitpoint")) || d_2.e(activity.pointsInput) > Integer.parseInt(PrefsHelper.getString(activity, "maxbitpoint"))) {
                        activity.pointsInput.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                        return;
                    }

                    // With both digit fields empty nothing is added: the points are cleared, focus
                    // goes to the left field, and the refresh below is skipped.
                    if (activity.digitLeftJodi.getText().toString().isEmpty() && (activity.digitRightJodi.getText().toString().isEmpty())) {
                        activity.digitLeftJodi.requestFocus();
                        activity.pointsInput.setText(null);

                    } else {
                        // both digits given: every jodi starting with the left digit or ending with the right one

                        if (!activity.digitLeftJodi.getText().toString().equals("") && !d_2.y(activity.digitRightJodi, "")) {
                            // rightDigit holds the left field's text and leftDigit holds the right
                            // field's. With "3" on the left and "7" on the right, the patterns are
                            // "3." and ".7". An entry such as "37" fits both but is still handled
                            // once, because each array entry is visited once.
                            String rightDigit = activity.digitLeftJodi.getText().toString().trim();
                            String leftDigit = activity.digitRightJodi.getText().toString().trim();


                            // matches() tests the whole entry, so "3." fits "35" but not "3" or
                            // "355".
                            Pattern leftPatterncompiled = Pattern.compile(rightDigit + ".");
                            Pattern rightPatterncompiled = Pattern.compile("." + leftDigit);


                            String[] stringArray = activity.getResources().getStringArray(R.array.jodidigit);

                            for (String str : stringArray) {
                                Matcher leftMatcher = leftPatterncompiled.matcher(str);
                                Matcher rightMatcher = rightPatterncompiled.matcher(str);

                                if (leftMatcher.matches() || rightMatcher.matches()) {
                                    boolean bidFound = false;
                                    for (GameBid bid : activity.bids) {
                                        if (bid.getDigit().equals(str)) {
                                            int existingBidPoints = Integer.parseInt(bid.getPoint());
                                            d_2.r(activity.pointsInput, existingBidPoints, bid);
                                            bidFound = true;
                                            break;
                                        }
                                    }

                                    if (!bidFound) {
                                        // Here a new bid starts from d_2.g(str) rather than new
                                        // GameBid() with setDigit. It then gets the same points,
                                        // ids, type and label as in the other branches.
                                        GameBid newBid = d_2.g(str);
                                        d_2.s(activity.pointsInput, newBid);
                                        newBid.setGameId(activity.gameInfo.gameId);
                                        newBid.set_id(activity.gameInfo.gameId);
                                        newBid.setGmetype(activity.gameType);
                                        newBid.setPana("Jodi Digit");
                                        d_2.u(newBid, activity.gameInfo.gameName, "", activity.bids, newBid);
                                    }
                                }


                            }
                        }


                        // one digit given: the empty side matches any character
                        else {

                            String rightDigit = activity.digitLeftJodi.getText().toString().trim();
                            String leftDigit = activity.digitRightJodi.getText().toString().trim();


                            // A blank side becomes the wildcard ".". Left "4" with the right blank
                            // gives "4.", which matches entries 40 to 49. Left blank with right
                            // "4" gives ".4".
                            String rightPattern = (rightDigit.equals("")) ? "." : rightDigit;
                            String leftPattern = (leftDigit.equals("")) ? "." : leftDigit;

                            Pattern patterncompiled = Pattern.compile(rightPattern + leftPattern);

                            String[] stringArray = activity.getResources().getStringArray(R.array.jodidigit);

                            for (String str : stringArray) {
                                Matcher matcher = patterncompiled.matcher(str);

                                if (matcher.matches()) {
                                    boolean bidFound = false;
                                    for (GameBid bid : activity.bids) {
                                        if (bid.getDigit().equals(str)) {
                                            int existingBidPoints = Integer.parseInt(bid.getPoint());
                                            d_2.r(activity.pointsInput, existingBidPoints, bid);
                                            bidFound = true;
                                            break;
                                        }
                                    }

                                    if (!bidFound) {
                                        GameBid newBid = d_2.g(str);
                                        d_2.s(activity.pointsInput, newBid);
                                        newBid.setGameId(activity.gameInfo.gameId);
                                        newBid.set_id(activity.gameInfo.gameId);
                                        newBid.setGmetype(activity.gameType);
                                        newBid.setPana("Jodi Digit");
                                        d_2.u(newBid, activity.gameInfo.gameName, "", activity.bids, newBid);
                                    }
                                }


                            }

                        }

                        // This refresh runs after either digit branch. Both jodi fields and the
                        // points are then cleared, and focus returns to the left field.
                        activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        activity.betRecycler.setAdapter(activity.bidAdapter);
                        activity.bidAdapter.dialog = activity;
                        activity.bidAdapter.notifyDataSetChanged();
                        activity.updateTotals();
                        activity.digitLeftJodi.setText(null);
                        activity.digitRightJodi.setText(null);
                        activity.pointsInput.setText(null);
                        activity.digitLeftJodi.requestFocus();
                    }


                }
                break;

            default:
                // Any action other than 0 or 1 passes the current bids, game info, placeholder,
                // name and type, with 2 as the last argument, to a BidSubmitter shown on the
                // activity.
                new BidSubmitter(
                        activity.bids,
                        activity.gameInfo,
                        activity.placeholder,
                        activity.gameName,
                        activity.gameType,
                        2
                ).show(activity);
        }
    }
}
