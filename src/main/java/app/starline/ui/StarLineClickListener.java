/*
 * Click handler for StarLineActivity whose int action picks the effect. Action 0 opens
 * StarlineResultActivity; any other value runs the activity's back handling.
 */
package app.starline.ui;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.starline.StarLineActivity;
import com.briderel.sarrasevn.starline.StarlineResultActivity;

public final class StarLineClickListener implements View.OnClickListener {
    public final StarLineActivity activity;
    public final int action;

    public StarLineClickListener(StarLineActivity starLineActivity, int action) {
        this.action = action;
        this.activity = starLineActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StarLineActivity starLineActivity = this.activity;
        switch (action) {
            case 0:
                // Started from the activity itself, with no flags set on the intent.
                starLineActivity.startActivity(new Intent(starLineActivity, StarlineResultActivity.class));
                return;
            default:
                starLineActivity.onBackPressed();
                return;
        }
    }
}
