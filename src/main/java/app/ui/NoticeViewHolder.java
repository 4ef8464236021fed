/*
 * Row view holder for a notice list, keeping the message and heading labels found once, when the
 * row is inflated.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {
   public final TextView messageView;
   public final TextView headingView;

   public NoticeViewHolder(View view) {
      super(view);
      this.messageView = (TextView)view.findViewById(R.id.textmsg);
      this.headingView = (TextView)view.findViewById(R.id.textHeading);
   }
}
