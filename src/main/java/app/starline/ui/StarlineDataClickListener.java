/*
 * Click handler for one starline game cell in ItemAdapter. When mode is "2", it shows a
 * BidClosedDialog with the game name and the open time of the adapter item at position. Otherwise
 * it starts StarlineDataScreen with the game data as a Serializable extra. Actions 0, 1 and any
 * other value run the same code.
 */
package app.starline.ui;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.starline.StarlineDataScreen;

import app.ui.ItemAdapter;

import bid.BidClosedDialog;

public final class StarlineDataClickListener implements View.OnClickListener {
    public final int action;
    public final ItemAdapter holder;
    public final String mode;
    public final String gameName;
    /**
     * Index into gridAdapter.items, used only for the closed dialog's time.
     */
    public final int position;
    /**
     * Object sent to StarlineDataScreen when the game is not closed.
     */
    public final StarlineGameData gameData;

    public StarlineDataClickListener(ItemAdapter gridAdapter, String mode, String gameName, int position, StarlineGameData starlineGameData, int action) {
        this.action = action;
        this.holder = gridAdapter;
        this.mode = mode;
        this.gameName = gameName;
        this.position = position;
        this.gameData = starlineGameData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        String gameName = this.gameName;
        int position = this.position;
        StarlineGameData starlineGameData = this.gameData;
        ItemAdapter gridAdapter = this.holder;
        String mode = this.mode;
        switch (action) {
            case 0:
            default:
                // Only the exact string "2" counts as closed; a null mode throws here.
                if (mode.equals("2")) {
                    // The open time comes from the adapter's current items by position, not from
                    // gameData, so it reflects the list at click time.
                    new BidClosedDialog(gameName, ((StarlineGameData) gridAdapter.items.get(position)).openTime, "").show(gridAdapter.context);
                    return;
                }
                Intent intent = new Intent(gridAdapter.context, StarlineDataScreen.class);
                intent.putExtra("stralineobject", starlineGameData);
                intent.setFlags(268435456);
                gridAdapter.context.startActivity(intent);
                return;
            case 1:
                if (mode.equals("2")) {
                    new BidClosedDialog(gameName, ((StarlineGameData) gridAdapter.items.get(position)).openTime, "").show(gridAdapter.context);
                    return;
                }
                Intent intent2 = new Intent(gridAdapter.context, StarlineDataScreen.class);
                intent2.putExtra("stralineobject", starlineGameData);
                intent2.setFlags(268435456);
                gridAdapter.context.startActivity(intent2);
                return;
        }
    }
}
