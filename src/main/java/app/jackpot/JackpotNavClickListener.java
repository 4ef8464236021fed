package app.jackpot;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;
import com.briderel.sarrasevn.kingjackpot.KingJackporResultActivity;

/**
 * kind 0 opens the jackpot result screen (as the starline list opens its own); any other value goes back.
 */
public final class JackpotNavClickListener implements View.OnClickListener {
    public final int kind;
    public final KingJackpotActivity activity;

    public JackpotNavClickListener(KingJackpotActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, KingJackporResultActivity.class));
        } else {
            activity.onBackPressed();
        }
    }
}
