/*
 * Wraps one MessageRecord; its static initializer builds a Limits with 14 when the class loads and
 * keeps no reference.
 */
package app.messaging;

import config.Limits;

public final class MessageHolder {
    public static final int DEFAULT_VALUE = 0;
    public final MessageRecord message;


    static {
        new Limits(14);
    }

    public MessageHolder(MessageRecord message) {
        this.message = message;
    }

}
