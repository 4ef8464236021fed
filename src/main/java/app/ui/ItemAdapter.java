/*
 * Binds a list supplied by the caller to RecyclerView rows for one of thirteen row kinds, fixed at
 * construction: chat messages, languages, notices, videos, chart results, jackpot games, two
 * bid-history forms, bank changes, fund deposits, fund withdrawals, passbook entries, and starline
 * games as the fallback. The constructor stores the list, the context and an inflater.
 * onCreateViewHolder reads the stored viewType to choose the layout and holder class, and
 * onBindViewHolder reads the same field to cast both the holder and the list element before
 * filling the row. The list's element type must therefore match the viewType, or the casts throw
 * ClassCastException. Several branches attach click listeners that receive this adapter and the
 * row position, and some also get the bound item.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jackpot.JackpotBidClickListener;
import app.jackpot.JackpotGame;
import app.jackpot.JackpotViewHolder;
import app.starline.ui.BidItemViewHolder;
import app.starline.ui.StarlineDataClickListener;
import app.starline.ui.StarlineGameData;
import app.starline.ui.StarlineResultViewHolder;
import app.ui2.ButtonClickListener;
import app.ui2.ResultItemClickListener;
import app.ui2.ResultViewHolder;

import androidx.core.content.ContextCompat;

import com.google.android.material.datepicker.x_2;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.mainproject.BidHistoryItem;
import com.briderel.sarrasevn.mainproject.BidViewHolder;

import model.ChartItem;

import walletview.BankChangeViewHolder;
import walletview.FundDepositViewHolder;
import walletview.FundWithdrawViewHolder;
import walletview.PassbookViewHolder;

import model.BankChangeItem;
import model.FundDepositItem;
import model.FundWithdrawItem;
import model.PassbookItem;

import prefs.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One adapter for several lists; viewType picks the row layout and how a row is bound.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference, not a copy, so the caller and the adapter share one
     * list, and row count and binding read it live. Every element must be of the type the
     * viewType's branch casts to, such as ChartItem for 4. The list must not be null, because
     * getItemCount calls size() on it.
     */
    public final ArrayList items;
    /**
     * Used during binding to resolve strings, colors and drawables and to read the playing-status
     * preference. Inflation does not use it and goes through the inflater field instead.
     */
    public final Context context;
    /**
     * Created once from the context in the constructor, so each call to onCreateViewHolder reuses
     * it instead of looking it up again.
     */
    public final LayoutInflater inflater;
    /**
     * Fixed for the adapter's life and read by the constructor, getItemCount, onCreateViewHolder
     * and onBindViewHolder. Values 0 to 11 each pick a row kind. Any other value, such as 12 or
     * -1, gets the starline layout and binding.
     */
    public final int viewType;

    /**
     * Every case, default included, runs the same three assignments, so viewType only decides
     * which branch runs and not the resulting state; an adapter built with 0 or 12 ends up just
     * like one built with 1. Each branch has to assign all three final fields because Java
     * requires them to be definitely assigned on every path.
     */
    public ItemAdapter(Context context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                LayoutInflater lf1 = LayoutInflater.from(context);
                this.inflater = lf1;
                this.items = items;
                this.context = context;
                break;
            case 2:
                LayoutInflater lf2 = LayoutInflater.from(context);
                this.inflater = lf2;
                this.items = items;
                this.context = context;
                break;
            case 3:
                LayoutInflater lf3 = LayoutInflater.from(context);
                this.inflater = lf3;
                this.items = items;
                this.context = context;
                break;
            case 4:
                LayoutInflater lf4 = LayoutInflater.from(context);
                this.inflater = lf4;
                this.items = items;
                this.context = context;
                break;
            case 5:
                LayoutInflater lf5 = LayoutInflater.from(context);
                this.inflater = lf5;
                this.items = items;
                this.context = context;
                break;
            case 6:
                LayoutInflater lf6 = LayoutInflater.from(context);
                this.inflater = lf6;
                this.items = items;
                this.context = context;
                break;
            case 7:
                LayoutInflater lf7 = LayoutInflater.from(context);
                this.inflater = lf7;
                this.items = items;
                this.context = context;
                break;
            case 8:
                LayoutInflater lf8 = LayoutInflater.from(context);
                this.inflater = lf8;
                this.items = items;
                this.context = context;
                break;
            case 9:
                LayoutInflater lf9 = LayoutInflater.from(context);
                this.inflater = lf9;
                this.items = items;
                this.context = context;
                break;
            case 10:
                LayoutInflater lf10 = LayoutInflater.from(context);
                this.inflater = lf10;
                this.items = items;
                this.context = context;
                break;
            case 11:
                LayoutInflater lf11 = LayoutInflater.from(context);
                this.inflater = lf11;
                this.items = items;
                this.context = context;
                break;
            case 12:
                LayoutInflater lf12 = LayoutInflater.from(context);
                this.inflater = lf12;
                this.items = items;
                this.context = context;
                break;
            // Reached for 0, for negative values and for values above 12. It stores the same state
            // as the numbered cases.
            default:
                LayoutInflater lf = LayoutInflater.from(context);
                this.inflater = lf;
                this.items = items;
                this.context = context;
                break;
        }
    }

    /**
     * Every branch returns the list size, so the row count does not depend on viewType. An empty
     * list gives 0 rows, and RecyclerView then binds nothing.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            case 10:
                return this.items.size();
            case 11:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Fills one row. The switch on the stored viewType casts the holder and items.get(position) to
     * the matching pair and sets their views. The position must lie within the list, or get throws
     * IndexOutOfBoundsException. Because RecyclerView recycles holders, any view that a branch
     * leaves unset for some input keeps whatever an earlier row wrote into it.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String replyType;
        String reply;
        String date;
        String sgname;
        boolean isMatch;
        String closeResult;
        String openResult;
        // Serves as the bid title in cases 6 and 11 and as the passbook time in case 10. It starts
        // empty so that a time that fails to parse shows as "".
        String txt = "";
        // Starts at 0 and is incremented once between the two listeners in the chart and jackpot
        // branches. The play control's listener therefore receives 0 and the card's listener
        // receives 1.
        int ci = 0;
        Context context = this.context;
        ArrayList items = this.items;
        switch (this.viewType) {
            // Chat messages. The replyType of the element decides which of the two message layouts
            // is used.
            case 0:
                ChatMessageViewHolder cViewHolder = (ChatMessageViewHolder) holder;
                replyType = ((ChatMessage) items.get(position)).replyType;
                // A reply type of "2" fills the second user layout and "1" fills the first; each
                // hides the other, as holders are reused. A type other than "1" or "2" fills nothing.
                if (replyType.equals("2")) {
                    // setVisibility(0) is View.VISIBLE and 8 is View.GONE, so only one of the two
                    // message layouts takes up space in the row.
                    cViewHolder.userLayout2.setVisibility(0);
                    cViewHolder.userLayout1.setVisibility(8);
                    // reply and insertDate go through toString(), so neither may be null for a
                    // type "2" or "1" message.
                    reply = ((ChatMessage) items.get(position)).reply.toString();
                    cViewHolder.message2Text.setText(reply);
                    date = ((ChatMessage) items.get(position)).insertDate.toString();
                    cViewHolder.date2Text.setText(date);
                }
                if (((ChatMessage) items.get(position)).replyType.equals("1")) {
                    cViewHolder.userLayout1.setVisibility(0);
                    cViewHolder.userLayout2.setVisibility(8);
                    reply = ((ChatMessage) items.get(position)).reply.toString();
                    cViewHolder.message1Text.setText(reply);
                    date = ((ChatMessage) items.get(position)).insertDate.toString();
                    cViewHolder.date1Text.setText(date);
                    // Ends the method after a type "1" fill. A type "2" fill falls through to the
                    // break instead, which has the same effect because nothing follows the switch.
                    return;
                }
                break;
            // Languages. Both name texts are set on every bind, so a reused holder never shows the
            // names from a previous row.
            case 1:
                LanguageViewHolder lViewHolder = (LanguageViewHolder) holder;
                lViewHolder.originalNameView.setText(((LanguageItem) items.get(position)).originalName);
                lViewHolder.englishNameView.setText(((LanguageItem) items.get(position)).englishName);
                // The 3 and 5 passed to x_2 here and in the video branch let one
                // listener class tell the source lists apart. The position is fixed at bind time.
                lViewHolder.cardView.setOnClickListener(new x_2(position, 3, this));
                break;
            // Notices. The locals reply and date are reused here to carry the title and the
            // message text.
            case 2:
                NoticeViewHolder nViewHolder = (NoticeViewHolder) holder;
                reply = ((NoticeItem) items.get(position)).title;
                nViewHolder.headingView.setText(reply);
                date = ((NoticeItem) items.get(position)).message;
                nViewHolder.messageView.setText(date);
                break;
            // Videos. The heading and link texts come straight from the item, and the card gets a
            // listener tied to this position.
            case 3:
                VideoViewHolder vViewHolder = (VideoViewHolder) holder;
                reply = ((VideoItem) items.get(position)).content;
                vViewHolder.headingText.setText(reply);
                date = ((VideoItem) items.get(position)).link;
                vViewHolder.videoLinkText.setText(date);
                x_2 vCardListener = new x_2(position, 5, this);
                vViewHolder.videoCard.setOnClickListener(vCardListener);
                break;
            // Chart results. The row shows a name, times, two results, an open or closed status,
            // and play controls that are gated by a stored preference.
            case 4:
                ResultViewHolder rViewHolder = (ResultViewHolder) holder;
                View lLayout = rViewHolder.chartLayout;
                // The play controls are first made unclickable and hidden. They are enabled below
                // only when the stored playing status is "1", so any other stored value keeps this
                // disabled state.
                lLayout.setClickable(false);
                ImageView playIcon = rViewHolder.playButton;
                playIcon.setClickable(false);
                playIcon.setVisibility(8);
                TextView cText = rViewHolder.chartText;
                // These label texts are literals set on every bind, which overwrites anything left
                // on a reused holder.
                cText.setText("CHART");
                String play = "Play Game";
                TextView pgText = rViewHolder.playText;
                pgText.setText(play);
                String gameName = ((ChartItem) items.get(position)).gameName;
                // String.valueOf turns a null gameName into the text "null" instead of passing
                // null on to the TextView.
                String gName = String.valueOf(gameName);
                TextView gameNameText = rViewHolder.nameText;
                gameNameText.setText(gName);
                String openTime = ((ChartItem) items.get(position)).openTime;
                TextView oText = rViewHolder.openTimeText;
                oText.setText(openTime);
                String closeText = ((ChartItem) items.get(position)).closeTime;
                TextView cText1 = rViewHolder.closeTimeText;
                cText1.setText(closeText);
                // Kept so that the play-icon and card listeners below receive the same item that
                // this row shows.
                ChartItem chartResultItem = (ChartItem) items.get(position);
                openResult = ((ChartItem) items.get(position)).openResult;
                TextView oResltText = rViewHolder.openResultText;
                oResltText.setText(openResult);
                // An empty open result is replaced by the placeholder "***-*" right after the raw
                // text is set. A null open result is not allowed here, because equals is called on
                // it.
                boolean oRes = ((ChartItem) items.get(position)).openResult.equals("");
                if (oRes) {
                    oResltText.setText("***-*");
                }
                closeResult = ((ChartItem) items.get(position)).closeResult;
                TextView cResltText = rViewHolder.closeResultText;
                cResltText.setText(closeResult);
                boolean cRes = ((ChartItem) items.get(position)).closeResult.equals("");
                // The close result follows the same pattern as the open result, using its own
                // placeholder "*-***".
                if (cRes) {
                    cResltText.setText("*-***");
                }
                // The chart URL and the game name are passed to the chart layout's
                // ButtonClickListener.
                String newChartId = ((ChartItem) items.get(position)).webChartUrl;
                String newChartName = ((ChartItem) items.get(position)).gameName;
                // The preference is read again on every bind, so a change to it only affects rows
                // bound after the change. "1" enables and shows the play controls, and "0"
                // disables and hides them again.
                boolean playStat = PrefsHelper.getString(context, "plyingstatus").equals("1");
                if (playStat) {
                    lLayout.setClickable(true);
                    playIcon.setClickable(true);
                    playIcon.setVisibility(0);
                } else {
                    playStat = PrefsHelper.getString(context, "plyingstatus").equals("0");
                    if (playStat) {
                        lLayout.setClickable(false);
                        playIcon.setClickable(false);
                        playIcon.setVisibility(8);
                    }
                }
                // A msgStatus of "2" shows closed-for-today in red. Any other value, including the
                // empty string, shows running-now in green1.
                boolean mStat = chartResultItem.msgStatus.equals("2");
                TextView pStatText = rViewHolder.playStatusText;
                if (mStat) {
                    pStatText.setText(R.string.closed_for_today);
                    pStatText.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    pStatText.setText(R.string.running_now);
                    pStatText.setTextColor(context.getResources().getColor(R.color.green1));
                }
                // ButtonClickListener is created while ci is still 0.
                lLayout.setOnClickListener(new ButtonClickListener(this, newChartId, newChartName, ci));
                sgname = gName;
                // The play icon's listener receives ci = 0. The card's listener below receives 1
                // after the increment, along with the same item, name and position.
                ResultItemClickListener playClickListener = new ResultItemClickListener(this, chartResultItem, sgname, position, ci);
                playIcon.setOnClickListener(playClickListener);
                View cardLayout = rViewHolder.cardLayout;
                ci++;
                ResultItemClickListener cardClickListener = new ResultItemClickListener(this, chartResultItem, sgname, position, ci);
                cardLayout.setOnClickListener(cardClickListener);
                break;
            // Jackpot games. Same structure as chart results, but with no preference gating and
            // with a background color that depends on status.
            case 5:
                JackpotViewHolder k_vtAdap = (JackpotViewHolder) holder;
                sgname = ((JackpotGame) items.get(position)).gameName;
                String GmName = ((JackpotGame) items.get(position)).gameName;
                TextView GmNameText = k_vtAdap.nameView;
                GmNameText.setText(GmName);
                openResult = ((JackpotGame) items.get(position)).openResult;
                TextView oRText = k_vtAdap.resultView;
                oRText.setText(openResult);
                oRes = ((JackpotGame) items.get(position)).openResult.equals("");
                if (oRes) {
                    // An empty result shows "**" instead of the raw empty text.
                    oRText.setText("**");
                }
                String mStus = ((JackpotGame) items.get(position)).msgStatus;
                boolean caseArgStatus = mStus.equals("2");
                TextView sText = k_vtAdap.statusView;
                ImageView aImug = k_vtAdap.alarmIcon;
                TextView playText = k_vtAdap.playText;
                // Defaults to golden1 for running games. It is replaced by backmain2_gray for
                // closed ones and resolved to a color int only once, below.
                int backColor = R.color.golden1;
                // A msgStatus of "2" switches the play text to white, the status text to red, and
                // the icon to alarmoff. Any other value uses apptextcolor, green and alarmon.
                if (caseArgStatus) {
                    playText.setTextColor(context.getColor(R.color.white));
                    sText.setText(R.string.closed_for_today);
                    sText.setTextColor(context.getColor(R.color.red));
                    aImug.setImageDrawable(context.getDrawable(R.drawable.alarmoff));
                    backColor = R.color.backmain2_gray;
                } else {
                    playText.setTextColor(context.getColor(R.color.apptextcolor));
                    sText.setText(R.string.running_now);
                    sText.setTextColor(context.getColor(R.color.green));
                    aImug.setImageDrawable(context.getDrawable(R.drawable.alarmon));
                }
                int back = context.getColor(backColor);
                View playLayout = k_vtAdap.playLayout;
                playLayout.setBackgroundColor(back);
                // These copies feed both listeners. Both get the same status, name, position and
                // item, and only the last argument differs: 0 for the play button and 1 for the
                // card.
                String statsForTime = mStus;
                String finalResultForTime = sgname;
                int positionForTime = position;
                JackpotGame finaldataForTime = (JackpotGame) items.get(position);
                JackpotBidClickListener jackpotPlayListener = new JackpotBidClickListener(this, statsForTime, finalResultForTime, position, finaldataForTime, ci);
                View playButton = k_vtAdap.playButton;
                playButton.setOnClickListener(jackpotPlayListener);
                ci++;
                JackpotBidClickListener itemCardClickListener = new JackpotBidClickListener(this, statsForTime, finalResultForTime, positionForTime, finaldataForTime, ci);
                View itemLayout = k_vtAdap.cardLayout;
                itemLayout.setOnClickListener(itemCardClickListener);
                break;
            // Bid history. The row shows the bid's details and a won, lost or pending message that
            // depends on the session and on the declare flags.
            case 6:
                BidViewHolder b_vtAdap = (BidViewHolder) holder;
                // Builds the title from the game name and the session. For example, gameName "G1"
                // with session "OPEN" gives "G1 (OPEN)", while a null or empty session gives just
                // "G1".
                if (((BidHistoryItem) items.get(position)).session == null) {
                    txt = ((BidHistoryItem) items.get(position)).gameName;
                } else if (((BidHistoryItem) items.get(position)).session.equals("")) {
                    txt = ((BidHistoryItem) items.get(position)).gameName;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder append = stringBuilder.append(((BidHistoryItem) items.get(position)).gameName).append(" (");
                    String str = ((BidHistoryItem) items.get(position)).session;
                    txt = append.append(str).append(")").toString();
                }
                TextView bText = b_vtAdap.bzrNameText;
                bText.setText(txt);
                sgname = ((BidHistoryItem) items.get(position)).pana;
                TextView pText = b_vtAdap.panaText;
                pText.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).points;
                TextView ptText = b_vtAdap.pointText;
                ptText.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).digits;
                TextView odText = b_vtAdap.bzrDigitText;
                odText.setText(sgname);
                // An empty closeDigits hides the close-digit view (8 is GONE) and clears its text.
                // Otherwise the view is shown (0 is VISIBLE) with the digits.
                boolean cDi = ((BidHistoryItem) items.get(position)).closeDigits.equals("");
                View bLayout = b_vtAdap.bzrView;
                TextView cdText = b_vtAdap.bzrCloseDigitText;
                if (cDi) {
                    bLayout.setVisibility(8);
                    cdText.setText((CharSequence) null);
                } else {
                    sgname = ((BidHistoryItem) items.get(position)).closeDigits;
                    bLayout.setVisibility(0);
                    cdText.setText(sgname);
                }
                sgname = ((BidHistoryItem) items.get(position)).bidDate;
                TextView bidDateText = b_vtAdap.bidDateText;
                bidDateText.setText(sgname);
                sgname = String.valueOf(((BidHistoryItem) items.get(position)).resultDate);
                TextView bzrDateText = b_vtAdap.bzrDateText;
                bzrDateText.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).bidId;
                TextView bidIdText = b_vtAdap.bidIdText;
                bidIdText.setText(sgname);
                String rText = ((BidHistoryItem) items.get(position)).payStatus;
                // The literal text "null" and the empty string both count as no result yet. They
                // show the hourglass icon and the best-of-luck message in golden1. A null
                // payStatus reference cannot be handled here, because equals is called on it.
                boolean r1 = rText.equals("null");
                ImageView imgStat = b_vtAdap.thumbImage;
                TextView resultText = b_vtAdap.messageText;
                if (r1 || ((BidHistoryItem) items.get(position)).payStatus.equals(null) || ((BidHistoryItem) items.get(position)).payStatus.equals("")) {
                    resultText.setTextColor(context.getColor(R.color.golden1));
                    imgStat.setImageDrawable(context.getDrawable(R.drawable.hourglass));
                    resultText.setText(context.getString(R.string.best_of_luck));
                } else {
                    // Undecided results are handled above, so from here the session decides which
                    // flags gate the won/lost display. A null session counts as empty, as in the
                    // name logic above. The message and icon start blank, as holders are reused.
                    imgStat.setImageDrawable(null);
                    resultText.setText(null);
                    String sessn = ((BidHistoryItem) items.get(position)).session;
                    boolean ss = sessn == null || sessn.equals("");
                    // When there is no session, only closeDeclareStatus "1" shows an outcome. Result code "1"
                    // means won and "0" means lost; any other code leaves the message and icon
                    // blank.
                    if (ss) {
                        // closeDeclareStatus must not be null here.
                        boolean sss = ((BidHistoryItem) items.get(position)).closeDeclareStatus.equals("1");
                        if (sss) {
                            String resultCode = ((BidHistoryItem) items.get(position)).payStatus;
                            boolean rcd = resultCode.equals("1");
                            if (rcd) {
                                imgStat.setImageDrawable(context.getDrawable(R.drawable.thumbs_up));
                                resultText.setText(context.getString(R.string.bid_msg_won));
                                int rTxtColor = context.getColor(R.color.green1);
                                resultText.setTextColor(rTxtColor);
                            } else {
                                String str2 = ((BidHistoryItem) items.get(position)).payStatus;
                                boolean rcdd = str2.equals("0");
                                if (rcdd) {
                                    imgStat.setImageDrawable(context.getDrawable(R.drawable.thumb_down));
                                    resultText.setText(context.getString(R.string.better_luck_next_time));
                                    int txtColor = context.getColor(R.color.red);
                                    resultText.setTextColor(txtColor);
                                }
                            }
                            // Returns whenever closeDeclareStatus is "1" and there is no session.
                            // Otherwise control falls through to the session checks below, where a
                            // null or empty session matches neither OPEN nor CLOSE, so the views
                            // stay blank.
                            return;
                        }
                    }
                    String sessn1 = ((BidHistoryItem) items.get(position)).session;
                    // Putting the literal first makes a null session compare as false instead of
                    // throwing.
                    boolean ss1 = "OPEN".equals(sessn1);
                    // An OPEN session shows the outcome only when openDeclareStatus is "1". CLOSE
                    // requires closeDeclareStatus "1" instead. Any other session leaves the result views
                    // blank.
                    if (ss1) {
                        boolean sss1 = ((BidHistoryItem) items.get(position)).openDeclareStatus.equals("1");
                        if (sss1) {
                            String resultCode2 = ((BidHistoryItem) items.get(position)).payStatus;
                            boolean rcd2 = resultCode2.equals("1");
                            if (rcd2) {
                                imgStat.setImageDrawable(context.getDrawable(R.drawable.thumbs_up));
                                resultText.setText(context.getString(R.string.bid_msg_won));
                                int txtColor2 = context.getColor(R.color.green1);
                                resultText.setTextColor(txtColor2);
                            } else {
                                String str3 = ((BidHistoryItem) items.get(position)).payStatus;
                                boolean rcdd2 = str3.equals("0");
                                if (rcdd2) {
                                    imgStat.setImageDrawable(context.getDrawable(R.drawable.thumb_down));
                                    resultText.setText(context.getString(R.string.better_luck_next_time));
                                    int txtColor3 = context.getColor(R.color.red);
                                    resultText.setTextColor(txtColor3);
                                }
                            }
                        }
                    } else if ("CLOSE".equals(((BidHistoryItem) items.get(position)).session) && ((BidHistoryItem) items.get(position)).closeDeclareStatus.equals("1")) {
                        // Example: session "CLOSE", closeDeclareStatus "1" and payStatus "0" give
                        // the thumb_down icon and the better-luck message in red. payStatus "1"
                        // gives thumbs_up and the won message in green1.
                        String resultCode3 = ((BidHistoryItem) items.get(position)).payStatus;
                        boolean rcd3 = resultCode3.equals("1");
                        if (rcd3) {
                            imgStat.setImageDrawable(context.getDrawable(R.drawable.thumbs_up));
                            resultText.setText(context.getString(R.string.bid_msg_won));
                            int txtColor4 = context.getColor(R.color.green1);
                            resultText.setTextColor(txtColor4);
                        } else {
                            String str4 = ((BidHistoryItem) items.get(position)).payStatus;
                            boolean rcdd3 = str4.equals("0");
                            if (rcdd3) {
                                imgStat.setImageDrawable(context.getDrawable(R.drawable.thumb_down));
                                resultText.setText(context.getString(R.string.better_luck_next_time));
                                int txtColor5 = context.getColor(R.color.red);
                                resultText.setTextColor(txtColor5);
                            }
                        }
                        return;
                    }
                    // Both returns end the method, so the break after this block is reached only
                    // from the pending-result branch.
                    return;
                }
                break;
            // Bank changes. Integer status codes pick the icon and the message, and the remaining
            // fields are copied into their texts unchanged.
            case 7:
                BankChangeViewHolder bcViewHolder = (BankChangeViewHolder) holder;
                int bdgFlg = ((BankChangeItem) items.get(position)).badgeFlag;
                // A badgeFlag of 1 shows the badge. Any other value leaves the badge's visibility
                // as it already was.
                if (bdgFlg == 1) {
                    TextView badgeView = bcViewHolder.badgeView;
                    badgeView.setVisibility(0);
                }
                int n = ((BankChangeItem) items.get(position)).status;
                ImageView StatusIcon = bcViewHolder.statusIcon;
                // Status 0 gets the canceled icon here and its pending text in a later check.
                // Status 1 and status 2 are handled by the chain below.
                if (n == 0) {
                    StatusIcon.setImageDrawable(context.getDrawable(R.drawable.canceled));
                }
                int rText1 = ((BankChangeItem) items.get(position)).status;
                TextView resultText1 = bcViewHolder.statusText;
                // Status 1 shows done_ao with the verify-success text in green1. Status 2 shows
                // canceled with the verify-failed text in red. Other codes, such as 3, leave the
                // icon and the text unchanged.
                if (rText1 == 1) {
                    StatusIcon.setImageDrawable(context.getDrawable(R.drawable.done_ao));
                    resultText1.setText(context.getString(R.string.ac_verify_success));
                    resultText1.setTextColor(context.getColor(R.color.green1));
                } else {
                    int rText2 = ((BankChangeItem) items.get(position)).status;
                    if (rText2 == 2) {
                        StatusIcon.setImageDrawable(context.getDrawable(R.drawable.canceled));
                        resultText1.setText(context.getString(R.string.ac_verify_failed));
                        resultText1.setTextColor(context.getColor(R.color.red));
                    }
                }
                // This check for status 0 sits apart from the 1/2 chain, so for status 0 the row
                // shows both the canceled icon set above and the pending text in red.
                int rText3 = ((BankChangeItem) items.get(position)).status;
                TextView resultText2 = bcViewHolder.statusText;
                if (rText3 == 0) {
                    resultText2.setText(context.getString(R.string.ac_verify_pendiang));
                    resultText2.setTextColor(context.getColor(R.color.red));
                }
                String rDate = ((BankChangeItem) items.get(position)).date;
                TextView rDateText = bcViewHolder.dateText;
                rDateText.setText(rDate);
                String rSts = ((BankChangeItem) items.get(position)).amount;
                TextView rStsText = bcViewHolder.amountText;
                rStsText.setText(rSts);
                sgname = ((BankChangeItem) items.get(position)).balance;
                TextView balText = bcViewHolder.balanceText;
                balText.setText(sgname);
                sgname = ((BankChangeItem) items.get(position)).reference;
                TextView refText = bcViewHolder.referenceText;
                refText.setText(sgname);
                String rmk = ((BankChangeItem) items.get(position)).remark;
                TextView rmkText = bcViewHolder.remarkText;
                rmkText.setText(rmk);
                break;
            // Fund deposits. String status codes pick the label, the color and the icon. Amounts
            // are shown with the currency string as a prefix.
            case 8:
                FundDepositViewHolder fdViewHolder = (FundDepositViewHolder) holder;
                sgname = ((FundDepositItem) items.get(position)).status;
                // "0" shows pending in red with the pending icon, "2" shows rejected in red with
                // the canceled icon, and "1" shows processed in green1 with done_ao. Any other
                // value leaves all three unchanged.
                boolean cries = sgname.equals("0");
                TextView stText = fdViewHolder.statusText;
                ImageView sIcon = fdViewHolder.statusIcon;
                if (cries) {
                    stText.setTextColor(context.getColor(R.color.red));
                    stText.setText(context.getString(R.string.pending));
                    sIcon.setImageDrawable(context.getDrawable(R.drawable.pending));
                } else {
                    sgname = ((FundDepositItem) items.get(position)).status;
                    boolean crie = sgname.equals("2");
                    if (crie) {
                        stText.setTextColor(context.getColor(R.color.red));
                        stText.setText(context.getString(R.string.rejected));
                        sIcon.setImageDrawable(context.getDrawable(R.drawable.canceled));
                    } else {
                        sgname = ((FundDepositItem) items.get(position)).status;
                        boolean cri = sgname.equals("1");
                        if (cri) {
                            stText.setTextColor(context.getColor(R.color.green1));
                            stText.setText(context.getString(R.string.processed));
                            Drawable dri = context.getDrawable(R.drawable.done_ao);
                            sIcon.setImageDrawable(dri);
                        }
                    }
                }
                sgname = ((FundDepositItem) items.get(position)).date;
                TextView dateText = fdViewHolder.dateText;
                dateText.setText(sgname);
                String str5 = context.getString(R.string.Rs);
                String str6 = ((FundDepositItem) items.get(position)).amount;
                // The currency string is joined to the amount with no separator. An amount of
                // "500" becomes that string followed directly by "500".
                StringBuilder stringBuilder2 = new StringBuilder().append(str5).append(str6);
                String amnt = stringBuilder2.toString();
                TextView amntText = fdViewHolder.amountText;
                amntText.setText(amnt);
                sgname = ((FundDepositItem) items.get(position)).reference;
                TextView refText1 = fdViewHolder.referenceText;
                refText1.setText(sgname);
                TextView typText = fdViewHolder.typeText;
                // Deposits always show this fixed type label.
                typText.setText("Credit");
                String mthds = ((FundDepositItem) items.get(position)).method;
                // Only method "1" sets the method text, to the upi_bank string. Any other method
                // leaves the text as it was last set.
                boolean mthod = mthds.equals("1");
                TextView mText = fdViewHolder.methodText;
                if (mthod) {
                    String upiAccount = context.getString(R.string.upi_bank);
                    mText.setText(upiAccount);
                }
                break;
            // Fund withdrawals. This case uses its own status mapping and shows account details
            // copied straight from the item.
            case 9:
                FundWithdrawViewHolder fwViewHolder = (FundWithdrawViewHolder) holder;
                String stss = ((FundWithdrawItem) items.get(position)).status;
                // "0" shows pending in red with the canceled icon, "1" shows rejected in red with
                // the canceled icon, and "2" shows processed in green1 with done_ao. Other codes
                // leave the views unchanged.
                boolean strD = stss.equals("0");
                ImageView sIconD = fwViewHolder.statusIcon;
                TextView stTextD = fwViewHolder.statusText;
                if (strD) {
                    stTextD.setTextColor(context.getColor(R.color.red));
                    stTextD.setText(context.getString(R.string.pending));
                    sIconD.setImageDrawable(context.getDrawable(R.drawable.canceled));
                } else {
                    String strA = ((FundWithdrawItem) items.get(position)).status;
                    boolean a = strA.equals("1");
                    if (a) {
                        stTextD.setTextColor(context.getColor(R.color.red));
                        stTextD.setText(context.getString(R.string.rejected));
                        sIconD.setImageDrawable(context.getDrawable(R.drawable.canceled));
                    } else {
                        String crie1 = ((FundWithdrawItem) items.get(position)).status;
                        boolean crie2 = crie1.equals("2");
                        if (crie2) {
                            stTextD.setTextColor(context.getColor(R.color.green1));
                            stTextD.setText(context.getString(R.string.processed));
                            sIconD.setImageDrawable(context.getDrawable(R.drawable.done_ao));
                        }
                    }
                }
                String hldname = ((FundWithdrawItem) items.get(position)).holderName;
                TextView hldText = fwViewHolder.holderNameText;
                hldText.setText(hldname);
                sgname = ((FundWithdrawItem) items.get(position)).amount;
                // Same prefix rule as deposits: the currency string is directly followed by the
                // amount text.
                String amntD = context.getString(R.string.Rs) + sgname;
                TextView amntTextD = fwViewHolder.amountText;
                amntTextD.setText(amntD);
                sgname = ((FundWithdrawItem) items.get(position)).reference;
                TextView refText2 = fwViewHolder.referenceText;
                refText2.setText(sgname);
                TextView typTextD = fwViewHolder.typeText;
                // Withdrawals always show this fixed type label.
                typTextD.setText("Dabit");
                String mthdds = ((FundWithdrawItem) items.get(position)).method;
                // Only method "1" sets the method text, to the bank string. Any other method
                // leaves it unchanged.
                boolean mthdd = mthdds.equals("1");
                TextView mTextD = fwViewHolder.methodText;
                if (mthdd) {
                    String bankAccountD = context.getString(R.string.bank);
                    mTextD.setText(bankAccountD);
                }
                String anmbrs = ((FundWithdrawItem) items.get(position)).accountNo;
                TextView anText = fwViewHolder.accountNoText;
                anText.setText(anmbrs);
                String anmbrss = ((FundWithdrawItem) items.get(position)).ifsc;
                TextView anTexts = fwViewHolder.ifscText;
                anTexts.setText(anmbrss);
                String anmbrsss = ((FundWithdrawItem) items.get(position)).bankName;
                TextView anTextsFr = fwViewHolder.bankNameText;
                anTextsFr.setText(anmbrsss);
                String anmbrsssF = ((FundWithdrawItem) items.get(position)).upiId;
                TextView anTextsFs = fwViewHolder.upiText;
                anTextsFs.setText(anmbrsssF);
                break;
            // Passbook entries. One date-time string is split into a date text and a time text,
            // and the amount's sign and color depend on the entry type.
            case 10:
                PassbookViewHolder pViewHolder = (PassbookViewHolder) holder;
                String dateStr = ((PassbookItem) items.get(position)).dateTime;
                // The English locale makes sure the month abbreviation and the AM/PM marker parse
                // whatever the device locale is. The input must match the day, short month, year
                // and 12-hour time pattern.
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                try {
                    // The parsed instant is reformatted as day/month/year. On a ParseException the
                    // date text becomes empty.
                    date = outputDateFormat.format(inputFormat.parse(dateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = "";
                }
                TextView dText = pViewHolder.dateText;
                dText.setText(date);
                String dateStrTwo = ((PassbookItem) items.get(position)).dateTime;
                // The same string is parsed again with a fresh formatter to produce the 12-hour
                // time with seconds and marker. If parsing fails, txt keeps its initial empty
                // string.
                SimpleDateFormat inputFormatTwo = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
                SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
                try {
                    txt = outputTimeFormat.format(inputFormatTwo.parse(dateStrTwo));
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                TextView tText = pViewHolder.timeText;
                tText.setText(txt);
                sgname = ((PassbookItem) items.get(position)).description;
                TextView dpText = pViewHolder.descriptionText;
                dpText.setText(sgname);
                String strD1 = context.getString(R.string.Rs);
                String upiAccountD = ((PassbookItem) items.get(position)).creditAmount;
                // The credit and debit texts always carry the currency prefix, whatever the entry
                // type.
                String cryedit = strD1 + upiAccountD;
                TextView cryText = pViewHolder.creditText;
                cryText.setText(cryedit);
                String strD2 = context.getString(R.string.Rs);
                String upiAccountD1 = ((PassbookItem) items.get(position)).debitAmount;
                String debit = strD2 + upiAccountD1;
                TextView debText = pViewHolder.debitText;
                debText.setText(debit);
                String tpe = ((PassbookItem) items.get(position)).type;
                // Type "1" shows the amount in green, and type "3" does the same. Type "2" shows
                // it in red with a leading "-": an amount of "250" becomes "-", then the currency
                // string, then "250". Other types leave the text and color unchanged.
                boolean cr = tpe.equals("1");
                TextView aText = pViewHolder.amountText;
                if (cr) {
                    String strD3 = context.getString(R.string.Rs);
                    String upiAccountD2 = ((PassbookItem) items.get(position)).amount;
                    String amnt1 = strD3 + upiAccountD2;
                    aText.setText(amnt1);
                    int col = ContextCompat.getColor(context, R.color.green);
                    aText.setTextColor(col);
                } else {
                    String tpee = ((PassbookItem) items.get(position)).type;
                    boolean dr = tpee.equals("2");
                    if (dr) {
                        String str22 = context.getString(R.string.Rs);
                        String upi = ((PassbookItem) items.get(position)).amount;
                        String amntt = "-" + str22 + upi;
                        aText.setText(amntt);
                        int col2 = ContextCompat.getColor(context, R.color.red);
                        aText.setTextColor(col2);
                    } else {
                        String tpee2 = ((PassbookItem) items.get(position)).type;
                        boolean dr2 = tpee2.equals("3");
                        if (dr2) {
                            String strT4 = context.getString(R.string.Rs);
                            String upiAccountT = ((PassbookItem) items.get(position)).amount;
                            String amntt2 = strT4 + upiAccountT;
                            aText.setText(amntt2);
                            int col3 = ContextCompat.getColor(context, R.color.green);
                            aText.setTextColor(col3);
                        }
                    }
                }
                break;
            // Bid items. The title, digits and pending logic match the bid history case, but the
            // outcome is simpler.
            case 11:
                BidItemViewHolder uibViewHolder = (BidItemViewHolder) holder;
                // Same title rule as in bid history: "name (session)", or just the name when the
                // session is null or empty.
                if (((BidHistoryItem) items.get(position)).session == null) {
                    txt = ((BidHistoryItem) items.get(position)).gameName;
                } else if (((BidHistoryItem) items.get(position)).session.equals("")) {
                    txt = ((BidHistoryItem) items.get(position)).gameName;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder append = stringBuilder.append(((BidHistoryItem) items.get(position)).gameName).append(" (");
                    String str = ((BidHistoryItem) items.get(position)).session;
                    txt = append.append(str).append(")").toString();
                }
                TextView bazarName = uibViewHolder.bazarNameText;
                bazarName.setText(txt);
                sgname = ((BidHistoryItem) items.get(position)).pana;
                TextView panaName = uibViewHolder.panaNameText;
                panaName.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).points;
                TextView bidPoint = uibViewHolder.bidPointText;
                bidPoint.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).digits;
                TextView bazarDigit = uibViewHolder.bazarDigitText;
                bazarDigit.setText(sgname);
                // An empty closeDigits hides the close-digit view and clears its text, exactly as
                // in bid history.
                boolean cDi2 = ((BidHistoryItem) items.get(position)).closeDigits.equals("");
                View bazarView = uibViewHolder.bazarView;
                TextView bazarCDigit = uibViewHolder.bazarCloseDigitText;
                if (cDi2) {
                    bazarView.setVisibility(8);
                    bazarCDigit.setText((CharSequence) null);
                } else {
                    sgname = ((BidHistoryItem) items.get(position)).closeDigits;
                    bazarView.setVisibility(0);
                    bazarCDigit.setText(sgname);
                }
                sgname = ((BidHistoryItem) items.get(position)).bidDate;
                TextView bidDate = uibViewHolder.bidDateText;
                bidDate.setText(sgname);
                sgname = String.valueOf(((BidHistoryItem) items.get(position)).resultDate);
                TextView bazarDate = uibViewHolder.bazarDateText;
                bazarDate.setText(sgname);
                sgname = ((BidHistoryItem) items.get(position)).bidId;
                TextView bidId = uibViewHolder.bidIdText;
                bidId.setText(sgname);
                String Rs = ((BidHistoryItem) items.get(position)).payStatus;
                boolean rs = Rs.equals("null");
                ImageView mThumbImage = uibViewHolder.thumbImage;
                TextView mMessageText = uibViewHolder.messageText;
                // Undecided results are handled as in the bid history branch. Here the outcome
                // depends only on openDeclareStatus "1", whatever the session.
                if (rs || ((BidHistoryItem) items.get(position)).payStatus.equals(null) || ((BidHistoryItem) items.get(position)).payStatus.equals("")) {
                    mMessageText.setTextColor(context.getColor(R.color.golden1));
                    mThumbImage.setImageDrawable(context.getDrawable(R.drawable.hourglass));
                    mMessageText.setText(context.getString(R.string.best_of_luck));
                    // The pending case ends here, after setting color, icon and text.
                    break;
                } else {
                    // The message and icon start blank, as holders are reused.
                    mThumbImage.setImageDrawable(null);
                    mMessageText.setText(null);
                    String gStatG = ((BidHistoryItem) items.get(position)).openDeclareStatus;
                    boolean gstaG = gStatG.equals("1");
                    // When openDeclareStatus is not "1", the message and icon stay cleared. So do
                    // payStatus values other than "1" or "0".
                    if (gstaG) {
                        String rSultCdG = ((BidHistoryItem) items.get(position)).payStatus;
                        boolean rcdD = rSultCdG.equals("1");
                        if (rcdD) {
                            mThumbImage.setImageDrawable(context.getDrawable(R.drawable.thumbs_up));
                            mMessageText.setText(context.getString(R.string.bid_msg_won));
                            int txtColor = context.getColor(R.color.green1);
                            mMessageText.setTextColor(txtColor);
                        } else {
                            String rdcG = ((BidHistoryItem) items.get(position)).payStatus;
                            boolean resCd = rdcG.equals("0");
                            if (resCd) {
                                mThumbImage.setImageDrawable(context.getDrawable(R.drawable.thumb_down));
                                mMessageText.setText(context.getString(R.string.better_luck_next_time));
                                int txtColor2 = context.getColor(R.color.red);
                                mMessageText.setTextColor(txtColor2);
                            }
                        }
                        break;
                    }
                }
                break;
            // Starline games. This case is reached for 12 and for any viewType outside 0 to 11.
            default:
                StarlineResultViewHolder ygViewHolder = (StarlineResultViewHolder) holder;
                sgname = ((StarlineGameData) items.get(position)).gameName;
                String GmNames = ((StarlineGameData) items.get(position)).gameName;
                TextView gmNameText = ygViewHolder.nameText;
                gmNameText.setText(GmNames);
                openResult = ((StarlineGameData) items.get(position)).openResult;
                TextView oResText = ygViewHolder.resultText;
                oResText.setText(openResult);
                isMatch = ((StarlineGameData) items.get(position)).openResult.equals("");
                if (isMatch) {
                    // An empty open result shows the placeholder "***-*".
                    oResText.setText("***-*");
                }
                String classNones = ((StarlineGameData) items.get(position)).msgStatus;
                boolean classNone = classNones.equals("2");
                // Defaults to alarmoff and changes to alarmon only for running games. The drawable
                // is resolved once, after the branch.
                int iColr = R.drawable.alarmoff;
                TextView sIcons = ygViewHolder.statusText;
                // A msgStatus of "2" shows closed-for-today in red. Any other value shows
                // running-now in green.
                if (classNone) {
                    sIcons.setText(R.string.closed_for_today);
                    sIcons.setTextColor(context.getColor(R.color.red));
                } else {
                    sIcons.setText(R.string.running_now);
                    sIcons.setTextColor(context.getColor(R.color.green));
                    iColr = R.drawable.alarmon;
                }
                Drawable iconClr = context.getDrawable(iColr);
                ImageView aImug1 = ygViewHolder.alarmIcon;
                aImug1.setImageDrawable(iconClr);
                String gameNameStatusFinal = sgname;
                StarlineGameData finaldata1 = (StarlineGameData) items.get(position);
                // Both listeners receive the raw msgStatus, the name, the position and the item.
                // Only the last argument differs: 0 for the play button and 1 for the card.
                StarlineDataClickListener cardClickListener1 = new StarlineDataClickListener(this, classNones, gameNameStatusFinal, position, finaldata1, 0);
                View playButton2 = ygViewHolder.playButton;
                playButton2.setOnClickListener(cardClickListener1);
                StarlineDataClickListener itemCardClickListener1 = new StarlineDataClickListener(this, classNones, gameNameStatusFinal, position, finaldata1, 1);
                View itemLayout2 = ygViewHolder.cardLayout;
                itemLayout2.setOnClickListener(itemCardClickListener1);
                break;
        }
    }

    /**
     * Switches on the stored field rather than the viewType argument, so every row of one adapter
     * gets the same layout. Each view is inflated with the parent for its layout params and
     * attachToRoot false, because RecyclerView attaches row views itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View cViewF = this.inflater.inflate(R.layout.chatitems, parent, false);
                return new ChatMessageViewHolder(cViewF);
            case 1:
                View lViewF = this.inflater.inflate(R.layout.languageitems, parent, false);
                return new LanguageViewHolder(lViewF);
            case 2:
                View nViewF = this.inflater.inflate(R.layout.noticeitems, parent, false);
                return new NoticeViewHolder(nViewF);
            case 3:
                View vViewF = this.inflater.inflate(R.layout.videoitems, parent, false);
                return new VideoViewHolder(vViewF);
            case 4:
                View rViewF = this.inflater.inflate(R.layout.mainlist01, parent, false);
                return new ResultViewHolder(rViewF);
            case 5:
                View k_vtView = this.inflater.inflate(R.layout.kingjackdataitem, parent, false);
                return new JackpotViewHolder(k_vtView);
            case 6:
                View b_vtView = this.inflater.inflate(R.layout.bithistorybititem, parent, false);
                return new BidViewHolder(b_vtView);
            case 7:
                View bcViewF = this.inflater.inflate(R.layout.bankchangeslayout, parent, false);
                return new BankChangeViewHolder(bcViewF);
            case 8:
                View fdViewF = this.inflater.inflate(R.layout.funddeposit_layout, parent, false);
                return new FundDepositViewHolder(fdViewF);
            case 9:
                View fwViewF = this.inflater.inflate(R.layout.fundwidrowlayout, parent, false);
                return new FundWithdrawViewHolder(fwViewF);
            case 10:
                View passbokitemViewF = this.inflater.inflate(R.layout.passbokhistoryitems, parent, false);
                return new PassbookViewHolder(passbokitemViewF);
            case 11:
                // Cases 6 and 11 inflate the same layout but wrap it in different holder classes.
                // Each class is bound through its own field names in onBindViewHolder.
                View viewGroupParent = this.inflater.inflate(R.layout.bithistorybititem, parent, false);
                return new BidItemViewHolder(viewGroupParent);
            // Every viewType outside 0 to 11 gets the starline layout, which matches the default
            // branch in onBindViewHolder.
            default:
                View yViewF = this.inflater.inflate(R.layout.starlinedataitem, parent, false);
                return new StarlineResultViewHolder(yViewF);
        }
    }
}
