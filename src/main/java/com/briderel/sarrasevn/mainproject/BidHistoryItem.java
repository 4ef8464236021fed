package com.briderel.sarrasevn.mainproject;

/**
 * One placed bid of the history lists (market, starline and jackpot), as their callbacks fill it
 * from "bid_data". payStatus is "" until the result is declared, then "1" won or "0" lost.
 */
public class BidHistoryItem {
    public String resultDate, gameName, pana, session, digits, closeDigits, points, payStatus, bidDate, insertDate, bidId, openDeclareStatus, closeDeclareStatus;
}
