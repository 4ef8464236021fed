/*
 * Handles a click on the idea screen: mode 0 marks the idea input with an error message when it is
 * empty and otherwise does nothing, while any other mode goes back as if the back key were
 * pressed.
 */
package app.ui;

import android.view.View;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.apppages.SublitIdeaActivity;

public final class SubmitIdeaListener implements View.OnClickListener {
    public final int mode;
    public final SublitIdeaActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (this.activity.ideaInput.getText().toString().isEmpty()) {
                    this.activity.ideaInput.setError(this.activity.getResources().getString(R.string.ideamsg));
                }
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }

    public SubmitIdeaListener(SublitIdeaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
