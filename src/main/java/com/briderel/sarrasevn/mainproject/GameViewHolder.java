/*
 * Holds one game row's digit text and its clickable layout, looked up by id once so the adapter
 * can reuse them on each rebind.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final TextView digitText;
    public final LinearLayout relayLayout;

    public GameViewHolder(View view) {
        super(view);
        this.digitText = (TextView) view.findViewById(R.id.gamediigt);
        this.relayLayout = (LinearLayout) view.findViewById(R.id.relaycicked);
    }
}
