/*
 * Starts PlayActivity for the board type picked by the index given at construction, or goes back
 * when the index is 10. Each launching branch puts the same five extras: a gmTyp code, a single or
 * bulk layout, the activity's selectedGame under gameStus, a board title, and the activity's
 * gameItem under mDatagm. Many indices produce identical intents, so several buttons can share one
 * destination. selectedGame and gameItem are read when the tap happens, so they carry whatever
 * GameStatusCallback or the activity last stored.
 */
package com.briderel.sarrasevn.mainproject;

import android.content.Intent;
import android.view.View;

public final class GameTypeClickListener implements View.OnClickListener {

    /**
     * Cases run from 0 to 28. Index 10 navigates back instead of launching, and every value not
     * listed, negative or above 28, opens the full sangam board through the default.
     */
    public final int index;
    /**
     * Supplies the context for each Intent and for startActivity, plus the selectedGame and
     * gameItem values copied into the extras.
     */
    public final GmesActivity activity;

    public GameTypeClickListener(GmesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch builds a fresh Intent. The gmTyp string and the board title travel
        // separately, and one title can go with different codes, as the panel group title does
        // with "6" and "15".
        switch (index) {
            // Double pana, single layout, gmTyp "4"; index 6 builds the identical intent.
            case 0:
                String valueOfDoulblepanaSinle = "4";
                // An explicit Intent naming PlayActivity, created from the host activity so it
                // resolves to that class directly.
                Intent intentssss = new Intent(activity, PlayActivity.class);
                intentssss.putExtra("gmTyp", valueOfDoulblepanaSinle);
                intentssss.putExtra("layout", "single");
                // Holds whatever GameStatusCallback last stored; if no status reply has been
                // handled yet, it carries the activity's earlier value.
                intentssss.putExtra("gameStus", activity.selectedGame);
                intentssss.putExtra("board", "DOUBLE PANA BOARD");
                intentssss.putExtra("mDatagm", activity.gameItem);
                // Launched from the host activity, so PlayActivity opens on top of it and the host
                // stays beneath.
                activity.startActivity(intentssss);
                break;
            // Double pana, bulk layout, gmTyp "4"; index 7 builds the identical intent.
            case 1:
                String valueOfDoulblepanaBulk = "4";
                Intent intent = new Intent(activity, PlayActivity.class);
                intent.putExtra("gmTyp", valueOfDoulblepanaBulk);
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", activity.selectedGame);
                intent.putExtra("board", "DOUBLE PANA BOARD");
                intent.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intent);
                break;
            // Triple pana with gmTyp "5" and the single layout; index 8 matches it exactly, and no
            // bulk form of this board is launched here.
            case 2:
                String valueOfTriplePana = "5";
                Intent intenttriplenew = new Intent(activity, PlayActivity.class);
                intenttriplenew.putExtra("gmTyp", valueOfTriplePana);
                intenttriplenew.putExtra("layout", "single");
                intenttriplenew.putExtra("gameStus", activity.selectedGame);
                intenttriplenew.putExtra("board", "TRIPLE PANA BOARD");
                intenttriplenew.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intenttriplenew);
                break;

            // Panel group title with gmTyp "6" and the bulk layout; index 9 repeats it, while
            // indices 24 and 26 use the same title with gmTyp "15".
            case 3:
                String valueOfStpanamotor = "6";
                Intent intentstmoter = new Intent(activity, PlayActivity.class);
                intentstmoter.putExtra("gmTyp", valueOfStpanamotor);
                intentstmoter.putExtra("layout", "bulk");
                intentstmoter.putExtra("gameStus", activity.selectedGame);
                intentstmoter.putExtra("board", "PANEL GROUP BOARD");
                intentstmoter.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentstmoter);
                break;
            // Single pana, single layout, gmTyp "3"; the same extras as index 5 of
            // GameBoardClickListener.
            case 4:
                String valueOfSingle = "3";
                Intent ii = new Intent(activity, PlayActivity.class);
                ii.putExtra("gmTyp", valueOfSingle);
                ii.putExtra("layout", "single");
                ii.putExtra("gameStus", activity.selectedGame);
                ii.putExtra("board", "SINGLE PANA BOARD");
                ii.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ii);
                break;
            // Single pana, bulk layout, gmTyp "3"; the same extras as the default branch of
            // GameBoardClickListener.
            case 5:
                String valueOfSingleBulkk = "3";
                Intent jj = new Intent(activity, PlayActivity.class);
                jj.putExtra("gmTyp", valueOfSingleBulkk);
                jj.putExtra("layout", "bulk");
                jj.putExtra("gameStus", activity.selectedGame);
                jj.putExtra("board", "SINGLE PANA BOARD");
                jj.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(jj);
                break;
            // Repeats index 0 exactly, so buttons wired to 0 and 6 reach the same board.
            case 6:
                String valueOfDoulblepana = "4";
                Intent intentss = new Intent(activity, PlayActivity.class);
                intentss.putExtra("gmTyp", valueOfDoulblepana);
                intentss.putExtra("layout", "single");
                intentss.putExtra("gameStus", activity.selectedGame);
                intentss.putExtra("board", "DOUBLE PANA BOARD");
                intentss.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentss);
                break;
            // Repeats index 1: gmTyp "4" with the bulk layout.
            case 7:
                String valueOfDoulblepanachoisBulk = "4";
                Intent intent3 = new Intent(activity, PlayActivity.class);
                intent3.putExtra("gmTyp", valueOfDoulblepanachoisBulk);
                intent3.putExtra("layout", "bulk");
                intent3.putExtra("gameStus", activity.selectedGame);
                intent3.putExtra("board", "DOUBLE PANA BOARD");
                intent3.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intent3);
                break;
            // Repeats index 2: triple pana, gmTyp "5", single layout.
            case 8:
                String valueOfTriple = "5";
                Intent intenttriplee = new Intent(activity, PlayActivity.class);
                intenttriplee.putExtra("gmTyp", valueOfTriple);
                intenttriplee.putExtra("layout", "single");
                intenttriplee.putExtra("gameStus", activity.selectedGame);
                intenttriplee.putExtra("board", "TRIPLE PANA BOARD");
                intenttriplee.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intenttriplee);
                break;
            // Repeats index 3: gmTyp "6" with the panel group title and bulk layout.
            case 9:
                String valueOfStpana = "6";
                Intent intentst = new Intent(activity, PlayActivity.class);
                intentst.putExtra("gmTyp", valueOfStpana);
                intentst.putExtra("layout", "bulk");
                intentst.putExtra("gameStus", activity.selectedGame);
                intentst.putExtra("board", "PANEL GROUP BOARD");
                intentst.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentst);
                break;
            // The only branch that starts nothing; it hands the tap to the activity's back
            // handling, the same path the system back button takes.
            case 10:
                activity.onBackPressed();
                break;
            // Red bracket board, gmTyp "7", single layout; no other index produces this code.
            case 11:
                String valueOfRedBracket = "7";
                Intent intentRed = new Intent(activity, PlayActivity.class);
                intentRed.putExtra("gmTyp", valueOfRedBracket);
                intentRed.putExtra("layout", "single");
                intentRed.putExtra("gameStus", activity.selectedGame);
                intentRed.putExtra("board", "RED BRACKET BOARD");
                intentRed.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentRed);
                break;
            // SP DP TP title with gmTyp "8" and the bulk layout; index 16 builds the same intent.
            case 12:
                String valueOfspdptp = "8";
                Intent intentspdptp = new Intent(activity, PlayActivity.class);
                intentspdptp.putExtra("gmTyp", valueOfspdptp);
                intentspdptp.putExtra("layout", "bulk");
                intentspdptp.putExtra("gameStus", activity.selectedGame);
                intentspdptp.putExtra("board", "SP DP TP BOARD");
                intentspdptp.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentspdptp);
                break;
            // Choice SP DP TP title with gmTyp "9" and the bulk layout; index 17 repeats it.
            case 13:
                String valueOfspdptpch = "9";
                Intent intentbidchoiss = new Intent(activity, PlayActivity.class);
                intentbidchoiss.putExtra("gmTyp", valueOfspdptpch);
                intentbidchoiss.putExtra("layout", "bulk");
                intentbidchoiss.putExtra("gameStus", activity.selectedGame);
                intentbidchoiss.putExtra("board", "CHOICE SP DP TP BOARD");
                intentbidchoiss.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentbidchoiss);
                break;
            // SP motor title, gmTyp "10", bulk layout; repeated by index 18.
            case 14:
                String valueOfspmotor = "10";
                Intent intentspmotor = new Intent(activity, PlayActivity.class);
                intentspmotor.putExtra("gmTyp", valueOfspmotor);
                intentspmotor.putExtra("layout", "bulk");
                intentspmotor.putExtra("gameStus", activity.selectedGame);
                intentspmotor.putExtra("board", "SP MOTOR BOARD");
                intentspmotor.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentspmotor);
                break;
            // DP motor title, gmTyp "11", bulk layout; repeated by index 19.
            case 15:
                String valueOfdpmotor = "11";
                Intent intentdpmotor = new Intent(activity, PlayActivity.class);
                intentdpmotor.putExtra("gmTyp", valueOfdpmotor);
                intentdpmotor.putExtra("layout", "bulk");
                intentdpmotor.putExtra("gameStus", activity.selectedGame);
                intentdpmotor.putExtra("board", "DP MOTOR BOARD");
                intentdpmotor.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentdpmotor);
                break;
            // Duplicates index 12: gmTyp "8" with the plain SP DP TP title, not the choice title
            // used by index 13.
            case 16:
                String valueOfspdptpchoiss = "8";
                Intent intentbidchoissspdptp = new Intent(activity, PlayActivity.class);
                intentbidchoissspdptp.putExtra("gmTyp", valueOfspdptpchoiss);
                intentbidchoissspdptp.putExtra("layout", "bulk");
                intentbidchoissspdptp.putExtra("gameStus", activity.selectedGame);
                intentbidchoissspdptp.putExtra("board", "SP DP TP BOARD");
                intentbidchoissspdptp.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentbidchoissspdptp);
                break;
            // Duplicates index 13: gmTyp "9", choice SP DP TP title, bulk layout.
            case 17:
                String valueOfspdptpch2 = "9";
                Intent intentbidchoiss2 = new Intent(activity, PlayActivity.class);
                intentbidchoiss2.putExtra("gmTyp", valueOfspdptpch2);
                intentbidchoiss2.putExtra("layout", "bulk");
                intentbidchoiss2.putExtra("gameStus", activity.selectedGame);
                intentbidchoiss2.putExtra("board", "CHOICE SP DP TP BOARD");
                intentbidchoiss2.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentbidchoiss2);
                break;
            // Duplicates index 14: gmTyp "10", SP motor title, bulk layout.
            case 18:
                String valueOfspmotorchoiss = "10";
                Intent intentspmotorchoiss = new Intent(activity, PlayActivity.class);
                intentspmotorchoiss.putExtra("gmTyp", valueOfspmotorchoiss);
                intentspmotorchoiss.putExtra("layout", "bulk");
                intentspmotorchoiss.putExtra("gameStus", activity.selectedGame);
                intentspmotorchoiss.putExtra("board", "SP MOTOR BOARD");
                intentspmotorchoiss.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentspmotorchoiss);
                break;
            // Duplicates index 15: gmTyp "11", DP motor title, bulk layout.
            case 19:
                String valueOfdpmotorchoiss = "11";
                Intent intentdpmotorchoiss = new Intent(activity, PlayActivity.class);
                intentdpmotorchoiss.putExtra("gmTyp", valueOfdpmotorchoiss);
                intentdpmotorchoiss.putExtra("layout", "bulk");
                intentdpmotorchoiss.putExtra("gameStus", activity.selectedGame);
                intentdpmotorchoiss.putExtra("board", "DP MOTOR BOARD");
                intentdpmotorchoiss.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentdpmotorchoiss);
                break;
            // Group jodi board with gmTyp "12" and the bulk layout; the only index using this
            // code.
            case 20:
                String valueOfGroupJodi = "12";
                Intent intentGroupJodi = new Intent(activity, PlayActivity.class);
                intentGroupJodi.putExtra("gmTyp", valueOfGroupJodi);
                intentGroupJodi.putExtra("layout", "bulk");
                intentGroupJodi.putExtra("gameStus", activity.selectedGame);
                intentGroupJodi.putExtra("board", "GROUP JODI BOARD");
                intentGroupJodi.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(intentGroupJodi);
                break;
            // Single digit board, gmTyp "1", single layout; matches index 1 of
            // GameBoardClickListener.
            case 21:
                String valueOfSingleDigit = "1";
                Intent s = new Intent(activity, PlayActivity.class);
                s.putExtra("gmTyp", valueOfSingleDigit);
                s.putExtra("layout", "single");
                s.putExtra("gameStus", activity.selectedGame);
                s.putExtra("board", "SINGLE DIGIT BOARD");
                s.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(s);
                break;
            // Digit based board with gmTyp "13" and the bulk layout; no other index sends this
            // code.
            case 22:
                String valueOfDigitBased = "13";
                Intent ddbb = new Intent(activity, PlayActivity.class);
                ddbb.putExtra("gmTyp", valueOfDigitBased);
                ddbb.putExtra("layout", "bulk");
                ddbb.putExtra("gameStus", activity.selectedGame);
                ddbb.putExtra("board", "DIGIT BASED BOARD");
                ddbb.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(ddbb);
                break;
            // Odd even board, gmTyp "14", bulk layout; index 25 builds the same intent, so no
            // branch opens this board with the single layout.
            case 23:
                String valueOfOddEven = "14";
                Intent o = new Intent(activity, PlayActivity.class);
                o.putExtra("gmTyp", valueOfOddEven);
                o.putExtra("layout", "bulk");
                o.putExtra("gameStus", activity.selectedGame);
                o.putExtra("board", "ODD EVEN BOARD");
                o.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(o);
                break;
            // Panel group title with gmTyp "15" and the bulk layout; index 26 repeats it, and
            // indices 3 and 9 send this title with gmTyp "6".
            case 24:
                String valueOfPannelgroup = "15";
                Intent p = new Intent(activity, PlayActivity.class);
                p.putExtra("gmTyp", valueOfPannelgroup);
                p.putExtra("layout", "bulk");
                p.putExtra("gameStus", activity.selectedGame);
                p.putExtra("board", "PANEL GROUP BOARD");
                p.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(p);
                break;
            // Same extras as index 23.
            case 25:
                String valueOfOddEvenBulk = "14";
                Intent oo = new Intent(activity, PlayActivity.class);
                oo.putExtra("gmTyp", valueOfOddEvenBulk);
                oo.putExtra("layout", "bulk");
                oo.putExtra("gameStus", activity.selectedGame);
                oo.putExtra("board", "ODD EVEN BOARD");
                oo.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(oo);
                break;
            // Same extras as index 24.
            case 26:
                String valueOfPannelgroupBulkk = "15";
                Intent pp = new Intent(activity, PlayActivity.class);
                pp.putExtra("gmTyp", valueOfPannelgroupBulkk);
                pp.putExtra("layout", "bulk");
                pp.putExtra("gameStus", activity.selectedGame);
                pp.putExtra("board", "PANEL GROUP BOARD");
                pp.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(pp);
                break;
            // Half sangam A board, gmTyp "16", single layout.
            case 27:
                String valueOfHalfSangamA = "16";
                Intent halfa = new Intent(activity, PlayActivity.class);
                halfa.putExtra("gmTyp", valueOfHalfSangamA);
                halfa.putExtra("layout", "single");
                halfa.putExtra("gameStus", activity.selectedGame);
                halfa.putExtra("board", "HALF SANGAM A BOARD");
                halfa.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(halfa);
                break;
            // Half sangam B board with gmTyp "17" in the single layout.
            case 28:
                String valueBulkFullSangamB = "17";
                Intent halfb = new Intent(activity, PlayActivity.class);
                halfb.putExtra("gmTyp", valueBulkFullSangamB);
                halfb.putExtra("layout", "single");
                halfb.putExtra("gameStus", activity.selectedGame);
                halfb.putExtra("board", "HALF SANGAM B BOARD");
                halfb.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(halfb);
                break;
            // Covers index 29 and every unlisted value: full sangam board, gmTyp "18", single
            // layout. An out-of-range index therefore opens this board instead of failing.
            default:
                String valueBulkFullSangam = "18";
                Intent fullj = new Intent(activity, PlayActivity.class);
                fullj.putExtra("gmTyp", valueBulkFullSangam);
                fullj.putExtra("layout", "single");
                fullj.putExtra("gameStus", activity.selectedGame);
                fullj.putExtra("board", "FULL SANGAM BOARD");
                fullj.putExtra("mDatagm", activity.gameItem);
                activity.startActivity(fullj);
                break;
        }
    }
}
