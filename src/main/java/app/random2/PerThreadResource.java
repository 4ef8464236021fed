/*
 * Per-thread lazy values: the first get() on each thread builds that thread's own object. A kind
 * of 0 gives a Random, and any other kind gives a US-locale HTTP date formatter fixed to UTC.
 */
package app.random2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import time.UtcTimeZones;

public final class PerThreadResource extends ThreadLocal {

    // 0: a Random per thread, otherwise: an HTTP date formatter per thread
    public final int kind;

    public PerThreadResource(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                return new Random();
            }
            default: {
                Locale locale = Locale.US;
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                // Strict parsing rejects out-of-range fields, such as day 32, instead of rolling
                // them over into the next month.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(UtcTimeZones.UTC);
                return dateFormat;
            }
        }
    }
}
