package app.starline.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.briderel.sarrasevn.starline.StarlinePlayActivity;

/**
 * Clears and refocuses a digit field once the watched text reaches maxLength.
 */
public final class DigitWatcher implements TextWatcher {
    public final int action;
    public final StarlinePlayActivity activity;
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
                // Code 0 resets the first digit input; length at or above maxLength triggers it,
                // so pasted overflow resets too.
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.firstDigitInput.setText(null);
                    starlinePlayActivity.firstDigitInput.requestFocus();
                    return;
                }
                return;
            // Code 1 resets the second digit input instead.
            case 1:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.secondDigitInput.setText(null);
                    starlinePlayActivity.secondDigitInput.requestFocus();
                    return;
                }
                return;
            // Codes 2 and above all reset the same digitInput; they differ only in which field
            // installed the watcher.
            case 2:
                if (editable.length() >= maxLength) {
                    // Setting text from inside afterTextChanged fires this watcher again, but the
                    // empty text is below maxLength so it stops.
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 3:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 4:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 5:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 6:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 7:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            case 8:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
            default:
                if (editable.length() >= maxLength) {
                    starlinePlayActivity.digitInput.setText(null);
                    starlinePlayActivity.digitInput.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * Only the completed text matters; the before and during hooks stay empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
