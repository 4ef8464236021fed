/*
 * Opens KingJackpotPlayActivity for one game from JackpotDataScreen, with kind choosing which of
 * four boards the play screen gets. Each case puts the same four extras and differs only in their
 * values: gmTyp, layout, board, and the JackpotGame under "mDatagm".
 */
package app.jackpot;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.kingjackpot.JackpotDataScreen;
import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;

public final class JackpotPlayClickListener implements View.OnClickListener {
    public final int kind;
    public final JackpotDataScreen screen;
    public final JackpotGame game;

    public JackpotPlayClickListener(JackpotDataScreen context, JackpotGame item, int kind) {
        this.kind = kind;
        this.screen = context;
        this.game = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // kind 0 sends gmTyp "2" with the "single" layout; it is the only case not given
                // "bulk".
                Intent intent = new Intent(screen, KingJackpotPlayActivity.class);
                intent.putExtra("gmTyp", "2");
                intent.putExtra("layout", "single");
                intent.putExtra("board", "JODI DIGIT");
                intent.putExtra("mDatagm", game);
                screen.startActivity(intent);
                break;
            case 1:
                // kind 1 sends the same gmTyp as kind 0, so only layout and board tell these two
                // apart.
                Intent intent2 = new Intent(screen, KingJackpotPlayActivity.class);
                intent2.putExtra("gmTyp", "2");
                intent2.putExtra("layout", "bulk");
                intent2.putExtra("board", "JODI BOARD");
                intent2.putExtra("mDatagm", game);
                screen.startActivity(intent2);
                break;
            // kind 2 and the default case share layout "bulk" but send gmTyp "12" and "13".
            case 2:
                Intent intent3 = new Intent(screen, KingJackpotPlayActivity.class);
                intent3.putExtra("gmTyp", "12");
                intent3.putExtra("layout", "bulk");
                intent3.putExtra("board", "GROUP JODI BOARD");
                intent3.putExtra("mDatagm", game);
                screen.startActivity(intent3);
                break;
            // Every kind other than 0, 1 and 2, such as 3 or -1, lands here and opens the digit
            // based board.
            default:
                Intent intent4 = new Intent(screen, KingJackpotPlayActivity.class);
                intent4.putExtra("gmTyp", "13");
                intent4.putExtra("layout", "bulk");
                intent4.putExtra("board", "DIGIT BASED JODI BOARD");
                intent4.putExtra("mDatagm", game);
                screen.startActivity(intent4);
                break;
        }
    }
}
