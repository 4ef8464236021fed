/*
 * Holds the result and name text views of one result row, looked up once, so an adapter can fill
 * them on each bind.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder
{
        public final TextView resultText, bzrNameText;

        public ResultViewHolder(View view) {
                super(view);
                this.resultText = (TextView)view.findViewById(R.id.txt_result);
                this.bzrNameText = (TextView)view.findViewById(R.id.txt_bzr_name);
        }
}
