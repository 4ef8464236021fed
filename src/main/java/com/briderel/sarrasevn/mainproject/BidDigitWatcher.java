/*
 * Watches an input field and acts once its text reaches a set length, as used on PlayActivity's
 * bid screen. Each instance carries a kind chosen at construction. Most kinds then clear and focus
 * another input on the activity, so entry moves on to the next field. Kind 19 instead checks the
 * amount in digitInput against the stored limits and the two-character jodi in pointInput, merges
 * the bid into the activity's bid list, refreshes the recycler and totals, and clears pointInput.
 * beforeTextChanged and onTextChanged do nothing, so only the text after each edit matters.
 */
package com.briderel.sarrasevn.mainproject;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briderel.sarrasevn.R;

import app.ui.ItemsAdapter;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class BidDigitWatcher implements TextWatcher {
    /**
     * Picks which branch of afterTextChanged runs; values 0 to 20 have their own case, and any
     * other value falls to the default branch.
     */
    public final int kind;
    public final PlayActivity activity;
    /**
     * Length at which the watcher acts; the test is >=, so longer pasted text also triggers it,
     * e.g. with maxLength 2 both "12" and "123" fire.
     */
    public final int maxLength;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        PlayActivity activity = this.activity;
        int maxLength = this.maxLength;
        // Every case shares one test: while the text is shorter than maxLength it returns without
        // acting.
        switch (kind) {
            case 0:
                if (editable.length() >= maxLength) {
                    // Setting null empties the field; if the cleared field is itself watched by
                    // one of these instances, the nested call sees length 0 and returns, as long
                    // as its maxLength is positive.
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 1:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 2:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 3:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            // Kinds 4, 5, 8, 11, 13 and 15 move to a field other than pointInput: digitMidInput,
            // digitRightInput, digitRightJodiInput or sangamDigitInput.
            case 4:
                if (editable.length() >= maxLength) {
                    activity.digitMidInput.setText(null);
                    activity.digitMidInput.requestFocus();
                    return;
                }
                return;
            case 5:
                if (editable.length() >= maxLength) {
                    activity.digitRightInput.setText(null);
                    activity.digitRightInput.requestFocus();
                    return;
                }
                return;
            case 6:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 7:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 8:
                if (editable.length() >= maxLength) {
                    activity.digitRightJodiInput.setText(null);
                    activity.digitRightJodiInput.requestFocus();
                    return;
                }
                return;
            case 9:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 10:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 11:
                if (editable.length() >= maxLength) {
                    activity.sangamDigitInput.setText(null);
                    activity.sangamDigitInput.requestFocus();
                    return;
                }
                return;
            case 12:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 13:
                if (editable.length() >= maxLength) {
                    activity.sangamDigitInput.setText(null);
                    activity.sangamDigitInput.requestFocus();
                    return;
                }
                return;
            case 14:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 15:
                if (editable.length() >= maxLength) {
                    activity.sangamDigitInput.setText(null);
                    activity.sangamDigitInput.requestFocus();
                    return;
                }
                return;
            case 16:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 17:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 18:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 19:
                // Jodi entry: validate the points and the digit, then add the bid or update an existing one
                if (editable.length() >= maxLength) {
                    // When this first check on digitInput holds, digitInput gets a range error
                    // built from the stored minbitpoint and maxbitpoint prefs and no bid is
                    // touched.
                    if (androidx.activity.d_2.y(activity.digitInput, "")) {
                        TextView textView = activity.digitInput;
                        StringBuilder builder = new StringBuilder();
                        // The message is the string resource, a space, the minimum, " to " and the
                        // maximum, e.g. with limits 10 and 1000 it ends in "10 to 1000".
                        androidx.activity.d_2.w(activity, R.string.points_must_be_beetween, builder, " ");
                        builder.append(PrefsHelper.getString(activity, "minbitpoint"));
                        builder.append(" to ");
                        builder.append(PrefsHelper.getString(activity, "maxbitpoint"));
                        textView.setError(builder.toString());
                        return;
                    }
                    // Both limits are inclusive: with limits 10 and 1000, the amounts 10 and 1000
                    // pass while 9 and 1001 get the same range error as above.
                    if (Integer.parseInt(activity.digitInput.getText().toString().trim()) < Integer.parseInt(PrefsHelper.getString(activity, "minbitpoint")) || Integer.parseInt(activity.digitInput.getText().toString().trim()) > Integer.parseInt(PrefsHelper.getString(activity, "maxbitpoint"))) {
                        TextView textView2 = activity.digitInput;
                        StringBuilder builder2 = new StringBuilder();
                        androidx.activity.d_2.w(activity, R.string.points_must_be_beetween, builder2, " ");
                        builder2.append(PrefsHelper.getString(activity, "minbitpoint"));
                        builder2.append(" to ");
                        builder2.append(PrefsHelper.getString(activity, "maxbitpoint"));
                        textView2.setError(builder2.toString());
                        return;
                    }
                    // The jodi in pointInput must have at least two characters after trimming, or
                    // pointInput gets the invalid-jodi error and nothing is added.
                    if (androidx.activity.d_2.z(activity.pointInput, "") || activity.pointInput.getText().toString().trim().length() < 2) {
                        activity.pointInput.setError(activity.getResources().getString(R.string.invalid_jodi));
                        return;
                    }
                    // Linear search of the activity's bid list for a bid whose digit equals the
                    // trimmed jodi; the loop stops at the first match.
                    ArrayList arrayList = activity.bids;
                    Iterator it = arrayList.iterator();
                    boolean hasDigit = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GameBid gameBid = (GameBid) it.next();
                        if (gameBid.getDigit().equals(activity.pointInput.getText().toString().trim())) {
                            // On a match the stored point is parsed and passed, with digitInput
                            // and that bid, to d_2.r; hasDigit then keeps a second bid for the
                            // same jodi from being created.
                            int point = Integer.parseInt(gameBid.getPoint());
                            androidx.activity.d_2.r(activity.digitInput, point, gameBid);
                            hasDigit = true;
                            break;
                        }
                    }
                    // With no match, a new bid takes the jodi as digit, the digitInput amount as
                    // point, the game id as both game id and _id, and the activity's gameType, and
                    // is passed with the game name and the list to d_2.u.
                    if (!hasDigit) {
                        GameBid gameBid2 = new GameBid();
                        gameBid2.setDigit(activity.pointInput.getText().toString().trim());
                        gameBid2.setPoint(activity.digitInput.getText().toString().trim());
                        gameBid2.setGameId(activity.game.gameId);
                        gameBid2.set_id(activity.game.gameId);
                        gameBid2.setGmetype(activity.gameType);
                        gameBid2.setPana("Jodi Digit");
                        androidx.activity.d_2.u(gameBid2, activity.game.gameName, "", arrayList, gameBid2);
                    }
                    // Sets the layout manager and adapter again on every accepted entry, then
                    // points the adapter at the activity so its delete buttons can reach bids.
                    activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    activity.betRecycler.setAdapter(activity.bidAdapter);
                    ItemsAdapter itemsAdapter = activity.bidAdapter;
                    itemsAdapter.dialog = activity;
                    itemsAdapter.notifyDataSetChanged();
                    // Totals are recomputed only after the list and adapter reflect the change.
                    activity.updateTotals();
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            case 20:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
            // Any kind not listed above, including negative values, lands here and behaves like
            // case 0.
            default:
                if (editable.length() >= maxLength) {
                    activity.pointInput.setText(null);
                    activity.pointInput.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * No-op; all work waits for afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    /**
     * Argument order differs from field order: i is maxLength and i2 is kind, so new
     * BidDigitWatcher(activity, 2, 19) fires on two characters and runs the jodi branch.
     */
    public BidDigitWatcher(PlayActivity playActivity, int i, int i2) {
        this.kind = i2;
        this.activity = playActivity;
        this.maxLength = i;
    }
}
