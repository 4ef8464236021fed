/*
 * Hosts the dashboard: a navigation drawer, toolbar and bottom-bar rows, and a fragment container
 * that showFragment fills. onCreate binds the header views, shows DashboardFragment, wires most
 * rows to a NavItemClickListener by index, and enqueues the social-contact and support requests.
 * onResume requests the wallet balance, applies the saved language again, and stores the push
 * subscription id, or registers PushStateObserver to store it later. Back presses pop fragments
 * until the dashboard is on top, then ask the user to confirm exit.
 */
package com.briderel.sarrasevn.dashbord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.ellazo.ApiClient;

import com.google.android.material.navigation.NavigationView;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.JsonObject;

import com.onesignal.OneSignal;
import com.onesignal.user.state.IUserStateObserver;

import org.json.JSONArray;

import app.point.LoadingDialog;

import dialogs.ExitConfirmListener;

import prefs.PrefsHelper;

import retrofit2.Call;

public class MainActivity extends BaseActivity {

    public DrawerLayout drawerLayout;
    public LinearLayout passbookLayout, fundsLayout, supportLayout;
    public ImageView notificationIcon, menuIcon;
    public TextView walletText, userNameText, userMobileText;
    public View navHeader;
    public LinearLayout myBidsLayout, drawerPinLayout, drawerPassbookLayout
            ,drawerChatsLayout,drawerFundsLayout,drawerNotificationLayout,drawerVideosLayout
            ,drawerNoticeLayout,drawerGameRatesLayout, drawerChartsLayout
            , drawerSubmitIdeasLayout, drawerSettingsLayout, drawerShareLayout,
            drawerLogoutLayout, drawerHomeLayout, drawerBidsLayout, drawerCloseLayout, homeLayout;
    public static final int NO_ARG = 0;
    public final ArrayList drawerItems = new ArrayList();
    public JSONArray dataArray;


    @Override
    public final void onBackPressed() {
        // Every showFragment call adds one back-stack entry, so the first DashboardFragment alone
        // gives a count of 1. Example: dashboard then PointFragment gives a count of 2, and back
        // pops to the dashboard; the next back, at count 1, shows the exit dialog instead of
        // popping to an empty container.
        int size = getSupportFragmentManager().getBackStackEntryCount();
        if (size > 1 &&
                !(getSupportFragmentManager().findFragmentById(R.id.flFragment).getClass()
                        .getCanonicalName()
                        .contains("DashboardFragment"))) {
            super.onBackPressed();
        }else {
            showExitDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();


        // The balance is requested on every resume, so returning from other screens sends a new
        // request. The reply goes to WalletCallback with this activity.
        JsonObject requestParams = d_2.m("env_type","Prod");
        requestParams.addProperty("app_key", PrefsHelper.getString(this,"appKey"));
        requestParams.addProperty("unique_token",PrefsHelper.getString(this,"uniqueToken"));

        Call call = ApiClient.getInstance().api.getUserWalletBalance(requestParams);
        call.enqueue(new WalletCallback(this));

        // Runs again on resume, so a language saved while another screen was open takes effect on
        // return.
        applyLanguage(this);

        // When the subscription id is still null, an observer is added instead so the id can be
        // stored on a later user-state change.
        if (OneSignal.getUser().getPushSubscription().getId() != null){
            String playerId = OneSignal.getUser().getPushSubscription().getId();
            PrefsHelper.putString(getApplicationContext(), "", playerId);
        }
        else {

            IUserStateObserver observer = new PushStateObserver(this);
            OneSignal.getUser().addObserver(observer);

        }

    }

    /**
     * Fetches the support ticket to open its chat; TicketCallback receives the loading dialog to
     * close it.
     */
    public final void openSupportChat(){
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject queryParams = d_2.m("env_type","Prod");
        queryParams.addProperty("app_key", PrefsHelper.getString(this,"appKey"));
        queryParams.addProperty("unique_token",PrefsHelper.getString(this,"uniqueToken"));
        Call call = ApiClient.getInstance().api.ticketChatApp(queryParams);
        call.enqueue(new TicketCallback(this,loadingDialog));
    }





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // This runs after setContentView, so views inflated by that call keep their previous
        // configuration. Later inflation, such as the dashboard fragment's, uses the updated
        // locale.
        applyLanguage(this);


        drawerLayout = findViewById(R.id.drawerLayout);
        myBidsLayout = findViewById(R.id.mybids);
        passbookLayout = findViewById(R.id.passbook);
        homeLayout = findViewById(R.id.myhome);
        fundsLayout = findViewById(R.id.myfunds);
        notificationIcon = findViewById(R.id.imgnotifi);
        walletText = findViewById(R.id.tvwallet);
        supportLayout = findViewById(R.id.mysuport);
        menuIcon = findViewById(R.id.menuhome);
        NavigationView navView = findViewById(R.id.nav_view);
        // All drawer rows below are looked up inside the header view at index 0, not in the
        // NavigationView menu.
        navHeader = navView.getHeaderView(0);
        userNameText = navHeader.findViewById(R.id.useridtxt);
        userMobileText = navHeader.findViewById(R.id.usermobile);
        drawerPinLayout = navHeader.findViewById(R.id.laympin);
        drawerPassbookLayout = navHeader.findViewById(R.id.laypassbook);
        drawerChatsLayout = navHeader.findViewById(R.id.laychats);
        drawerFundsLayout = navHeader.findViewById(R.id.layfunds);
        drawerNotificationLayout = navHeader.findViewById(R.id.laynofication);
        drawerVideosLayout = navHeader.findViewById(R.id.laynvideos);
        drawerNoticeLayout = navHeader.findViewById(R.id.laynnotice);
        drawerGameRatesLayout = navHeader.findViewById(R.id.layngamerates);
        drawerChartsLayout = navHeader.findViewById(R.id.layncharts);
        drawerSubmitIdeasLayout = navHeader.findViewById(R.id.laysubmitideas);
        drawerSettingsLayout = navHeader.findViewById(R.id.laysetting);
        drawerShareLayout = navHeader.findViewById(R.id.layshareapp);
        drawerLogoutLayout = navHeader.findViewById(R.id.laylogout);
        drawerHomeLayout = navHeader.findViewById(R.id.layhome);
        drawerBidsLayout = navHeader.findViewById(R.id.laybids);
        drawerCloseLayout = navHeader.findViewById(R.id.laydrawerclose);

        DashboardFragment df = new DashboardFragment();
        showFragment(df);

        // Any pending idleRunnable is removed before reposting, so only one post is queued. 270000
        // ms is 270 seconds, which is 4.5 minutes.
        idleHandler.removeCallbacks(idleRunnable);
        idleHandler.postDelayed(idleRunnable, 270000L);

        userNameText.setText(PrefsHelper.getString(this, "userName"));
        userMobileText.setText(PrefsHelper.getString(this, "usermobile"));

        // This close row uses a lambda instead of a NavItemClickListener index.
        drawerCloseLayout.setOnClickListener(v -> {
            drawerLayout.closeDrawers();
        });
        // Indexes 16 to 22 serve the toolbar and bottom bar. Except for 16, which toggles the
        // drawer, their cases leave the drawer as it is.
        menuIcon.setOnClickListener(new NavItemClickListener(this, 16));
        notificationIcon.setOnClickListener(new NavItemClickListener(this, 17));
        homeLayout.setOnClickListener(new NavItemClickListener(this, 18));
        fundsLayout.setOnClickListener(new NavItemClickListener(this, 19));
        myBidsLayout.setOnClickListener(new NavItemClickListener(this, 20));
        supportLayout.setOnClickListener(new NavItemClickListener(this, 21));


        passbookLayout.setOnClickListener(new NavItemClickListener(this, 22));


        //Api call for admin contact
        AppContextHolder.appContext = getApplicationContext();
        boolean isNetworkAvailable = AppContextHolder.INSTANCE.checkConnectivity();
        // The contact request is only sent when the check passes. AdminContactCallback writes
        // "adminmobile", "whatsapp_no1" and "whatsapp_no2" into prefs.
        if (isNetworkAvailable) {

            JsonObject requestParams = d_2.m("env_type","Prod");
            requestParams.addProperty("app_key", PrefsHelper.getString(this,"appKey"));

            Call call = ApiClient.getInstance().api.getSocialData(requestParams);
            call.enqueue(new AdminContactCallback(this));

        }


        // Index 23 has no case in NavItemClickListener, so it falls to the default branch: a new
        // DashboardFragment is shown and the drawer closes.
        drawerHomeLayout.setOnClickListener(new NavItemClickListener(this, 23));
        drawerBidsLayout.setOnClickListener(new NavItemClickListener(this, 0));
        drawerPinLayout.setOnClickListener(new NavItemClickListener(this, 1));
        drawerPassbookLayout.setOnClickListener(new NavItemClickListener(this, 2));
        drawerChatsLayout.setOnClickListener(new NavItemClickListener(this, 3));
        drawerFundsLayout.setOnClickListener(new NavItemClickListener(this, 4));
        drawerNotificationLayout.setOnClickListener(new NavItemClickListener(this, 5));
        drawerVideosLayout.setOnClickListener(new NavItemClickListener(this, 6));
        drawerNoticeLayout.setOnClickListener(new NavItemClickListener(this, 7));
        drawerGameRatesLayout.setOnClickListener(new NavItemClickListener(this, 8));
        drawerChartsLayout.setOnClickListener(new NavItemClickListener(this, 9));
        drawerChartsLayout.setOnClickListener(new NavItemClickListener(this, 11));
        drawerSubmitIdeasLayout.setOnClickListener(new NavItemClickListener(this, 12));
        drawerSettingsLayout.setOnClickListener(new NavItemClickListener(this,13));
        drawerShareLayout.setOnClickListener(new NavItemClickListener(this, 14));
        drawerLogoutLayout.setOnClickListener(new NavItemClickListener(this, 15));

        //Wallet balance
        walletText.setText(PrefsHelper.getString(this, "wallet_amt"));

        // Carries the same three fields as the other requests, added one by one here. The reply
        // goes to SupportDataCallback with this activity.
        JsonObject supportParams = new JsonObject();
        supportParams.addProperty("env_type","Prod");
        supportParams.addProperty("app_key",PrefsHelper.getString(this,"appKey"));
        supportParams.addProperty("unique_token",PrefsHelper.getString(this,"uniqueToken"));
        Call call7 = ApiClient.getInstance().api.getSupportApp(supportParams);
        call7.enqueue(new SupportDataCallback(this));

        // Sets the in-app message trigger "level" to "1" on every creation of the activity.
        OneSignal.getInAppMessages().addTrigger("level", "1");


    }



    /**
     * Replaces the container content and adds the transaction to the back stack under the package
     * name. Example: three calls leave a count of 3, which onBackPressed reads. commit schedules
     * the change rather than applying it immediately.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flFragment, fragment);
        String canonicalName = getPackageName();
        fragmentTransaction.addToBackStack(canonicalName);
        fragmentTransaction.commit();

    }

    /**
     * The negative button has no listener, so it only dismisses the dialog. Confirming hands
     * control to ExitConfirmListener with this activity.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new ExitConfirmListener(this))
                .create()
                .show();
    }

    /**
     * Reads the saved "language" value and writes the same value back. It then sets the JVM
     * default locale for the whole process and updates this activity's resource configuration to
     * match.
     */
    public final void applyLanguage(Activity activityContext) {
        String language = PrefsHelper.getString(activityContext, "language");
        PrefsHelper.putString(activityContext, "language", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = activityContext.getResources();
        Configuration conf = resources.getConfiguration();
        conf.setLocale(locale);
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
}
