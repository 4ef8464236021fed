/*
 * Looks up the views of one bid row once, when the holder is created, and keeps them in final
 * fields so an adapter can fill them on each bind without searching the layout again. Every field
 * comes from the row view passed in; an id absent from that layout leaves its field null, since
 * findViewById returns null when nothing matches.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BidViewHolder extends RecyclerView.ViewHolder
{
        public final TextView messageText, bidIdText, bzrNameText, panaText, bzrDigitText, bzrCloseDigitText, pointText, bzrDateText, bidDateText;
        public final ImageView thumbImage;
        public final View bzrView;

        public BidViewHolder(View view) {
                super(view);
                this.messageText = (TextView)view.findViewById(R.id.bidmsg);
                this.thumbImage = (ImageView)view.findViewById(R.id.bidthumb);
                this.bidIdText = (TextView)view.findViewById(R.id.bidId);
                this.bzrNameText = (TextView)view.findViewById(R.id.bzrname);
                this.pointText = (TextView)view.findViewById(R.id.pointbzr);
                this.panaText = (TextView)view.findViewById(R.id.pananame);
                this.bidDateText = (TextView)view.findViewById(R.id.biddate);
                this.bzrDateText = (TextView)view.findViewById(R.id.bzrdate);
                // bzrView is kept as a plain View rather than a TextView, so callers reach it
                // without a text cast.
                this.bzrView = view.findViewById(R.id.bzrview);
                this.bzrDigitText = (TextView)view.findViewById(R.id.bzrdigit);
                this.bzrCloseDigitText = (TextView)view.findViewById(R.id.bzrclosedigit);
        }
}
