package app.ui2;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.mainproject.GmesActivity;

import app.ui.ItemAdapter;
import bid.BidClosedDialog;
import model.ChartItem;

/**
 * A market row's play icon (kind 0) and card (kind 1): both open the market's game menu, or,
 * when the market is closed for today (msgStatus "2"), the closed-game popup, as the starline and
 * jackpot rows do.
 */
public final class ResultItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ChartItem game;
    public final String gameName;
    public final int position;
    public final int kind;

    public ResultItemClickListener(ItemAdapter adapter, ChartItem game, String gameName, int position, int kind) {
        this.adapter = adapter;
        this.game = game;
        this.gameName = gameName;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (game.msgStatus.equals("2")) {
            new BidClosedDialog(gameName, game.openTime, "").show(adapter.context);
            return;
        }
        Intent intent = new Intent(adapter.context, GmesActivity.class);
        intent.putExtra("mDatagm", game);
        adapter.context.startActivity(intent);
    }
}
