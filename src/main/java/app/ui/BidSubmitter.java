/*
 * Shows a full-screen dialog that sums up a list of GameBid entries for one of three game kinds,
 * then posts them to the server. show builds the dialog, fills its RecyclerView through
 * GameResultAdapter, adds up the points, previews the wallet balance after the bids and sets
 * listeners on the cancel and submit buttons. submit closes the dialog, shows a LoadingDialog,
 * builds the request with buildResult and enqueues it on an endpoint chosen by mode. mode picks
 * the branch in every method and fixes which class game is cast to. The dialog, activity and view
 * fields are set only by show, so dismiss and submit depend on show having run first.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.utils.BaseActivity;

import net.ellazo.ApiClient;
import app.point.LoadingDialog;
import app.starline.ui.StarlineGameData;
import app.jackpot.JackpotGame;
import model.ChartItem;
import config.GatewayUrls;
import handlers.IndexedClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import prefs.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;

public final class BidSubmitter {
   public TextView titleView;
   public TextView typeView;
   public TextView totalBidsView;
   public TextView totalPointsView;
   public TextView balanceBeforeView;
   public TextView balanceAfterView;
   public RecyclerView recyclerView;
   public Dialog dialog;
   public Button submitButton;
   public Button cancelButton;
   public Activity activity;
   // 0: market game, 1: starline game, otherwise: jackpot game
   public final int mode;
   /**
    * Raw list: every method casts its elements to GameBid, so an element of any other type throws
    * ClassCastException when it is read.
    */
   public final ArrayList bids;
   /**
    * Cast by mode when read: ChartItem in mode 0, StarlineGameData in mode 1, JackpotGame
    * otherwise; a mismatched object throws ClassCastException in show or submit.
    */
   public final Serializable game;
   /**
    * session and pana go into the top level of the submitted request, separate from the per-bid
    * session values inside the result array.
    */
   public final String session;
   public final String pana;
   /**
    * Passed to the adapter in every mode; in mode 0 show also uses it to decide whether the type
    * label is hidden.
    */
   public final String gameType;

   /**
    * Only stores its arguments; no view or dialog exists until show is called.
    */
   public BidSubmitter(ArrayList bids, Serializable game, String session, String pana, String gameType, int mode) {
      this.mode = mode;
      this.bids = bids;
      this.game = game;
      this.session = session;
      this.pana = pana;
      this.gameType = gameType;
   }

   /**
    * Every branch does the same thing. dialog stays null until show runs, so calling this first
    * throws NullPointerException.
    */
   public final void dismiss() {
      switch(this.mode) {
         case 0:
            this.dialog.dismiss();
            return;
         case 1:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
      }
   }

   /**
    * Builds one JsonObject per bid, in list order, each with digits, pana, closedigits, points
    * and session as strings. An empty bids list gives an empty JsonArray. Each call builds a new
    * list.
    */
   public final JsonArray buildResult() {
      // Each branch emits the same five keys. Gson's JsonObject keeps insertion order, so mode 0
      // serialises pana second while the other two modes put it fourth.
      int currentMode = this.mode;
      int index = 0;
      JsonArray result;
      switch(currentMode) {
         case 0:
            result = new JsonArray();

            while(index < this.bids.size()) {
               JsonObject bidParams = new JsonObject();
               bidParams.addProperty("digits", ((GameBid)this.bids.get(index)).getDigit());
               bidParams.addProperty("pana", ((GameBid)this.bids.get(index)).getPana());
               bidParams.addProperty("closedigits", ((GameBid)this.bids.get(index)).getDigitpana());
               bidParams.addProperty("points", ((GameBid)this.bids.get(index)).getPoint());
               bidParams.addProperty("session", ((GameBid)this.bids.get(index)).getSession());
               result.add(bidParams);
               ++index;
            }

            return result;
         case 1:
            result = new JsonArray();

            while(index < this.bids.size()) {
               JsonObject bidParams = new JsonObject();
               bidParams.addProperty("digits", ((GameBid)this.bids.get(index)).getDigit());
               bidParams.addProperty("closedigits", ((GameBid)this.bids.get(index)).getDigitpana());
               bidParams.addProperty("points", ((GameBid)this.bids.get(index)).getPoint());
               bidParams.addProperty("pana", ((GameBid)this.bids.get(index)).getPana());
               bidParams.addProperty("session", ((GameBid)this.bids.get(index)).getSession());
               result.add(bidParams);
               ++index;
            }

            return result;
         default:
            result = new JsonArray();

            while(index < this.bids.size()) {
               JsonObject bidParams = new JsonObject();
               bidParams.addProperty("digits", ((GameBid)this.bids.get(index)).getDigit());
               bidParams.addProperty("closedigits", ((GameBid)this.bids.get(index)).getDigitpana());
               bidParams.addProperty("points", ((GameBid)this.bids.get(index)).getPoint());
               bidParams.addProperty("pana", ((GameBid)this.bids.get(index)).getPana());
               bidParams.addProperty("session", ((GameBid)this.bids.get(index)).getSession());
               result.add(bidParams);
               ++index;
            }

            return result;
      }
   }

   /**
    * The activity is kept in a field because submit later reads preferences through it and shows
    * the LoadingDialog on it.
    */
   public final void show(BaseActivity activity) {
      switch(this.mode) {
         case 0: {
            this.dialog = new Dialog(activity);
            // 1 is Window.FEATURE_NO_TITLE; Android only accepts it before setContentView, so this
            // call has to come first.
            this.dialog.requestWindowFeature(1);
            this.dialog.setContentView(R.layout.finalbiddialog);
            // A transparent background lets the layout's own shape show; -1 is MATCH_PARENT for
            // both sides and 17 is Gravity.CENTER.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Window window = this.dialog.getWindow();
            window.setLayout(-1, -1);
            window.setGravity(17);
            this.activity = activity;
            this.titleView = (TextView)this.dialog.findViewById(R.id.dialogtitle);
            TextView digitsHeader = (TextView)this.dialog.findViewById(R.id.txtvdigits);
            TextView pointsHeader = (TextView)this.dialog.findViewById(R.id.tvpoints);
            this.typeView = (TextView)this.dialog.findViewById(R.id.tvtyps);
            this.totalBidsView = (TextView)this.dialog.findViewById(R.id.tvttlbids);
            this.totalPointsView = (TextView)this.dialog.findViewById(R.id.ttlbidamt);
            this.balanceBeforeView = (TextView)this.dialog.findViewById(R.id.tvbframot);
            this.balanceAfterView = (TextView)this.dialog.findViewById(R.id.tvaftramt);
            this.submitButton = (Button)this.dialog.findViewById(R.id.btnsubmit);
            this.cancelButton = (Button)this.dialog.findViewById(R.id.btncancle);
            this.recyclerView = (RecyclerView)this.dialog.findViewById(R.id.recycleritemcheck);
            // Adapter mode 0 gives BidItemHolder rows. The starline and jackpot branches pass 2,
            // which falls into the adapter's default branch.
            GameResultAdapter adapter = new GameResultAdapter(activity, this.bids, this.gameType, 0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // game must be a ChartItem here. The title reads "name - date", with the date taken
            // from the static GatewayUrls.bidDate.
            ChartItem chartItem = (ChartItem)this.game;
            StringBuilder title = new StringBuilder();
            title.append(chartItem.gameName);
            title.append(" - ");
            title.append(GatewayUrls.bidDate);
            this.titleView.setText(title.toString());
            int index = 0;

            int total;
            // Sums the points of all bids. For example "10" and "25" give 35, and an empty list
            // gives 0. A point string that is not an integer throws NumberFormatException before
            // the dialog is shown.
            for(total = 0; index < this.bids.size(); ++index) {
               total += Integer.parseInt(((GameBid)this.bids.get(index)).getPoint());
            }

            // Only mode 0 hides the type label (8 is View.GONE), for game types 2, 12, 13, 16, 17
            // and 18; the other modes always leave it visible.
            if (this.gameType.equals("2") || this.gameType.equals("12") || this.gameType.equals("13") || this.gameType.equals("16") || this.gameType.equals("17") || this.gameType.equals("18")) {
               this.typeView.setVisibility(8);
            }

            this.totalPointsView.setText(String.valueOf(total));
            this.totalBidsView.setText(String.valueOf(this.bids.size()));
            // The before-balance shows the stored string unchanged, but the next line parses it,
            // so a missing or non-numeric wallet_amt throws NumberFormatException there.
            this.balanceBeforeView.setText(PrefsHelper.getString(activity, "wallet_amt"));
            StringBuilder balanceText = new StringBuilder();
            // Wallet minus total: wallet "500" with total 35 shows "465", and wallet "20" with
            // total 35 shows "-15".
            balanceText.append(Integer.parseInt(PrefsHelper.getString(activity, "wallet_amt")) - total);
            balanceText.append("");
            this.balanceAfterView.setText(balanceText.toString());
            // Each mode uses its own pair of listener codes: 8 and 1 here, 9 and 2 for starline,
            // 15 and 6 for jackpot.
            this.cancelButton.setOnClickListener(new IndexedClickListener(8, this));
            // The total is computed once, when the dialog opens, and handed to the submit listener
            // with this submitter.
            this.submitButton.setOnClickListener(new com.google.android.material.datepicker.x_2(total, 1, this));
            this.dialog.show();
            return;
         }
         case 1: {
            this.dialog = new Dialog(activity);
            this.dialog.requestWindowFeature(1);
            this.dialog.setContentView(R.layout.finalstarlinebiddialog);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Window window = this.dialog.getWindow();
            window.setLayout(-1, -1);
            window.setGravity(17);
            this.activity = activity;
            this.titleView = (TextView)this.dialog.findViewById(R.id.dialogtitle);
            TextView digitsHeader = (TextView)this.dialog.findViewById(R.id.txtvdigits);
            TextView pointsHeader = (TextView)this.dialog.findViewById(R.id.tvpoints);
            this.typeView = (TextView)this.dialog.findViewById(R.id.tvtyps);
            this.totalBidsView = (TextView)this.dialog.findViewById(R.id.tvttlbids);
            this.totalPointsView = (TextView)this.dialog.findViewById(R.id.ttlbidamt);
            this.balanceBeforeView = (TextView)this.dialog.findViewById(R.id.tvbframot);
            this.balanceAfterView = (TextView)this.dialog.findViewById(R.id.tvaftramt);
            this.submitButton = (Button)this.dialog.findViewById(R.id.btnsubmit);
            this.cancelButton = (Button)this.dialog.findViewById(R.id.btncancle);
            this.recyclerView = (RecyclerView)this.dialog.findViewById(R.id.recycleritemcheck);
            // Same steps as mode 0 except for the layout, the adapter mode and the
            // StarlineGameData cast. The type label is not hidden in this mode.
            GameResultAdapter adapter = new GameResultAdapter(activity, this.bids, this.gameType, 2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            TextView title = this.titleView;
            StringBuilder titleText = new StringBuilder();
            titleText.append(((StarlineGameData)this.game).gameName);
            titleText.append(" - ");
            titleText.append(GatewayUrls.bidDate);
            title.setText(titleText.toString());
            int index = 0;

            int total;
            // Same summation as mode 0, with the same NumberFormatException on a non-integer
            // point.
            for(total = 0; index < this.bids.size(); ++index) {
               total += Integer.parseInt(((GameBid)this.bids.get(index)).getPoint());
            }

            this.totalPointsView.setText(String.valueOf(total));
            this.totalBidsView.setText(String.valueOf(this.bids.size()));
            this.balanceBeforeView.setText(PrefsHelper.getString(activity, "wallet_amt"));
            StringBuilder balanceText = new StringBuilder();
            // Same balance preview as mode 0: wallet minus total, which can come out negative.
            balanceText.append(Integer.parseInt(PrefsHelper.getString(activity, "wallet_amt")) - total);
            balanceText.append("");
            this.balanceAfterView.setText(balanceText.toString());
            this.cancelButton.setOnClickListener(new IndexedClickListener(9, this));
            this.submitButton.setOnClickListener(new com.google.android.material.datepicker.x_2(total, 2, this));
            this.dialog.show();
            return;
         }
         default: {
            this.dialog = new Dialog(activity);
            this.dialog.requestWindowFeature(1);
            this.dialog.setContentView(R.layout.finaljackbiddialog);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Window window = this.dialog.getWindow();
            window.setLayout(-1, -1);
            window.setGravity(17);
            this.activity = activity;
            this.titleView = (TextView)this.dialog.findViewById(R.id.dialogtitle);
            TextView digitsHeader = (TextView)this.dialog.findViewById(R.id.txtvdigits);
            TextView pointsHeader = (TextView)this.dialog.findViewById(R.id.tvpoints);
            this.typeView = (TextView)this.dialog.findViewById(R.id.tvtyps);
            this.totalBidsView = (TextView)this.dialog.findViewById(R.id.tvttlbids);
            this.totalPointsView = (TextView)this.dialog.findViewById(R.id.ttlbidamt);
            this.balanceBeforeView = (TextView)this.dialog.findViewById(R.id.tvbframot);
            this.balanceAfterView = (TextView)this.dialog.findViewById(R.id.tvaftramt);
            this.submitButton = (Button)this.dialog.findViewById(R.id.btnsubmit);
            this.cancelButton = (Button)this.dialog.findViewById(R.id.btncancle);
            this.recyclerView = (RecyclerView)this.dialog.findViewById(R.id.recycleritemcheck);
            // Jackpot uses its own dialog layout but the same adapter mode 2 rows as starline.
            GameResultAdapter adapter = new GameResultAdapter(activity, this.bids, this.gameType, 2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            TextView title = this.titleView;
            StringBuilder titleText = new StringBuilder();
            // game must be a JackpotGame in this branch.
            titleText.append(((JackpotGame)this.game).gameName);
            titleText.append(" - ");
            titleText.append(GatewayUrls.bidDate);
            title.setText(titleText.toString());
            int index = 0;

            int total;
            for(total = 0; index < this.bids.size(); ++index) {
               total += Integer.parseInt(((GameBid)this.bids.get(index)).getPoint());
            }

            this.totalPointsView.setText(String.valueOf(total));
            this.totalBidsView.setText(String.valueOf(this.bids.size()));
            this.balanceBeforeView.setText(PrefsHelper.getString(activity, "wallet_amt"));
            StringBuilder balanceText = new StringBuilder();
            balanceText.append(Integer.parseInt(PrefsHelper.getString(activity, "wallet_amt")) - total);
            balanceText.append("");
            this.balanceAfterView.setText(balanceText.toString());
            this.cancelButton.setOnClickListener(new IndexedClickListener(15, this));
            this.submitButton.setOnClickListener(new com.google.android.material.datepicker.x_2(total, 6, this));
            this.dialog.show();
         }
      }
   }

   /**
    * totalPoints is sent as given under totalbit; it is not recomputed from bids, so it has to
    * match the sum show displayed.
    */
   public final void submit(int totalPoints) {
      int currentMode = this.mode;
      String currentSession = this.session;
      String currentPana = this.pana;
      Serializable selectedGame = this.game;
      LoadingDialog loading;
      JsonObject request;
      JsonArray result;
      JsonObject bidData;
      switch(currentMode) {
         case 0:
            // The summary dialog is closed before the loading dialog appears; this needs dialog to
            // have been created by show.
            this.dismiss();
            loading = new LoadingDialog();
            loading.show(this.activity);
            request = new JsonObject();
            // env_type is always "Prod". app_key and unique_token are read from preferences at
            // submit time, not when the dialog opened.
            request.addProperty("env_type", "Prod");
            request.addProperty("app_key", PrefsHelper.getString(this.activity, "appKey"));
            bidData = new JsonObject();
            // Request shape: top level env_type and app_key, plus new_result holding the result
            // array and the game, total, date, pana and session fields.
            result = this.buildResult();
            bidData.add("result", result);
            bidData.addProperty("unique_token", PrefsHelper.getString(this.activity, "uniqueToken"));
            bidData.addProperty("Gamename", ((ChartItem)selectedGame).gameName);
            bidData.addProperty("totalbit", totalPoints);
            bidData.addProperty("gameid", ((ChartItem)selectedGame).gameId);
            bidData.addProperty("pana", currentPana);
            bidData.addProperty("bid_date", GatewayUrls.bidDate);
            bidData.addProperty("session", currentSession);
            request.add("new_result", bidData);
            // Retrofit's enqueue runs the call in the background, so submit returns at once. The
            // callback receives this submitter, the index 0 and the loading dialog.
            ApiClient.getInstance().api.submitBidUpdate(request).enqueue(new MultiActionCallback(this, 0, loading));
            return;
         case 1:
            this.dismiss();
            loading = new LoadingDialog();
            loading.show(this.activity);
            request = new JsonObject();
            request.addProperty("env_type", "Prod");
            request.addProperty("app_key", PrefsHelper.getString(this.activity, "appKey"));
            bidData = new JsonObject();
            result = this.buildResult();
            bidData.add("result", result);
            bidData.addProperty("unique_token", PrefsHelper.getString(this.activity, "uniqueToken"));
            bidData.addProperty("Gamename", ((StarlineGameData)selectedGame).gameName);
            bidData.addProperty("totalbit", totalPoints);
            bidData.addProperty("gameid", ((StarlineGameData)selectedGame).gameId);
            bidData.addProperty("pana", currentPana);
            bidData.addProperty("bid_date", GatewayUrls.bidDate);
            bidData.addProperty("session", currentSession);
            request.add("new_result", bidData);
            // The starline endpoint gets callback index 1, with the game fields taken from
            // StarlineGameData.
            ApiClient.getInstance().api.submitStarlineBidUpdate(request).enqueue(new MultiActionCallback(this, 1, loading));
            return;
         default:
            this.dismiss();
            loading = new LoadingDialog();
            loading.show(this.activity);
            request = new JsonObject();
            request.addProperty("env_type", "Prod");
            request.addProperty("app_key", PrefsHelper.getString(this.activity, "appKey"));
            bidData = new JsonObject();
            result = this.buildResult();
            bidData.add("result", result);
            bidData.addProperty("unique_token", PrefsHelper.getString(this.activity, "uniqueToken"));
            bidData.addProperty("Gamename", ((JackpotGame)selectedGame).gameName);
            bidData.addProperty("totalbit", totalPoints);
            bidData.addProperty("gameid", ((JackpotGame)selectedGame).gameId);
            bidData.addProperty("pana", currentPana);
            bidData.addProperty("bid_date", GatewayUrls.bidDate);
            bidData.addProperty("session", currentSession);
            request.add("new_result", bidData);
            // The default branch posts to the third endpoint with callback index 2, with the game
            // fields taken from JackpotGame.
            ApiClient.getInstance().api.submitGalidisswarBidUpdate(request).enqueue(new MultiActionCallback(this, 2, loading));
      }
   }
}
