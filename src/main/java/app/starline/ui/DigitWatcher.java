/*
 * Chains the digit entry fields of StarlinePlayActivity, one watcher per field, with the action
 * code picking the next field. Code 0 leads to digitMidInput, 1 to digitRightInput, and every
 * other code to pointInput, so a left, middle, right sequence ends in the points field. Only
 * afterTextChanged does work, and it reads the activity's input fields at each change, so those
 * fields must be set before typing starts.
 */
package app.starline.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.briderel.sarrasevn.starline.StarlinePlayActivity;

/**
 * Moves on once the watched text reaches maxLength: clears the next field and focuses it.
 */
public final class DigitWatcher implements TextWatcher {
    /**
     * Any int is accepted; values other than 0 and 1 all go to pointInput.
     */
    public final int action;
    public final StarlinePlayActivity activity;
    /**
     * The check is >=, so with 0 any change, even deleting to empty, triggers the jump.
     */
    public final int maxLength;

    public DigitWatcher(StarlinePlayActivity starlinePlayActivity, int maxLength, int action) {
        this.action = action;
        this.activity = starlinePlayActivity;
        this.maxLength = maxLength;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int action = this.action;
        StarlinePlayActivity starlinePlayActivity = this.activity;
        int maxLength = this.maxLength;
        switch (action) {
            case 0:
                // Code 0 (left digit) moves on to the middle digit input; length at or above
                // maxLength triggers it, so pasted overflow moves on too.
                if (editable.length() >= maxLength) {
                    // Clearing before focusing makes the next field start empty. setText(null)
                    // sets empty text and fires that field's own watchers; a DigitWatcher there
                    // with maxLength above 0 sees length 0 and does nothing.
                    starlinePlayActivity.digitMidInput.setText(null);
                    starlinePlayActivity.digitMidInput.requestFocus();
                    return;
                }
                return;
            // Code 1 (middle digit) moves on to the right digit input.
            case 1:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitRightInput.setText(null);
                    starlinePlayActivity.digitRightInput.requestFocus();
                    return;
                }
                return;
            // Codes 2 and above all move on to the same pointInput; they differ only in which
            // field installed the watcher.
            case 2:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 3:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 4:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 5:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 6:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 7:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            case 8:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
            // The default branch also catches negative codes, which likewise go to pointInput.
            default:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.pointInput.setText(null);
                    starlinePlayActivity.pointInput.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * Left empty because only the final text matters, not the edit that produced it.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
