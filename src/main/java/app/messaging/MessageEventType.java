/*
 * Lists message event kinds with fixed integers exposed through getNumber: 0 unknown, 1 delivered,
 * 2 opened.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    private MessageEventType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
