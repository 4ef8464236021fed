package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's row and submit clicks, one case per kind: value is a row position or a points total,
 * kind picks the action, owner is the adapter or the bid dialog.
 */
public final class x_2 implements View.OnClickListener {
    public final int value;
    public final int kind;
    public final Object owner;

    public x_2(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // market games: the submit button of the bid confirmation (market 1, starline 2,
            // jackpot 6) posts the bids with the total computed when it was shown
            case 1:
            case 2:
            case 6:
                ((app.ui.BidSubmitter) owner).submit(value);
                break;

            // dashboard: a how-to-play language row (3) opens its videos, a support topic row (4)
            // opens a ticket on that topic, a video row (5) opens its link
            case 3: {
                app.ui.ItemAdapter adapter = (app.ui.ItemAdapter) owner;
                android.content.Intent videos = new android.content.Intent(adapter.context, com.briderel.sarrasevn.apppages.VideosActivity.class);
                videos.putExtra("langname", ((app.ui.LanguageItem) adapter.items.get(value)).englishName);
                adapter.context.startActivity(videos);
                break;
            }
            case 4: {
                app.ui.ItemsAdapter adapter = (app.ui.ItemsAdapter) owner;
                app.ui.SupportTicket topic = (app.ui.SupportTicket) adapter.arrayList.get(value);
                com.google.gson.JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
                params.addProperty("app_key", prefs.PrefsHelper.getString(adapter.context, "appKey"));
                params.addProperty("unique_token", prefs.PrefsHelper.getString(adapter.context, "uniqueToken"));
                params.addProperty("ques_id", topic.ticketId);
                net.ellazo.ApiClient.getInstance().api.createTicketChat(params).enqueue(new app.ui.TicketCreateCallback(adapter));
                break;
            }
            case 5: {
                app.ui.ItemAdapter adapter = (app.ui.ItemAdapter) owner;
                adapter.context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(((app.ui.VideoItem) adapter.items.get(value)).link)));
                break;
            }

            default:
                break;
        }
    }
}
