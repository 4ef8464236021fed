/*
 * Opens PlayActivity for a single digit, jodi or single pana board, chosen by the index fixed at
 * construction. Each branch sends the same five extras: a gmTyp code, a single or bulk layout, the
 * activity's selectedGame under gameStus, a board title, and the activity's gameItem under
 * mDatagm. selectedGame and gameItem are read at tap time, so a tap before GameStatusCallback has
 * stored a status passes along whatever value the activity held then.
 */
package com.briderel.sarrasevn.mainproject;

import android.content.Intent;
import android.view.View;

public final class GameBoardClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 5 have their own cases, and every other value, negative
     * included, falls to the default.
     */
    public final int index;
    public final GmesActivity activity;

    public GameBoardClickListener(GmesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            // Indices 0 and 2 build identical intents: gmTyp "1", bulk layout, single digit title.
            case 0:
                String value = "1";
                // An explicit Intent naming PlayActivity, created from the host activity and
                // launched on top of it.
                Intent i = new Intent(activity, PlayActivity.class);
                i.putExtra("gmTyp", value);
                i.putExtra("layout", "bulk");
                i.putExtra("gameStus", activity.selectedGame);
                i.putExtra("board", "SINGLE DIGIT BOARD");
                i.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(i);
                break;
            // Same gmTyp and title as index 0, but with the single layout, so the layout extra is
            // the only difference.
            case 1:
                String valueOfSingleDigit = "1";
                Intent s = new Intent(activity, PlayActivity.class);
                s.putExtra("gmTyp", valueOfSingleDigit);
                s.putExtra("layout", "single");
                s.putExtra("gameStus", activity.selectedGame);
                s.putExtra("board", "SINGLE DIGIT BOARD");
                s.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(s);
                break;
            case 2:
                String valueofsingledigitBulk = "1";
                Intent ss = new Intent(activity, PlayActivity.class);
                ss.putExtra("gmTyp", valueofsingledigitBulk);
                ss.putExtra("layout", "bulk");
                ss.putExtra("gameStus", activity.selectedGame);
                ss.putExtra("board", "SINGLE DIGIT BOARD");
                ss.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ss);
                break;

            // Indices 3 and 4 share gmTyp "2" and the jodi title, differing only in layout.
            case 3:
                String valuejodi = "2";
                Intent ij = new Intent(activity, PlayActivity.class);
                ij.putExtra("gmTyp", valuejodi);
                ij.putExtra("layout", "single");
                ij.putExtra("gameStus", activity.selectedGame);
                ij.putExtra("board", "JODI BOARD");
                ij.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ij);
                break;
            case 4:
                String valueofjodiBulk = "2";
                Intent jj = new Intent(activity, PlayActivity.class);
                jj.putExtra("gmTyp", valueofjodiBulk);
                jj.putExtra("layout", "bulk");
                jj.putExtra("gameStus", activity.selectedGame);
                jj.putExtra("board", "JODI BOARD");
                jj.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(jj);
                break;
            case 5:
                String valueOfSingle = "3";
                Intent ii = new Intent(activity, PlayActivity.class);
                ii.putExtra("gmTyp", valueOfSingle);
                ii.putExtra("layout", "single");
                ii.putExtra("gameStus", activity.selectedGame);
                ii.putExtra("board", "SINGLE PANA BOARD");
                ii.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ii);
                break;
            // Reached by index 6 and any other unlisted value; the bulk counterpart of index 5.
            default:
                String valueOfSingleBulkk = "3";
                ii = new Intent(activity, PlayActivity.class);
                ii.putExtra("gmTyp", valueOfSingleBulkk);
                ii.putExtra("layout", "bulk");
                ii.putExtra("gameStus", activity.selectedGame);
                ii.putExtra("board", "SINGLE PANA BOARD");
                ii.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ii);
                break;
        }
    }
}
