package app.ui;

import android.view.View;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for one notice row. Each field is null if the layout lacks that id.
 */
public final class NoticeViewHolder extends RecyclerView.ViewHolder {
   public final TextView messageText;
   public final TextView titleText;

   public NoticeViewHolder(View view) {
      super(view);
      this.messageText = (TextView)view.findViewById(R.id.textmsg);
      this.titleText = (TextView)view.findViewById(R.id.textHeading);
   }
}
