/*
 * Holds the eight views of one game card in a RecyclerView list. They are looked up once by id
 * when the holder is created, so binding a row needs no further lookups. A view whose id is absent
 * from the inflated layout leaves its field null.
 */
package app.jackpot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class JackpotViewHolder extends RecyclerView.ViewHolder {
    public final ImageView alarmIcon;
    public final TextView nameView;
    public final TextView resultView;
    public final LinearLayout cardLayout;
    public final TextView playText;
    public final LinearLayout playLayout;
    public final RelativeLayout playButton;
    public final TextView statusView;

    public JackpotViewHolder(View view) {
        super(view);
        // Each lookup is generic, so the declared type must match the view in the layout or a
        // ClassCastException follows.
        TextView nameView = view.findViewById(R.id.bzrname);
        TextView resultView = view.findViewById(R.id.openResult);
        ImageView alarmIcon = view.findViewById(R.id.alarmicon);
        TextView playText = view.findViewById(R.id.plytxt);
        LinearLayout cardLayout = view.findViewById(R.id.layoutcard);
        LinearLayout playLayout = view.findViewById(R.id.playjackptlayout);
        RelativeLayout playButton = view.findViewById(R.id.playBtn);
        TextView statusView = view.findViewById(R.id.statusmsg);
        this.nameView = nameView;
        this.resultView = resultView;
        this.alarmIcon = alarmIcon;
        this.playText = playText;
        this.cardLayout = cardLayout;
        this.playLayout = playLayout;
        this.playButton = playButton;
        this.statusView = statusView;
    }
}
