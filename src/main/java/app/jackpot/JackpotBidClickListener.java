/*
 * Handles a tap on a game row of an ItemAdapter list. A game whose gameType is "2" gets a
 * BidClosedDialog naming it and its open time. Any other game opens JackpotDataScreen from the
 * adapter's context, with the JackpotGame passed along.
 */
package app.jackpot;

import android.content.Intent;
import android.view.View;

import app.ui.ItemAdapter;
import com.briderel.sarrasevn.kingjackpot.JackpotDataScreen;

import bid.BidClosedDialog;

public final class JackpotBidClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter host;
    public final int index;
    public final String gameType;
    public final String gameName;
    public final JackpotGame game;

    public JackpotBidClickListener(ItemAdapter adapter, String gameType, String gameName, int index, JackpotGame game, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.gameType = gameType;
        this.gameName = gameName;
        this.index = index;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            if (gameType.equals("2")) {
                // The open time comes from host.items at index, not from the game field. So index
                // must be a valid position in items and that entry must be a JackpotGame, or the
                // get or the cast throws.
                new BidClosedDialog(gameName, ((JackpotGame) host.items.get(index)).openTime, "").show(host.context);
            } else {
                Intent intent = new Intent(host.context, JackpotDataScreen.class);
                // Carried as a Serializable extra; a receiver finds it only under this exact key.
                intent.putExtra("kingjackpotobject", game);
                intent.setFlags(268435456);
                host.context.startActivity(intent);
            }
        } else {
            if (gameType.equals("2")) {
                new BidClosedDialog(gameName, ((JackpotGame) host.items.get(index)).openTime, "").show(host.context);
            } else {
                Intent intent = new Intent(host.context, JackpotDataScreen.class);
                intent.putExtra("kingjackpotobject", game);
                intent.setFlags(268435456);
                host.context.startActivity(intent);
            }
        }
    }
}
