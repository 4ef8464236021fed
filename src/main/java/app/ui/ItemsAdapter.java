/*
 * Feeds a RecyclerView from one list in one of three row styles, fixed by type when the adapter is
 * built: 0 shows support tickets in the supportitems layout, 1 shows bids in the playlist layout,
 * and any other value shows bids in the starline layout. onCreateViewHolder picks the holder and
 * layout from type, and onBindViewHolder casts each list item to SupportTicket or GameBid to
 * match, so the list's contents must agree with type. TicketCreateCallback reads context and
 * dialog from this adapter to open the chat screen and dismiss that dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.briderel.sarrasevn.mainproject.BidRemoveClickListener;
import com.briderel.sarrasevn.mainproject.BidViewHolder3;
import com.briderel.sarrasevn.mainproject.GameBid;

import app.starline.ui.BidItemClickListener;
import app.starline.ui.BidViewHolder;


import java.util.ArrayList;

public final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen once per adapter; every row uses the same layout, since onCreateViewHolder ignores
     * its viewType argument.
     */
    public final int type;
    /**
     * Items are read as SupportTicket when type is 0 and as GameBid otherwise; an item of the
     * other class throws ClassCastException at bind time.
     */
    public final ArrayList<?> arrayList;
    public final Context context;
    public final LayoutInflater layoutInflater;
    /**
     * Null unless the MainActivity constructor ran; TicketCreateCallback casts it to Dialog and
     * dismisses it after a reply whose status is "true".
     */
    public Object dialog;

    public ItemsAdapter(Context context2, ArrayList<?> arrayList2, int type2) {
        this.type = type2;
        // The three branches do identical work, so the int only takes effect later: type2 = 2 and
        // type2 = 7 both end up with the starline layout, and 0 gives support rows with no dialog.
        switch (type2) {
            case 1:
                LayoutInflater from = LayoutInflater.from(context2);
                this.layoutInflater = from;
                this.arrayList = arrayList2;
                this.context = context2;
                return;
            case 2:
                LayoutInflater from2 = LayoutInflater.from(context2);
                this.layoutInflater = from2;
                this.arrayList = arrayList2;
                this.context = context2;
                return;
            default:
                LayoutInflater from3 = LayoutInflater.from(context2);
                this.layoutInflater = from3;
                this.arrayList = arrayList2;
                this.context = context2;
                return;
        }
    }

    /**
     * Always builds a support-ticket adapter (type 0), and is the constructor that stores a
     * dialog.
     */
    public ItemsAdapter(MainActivity context2, ArrayList<?> arrayList2, Dialog dialog2) {
        this.type = 0;
        this.layoutInflater = LayoutInflater.from(context2);
        this.arrayList = arrayList2;
        this.context = context2;
        this.dialog = dialog2;
    }

    @Override
    public final int getItemCount() {
        // All branches return the list size, so an empty list shows no rows and a null list throws
        // here.
        switch (this.type) {
            case 0:
                return this.arrayList.size();
            case 1:
                return this.arrayList.size();
            default:
                return this.arrayList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's own size parameters apply.
        switch (this.type) {
            case 0:
                View inflate = this.layoutInflater.inflate(R.layout.supportitems, recyclerView, false);
                return new SupportViewHolder(inflate);
            case 1:
                View inflate2 = this.layoutInflater.inflate(R.layout.playlist, recyclerView, false);
                return new BidViewHolder3(inflate2);
            default:
                View inflate3 = this.layoutInflater.inflate(R.layout.starlineplaylist, recyclerView, false);
                return new BidViewHolder(inflate3);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0: {
                SupportViewHolder holder = (SupportViewHolder) viewHolder;
                String description = ((SupportTicket) this.arrayList.get(position)).description;
                holder.supportText.setText(description);
                com.google.android.material.datepicker.x_2 listener = new com.google.android.material.datepicker.x_2(position,
                        4, this);
                holder.typeContainer.setOnClickListener(listener);
                return;
            }
            case 1: {
                BidViewHolder3 holder = (BidViewHolder3) viewHolder;
                // Game types "16", "17" and "18" show the digit and digitpana joined by a dash
                // with a blank session; every other type shows the digit alone with its session.
                // Example: digit "4" and digitpana "130" on type "17" show "4-130".
                boolean equals = ((GameBid) this.arrayList.get(position)).getGmetype().equals("16");
                TextView sessionText = holder.sessionText;
                TextView digitText = holder.panaText;
                StringBuilder builder;
                String session;
                if (equals) {
                    builder = new StringBuilder();
                    digitText.setText(builder.append(((GameBid) this.arrayList.get(position)).getDigit()).append("-")
                            .append(((GameBid) this.arrayList.get(position)).getDigitpana()).toString());
                    session = "";
                } else if (((GameBid) this.arrayList.get(position)).getGmetype().equals("17")) {
                    builder = new StringBuilder();
                    digitText.setText(builder.append(((GameBid) this.arrayList.get(position)).getDigit()).append("-")
                            .append(((GameBid) this.arrayList.get(position)).getDigitpana()).toString());
                    session = "";
                } else if (!((GameBid) this.arrayList.get(position)).getGmetype().equals("18")) {
                    digitText.setText(((GameBid) this.arrayList.get(position)).getDigit());
                    session = ((GameBid) this.arrayList.get(position)).getSession();
                } else {
                    builder = new StringBuilder();
                    digitText.setText(builder.append(((GameBid) this.arrayList.get(position)).getDigit()).append("-")
                            .append(((GameBid) this.arrayList.get(position)).getDigitpana()).toString());
                    session = "";
                }
                // Set on every path, even to "", because a recycled holder would otherwise keep
                // the session text of the row it showed before.
                sessionText.setText(session);
                String point = ((GameBid) this.arrayList.get(position)).getPoint();
                holder.pointText.setText(point);
                // Both listeners get the same position and differ only in the last argument: 0 for
                // a tap on the card, 1 for the delete image.
                BidRemoveClickListener editListener = new BidRemoveClickListener(this, position, 0);
                holder.cardView.setOnClickListener(editListener);
                BidRemoveClickListener deleteListener = new BidRemoveClickListener(this, position, 1);
                holder.deleteImage.setOnClickListener(deleteListener);
                return;
            }
            default: {
                // Starline rows have no session field, so only digit and point are shown, with the
                // same 0/1 split between card and delete listeners.
                BidViewHolder holder = (BidViewHolder) viewHolder;
                String digit = ((GameBid) this.arrayList.get(position)).getDigit();
                holder.panaView.setText(digit);
                String point = ((GameBid) this.arrayList.get(position)).getPoint();
                holder.pointView.setText(point);
                BidItemClickListener editListener = new BidItemClickListener(this, position, 0);
                holder.cardView.setOnClickListener(editListener);
                BidItemClickListener deleteListener = new BidItemClickListener(this, position, 1);
                holder.deleteView.setOnClickListener(deleteListener);
                return;
            }
        }
    }
}
