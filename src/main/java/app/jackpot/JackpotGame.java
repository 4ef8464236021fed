/*
 * Game row filled from the games reply; Serializable so Intents can carry it.
 */
package app.jackpot;

import java.io.Serializable;

public final class JackpotGame implements Serializable {
    public String gameId;
    public String gameName;
    public String openTime;
    public String msgStatus;
    public String openResult;
}
