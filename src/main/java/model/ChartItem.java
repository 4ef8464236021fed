package model;

import java.io.Serializable;

/**
 * One market of the dashboard list, as the game list reply gives it. It travels to the market
 * menu and the play screen as the "mDatagm" extra, so it is Serializable.
 */
public class ChartItem implements Serializable {
    public String gameId, gameName, openTime, closeTime, msgStatus, openResult, closeResult, webChartUrl;
}
