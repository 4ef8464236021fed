/*
 * Holds the views of one chat row, looked up once per holder so that binding code can reuse them
 * without calling findViewById again.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Two parallel sets of message and date views, numbered 1 and 2 like the typeuser1 and
     * typeuser2 layouts below. The holder only finds them and sets no text or visibility.
     */
    public final TextView message1Text, date1Text, message2Text, date2Text;
    public final LinearLayout userLayout2,userLayout1;


    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        message1Text = itemView.findViewById(R.id.textmsg1);
        date1Text = itemView.findViewById(R.id.textmsgdtetime1);
        TextView username1Text = itemView.findViewById(R.id.textlusername1);
        message2Text = itemView.findViewById(R.id.textmsg2);
        date2Text = itemView.findViewById(R.id.textmsgdtetime2);
        TextView username2Text = itemView.findViewById(R.id.textlusername2);
        userLayout2 = itemView.findViewById(R.id.typeuser2);
        userLayout1 = itemView.findViewById(R.id.typeuser1);

    }
}
