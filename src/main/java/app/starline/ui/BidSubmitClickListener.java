/*
 * Serves clicks for StarlinePlayActivity, chosen by mode: mode 0 goes back, mode 1 validates the
 * digit and points typed into the activity and adds bids for its current gameType, and any other
 * mode opens a BidSubmitter over the activity's bids. All state lives on the activity: its bids
 * list, session, gameData, input fields and bidsAdapter are read and changed here, then the list
 * is redrawn and totals refreshed. The point bounds come from the minbitpoint and maxbitpoint
 * preferences that BidLimitCallback stores, so those must hold integer strings before mode 1 runs,
 * or Integer.parseInt throws NumberFormatException.
 */
package app.starline.ui;

import android.view.View;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ItemsAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.starline.StarlinePlayActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ui.BidSubmitter;

import prefs.PrefsHelper;

public final class BidSubmitClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick; 0 and 1 have their own cases and every other value submits.
     */
    public final int mode;
    public final StarlinePlayActivity activity;
    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        StarlinePlayActivity activity = this.activity;
        // mode is fixed at construction, so one listener instance does the same action on every
        // click.
        switch (mode) {
            case 0:
                // Mode 0 only triggers the activity's back handling; no bid or field is touched.
                activity.onBackPressed();
                return;
            case 1:
                // Declared once and refilled from the activity inside each game block, so a
                // session change between clicks is picked up on the next click.
                ArrayList bids;
                String session;
                // Each gameType has its own if rather than else-if; since gameType equals one
                // string at a time, at most one block runs, and a value with no block, such as "2"
                // or "7", changes nothing and reaches the return.
                if (activity.gameType.equals("1")) {
                    bids = activity.bids;
                    session = activity.session;
                    // Checks run in order and the first failure sets an error and ends the click:
                    // the first d_2 test on digitField, then the empty-points test, then the range
                    // test; both point failures show the same message.
                    if (d_2.y(activity.digitField, "")) {
                        activity.digitField.setError(activity.getResources().getString(R.string.please_enter_single_digit));
                    } else if (d_2.z(activity.pointField, "")) {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    } else if (d_2.e(activity.pointField) < Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) || d_2.e(activity.pointField) > Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                        // Reached when points fall outside the inclusive range from minbitpoint to
                        // maxbitpoint: with limits 10 and 1000, points 10 and 1000 pass while 9
                        // and 1001 land here, and the message reads as the resource text followed
                        // by "10 to 1000".
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    } else {
                        // An existing bid on the same digit and session gets the points added; otherwise a new bid is created
                        boolean found = false;
                        Iterator iterator = bids.iterator();

                        while (iterator.hasNext()) {
                            GameBid bid = (GameBid) iterator.next();
                            if (d_2.B(activity.digitField, bid.getDigit()) && bid.getSession().equals(session)) {
                                // Integer.parseInt(bid.getPoint()) needs every stored bid's points
                                // to be an integer string, else NumberFormatException ends the
                                // click.
                                d_2.r(activity.pointField, Integer.parseInt(bid.getPoint()), bid);
                                found = true;
                                // break stops at the first match, so at most one existing bid is
                                // changed and found skips creating a new one.
                                break;
                            }
                        }

                        if (!found) {
                            // A new bid takes the trimmed digitField text; gameData.gameId goes
                            // into both setGameId and set_id, and setPana gets a label naming the
                            // game kind, "Single Digit" here.
                            GameBid bid = new GameBid();
                            bid.setDigit(activity.digitField.getText().toString().trim());
                            d_2.s(activity.pointField, bid);
                            bid.setGameId(activity.gameData.gameId);
                            bid.set_id(activity.gameData.gameId);
                            bid.setGmetype(activity.gameType);
                            bid.setPana("Single Digit");
                            d_2.u(bid, activity.gameData.gameName, session, bids, bid);
                        }

                        // The layout manager and adapter are set again on every successful add,
                        // not only the first.
                        activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        activity.betRecycler.setAdapter(activity.bidsAdapter);
                        ItemsAdapter adapter = activity.bidsAdapter;
                        // Pointing adapter.dialog at the activity lets BidItemClickListener, which
                        // casts dialog to BidSelectListener, route row clicks to it.
                        adapter.dialog = activity;
                        // notifyDataSetChanged redraws every row because the list may have gained
                        // a bid or had one changed in place; updateTotals runs after the change so
                        // it sees the new state.
                        adapter.notifyDataSetChanged();
                        activity.updateTotals();
                        // Clearing both fields and refocusing the digit field readies the next
                        // entry; this happens only after a successful add, so a rejected entry
                        // stays in place for editing.
                        activity.digitField.setText((CharSequence)null);
                        activity.pointField.setText((CharSequence)null);
                        activity.digitField.requestFocus();
                    }
                }

                // Single Pana: digitField must pass the d_2 tests with a threshold of 3 and the
                // trimmed digitInput text must be in singlePanas, otherwise invalid_pana is set on
                // digitField; points then follow the same empty and range rules, written as an
                // inclusive pass test with the error in the else.
                if (activity.gameType.equals("3")) {
                    bids = activity.bids;
                    session = activity.session;
                    if (!d_2.y(activity.digitField, "") && d_2.d(activity.digitField) >= 3) {
                        if (activity.containsString(activity.singlePanas, activity.digitInput.getText().toString().trim())) {
                            if (d_2.z(activity.pointField, "")) {
                                activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                            } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                                // Merging and adding work as in the Single Digit block; only the
                                // pana label differs.
                                boolean found = false;
                                Iterator iterator = bids.iterator();

                                while (iterator.hasNext()) {
                                    GameBid bid = (GameBid) iterator.next();
                                    if (d_2.B(activity.digitField, bid.getDigit()) && bid.getSession().equals(session)) {
                                        d_2.r(activity.pointField, Integer.parseInt(bid.getPoint()), bid);
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    GameBid bid = new GameBid();
                                    bid.setDigit(activity.digitField.getText().toString().trim());
                                    d_2.s(activity.pointField, bid);
                                    bid.setGameId(activity.gameData.gameId);
                                    bid.set_id(activity.gameData.gameId);
                                    bid.setGmetype(activity.gameType);
                                    // Label stored on a new Single Pana bid.
                                    bid.setPana("Single Pana");
                                    d_2.u(bid, activity.gameData.gameName, session, bids, bid);
                                }

                                activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                activity.betRecycler.setAdapter(activity.bidsAdapter);
                                ItemsAdapter adapter = activity.bidsAdapter;
                                adapter.dialog = activity;
                                adapter.notifyDataSetChanged();
                                activity.updateTotals();
                                activity.digitField.setText((CharSequence)null);
                                activity.pointField.setText((CharSequence)null);
                                activity.digitField.requestFocus();
                            } else {
                                activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                            }
                        } else {
                            activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                        }
                    } else {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                    }
                }

                // Double Pana: the emptiness, threshold-3 and doublePanas tests on digitInput sit
                // in one condition, so any of them failing gives the same invalid_pana error on
                // digitField.
                if (activity.gameType.equals("4")) {
                    bids = activity.bids;
                    session = activity.session;
                    if (!d_2.y(activity.digitInput, "") && d_2.d(activity.digitInput) >= 3 && activity.containsString(activity.doublePanas, activity.digitInput.getText().toString().trim())) {
                        if (d_2.z(activity.pointField, "")) {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                            boolean found = false;
                            Iterator iterator = bids.iterator();

                            while (iterator.hasNext()) {
                                GameBid bid = (GameBid) iterator.next();
                                // The merge match is made against digitField, while the pana test
                                // above read digitInput.
                                if (d_2.B(activity.digitField, bid.getDigit()) && bid.getSession().equals(session)) {
                                    d_2.r(activity.pointField, Integer.parseInt(bid.getPoint()), bid);
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                GameBid bid = new GameBid();
                                // The new bid's digit is taken from digitField, as in the other
                                // blocks.
                                bid.setDigit(activity.digitField.getText().toString().trim());
                                d_2.s(activity.pointField, bid);
                                bid.setGameId(activity.gameData.gameId);
                                bid.set_id(activity.gameData.gameId);
                                bid.setGmetype(activity.gameType);
                                // Label stored on a new Double Pana bid.
                                bid.setPana("Double Pana");
                                d_2.u(bid, activity.gameData.gameName, session, bids, bid);
                            }

                            activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.betRecycler.setAdapter(activity.bidsAdapter);
                            ItemsAdapter adapter = activity.bidsAdapter;
                            adapter.dialog = activity;
                            adapter.notifyDataSetChanged();
                            activity.updateTotals();
                            activity.digitField.setText((CharSequence)null);
                            activity.pointField.setText((CharSequence)null);
                            activity.digitField.requestFocus();
                        } else {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        }
                    } else {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                    }
                }

                // Triple Pana: the trimmed digitField text is kept in pana and looked up in
                // triplePanas after the threshold-3 test; a failure at either step sets
                // invalid_pana.
                if (activity.gameType.equals("5")) {
                    bids = activity.bids;
                    session = activity.session;
                    if (!d_2.y(activity.digitField, "") && d_2.d(activity.digitField) >= 3) {
                        String pana = activity.digitField.getText().toString().trim();
                        if (activity.containsString(activity.triplePanas, pana)) {
                            if (d_2.z(activity.pointField, "")) {
                                activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                            } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                                // From here the merge, add and refresh steps repeat the Single
                                // Digit block with the label "Triple Pana".
                                boolean found = false;
                                Iterator iterator = bids.iterator();

                                while (iterator.hasNext()) {
                                    GameBid bid = (GameBid) iterator.next();
                                    if (d_2.B(activity.digitField, bid.getDigit()) && bid.getSession().equals(session)) {
                                        d_2.r(activity.pointField, Integer.parseInt(bid.getPoint()), bid);
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    GameBid bid = new GameBid();
                                    bid.setDigit(activity.digitField.getText().toString().trim());
                                    d_2.s(activity.pointField, bid);
                                    bid.setGameId(activity.gameData.gameId);
                                    bid.set_id(activity.gameData.gameId);
                                    bid.setGmetype(activity.gameType);
                                    bid.setPana("Triple Pana");
                                    d_2.u(bid, activity.gameData.gameName, session, bids, bid);
                                }

                                activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                activity.betRecycler.setAdapter(activity.bidsAdapter);
                                ItemsAdapter adapter = activity.bidsAdapter;
                                adapter.dialog = activity;
                                adapter.notifyDataSetChanged();
                                activity.updateTotals();
                                activity.digitField.setText((CharSequence)null);
                                activity.pointField.setText((CharSequence)null);
                                activity.digitField.requestFocus();
                            } else {
                                activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                            }
                        } else {
                            activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                        }
                    } else {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                    }
                }

                // Panel group: digitInput must pass the tests and be in panelGroups; valid points
                // then call only addPanaGroup, so no list refresh or field reset happens in this
                // listener for this type.
                if (activity.gameType.equals("6")) {
                    if (!d_2.y(activity.digitInput, "") && d_2.d(activity.digitInput) >= 3 && activity.containsString(activity.panelGroups, activity.digitInput.getText().toString().trim())) {
                        if (d_2.z(activity.pointField, "")) {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                            activity.addPanaGroup();
                        } else {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        }
                    } else {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_pana));
                    }
                }

                if (activity.gameType.equals("8")) {
                    // A missing digit is flagged and stops the click; with a digit but no checkbox
                    // ticked, nothing happens and no error is shown.
                    if (d_2.y(activity.digitField, "") || d_2.d(activity.digitField) < 1) {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_digit));
                    } else if (activity.checkSp.isChecked() || activity.checkDp.isChecked() || activity.checkTp.isChecked()) {
                        if (d_2.z(activity.pointField, "")) {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                            activity.addPanaBids();
                        } else {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        }
                    }
                }

                // Has no digit check at all; with no box ticked the click does nothing and shows
                // no error.
                if (activity.gameType.equals("9")) {
                    if (activity.checkSp.isChecked() || activity.checkDp.isChecked() || activity.checkTp.isChecked()) {
                        if (d_2.z(activity.pointField, "")) {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                            activity.addLeftMidRight();
                        } else {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        }
                    }
                }

                if (activity.gameType.equals("10")) {
                    // As with type 8, a short motor is flagged and stops the click before the
                    // points and the duplicate check.
                    if (d_2.y(activity.digitField, "") || d_2.d(activity.digitField) < 4) {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_motor));
                    } else if (d_2.z(activity.pointField, "")) {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                        // A motor with a repeated digit is rejected
                        Set<Character> seen = new HashSet();
                        Set<Character> duplicates = new HashSet();

                        // Walks every character of the untrimmed text: seen.add returns false on a
                        // repeat, so "1223" leaves duplicates holding '2' and is rejected, while
                        // "1234" leaves it empty and goes on to addCombinations.
                        for (char c : activity.digitField.getText().toString().toCharArray()) {
                            if (!seen.add(c)) {
                                duplicates.add(c);
                            }
                        }

                        if (!duplicates.isEmpty()) {
                            // On a repeat only the digit field is cleared and refocused before the
                            // error is set; pointField keeps its value.
                            activity.digitField.setText((CharSequence)null);
                            activity.digitField.requestFocus();
                            activity.digitField.setError(activity.getResources().getString(R.string.invalid_motor));
                        } else {
                            activity.addCombinations();
                        }
                    } else {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    }
                }

                // Same checks as type 10, repeated-digit rejection included, but a valid motor
                // goes to addDoublePanas instead.
                if (activity.gameType.equals("11")) {
                    if (d_2.y(activity.digitField, "") || d_2.d(activity.digitField) < 4) {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_motor));
                    } else if (d_2.z(activity.pointField, "")) {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                        Set<Character> seen = new HashSet();
                        Set<Character> duplicates = new HashSet();

                        for (char c : activity.digitField.getText().toString().toCharArray()) {
                            if (!seen.add(c)) {
                                duplicates.add(c);
                            }
                        }

                        if (!duplicates.isEmpty()) {
                            activity.digitField.setText((CharSequence)null);
                            activity.digitField.requestFocus();
                            activity.digitField.setError(activity.getResources().getString(R.string.invalid_motor));
                        } else {
                            activity.addDoublePanas();
                        }
                    } else {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    }
                }

                // Only points are checked; no digit or checkbox is read before addEvenOdd.
                if (activity.gameType.equals("14")) {
                    if (d_2.z(activity.pointField, "")) {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                        activity.addEvenOdd();
                    } else {
                        activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                    }
                }

                // Needs the d_2 tests on digitField with a threshold of 2; a failure sets
                // invalid_digit, and valid points call addMatchingPanas.
                if (activity.gameType.equals("15")) {
                    if (!d_2.y(activity.digitField, "") && d_2.d(activity.digitField) >= 2) {
                        if (d_2.z(activity.pointField, "")) {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        } else if (d_2.e(activity.pointField) >= Integer.parseInt(PrefsHelper.getString(activity,"minbitpoint")) && d_2.e(activity.pointField) <= Integer.parseInt(PrefsHelper.getString(activity,"maxbitpoint"))) {
                            activity.addMatchingPanas();
                        } else {
                            activity.pointField.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity,"minbitpoint") + " to " + PrefsHelper.getString(activity,"maxbitpoint"));
                        }
                    } else {
                        activity.digitField.setError(activity.getResources().getString(R.string.invalid_digit));
                    }
                }

                // Ends mode 1 so it never falls into the submit case below.
                return;
            default:
                // Any mode other than 0 and 1 builds a BidSubmitter from the activity's current
                // bids, gameData, session, panaName and gameType and shows it over the activity.
                new BidSubmitter(activity.bids, activity.gameData, activity.session, activity.panaName, activity.gameType, 1).show(activity);
        }
    }

    /**
     * Both fields are final, so a listener's action and target activity cannot change after
     * construction.
     */
    public BidSubmitClickListener(StarlinePlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
