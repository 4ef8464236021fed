/*
 * Handles the reply to the dashboard request. It copies account flags, wallet and notification
 * settings from the JSON body into preferences, rebuilds the fragment's shared games list from the
 * result array, and refreshes the adapter and header. The loading dialog it was given is dismissed
 * on every outcome. A parse error restores the game list that was shown, but preferences written
 * before the error stay saved.
 */
package app.dashboard;

import app.point.LoadingDialog;

import model.ChartItem;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameListCallback implements Callback {
    public final LoadingDialog callback;
    public final DashboardFragment fragment;

    public GameListCallback(DashboardFragment fragment, LoadingDialog callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        this.callback.dismiss();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        DashboardFragment dashboardFragment = fragment;
        // Stored so that the fragment's onDestroy and onPause can cancel the call once it has executed.
        dashboardFragment.pendingCall = call;
        // Retrofit leaves body() null for non-success HTTP codes, so an error status ends here
        // with nothing stored.
        if (response.body() == null) {
            this.callback.dismiss();
            return;
        }
        // The rows shown before, put back when a malformed reply stops the list half rebuilt.
        ArrayList shown = new ArrayList(dashboardFragment.games);
        try {
            // The Gson tree is reparsed through its string form into org.json.
            JSONObject jsonObject = new JSONObject(((JsonObject) response.body()).toString());
            // Every field in this block is required: a missing key throws JSONException, which
            // dismisses the dialog below and leaves the list as it was.
            PrefsHelper.putString(dashboardFragment.activity, "plyingstatus", jsonObject.get("betting_status").toString());
            PrefsHelper.putString(dashboardFragment.activity, "blockingstatus", jsonObject.get("account_block_status").toString());
            PrefsHelper.putString(dashboardFragment.activity, "withdraw_status", jsonObject.get("withdraw_status").toString());
            PrefsHelper.putString(dashboardFragment.activity, "maintainence_msg_status", jsonObject.get("maintainence_msg_status").toString());
            PrefsHelper.putString(dashboardFragment.activity, "app_maintainence_msg", jsonObject.get("app_maintainence_msg").toString());
            PrefsHelper.putString(dashboardFragment.activity, "user_current_version", jsonObject.get("user_current_version").toString());
            PrefsHelper.putString(dashboardFragment.activity, "link", jsonObject.get("link").toString());
            PrefsHelper.putString(dashboardFragment.activity, "message", jsonObject.get("message").toString());
            PrefsHelper.putString(dashboardFragment.activity, "action_type", jsonObject.get("action_type").toString());
            PrefsHelper.putString(dashboardFragment.activity, "wallet_amt", jsonObject.get("wallet_amt").toString());
            PrefsHelper.putString(dashboardFragment.activity, "userName", jsonObject.get("user_name").toString());
            PrefsHelper.putString(dashboardFragment.activity, "usermobile", jsonObject.get("mobile").toString());
            // getInt also accepts numeric strings such as "1". A non-numeric value throws and
            // triggers the rollback below.
            PrefsHelper.putInt(jsonObject.getInt("notification_status"), dashboardFragment.activity, "notification_status");
            PrefsHelper.putInt(jsonObject.getInt("game_notification"), dashboardFragment.activity, "game_notification");
            PrefsHelper.putInt(jsonObject.getInt("starline_notification"), dashboardFragment.activity, "starline_notification");
            PrefsHelper.putInt(jsonObject.getInt("jackpot_notification"), dashboardFragment.activity, "jackpot_notification");
            PrefsHelper.putString(dashboardFragment.activity, "transfer_point_status", jsonObject.get("transfer_point_status").toString());
            // getString turns a JSON boolean true into "true", so either form matches. Any other
            // status stores the flags above but leaves the list and header untouched.
            if (jsonObject.getString("status").equals("true")) {
                JSONArray results = jsonObject.getJSONArray("result");
                if (!dashboardFragment.games.isEmpty()) {
                    dashboardFragment.games.clear();
                }
                for (int i = 0; i < results.length(); i++) {
                    JSONObject gameJson = results.getJSONObject(i);
                    ChartItem chartItem = new ChartItem();
                    chartItem.gameId = gameJson.getString("game_id");
                    chartItem.gameName = gameJson.getString("game_name");
                    // Values that are read and dropped must still exist. A row missing any of
                    // these keys throws, and the catch restores the earlier list.
                    gameJson.getString("game_name_hindi");
                    chartItem.openTime = gameJson.getString("open_time");
                    gameJson.getString("open_time_sort");
                    chartItem.closeTime = gameJson.getString("close_time");
                    gameJson.getString("game_name_letter");
                    gameJson.getString("msg");
                    chartItem.msgStatus = gameJson.getString("msg_status");
                    chartItem.openResult = gameJson.getString("open_result");
                    chartItem.closeResult = gameJson.getString("close_result");
                    gameJson.getString("open_duration");
                    gameJson.getString("close_duration");
                    gameJson.getString("time_srt");
                    gameJson.getString("close_time_srt");
                    chartItem.webChartUrl = gameJson.getString("web_chart_url");
                    dashboardFragment.games.add(chartItem);
                }
                // The adapter is notified once, after the whole rebuild. updateDashboardUi then
                // applies the new flags and can send the user to login if account_block_status
                // came back as 0.
                dashboardFragment.adapter.notifyDataSetChanged();
                dashboardFragment.updateDashboardUi();
            }
            jsonObject.getString("status").equals("false");
            // This is reached only when nothing above threw; a parse error dismisses the dialog
            // in the catch below.
            this.callback.dismiss();
        } catch (JSONException e) {
            // Worked case: five rows are shown, and a reply of eight rows whose third lacks msg
            // throws after two rows were added. clear and addAll bring back the five original
            // rows.
            dashboardFragment.games.clear();
            dashboardFragment.games.addAll(shown);
            this.callback.dismiss();
        }
    }
}
