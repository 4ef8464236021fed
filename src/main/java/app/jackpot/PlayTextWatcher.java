/*
 * Reacts once a field's text reaches minLength on the jackpot play screen, according to the action
 * code given at construction. Codes 0, 2 and 4 clear and focus the points field, 3 clears and
 * focuses the right jodi field, and any other code moves focus to the next field below the target
 * EditText. Code 1 adds a bid as soon as a jodi is typed. It checks the points in digitInput
 * against the stored "minbitpoint" and "maxbitpoint" limits, then either passes a matching
 * existing bid to d_2.r or builds a new one.
 */
package app.jackpot;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import prefs.PrefsHelper;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;
import com.briderel.sarrasevn.mainproject.GameBid;

public final class PlayTextWatcher implements TextWatcher {
    public final int action;
    /**
     * Cast to KingJackpotPlayActivity for codes 0 to 4 and to EditText otherwise. A target of the
     * other kind throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    /**
     * Compared with the edited text's length; while the text is shorter than this, every action
     * does nothing.
     */
    public final int minLength;

    public PlayTextWatcher(KeyEvent.Callback callback, int minLength, int action) {
        this.action = action;
        this.target = callback;
        this.minLength = minLength;

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.action) {
            case 0:
                if (editable.length() >= this.minLength) {

                    final KingJackpotPlayActivity kingJackpotPlayActivity = (KingJackpotPlayActivity) target;
                    kingJackpotPlayActivity.pointsInput.setText(null);
                    kingJackpotPlayActivity.pointsInput.requestFocus();
                }
                return;
            case 1:
                if (editable.length() >= minLength) {
                    final KingJackpotPlayActivity activity = (KingJackpotPlayActivity) target;

                    // In this mode digitInput holds the points, so its emptiness and range errors
                    // are set on digitInput, and the message includes the range.
                    if (d_2.y(activity.digitInput, "")) {
                        activity.digitInput.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    } else if (Integer.parseInt(activity.digitInput.getText().toString().trim()) >= Integer.parseInt(PrefsHelper.getString(activity, "minbitpoint")) && Integer.parseInt(activity.digitInput.getText().toString().trim()) <= Integer.parseInt(PrefsHelper.getString(activity, "maxbitpoint"))) {
                        // The jodi in pointsInput must pass the d_2.z check and be at least two
                        // characters after trimming; otherwise it gets the invalid-jodi error.
                        if (!d_2.z(activity.pointsInput, "") && activity.pointsInput.getText().toString().trim().length() >= 2) {
                            boolean bidFound = false;
                            for (GameBid bid : activity.bids) {
                                String bidNumber = bid.getDigit();
                                if (bidNumber.equals(activity.pointsInput.getText().toString().trim())) {
                                    int existingBidPoints = Integer.parseInt(bid.getPoint());

                                    // the points of this mode are in digitInput (pointsInput holds the jodi)
                                    d_2.r(activity.digitInput, existingBidPoints, bid);
                                    bidFound = true;
                                    break;
                                }
                            }

                            // A new bid takes the jodi as its digit and the digitInput text as its
                            // point. PlayClickListener instead passes the points field to d_2.s.
                            if (!bidFound) {
                                GameBid newBid = new GameBid();
                                newBid.setDigit(activity.pointsInput.getText().toString().trim());
                                newBid.setPoint(activity.digitInput.getText().toString().trim());  // Set the point if it's a new bid
                                newBid.setGameId(activity.gameInfo.gameId);
                                newBid.set_id(activity.gameInfo.gameId);
                                newBid.setGmetype(activity.gameType);
                                newBid.setPana("Jodi Digit");

                                d_2.u(newBid, activity.gameInfo.gameName, "", activity.bids, newBid);
                            }

                            activity.betRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.betRecycler.setAdapter(activity.bidAdapter);
                            activity.bidAdapter.dialog = activity;
                            activity.bidAdapter.notifyDataSetChanged();
                            activity.updateTotals();
                            // Only the jodi is cleared, so the points stay for the next jodi. If
                            // this watcher listens to pointsInput, clearing it re-enters
                            // afterTextChanged with length 0, which stops at the minLength check
                            // when minLength is above zero.
                            activity.pointsInput.setText(null);
                            activity.pointsInput.requestFocus();
                        } else {
                            activity.pointsInput.setError(activity.getResources().getString(R.string.invalid_jodi));
                        }
                    } else {
                        activity.digitInput.setError(activity.getResources().getString(R.string.points_must_be_beetween) + " " + PrefsHelper.getString(activity, "minbitpoint") + " to " + PrefsHelper.getString(activity, "maxbitpoint"));
                    }
                }


                return;
            case 2:
                if (editable.length() >= this.minLength) {
                    final KingJackpotPlayActivity kingJackpotPlayActivity = (KingJackpotPlayActivity) target;
                    kingJackpotPlayActivity.pointsInput.setText(null);
                    kingJackpotPlayActivity.pointsInput.requestFocus();
                }
                return;
            case 3:
                if (editable.length() >= this.minLength) {

                    final KingJackpotPlayActivity kingJackpotPlayActivity = (KingJackpotPlayActivity) target;
                    // Completing the left jodi digit moves entry to the right one and clears any
                    // earlier text there.
                    kingJackpotPlayActivity.digitRightJodi.setText(null);
                    kingJackpotPlayActivity.digitRightJodi.requestFocus();

                }
                return;
            case 4:
                if (editable.length() >= this.minLength) {
                    final KingJackpotPlayActivity kingJackpotPlayActivity = (KingJackpotPlayActivity) this.target;
                    kingJackpotPlayActivity.pointsInput.setText(null);
                    kingJackpotPlayActivity.pointsInput.requestFocus();
                }
                return;
            default:
                if (editable.length() >= this.minLength) {
                    final EditText editText = (EditText) this.target;
                    // The last focusable field has nothing below it to move to.
                    if (editText.focusSearch(View.FOCUS_DOWN) == null) {
                        return;
                    }
                    // focusSearch runs twice: the first call only guards against null, and the
                    // second call's result is the one that gets focus.
                    editText.focusSearch(View.FOCUS_DOWN).requestFocus();
                }
        }
    }
}
