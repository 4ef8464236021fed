/*
 * Caches the name, result, alarm icon, card, play button and status views of one starline game
 * row. Each is looked up by id once when the holder is built.
 */
package app.starline.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

public final class StarlineResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView resultText;
    public final ImageView alarmIcon;
    public final LinearLayout cardLayout;
    /**
     * Assigned by cast, so playBtn must be a RelativeLayout or construction throws a
     * ClassCastException.
     */
    public final RelativeLayout playButton;
    public final TextView statusText;

    public StarlineResultViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.bzrname);
        resultText = view.findViewById(R.id.openResult);
        alarmIcon = view.findViewById(R.id.alarmicon);
        cardLayout = view.findViewById(R.id.layoutcard);
        playButton = view.findViewById(R.id.playBtn);
        statusText = view.findViewById(R.id.statusmsg);
    }
}
