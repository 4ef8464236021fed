/*
 * Shows the player's dashboard. Header details and contact numbers come from preferences, the game
 * list comes from the dashboard request, and taps are handed to ContactClickListener by index.
 * onCreateView finds the views, fills them from stored values and starts a load, and onResume
 * refreshes again. GameListCallback writes the response into preferences and into the shared games
 * list, then calls updateDashboardUi. onStart reads the maintenance and update flags that an
 * earlier response stored, and onPause and onDestroy cancel the call recorded in pendingCall.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ItemAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.utils.AppContextHolder;

import dialogs.AlertClickListener;

import app.point.LoadingDialog;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import refresh.RefreshListener;

import prefs.PrefsHelper;

import com.google.android.material.snackbar.Snackbar;

import net.ellazo.ApiClient;

import retrofit2.Call;

public class DashboardFragment extends Fragment {
    /**
     * Set in onAttach only when the context is an Activity. It is the Context for every
     * preferences read and intent here, so anything that runs before attach sees null.
     */
    public Activity activity;
    public ItemAdapter adapter;
    public RelativeLayout addPointLayout;
    public TextView addPointText;
    public LinearLayout kingJackpotLayout;
    /**
     * GameListCallback assigns this when a response arrives, so it stays null until the first
     * reply. onPause and onDestroy cancel it only once isExecuted is true.
     */
    public Call pendingCall;
    public ImageView personIcon;
    public ImageView phoneIcon;
    public TextView pointsText;
    public RecyclerView recyclerList;
    public TextView specialNoticeText;
    public LinearLayout starlineLayout;
    public SwipeRefreshLayout swipeRefresh;
    public TextView userNameText;
    public ImageView walletIcon;
    public LinearLayout whatsapp1Layout;
    public ImageView whatsapp1Icon;
    public TextView whatsapp1Text;
    public LinearLayout whatsapp2Layout;
    public ImageView whatsapp2Icon;
    public TextView whatsapp2Text;
    /**
     * ItemAdapter receives this same list object, and GameListCallback refills it in place.
     * Replacing it with a new list would cut the adapter off from later updates.
     */
    public final ArrayList games = new ArrayList();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public final void fetchGames() {
        String userId = PrefsHelper.getString(this.activity, "");
        LoadingDialog loadingDialog = new LoadingDialog();
        // The swipe spinner stops at once and the modal loading dialog shows progress instead.
        // GameListCallback dismisses that dialog on every outcome.
        this.swipeRefresh.setRefreshing(false);
        loadingDialog.show(getActivity());
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsHelper.getString(this.activity, "appKey"));
        requestParams.addProperty("unique_token", PrefsHelper.getString(this.activity, "uniqueToken"));
        requestParams.addProperty("player_id", userId);
        // enqueue returns immediately, and the list and header change only later, inside
        // GameListCallback.
        ApiClient.getInstance().api.getDashboardData(requestParams).enqueue(new GameListCallback(this, loadingDialog));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        this.recyclerList = (RecyclerView) inflate.findViewById(R.id.recyclerlist);
        this.phoneIcon = (ImageView) inflate.findViewById(R.id.telphon);
        this.whatsapp1Icon = (ImageView) inflate.findViewById(R.id.whtsap1);
        this.whatsapp2Icon = (ImageView) inflate.findViewById(R.id.whtsap2);
        this.addPointText = (TextView) inflate.findViewById(R.id.adpoint);
        this.userNameText = (TextView) inflate.findViewById(R.id.username);
        this.pointsText = (TextView) inflate.findViewById(R.id.points);
        this.walletIcon = (ImageView) inflate.findViewById(R.id.wlticon);
        this.personIcon = (ImageView) inflate.findViewById(R.id.persionicon);
        this.addPointLayout = (RelativeLayout) inflate.findViewById(R.id.layadpoimt);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipscroll);
        this.specialNoticeText = (TextView) inflate.findViewById(R.id.specialnotice);
        this.whatsapp1Text = (TextView) inflate.findViewById(R.id.whtsaptextno1);
        this.whatsapp2Text = (TextView) inflate.findViewById(R.id.whtsaptextno2);
        this.whatsapp1Layout = (LinearLayout) inflate.findViewById(R.id.laywhtsapp1);
        this.whatsapp2Layout = (LinearLayout) inflate.findViewById(R.id.laywhtsapp2);
        this.starlineLayout = (LinearLayout) inflate.findViewById(R.id.linrstarline);
        this.kingJackpotLayout = (LinearLayout) inflate.findViewById(R.id.linrkingjack);
        this.specialNoticeText.setSelected(true);
        this.addPointText.setText("ADD POINT");
        this.walletIcon.setImageResource(R.drawable.baseline_wallet_24);
        this.whatsapp1Icon.setImageResource(R.drawable.whatsapp);
        this.whatsapp2Icon.setImageResource(R.drawable.whatsapp);
        this.phoneIcon.setImageResource(R.drawable.telephone);
        this.personIcon.setImageResource(R.drawable.ic_person_outline_white_24dp);
        // The add-point area starts unclickable. updateDashboardUi enables it only when
        // plyingstatus is "1".
        this.addPointLayout.setClickable(false);
        this.recyclerList.setLayoutManager(new LinearLayoutManager(this.activity));
        ItemAdapter itemAdapter = new ItemAdapter(this.activity, this.games, 4);
        this.adapter = itemAdapter;
        this.recyclerList.setAdapter(itemAdapter);
        // The header is filled from stored values first so it shows at once, and then a fresh load
        // starts. onResume runs after this and calls fetchGames again, so a first show sends two
        // requests when the device is online.
        updateDashboardUi();
        loadGamesIfOnline();
        this.specialNoticeText.setText(getResources().getString(R.string.helpline) + " +" + PrefsHelper.getString(this.activity, "whatsapp_no1") + ". " + getResources().getString(R.string.availablelanguage));
        // The indices map to ContactClickListener's cases: 0 dials, 1 to 4 open the two WhatsApp
        // numbers from icon and layout, 5 is add point, and 6 and 7 open the two game screens.
        this.phoneIcon.setOnClickListener(new ContactClickListener(this, 0));
        this.whatsapp1Icon.setOnClickListener(new ContactClickListener(this, 1));
        this.whatsapp2Icon.setOnClickListener(new ContactClickListener(this, 2));
        this.whatsapp1Layout.setOnClickListener(new ContactClickListener(this, 3));
        this.whatsapp2Layout.setOnClickListener(new ContactClickListener(this, 4));
        this.addPointLayout.setOnClickListener(new ContactClickListener(this, 5));
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(15, this));
        this.starlineLayout.setOnClickListener(new ContactClickListener(this, 6));
        this.kingJackpotLayout.setOnClickListener(new ContactClickListener(this, 7));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Call call = this.pendingCall;
        if (call == null || !call.isExecuted()) {
            return;
        }
        this.pendingCall.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateDashboardUi();
        fetchGames();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // These flags come from the last response that GameListCallback stored. This check
        // therefore acts on the previous reply, not on the one fetchGames starts in onResume.
        if (PrefsHelper.getString(this.activity, "maintainence_msg_status").equals("1")) {
            final g4_2 maintenanceDialog = new g4_2(PrefsHelper.getString(this.activity, "app_maintainence_msg"), "");
            maintenanceDialog.j(getActivity());
        }
        if (PrefsHelper.getString(this.activity, "action_type").equals("1")) {
            try {
                // Any difference from user_current_version shows the update dialog, not only an
                // older install. A failed package lookup lands in the empty catch, and then no
                // dialog is shown.
                if (!getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName.equals(PrefsHelper.getString(this.activity, "user_current_version"))) {
                    final g4_2 updateDialog = new g4_2(PrefsHelper.getString(this.activity, "message"), "true");
                    updateDialog.j(this.activity);
                    updateDialog.g = new AlertClickListener(this, updateDialog, 22);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Call call = this.pendingCall;
        if (call == null || !call.isExecuted()) {
            return;
        }
        this.pendingCall.cancel();
    }

    public final void loadGamesIfOnline() {
        // The static context is set before checkConnectivity is asked. When offline, only a
        // snackbar anchored on addPointText appears and no request is sent, so the list keeps what
        // it had.
        AppContextHolder.appContext = this.activity.getApplicationContext();
        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            fetchGames();
        } else {
            Snackbar.make(this.addPointText, "Network Not available", Snackbar.LENGTH_LONG).show();
        }
    }

    public final void updateDashboardUi() {
        if (PrefsHelper.getString(this.activity, "blockingstatus").equals("0")) {
            // commit writes the cleared SARA3SEVEN store synchronously before LoginActivity opens.
            // The rest of this method still runs after finish and reads the now cleared values.
            this.activity.getSharedPreferences("SARA3SEVEN", 0).edit().clear().commit();
            startActivity(new Intent(this.activity, LoginActivity.class));
            getActivity().finish();
        }
        // 8 and 0 are View.GONE and View.VISIBLE. A plyingstatus other than "0" or "1" leaves
        // visibility and clickability as they were.
        if (PrefsHelper.getString(this.activity, "plyingstatus").equals("0")) {
            this.pointsText.setText("");
            this.pointsText.setVisibility(8);
            this.addPointLayout.setVisibility(8);
            this.addPointLayout.setClickable(false);
        } else if (PrefsHelper.getString(this.activity, "plyingstatus").equals("1")) {
            this.pointsText.setVisibility(0);
            this.addPointLayout.setVisibility(0);
            this.pointsText.setText(PrefsHelper.getString(this.activity, "wallet_amt"));
            this.addPointLayout.setClickable(true);
        }
        // These three texts are set on every call, whichever branch ran above.
        this.userNameText.setText(PrefsHelper.getString(this.activity, "userName"));
        this.whatsapp1Text.setText(PrefsHelper.getString(this.activity, "whatsapp_no1"));
        this.whatsapp2Text.setText(PrefsHelper.getString(this.activity, "whatsapp_no2"));
    }
}
