/*
 * Adapter for a RecyclerView that shows one of three kinds of list, chosen by mode: bid rows in
 * BidItemHolder, result rows in ResultViewHolder, or star bid rows in StarBidViewHolder. gameType
 * then decides how each row is filled: for bids it picks which fields show and which parts are
 * hidden, and for results it picks the placeholder used for missing open or close values. Elements
 * must be GameBid for bid modes and GameResultItem for the result mode.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.GameBid;
import com.briderel.sarrasevn.mainproject.GameResultItem;
import com.briderel.sarrasevn.mainproject.ResultViewHolder;

import app.starline.ui.StarBidViewHolder;

import java.util.ArrayList;

public final class GameResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // 0: bid list, 1: result list, otherwise: starline/jackpot bid list
   public final int mode;
   public final LayoutInflater inflater;
   public final ArrayList items;
   public final String gameType;

   public GameResultAdapter(Context context, ArrayList items, String gameType, int mode) {
      this.mode = mode;
      // The inflater is built once from the context and reused for every new row.
      this.inflater = LayoutInflater.from(context);
      this.items = items;
      this.gameType = gameType;
   }

   @Override
   public final int getItemCount() {
      int currentMode = this.mode;
      ArrayList list = this.items;
      switch(currentMode) {
         case 0:
            return list.size();
         case 1:
            return list.size();
         default:
            return list.size();
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Both bid modes inflate bidlistfinal and differ only in the holder class that wraps it.
      int currentMode = this.mode;
      LayoutInflater layoutInflater = this.inflater;
      switch(currentMode) {
         case 0:
            return new BidItemHolder(layoutInflater.inflate(R.layout.bidlistfinal, parent, false));
         case 1:
            return new ResultViewHolder(layoutInflater.inflate(R.layout.resultitems, parent, false));
         default:
            return new StarBidViewHolder(layoutInflater.inflate(R.layout.bidlistfinal, parent, false));
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int currentMode = this.mode;
      String type = this.gameType;
      ArrayList list = this.items;
      switch(currentMode) {
         case 0: {
            // The delete control is always hidden because this list only shows the bids, it does
            // not edit them.
            BidItemHolder bidHolder = (BidItemHolder)holder;
            bidHolder.deleteLayout.setVisibility(8);
            if (type.equals("2")) {
               bidHolder.finalLayout.setVisibility(8);
            }

            TextView panaView;
            StringBuilder panaText;
            // Types 12 and 13 show the digit only, with the session blank and the final layout
            // hidden.
            if (type.equals("12") || type.equals("13")) {
               bidHolder.panaView.setText(((GameBid)list.get(position)).getDigit());
               bidHolder.sessionView.setText("");
               bidHolder.finalLayout.setVisibility(8);
            } else if (!type.equals("16") && !type.equals("17") && !type.equals("18")) {
               bidHolder.panaView.setText(((GameBid)list.get(position)).getDigit());
               bidHolder.sessionView.setText(((GameBid)list.get(position)).getSession());
            } else {
               // Types 16, 17 and 18 join the digit and digitpana with a dash, so digit "5" and
               // digitpana "123" show "5-123". All other types show the digit and the session.
               panaView = bidHolder.panaView;
               panaText = new StringBuilder();
               panaText.append(((GameBid)list.get(position)).getDigit());
               panaText.append("-");
               panaText.append(((GameBid)list.get(position)).getDigitpana());
               panaView.setText(panaText.toString());
               bidHolder.sessionView.setText("");
               bidHolder.finalLayout.setVisibility(8);
            }

            // Points are set for every game type.
            bidHolder.pointView.setText(((GameBid)list.get(position)).getPoint());
            return;
         }
         case 1: {
            ResultViewHolder resultHolder = (ResultViewHolder)holder;
            String gameName = ((GameResultItem)list.get(position)).gameName;
            resultHolder.bzrNameText.setText(gameName);
            // For "starline" an empty open result shows the placeholder "***-*".
            if (type.equals("starline")) {
               if (((GameResultItem)list.get(position)).openResult.equals("")) {
                  resultHolder.resultText.setText("***-*");
               } else {
                  resultHolder.resultText.setText(((GameResultItem)list.get(position)).openResult);
               }
            }

            // "market" has four cases: both results empty shows "***-**-**"; open only shows open
            // plus "*-**"; close only shows "***-*" plus close; both present shows open directly
            // followed by close.
            if (type.equals("market")) {
               TextView resultView = resultHolder.resultText;
               if (((GameResultItem)list.get(position)).openResult.equals("") && ((GameResultItem)list.get(position)).closeResult.equals("")) {
                  resultView.setText("***-**-**");
               } else {
                  StringBuilder resultText;
                  if (!((GameResultItem)list.get(position)).openResult.equals("") && ((GameResultItem)list.get(position)).closeResult.equals("")) {
                     resultText = new StringBuilder();
                     resultText.append(((GameResultItem)list.get(position)).openResult);
                     resultText.append("*-**");
                  } else {
                     if (((GameResultItem)list.get(position)).openResult.equals("") && !((GameResultItem)list.get(position)).closeResult.equals("")) {
                        resultText = new StringBuilder();
                        resultText.append("***-*");
                     } else {
                        resultText = new StringBuilder();
                        resultText.append(((GameResultItem)list.get(position)).openResult);
                     }

                     // Reached by the close-only and both-present cases; no separator is added
                     // between the two parts.
                     resultText.append(((GameResultItem)list.get(position)).closeResult);
                  }

                  resultView.setText(resultText.toString());
               }
            }

            // "kingjackpot" shows "**" when both results are empty, otherwise open followed by
            // close. Any other type does not set resultText here.
            if (type.equals("kingjackpot")) {
               resultHolder.resultText.setText(((GameResultItem)list.get(position)).openResult.equals("") && ((GameResultItem)list.get(position)).closeResult.equals("") ? "**" : ((GameResultItem)list.get(position)).openResult + ((GameResultItem)list.get(position)).closeResult);
            }

            return;
         }
         default: {
            // Starline and jackpot rows hide the delete and result layouts and show only the digit
            // and points.
            StarBidViewHolder starHolder = (StarBidViewHolder)holder;
            starHolder.deleteLayout.setVisibility(8);
            starHolder.resultLayout.setVisibility(8);
            starHolder.panaText.setText(((GameBid)list.get(position)).getDigit());
            starHolder.pointText.setText(((GameBid)list.get(position)).getPoint());
         }
      }
   }
}
