/*
 * Lists device operating systems, each with a fixed integer returned by getNumber for
 * NumberedEnum; UNKNOWN_OS is 0.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum DeviceOs implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    public final int number;

    DeviceOs(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
