/*
 * Routes taps on the dashboard's contact and game controls. Each instance keeps the fragment and
 * an index, and onClick picks one intent by that index. Phone numbers are read from preferences at
 * tap time, so a number saved by a later dashboard refresh is used without rebuilding the
 * listener.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;
import com.briderel.sarrasevn.starline.StarLineActivity;

import prefs.PrefsHelper;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. DashboardFragment passes 0 through 7, and any value outside 0
     * to 6 falls to the default.
     */
    public final int action;
    public final DashboardFragment fragment;

    public ContactClickListener(DashboardFragment fragment, int index) {
        this.action = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.action;
        DashboardFragment dashboardFragment = this.fragment;
        switch (index) {
            case 0:
                // ACTION_DIAL opens the dialer with the admin number filled in but does not place
                // the call.
                Uri uri = Uri.parse("tel:" + PrefsHelper.getString(dashboardFragment.activity, "adminmobile"));
                dashboardFragment.startActivity(new Intent("android.intent.action.DIAL", uri));
                return;
            // Cases 1 and 3 open the first number and cases 2 and 4 open the second, because the
            // fragment wires each number's icon and its layout to separate indices. The stored
            // number is appended to the send link without encoding.
            case 1:
                Uri uri2 = Uri.parse("https://api.whatsapp.com/send?phone=" + PrefsHelper.getString(dashboardFragment.activity, "whatsapp_no1"));
                dashboardFragment.startActivity(new Intent("android.intent.action.VIEW", uri2));
                return;
            case 2:
                Uri uri3 = Uri.parse("https://api.whatsapp.com/send?phone=" + PrefsHelper.getString(dashboardFragment.activity, "whatsapp_no2"));
                dashboardFragment.startActivity(new Intent("android.intent.action.VIEW", uri3));
                return;
            case 3:
                Uri uri4 = Uri.parse("https://api.whatsapp.com/send?phone=" + PrefsHelper.getString(dashboardFragment.activity, "whatsapp_no1"));
                dashboardFragment.startActivity(new Intent("android.intent.action.VIEW", uri4));
                return;
            case 4:
                Uri uri5 = Uri.parse("https://api.whatsapp.com/send?phone=" + PrefsHelper.getString(dashboardFragment.activity, "whatsapp_no2"));
                dashboardFragment.startActivity(new Intent("android.intent.action.VIEW", uri5));
                return;
            case 5:
                return;
            case 6:
                dashboardFragment.startActivity(new Intent(dashboardFragment.activity, StarLineActivity.class));
                return;
            // Index 7, the jackpot layout, lands here, and so would any unexpected index.
            default:
                dashboardFragment.startActivity(new Intent(dashboardFragment.activity, KingJackpotActivity.class));
                return;
        }
    }
}
