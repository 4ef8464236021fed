/*
 * Turns the reply to a bid history request into BidHistoryItem rows kept in the bidList of a
 * KingJackpotBidHistory and shown through its bidAdapter. The loading dialog is dismissed on a
 * failed call, on a missing body and once parsing ends. Rows are rebuilt only when the status is
 * the string "true" and bid_data is present. A row that cannot be read stops the rebuild, and the
 * earlier rows are put back.
 */
package app.jackpot;

import app.point.LoadingDialog;
import com.briderel.sarrasevn.kingjackpot.KingJackpotBidHistory;
import com.briderel.sarrasevn.mainproject.BidHistoryItem;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidHistoryCallback implements Callback {
    public final KingJackpotBidHistory history;
    public final LoadingDialog loader;

    public BidHistoryCallback(KingJackpotBidHistory activity, LoadingDialog loader) {
        this.history = activity;
        this.loader = loader;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        loader.dismiss();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        KingJackpotBidHistory history = this.history;
        if (response.body() == null) {
            loader.dismiss();
            return;
        }
        // The rows shown before, put back when a malformed row stops the list half rebuilt.
        ArrayList shown = new ArrayList(history.bidList);
        try {
            JSONObject jSONObject = new JSONObject(((JsonObject) response.body()).toString());
            // Any other status keeps the current rows. A missing status key throws into the catch,
            // which restores the unchanged snapshot.
            if (jSONObject.getString("status").equals("true")) {
                if (jSONObject.has("bid_data")) {
                    // Cleared only after bid_data is known to exist, so a reply without it keeps
                    // the old rows.
                    history.bidList.clear();
                    JSONArray jSONArray = jSONObject.getJSONArray("bid_data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        BidHistoryItem bidHistoryItem = new BidHistoryItem();
                        bidHistoryItem.resultDate = jSONObject2.getString("result_date");
                        bidHistoryItem.gameName = jSONObject2.getString("game_name");
                        bidHistoryItem.pana = jSONObject2.getString("pana");
                        bidHistoryItem.session = jSONObject2.getString("session");
                        bidHistoryItem.digits = jSONObject2.getString("digits");
                        bidHistoryItem.closeDigits = jSONObject2.getString("closedigits");
                        bidHistoryItem.points = jSONObject2.getString("points");
                        // The value is discarded, but getString still throws when bid_tx_id is
                        // absent, which ends the rebuild.
                        jSONObject2.getString("bid_tx_id");
                        bidHistoryItem.payStatus = jSONObject2.getString("pay_status");
                        bidHistoryItem.bidDate = jSONObject2.getString("bid_date");
                        bidHistoryItem.insertDate = jSONObject2.getString("insert_date");
                        bidHistoryItem.bidId = jSONObject2.getString("bid_id");
                        bidHistoryItem.openDeclareStatus = jSONObject2.getString("open_decleare_status");
                        history.bidList.add(bidHistoryItem);
                        history.bidAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JSONException e) {
            // For example, if the third of five rows lacks pana, the two rows already added are
            // dropped and the earlier list returns.
            history.bidList.clear();
            history.bidList.addAll(shown);
            history.bidAdapter.notifyDataSetChanged();
        }
        loader.dismiss();
    }
}
