/*
 * Handles the reply to the bid-history request sent by BitHistoeyActivity.fetchBidHistory. A reply
 * whose status is "true" and that carries a bid_data array replaces the activity's bids item by
 * item, notifying its adapter as it goes; every other outcome leaves the list as it was. Each path
 * (network failure, null body, parse error or success) ends by dismissing the loading dialog the
 * activity showed.
 */
package com.briderel.sarrasevn.mainproject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.point.LoadingDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BitHistoryCallback implements Callback
{
    public final BitHistoeyActivity activity;
    public final LoadingDialog loadingDialog;

    public BitHistoryCallback(BitHistoeyActivity activity, LoadingDialog loadingDialog) {
            this.activity = activity;
            this.loadingDialog = loadingDialog;
    }

    /**
     * A network failure keeps the current page on screen and shows no message; only the loader is
     * closed.
     */
    public final void onFailure(Call call, Throwable error) {
        this.loadingDialog.dismiss();
    }

    public final void onResponse(Call call, Response response) {
            // Retrofit gives a null body for a non-success HTTP reply, so that case only closes
            // the loader.
            if (response.body() == null) {
                this.loadingDialog.dismiss();
                return;
            }
            try {
                JSONObject responseJson = new JSONObject((response.body()).toString());
                // A missing status key throws here and goes to the catch. A status other than
                // "true", or no bid_data, skips the refill, so the previous page stays shown.
                if (responseJson.getString("status").equals("true") && responseJson.has("bid_data")) {
                        // Clearing and notifying before the loop means an empty bid_data array
                        // leaves the list empty rather than still showing the old page.
                        this.activity.bids.clear();
                        this.activity.adapter.notifyDataSetChanged();
                        JSONArray bidArray = responseJson.getJSONArray("bid_data");

                        // Every listed key is required. A missing key throws JSONException, which
                        // ends the page there; the dialog is still dismissed below.
                        for(int i = 0; i < bidArray.length(); ++i) {
                                JSONObject bidJson = bidArray.getJSONObject(i);
                                BidHistoryItem item = new BidHistoryItem();
                                item.resultDate = bidJson.getString("result_date");
                                item.gameName = bidJson.getString("game_name");
                                item.pana = bidJson.getString("pana");
                                item.session = bidJson.getString("session");
                                item.digits = bidJson.getString("digits");
                                item.closeDigits = bidJson.getString("closedigits");
                                item.points = bidJson.getString("points");
                                bidJson.getString("bid_tx_id");
                                item.payStatus = bidJson.getString("pay_status");
                                item.bidDate = bidJson.getString("bid_date");
                                item.insertDate = bidJson.getString("insert_date");
                                item.bidId = bidJson.getString("bid_id");
                                item.openDeclareStatus = bidJson.getString("open_decleare_status");
                                item.closeDeclareStatus = bidJson.getString("close_decleare_status");
                                this.activity.bids.add(item);
                                // The adapter is notified after each added item, so rows appear
                                // one by one while parsing runs.
                                this.activity.adapter.notifyDataSetChanged();
                        }
                }
            }
            catch (JSONException e) {
                // the loader is dismissed below, as onFailure does
            }
        this.loadingDialog.dismiss();
    }
}
