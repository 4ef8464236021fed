/*
 * Opens StarlinePlayActivity for one game. The int action picks a game type code, a layout and a
 * board title, sent as the "gmTyp", "layout" and "board" extras along with the game data as
 * "mDatagm". Some actions share a type and differ only in layout: 5 and 6 send "1", 7 and 8 send
 * "3", and 9 and 10 send "4", each pair single then bulk. Any action outside 0 to 12 falls to the
 * default, type "8" with bulk.
 */
package app.starline.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.starline.StarlineDataScreen;
import com.briderel.sarrasevn.starline.StarlinePlayActivity;

public final class StarlinePlayClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineDataScreen context;
    public final StarlineGameData gameData;

    public StarlinePlayClickListener(StarlineDataScreen starlineDataScreen, StarlineGameData starlineGameData, int action) {
        this.action = action;
        this.context = starlineDataScreen;
        this.gameData = starlineGameData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StarlineGameData starlineGameData = this.gameData;
        Context context = this.context;
        // All three are assigned on every branch, including default, so each is set when the
        // intent is built.
        String gameType;
        String layout;
        String board;
        switch (action) {
            // Actions 0 to 4 are all bulk boards, with type codes 9, 10, 11, 14 and 15.
            case 0:
                gameType = "9";
                layout = "bulk";
                board = "CHOICE SP DP TP BOARD";
                break;
            case 1:
                gameType = "10";
                layout = "bulk";
                board = "SP MOTOR BOARD";
                break;
            case 2:
                gameType = "11";
                layout = "bulk";
                board = "DP MOTOR BOARD";
                break;
            case 3:
                gameType = "14";
                layout = "bulk";
                board = "ODD EVEN BOARD";
                break;
            case 4:
                gameType = "15";
                layout = "bulk";
                board = "TWO DIGIT PANEL BOARD";
                break;
            case 5:
                gameType = "1";
                layout = "single";
                board = "SINGLE DIGIT BOARD";
                break;
            case 6:
                gameType = "1";
                layout = "bulk";
                board = "SINGLE DIGIT BOARD";
                break;
            case 7:
                gameType = "3";
                layout = "single";
                board = "SINGLE PANA BOARD";
                break;
            case 8:
                gameType = "3";
                layout = "bulk";
                board = "SINGLE PANA BOARD";
                break;
            case 9:
                gameType = "4";
                layout = "single";
                board = "DOUBLE PANA BOARD";
                break;
            case 10:
                gameType = "4";
                layout = "bulk";
                board = "DOUBLE PANA BOARD";
                break;
            // Triple pana appears only with the single layout; no action sends type "5" with bulk.
            case 11:
                gameType = "5";
                layout = "single";
                board = "TRIPLE PANA BOARD";
                break;
            case 12:
                gameType = "6";
                layout = "bulk";
                board = "PANEL GROUP BOARD";
                break;
            default:
                gameType = "8";
                layout = "bulk";
                board = "SP DP TP BOARD";
                break;
        }
        // Started from the screen passed in, which is an Activity, so no flags are needed on the
        // intent.
        Intent intent = new Intent(context, StarlinePlayActivity.class);
        intent.putExtra("gmTyp", gameType);
        intent.putExtra("layout", layout);
        intent.putExtra("board", board);
        intent.putExtra("mDatagm", starlineGameData);
        context.startActivity(intent);
    }
}
