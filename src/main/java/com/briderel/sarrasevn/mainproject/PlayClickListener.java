/*
 * Handles taps on the play screen's controls. Each PlayClickListener gets an int at construction
 * that picks what a tap does: go back, check the typed bid and hand it to the activity, open a
 * session dialog, or submit the gathered bids. For a bid, onClick reads gameType from PlayActivity
 * and checks digitInput (for some types also secondPanaInput, the three pana check boxes or the
 * two jodi inputs). It then checks pointsInput against the minbitpoint and maxbitpoint values from
 * PrefsHelper, and calls the matching add method on the activity only when every check passes.
 * Most failed checks set an error on the field at fault and add nothing. All state read or changed
 * lives on the PlayActivity; the listener itself holds only its two final fields.
 */
package com.briderel.sarrasevn.mainproject;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.b_2;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;

import app.ui.BidSubmitter;

import callbacks.SessionChoiceCallback;

import com.briderel.sarrasevn.R;

import java.util.HashSet;
import java.util.Set;

import prefs.PrefsHelper;

/**
 * One listener per clickable view, fixed for its life by action and activity. Every tap re-reads
 * the activity's current fields, so the same instance keeps working while the user edits the
 * inputs.
 */
public final class PlayClickListener implements View.OnClickListener {
    /**
     * Chosen at construction: 0 goes back, 1 validates and adds a bid, 2 opens the session dialog,
     * and any other value submits the bids.
     */
    public final int action;
    /**
     * The screen whose inputs are read and whose add, back and submit methods are called on each
     * tap.
     */
    public final PlayActivity activity;

    /**
     * No argument is checked here. A null activity fails only on the first tap, because every case
     * of onClick dereferences it.
     */
    public PlayClickListener(PlayActivity playActivity, int i) {
        this.action = i;
        this.activity = playActivity;
    }

    /**
     * Builds a full-screen dialog from the sessiondialog layout and keeps it and its views on a
     * b_2 holder. It wires three DialogClickListener instances that share that holder, then shows
     * the dialog. A new dialog and holder are made on every call, so tapping twice builds two.
     */
    private void showSessionDialog() {
        PlayActivity playActivity2 = this.activity;
        // The holder is built from the activity's gameStatus. Its field a is later cast to String
        // and compared, so it must be a non-null String by then, or the cast or equals call
        // throws.
        b_2 boxedValue = new b_2(playActivity2.gameStatus);
        // The callback is given this listener and stored in the holder's h field, beside the
        // dialog it belongs to.
        boxedValue.h = new SessionChoiceCallback(this);
        // The dialog uses the activity as its context. Every later step casts b back to Dialog.
        // Feature 1 (no title) is requested before setContentView, as Android requires.
        // setCancelable(false) stops the back key and outside taps from closing it, and
        // ColorDrawable(0) gives a transparent background.
        boxedValue.b = new Dialog(playActivity2);
        ((Dialog) boxedValue.b).requestWindowFeature(1);
        ((Dialog) boxedValue.b).setCancelable(false);
        ((Dialog) boxedValue.b).setContentView(R.layout.sessiondialog);
        ((Dialog) boxedValue.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = ((Dialog) boxedValue.b).getWindow();
        // -1 for both width and height is MATCH_PARENT, so the dialog window fills the screen.
        window.setLayout(-1, -1);
        // 17 is Gravity.CENTER, so the content sits in the middle of that full-screen window.
        window.setGravity(17);
        // Each view is looked up inside sessiondialog, and a missing id yields null. c, e and d
        // get click listeners unconditionally, so those three ids must exist. The close icon gets
        // listener index 0, sessionopen gets 1 and sessionclose gets 2, and all three share this
        // holder.
        boxedValue.c = (ImageView) ((Dialog) boxedValue.b).findViewById(R.id.closeicon);
        boxedValue.d = (TextView) ((Dialog) boxedValue.b).findViewById(R.id.sessionclose);
        boxedValue.e = (TextView) ((Dialog) boxedValue.b).findViewById(R.id.sessionopen);
        boxedValue.f = (LinearLayout) ((Dialog) boxedValue.b).findViewById(R.id.closelayour);
        boxedValue.g = (LinearLayout) ((Dialog) boxedValue.b).findViewById(R.id.openlayout);
        ((ImageView) boxedValue.c).setOnClickListener(new DialogClickListener(boxedValue, 0));
        // Picks the visible rows from holder field a. With "1", both g (openlayout) and f
        // (closelayour) get 0, VISIBLE. With "2", g gets 8, GONE, and f stays visible. Any other
        // value leaves both as the layout file set them.
        if (((String) boxedValue.a).equals("1")) {
            ((LinearLayout) boxedValue.g).setVisibility(0);
            ((LinearLayout) boxedValue.f).setVisibility(0);
        } else if (((String) boxedValue.a).equals("2")) {
            ((LinearLayout) boxedValue.g).setVisibility(8);
            ((LinearLayout) boxedValue.f).setVisibility(0);
        }
        ((TextView) boxedValue.e).setOnClickListener(new DialogClickListener(boxedValue, 1));
        ((TextView) boxedValue.d).setOnClickListener(new DialogClickListener(boxedValue, 2));
        ((Dialog) boxedValue.b).show();
    }

    /**
     * Dispatches on action. In case 1 the gameType blocks are separate ifs, but each compares
     * against a different literal, so at most one runs per tap. A gameType matching none of "1" to
     * "18" makes the tap do nothing.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        PlayActivity playActivity = this.activity;
        switch (i) {
            case 0:
                // Leaves the screen through the activity's own back handling, the same path as the
                // hardware back key.
                playActivity.onBackPressed();
                return;
            case 1:
                // Type 1 checks digitInput first, then pointsInput. The branches are else-ifs, so
                // only the first failing check sets an error and the rest are skipped on that tap.
                if (playActivity.gameType.equals("1")) {
                    // When the d_2.y check on digitInput holds, the please_enter_single_digit
                    // error goes on digitInput and pointsInput is not looked at.
                    if (d_2.y(playActivity.digitInput, "")) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.please_enter_single_digit));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        // The message is built from whatever d_2.w puts into the builder from
                        // points_must_be_beetween and " ", followed by min, " to " and max. With
                        // minbitpoint 10 and maxbitpoint 1000 it ends in "10 to 1000". Every
                        // points branch below builds the same text.
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        // The bounds are appended as the raw stored strings, not parsed, so the
                        // message shows them exactly as PrefsHelper holds them.
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only when both digitInput and pointsInput have passed their
                        // checks for type 1.
                        this.activity.addSinglePanaDigits();
                    } else {
                        // An out-of-range value gets the same message as the d_2.z case above, so
                        // the user sees the allowed span either way.
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                //JODI
                if (playActivity.gameType.equals("2")) {
                    // Type 2 also rejects a d_2.d result below 2, besides the d_2.y case. Both
                    // give invalid_jodi, and the points checks run only after digitInput passes.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 2) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_jodi));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only after the digit and points checks for type 2 have all
                        // passed.
                        this.activity.addJodiDigitBid();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("3")) {
                    // Besides the two d_2 checks, containsString must find the trimmed text in
                    // singlePanas. Because of short-circuit ||, containsString runs only when both
                    // earlier checks pass. Types 4 and 6 follow the same pattern with doublePanas
                    // and panaList.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3 || !this.activity.containsString(this.activity.singlePanas, this.activity.digitInput.getText().toString().trim())) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only when the trimmed digit text is in singlePanas and the
                        // points are in range.
                        this.activity.addSinglePana();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("4")) {
                    // Same rules as type 3, but the trimmed text must be found in doublePanas. The
                    // same invalid_pana error is used.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3 || !this.activity.containsString(this.activity.doublePanas, this.activity.digitInput.getText().toString().trim())) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only when the trimmed digit text is in doublePanas and the
                        // points are in range.
                        this.activity.addDoublePana();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("5")) {
                    // Type 5 splits the check in two: the d_2 checks first, then membership in
                    // triplePanas as a separate step. Either failure sets the same invalid_pana
                    // error that types 3, 4 and 6 give.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else {
                        String trim = this.activity.digitInput.getText().toString().trim();
                        // containsString gets the trimmed text, so surrounding spaces in
                        // digitInput do not affect the match against triplePanas.
                        if (!this.activity.containsString(this.activity.triplePanas, trim)) {
                            this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                        } else if (d_2.z(this.activity.pointsInput, "")) {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                            // Reached only when the trimmed digit text is in triplePanas and the
                            // points are in range.
                            this.activity.addTriplePana();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        }
                    }
                }
                if (playActivity.gameType.equals("6")) {
                    // Like types 3 and 4, but the trimmed text must be found in panaList before
                    // the points are checked.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3 || !this.activity.containsString(this.activity.panaList, this.activity.digitInput.getText().toString().trim())) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        this.activity.addPanaMatches();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("7")) {
                    // Type 7 uses the jodi threshold of 2 and the invalid_jodi message for both
                    // the d_2 checks and the redBrackets lookup below.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 2) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_jodi));
                    } else {
                        String trim2 = this.activity.digitInput.getText().toString().trim();
                        // The trimmed text must be found in redBrackets. A two-character entry
                        // that passed the d_2 checks can still be rejected here.
                        if (!this.activity.containsString(this.activity.redBrackets, trim2)) {
                            this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_jodi));
                        } else if (d_2.z(this.activity.pointsInput, "")) {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                            // Reached only when the trimmed digit text is in redBrackets and the
                            // points are in range.
                            this.activity.addJodiDigit();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        }
                    }
                }
                if (playActivity.gameType.equals("8")) {
                    // Type 8 needs digitInput to pass the d_2 checks with a threshold of 1, and at
                    // least one of the three pana check boxes ticked.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 1) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_digit));
                    } else if (this.activity.singlePanaCheck.isChecked() || this.activity.doublePanaCheck.isChecked() || this.activity.triplePanaCheck.isChecked()) {
                        if (d_2.z(this.activity.pointsInput, "")) {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                            // Reached with a passing digit, at least one ticked box and points in
                            // range.
                            this.activity.addSpDpTpPanas();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        }
                    }
                }
                //OPTIONS
                if (playActivity.gameType.equals("9")) {
                    // Type 9 does not read digitInput at all; only the check boxes and the points
                    // decide. With no box ticked, nothing happens and no error is shown.
                    if (this.activity.singlePanaCheck.isChecked() || this.activity.doublePanaCheck.isChecked() || this.activity.triplePanaCheck.isChecked()) {
                        if (d_2.z(this.activity.pointsInput, "")) {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                            // Reached when at least one box is ticked and the points are in range.
                            this.activity.addPanaPatterns();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        }
                    }
                }
                if (playActivity.gameType.equals("10")) {
                    // Type 10 needs the d_2.d result to be at least 4 and uses invalid_motor. The
                    // points are checked before the repeated-digit test below, so an out-of-range
                    // amount is reported first.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 4) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_motor));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // collect digits that occur more than once
                        Set<Character> hashSet = new HashSet<>();
                        // hashSet collects every character seen so far, and hashSet2 collects the
                        // characters that turned up again.
                        Set<Character> hashSet2 = new HashSet<>();
                        // Iterates the untrimmed text, so spaces count as characters: two spaces
                        // anywhere count as a repeat.
                        for (char c2 : this.activity.digitInput.getText().toString().toCharArray()) {
                            // add returns false for a character already in hashSet. For "1223",
                            // the second '2' fails, so hashSet2 becomes {'2'}.
                            if (!hashSet.add(Character.valueOf(c2))) {
                                hashSet2.add(Character.valueOf(c2));
                            }
                        }
                        // An empty hashSet2 means all characters are distinct: "1234" passes, and
                        // "1223" goes to the else.
                        if (hashSet2.isEmpty()) {
                            this.activity.addChosenPanas();
                        } else {
                            // The text is cleared, the field is focused, then the error is set, so
                            // the user retypes the whole entry on a marked field.
                            this.activity.digitInput.setText(null);
                            this.activity.digitInput.requestFocus();
                            this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_motor));
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                // Type 11 runs the same checks as type 10, including the repeated-digit test, but
                // calls addSinglePanaFromInput when they pass.
                if (playActivity.gameType.equals("11")) {
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 4) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_motor));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // collect digits that occur more than once
                        Set<Character> hashSet3 = new HashSet<>();
                        // As in type 10, hashSet4 ends up holding each character that occurs more
                        // than once in the untrimmed text.
                        Set<Character> hashSet4 = new HashSet<>();
                        for (char c3 : this.activity.digitInput.getText().toString().toCharArray()) {
                            if (!hashSet3.add(Character.valueOf(c3))) {
                                hashSet4.add(Character.valueOf(c3));
                            }
                        }
                        if (hashSet4.isEmpty()) {
                            // Reached only when the points are in range and no character of
                            // digitInput repeats.
                            this.activity.addSinglePanaFromInput();
                        } else {
                            // A repeat clears and refocuses the field before the error is set, as
                            // in type 10.
                            this.activity.digitInput.setText(null);
                            this.activity.digitInput.requestFocus();
                            this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_motor));
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("12")) {
                    // Type 12 uses the jodi threshold of 2 and the invalid_jodi message, with no
                    // list lookup, before the usual points checks.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 2) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_jodi));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only after the digit and points checks for type 12 have all
                        // passed.
                        this.activity.addJodiContaining();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                // Type 13 does not check digitInput. The points are validated first, then the two
                // jodi inputs.
                if (playActivity.gameType.equals("13")) {
                    if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else {
                        // The range test here is the complement of the one used by the other
                        // types: below min or above max is the error case, so the bounds still
                        // count as allowed.
                        if (d_2.e(this.activity.pointsInput) < Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) || d_2.e(this.activity.pointsInput) > Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                            StringBuilder builder = new StringBuilder();
                            d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                            this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                        } else if (this.activity.digitLeftJodiInput.getText().toString().isEmpty() && this.activity.digitRightJodiInput.getText().toString().isEmpty()) {
                            // If both jodi inputs are empty, focus moves to the left one and
                            // pointsInput is cleared, and no error text is shown. One filled side
                            // is enough to get past this.
                            this.activity.digitLeftJodiInput.requestFocus();
                            this.activity.pointsInput.setText((CharSequence) null);
                        } else {
                            // Reached when the points are in range and at least one of
                            // digitLeftJodiInput and digitRightJodiInput has text.
                            this.activity.addJodiRange();
                        }
                    }
                }
                // Type 14 validates only pointsInput; no digit field or check box is read before
                // addEvenOddDigitsBids.
                if (playActivity.gameType.equals("14")) {
                    if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        this.activity.addEvenOddDigitsBids();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("15")) {
                    // Type 15 needs a d_2.d result of at least 2 but reports failures with
                    // invalid_digit rather than invalid_jodi.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 2) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_digit));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only after the digit and points checks for type 15 have all
                        // passed.
                        this.activity.addJodiPatterns();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("16")) {
                    // Type 16 checks digitInput with a threshold of 1 first, then secondPanaInput,
                    // then the points.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 1) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_digit));
                    } else if (d_2.y(this.activity.secondPanaInput, "") || d_2.d(this.activity.secondPanaInput) < 3 || !this.activity.sangamList.contains(this.activity.secondPanaInput.getText().toString())) {
                        this.activity.secondPanaInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached with a passing digit, a secondPanaInput found in sangamList and
                        // points in range.
                        this.activity.addHalfSangamOpen();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("17")) {
                    // Type 17 swaps the roles of type 16: digitInput must be a pana in sangamList
                    // (untrimmed), and secondPanaInput is checked as a digit with a threshold of
                    // 1.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3 || !this.activity.sangamList.contains(this.activity.digitInput.getText().toString())) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.y(this.activity.secondPanaInput, "") || d_2.d(this.activity.secondPanaInput) < 1) {
                        this.activity.secondPanaInput.setError(this.activity.getResources().getString(R.string.invalid_digit));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached with digitInput in sangamList, a passing secondPanaInput and
                        // points in range.
                        this.activity.addHalfSangamClose();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                if (playActivity.gameType.equals("18")) {
                    // Type 18 requires both digitInput and secondPanaInput to pass the threshold
                    // of 3 and to be found untrimmed in sangamList. The first failing field gets
                    // the invalid_pana error.
                    if (d_2.y(playActivity.digitInput, "") || d_2.d(playActivity.digitInput) < 3 || !this.activity.sangamList.contains(this.activity.digitInput.getText().toString())) {
                        this.activity.digitInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.y(this.activity.secondPanaInput, "") || d_2.d(this.activity.secondPanaInput) < 3 || !this.activity.sangamList.contains(this.activity.secondPanaInput.getText().toString())) {
                        this.activity.secondPanaInput.setError(this.activity.getResources().getString(R.string.invalid_pana));
                    } else if (d_2.z(this.activity.pointsInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    } else if (d_2.e(this.activity.pointsInput) >= Integer.parseInt(PrefsHelper.getValue(this.activity, "minbitpoint")) && d_2.e(this.activity.pointsInput) <= Integer.parseInt(PrefsHelper.getValue(this.activity, "maxbitpoint"))) {
                        // Reached only when both panas are in sangamList and the points are in
                        // range.
                        this.activity.addFullSangam();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        d_2.w(this.activity, R.string.points_must_be_beetween, builder, " ");
                        this.activity.pointsInput.setError(builder.append(PrefsHelper.getValue(this.activity, "minbitpoint")).append(" to ").append(PrefsHelper.getValue(this.activity, "maxbitpoint")).toString());
                    }
                }
                // Ends case 1 after whichever gameType block ran, so control never falls into the
                // dialog case.
                return;
            case 2:
                // Opens a new session dialog on every tap; nothing here checks whether one is
                // already showing.
                showSessionDialog();
                return;
            // Any action other than 0, 1 or 2 lands here. The submitter is built from the
            // activity's bids, game, session, panaType and gameType as read at tap time.
            default:
                // The final 0 argument is passed as is; show receives the activity to work
                // against.
                new BidSubmitter(playActivity.bids, this.activity.game, this.activity.session, this.activity.panaType, this.activity.gameType, 0).show(this.activity);
                return;
        }
    }
}
