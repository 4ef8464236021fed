/*
 * Serializable row of one chat message: its reply text, insert date and reply type, all as
 * strings.
 */
package app.ui;

import java.io.Serializable;

public final class ChatMessage implements Serializable {
    public String reply, insertDate, replyType;

}
