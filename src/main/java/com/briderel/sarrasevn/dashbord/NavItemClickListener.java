/*
 * Routes clicks on MainActivity's drawer, toolbar and bottom-bar views by a fixed index given at
 * construction. Each case swaps a fragment through showFragment, starts an activity, opens the
 * support chat, or toggles the drawer. Indexes 0 to 15, used by drawer rows, also close the
 * drawer; indexes 17 to 22 leave it alone, and 16 toggles it. Any index without a case, such as 23
 * from the drawer's home row, falls to default and shows a new DashboardFragment.
 */
package com.briderel.sarrasevn.dashbord;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.auth.ChangeMpinFragment;

import com.briderel.sarrasevn.HowtoPlyActivity;
import com.briderel.sarrasevn.NotificationActivity;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.SplashLayout;
import com.briderel.sarrasevn.apppages.SublitIdeaActivity;
import com.briderel.sarrasevn.mainproject.MyBidsFragment;
import com.briderel.sarrasevn.point.PassbookActivity;

import app.dashboard.DashboardFragment;

import app.point.PointFragment;

import app.ui.ChartFragment;
import app.ui.RulesFragment;
import app.ui.SettingsFragment;

public final class NavItemClickListener implements View.OnClickListener {
    /**
     * Chosen per view in MainActivity.onCreate. One listener instance serves only the view it was
     * built for.
     */
    public final int position;
    public final MainActivity activity;

    public NavItemClickListener(MainActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Several pairs share a target: 0/20 MyBidsFragment, 2/22 PassbookActivity, 3/21 the
        // support chat, 4/19 PointFragment, 5/17 NotificationActivity. The lower, drawer index
        // also closes the drawer; the higher one does not.
        switch (position) {
            case 0:
                MyBidsFragment myBidsFragment = new MyBidsFragment();
                activity.showFragment(myBidsFragment);
                activity.drawerLayout.closeDrawers();
                break;
            case 1:
                ChangeMpinFragment changeMpinFragment = new ChangeMpinFragment();
                activity.showFragment(changeMpinFragment);
                activity.drawerLayout.closeDrawers();
                break;
            case 2:
                activity.startActivity(new Intent(activity, PassbookActivity.class));
                activity.drawerLayout.closeDrawers();
                break;
            case 3:
                // openSupportChat shows a loading dialog and enqueues the ticket request, and the
                // drawer closes while that request is in flight.
                activity.openSupportChat();
                activity.drawerLayout.closeDrawers();
                break;
            case 4:
                PointFragment pointFragment = new PointFragment();
                activity.showFragment(pointFragment);
                activity.drawerLayout.closeDrawers();
                break;
            case 5:
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                activity.drawerLayout.closeDrawers();
                break;
            case 6:
                activity.startActivity(new Intent(activity, HowtoPlyActivity.class));
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                RulesFragment noticeFragment = new RulesFragment();
                activity.showFragment(noticeFragment);
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                activity.drawerLayout.closeDrawers();
                activity.showFragment(new StarRatesFragment());
                break;
            case 9:
                activity.drawerLayout.closeDrawers();
                break;
            case  10:
                activity.drawerLayout.closeDrawers();

                break;
            case 11:

                activity.drawerLayout.closeDrawers();

                activity.showFragment(new ChartFragment());
                break;

            case 12:
                activity.drawerLayout.closeDrawers();

                activity.startActivity(new Intent(activity, SublitIdeaActivity.class));
                break;
            case 13:
                activity.drawerLayout.closeDrawers();

                activity.showFragment(new SettingsFragment());
                break;

            case 14:
                activity.drawerLayout.closeDrawers();
                // Builds a plain-text send intent with the app name as subject. It is wrapped in a
                // chooser titled with a string resource, so the user picks the target app.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", "I'm loving Sample App\n\nDownload App now\n\nFrom:-\nhttps://download.example");
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.don_t_have_an_account)));
                break;
            case 15:
                // Starts SplashLayout and then finishes MainActivity, which removes it from the
                // task so back from the splash screen does not return here.
                activity.startActivity(new Intent(activity, SplashLayout.class));
                activity.drawerLayout.closeDrawers();
                (activity).finish();
                break;
            case 16:
                // Closes all drawers if the drawer is already open; otherwise it opens the START
                // drawer.
                boolean isDrawerOpen = activity.drawerLayout.isDrawerOpen(8388611);
                if (isDrawerOpen){
                    activity.drawerLayout.closeDrawers();
                } else
                    activity.drawerLayout.openDrawer(GravityCompat.START);


                break;
            case 17:
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case 18:
                DashboardFragment df = new DashboardFragment();
                activity.showFragment(df);
                break;
            case 19:
                PointFragment pointFragment1 = new PointFragment();
                activity.showFragment(pointFragment1);
                break;
            case 20:
                MyBidsFragment myBidsFragment1 = new MyBidsFragment();
                activity.showFragment(myBidsFragment1);
                break;
            case 21:
                activity.openSupportChat();
                break;
            case 22:
                activity.startActivity(new Intent(activity, PassbookActivity.class));
                break;
            // Reached by index 23 and by any other index that has no case. It always closes the
            // drawer after showing the dashboard.
            default:
                DashboardFragment df23 = new DashboardFragment();
                activity.showFragment(df23);
                activity.drawerLayout.closeDrawers();
        }

    }
}
