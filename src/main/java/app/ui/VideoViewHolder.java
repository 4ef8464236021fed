/*
 * Holds the link text, heading text and card of one video row, found once in the constructor so
 * that binding can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView videoLinkText, headingText;
    public final CardView videoCard;


    public VideoViewHolder(View itemView) {
        super(itemView);
        videoLinkText = itemView.findViewById(R.id.textvideolink);
        headingText = itemView.findViewById(R.id.textHeading);
        videoCard = itemView.findViewById(R.id.cardvideo);

    }
}
