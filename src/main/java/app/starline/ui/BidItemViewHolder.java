/*
 * Holds the views of one bid history row. Each view is looked up once by id in the constructor, so
 * binding can fill the fields without searching the layout again.
 */
package app.starline.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

public final class BidItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final ImageView thumbImage;
    public final TextView bidIdText;
    public final TextView bazarNameText;
    public final TextView bidPointText;
    public final TextView panaNameText;
    public final TextView bidDateText;
    public final TextView bazarDateText;
    /**
     * Typed as plain View, so any widget type under that id fits here.
     */
    public final View bazarView;
    public final TextView bazarDigitText;
    public final TextView bazarCloseDigitText;

    /**
     * Each lookup runs against itemView. The typed fields are assigned by cast, so a widget of
     * another type under one of these ids makes construction throw a ClassCastException.
     */
    public BidItemViewHolder(View itemView) {
        super(itemView);
        messageText = itemView.findViewById(R.id.bidmsg);
        thumbImage = itemView.findViewById(R.id.bidthumb);
        bidIdText = itemView.findViewById(R.id.bidId);
        bazarNameText = itemView.findViewById(R.id.bzrname);
        bidPointText = itemView.findViewById(R.id.pointbzr);
        panaNameText = itemView.findViewById(R.id.pananame);
        bidDateText = itemView.findViewById(R.id.biddate);
        bazarDateText = itemView.findViewById(R.id.bzrdate);
        bazarView = itemView.findViewById(R.id.bzrview);
        bazarDigitText = itemView.findViewById(R.id.bzrdigit);
        bazarCloseDigitText = itemView.findViewById(R.id.bzrclosedigit);
    }
}
