/*
 * Handles the reply to a bid history request for StarBitHistoryActivity. On success it rebuilds
 * the activity's history list from the "bid_data" array, refreshes the activity's adapter, and
 * then dismisses the LoadingDialog it was given. The history list and adapter are state shared
 * with the activity, which reads them to draw rows. A failed call, a null body, a "status" other
 * than "true" or a missing "bid_data" leave the list as it was.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.mainproject.BidHistoryItem;
import com.briderel.sarrasevn.starline.StarBitHistoryActivity;

import app.point.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidHistoryCallback implements Callback {
    /**
     * Activity whose history list and adapter this callback rewrites.
     */
    public final StarBitHistoryActivity activity;
    /**
     * Dismissed on failure and after each handled response.
     */
    public final LoadingDialog completion;

    public BidHistoryCallback(StarBitHistoryActivity starBitHistoryActivity, LoadingDialog loadingDialog) {
        this.activity = starBitHistoryActivity;
        this.completion = loadingDialog;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        this.completion.dismiss();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        StarBitHistoryActivity starBitHistoryActivity = this.activity;
        if (response.body() == null) {
            this.completion.dismiss();
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(starBitHistoryActivity.history);
        try {
            // The Gson body is reparsed as org.json.
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            // Both conditions must hold before the list is cleared, so a reply with status "true"
            // but no "bid_data" keeps the old rows.
            if (json.getString("status").equals("true") && json.has("bid_data")) {
                starBitHistoryActivity.history.clear();
                JSONArray array = json.getJSONArray("bid_data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    BidHistoryItem bidHistoryItem = new BidHistoryItem();
                    bidHistoryItem.resultDate = entry.getString("result_date");
                    bidHistoryItem.gameName = entry.getString("game_name");
                    bidHistoryItem.pana = entry.getString("pana");
                    bidHistoryItem.session = entry.getString("session");
                    bidHistoryItem.digits = entry.getString("digits");
                    bidHistoryItem.closeDigits = entry.getString("closedigits");
                    bidHistoryItem.points = entry.getString("points");
                    // The transaction id is read only so that its absence throws; its value is
                    // discarded.
                    entry.getString("bid_tx_id");
                    bidHistoryItem.payStatus = entry.getString("pay_status");
                    bidHistoryItem.bidDate = entry.getString("bid_date");
                    bidHistoryItem.insertDate = entry.getString("insert_date");
                    bidHistoryItem.bidId = entry.getString("bid_id");
                    bidHistoryItem.openDeclareStatus = entry.getString("open_decleare_status");
                    starBitHistoryActivity.history.add(bidHistoryItem);
                    // The adapter is notified after each added row, so an array of n rows gives n
                    // refreshes.
                    starBitHistoryActivity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // Any missing key aborts the whole parse and puts back the rows shown before.
            starBitHistoryActivity.history.clear();
            starBitHistoryActivity.history.addAll(shown);
            starBitHistoryActivity.adapter.notifyDataSetChanged();
        }
        // Reached after a rebuilt list, a non-true status or a restored list alike.
        this.completion.dismiss();
    }
}
