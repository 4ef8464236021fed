/*
 * Looks up a support row's text view and container once, when the row is created, so ItemsAdapter
 * can set the ticket text and click listener on each bind without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SupportViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout typeContainer;
    public final TextView supportText;

    public SupportViewHolder(View view) {
        super(view);
        this.supportText = (TextView) view.findViewById(R.id.textsuprot);
        this.typeContainer = (LinearLayout) view.findViewById(R.id.typesupport);
    }
}
