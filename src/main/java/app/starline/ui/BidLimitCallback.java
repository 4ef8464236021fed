/*
 * Reads a Retrofit reply and, when its JSON status is "true", saves min_bid_amount and
 * max_bid_amount under minbitpoint and maxbitpoint, which BidSubmitClickListener parses as point
 * bounds, and copies new_date to GatewayUrls.bidDate. A failed call, a null body or any other
 * status keeps the earlier values.
 */
package app.starline.ui;

import com.briderel.sarrasevn.starline.StarlinePlayActivity;

import config.GatewayUrls;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidLimitCallback implements Callback {
   public final StarlinePlayActivity activity;

   public BidLimitCallback(StarlinePlayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
   }

   @Override
   public final void onResponse(Call call, Response response) {
      StarlinePlayActivity activity = this.activity;
      if (response.body() == null) {
         return;
      }
      try {
            // The writes happen in order, so if max_bid_amount is missing the JSONException comes
            // after minbitpoint is already saved; a missing status throws before anything is
            // written.
            JSONObject params = new JSONObject(((JsonObject) response.body()).toString());
            if (params.getString("status").equals("true")) {
               PrefsHelper.putString(activity,"minbitpoint",params.getString("min_bid_amount"));
               PrefsHelper.putString( activity,"maxbitpoint",params.getString("max_bid_amount"));
               GatewayUrls.bidDate = params.getString("new_date");
            }
      } catch (JSONException e) {
         // A malformed body is ignored, as a failure is.
      }
   }
}
