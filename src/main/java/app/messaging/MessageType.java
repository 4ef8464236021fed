/*
 * Lists message kinds with fixed integers returned by getNumber; UNKNOWN is 0, and the three named
 * kinds take 1 to 3 in declaration order.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    private MessageType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
