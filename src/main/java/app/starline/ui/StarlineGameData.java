/*
 * Serializable carrier of five game strings, filled from replies and sent in intents.
 */
package app.starline.ui;

import java.io.Serializable;

public final class StarlineGameData implements Serializable {
    public String gameId;
    public String gameName;
    public String msgStatus;
    public String openResult;
    public String openTime;
}
